package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernetlag.LAGServiceBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.IndependentQueueMappingSetBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.QosMappingBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities.BandwidthProfileCapabilitiesBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities.DependentQueueMappingSetCapabilitiesBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities.MarkerCapabilitiesBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities.QosMappingCapabilitiesBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities.QueueMappingSetCapabilitiesBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities.TrafficClassificationCapabilitiesBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.vlan.VLANServiceBuilder;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

import java.util.List;

/**
 * What an adapter reads from the NE for ServiceInventoryRequestHandler. Each method may return
 * null for a category the NE does not have.
 */
public interface ServiceInventoryRetrievalInterface {

    /**
     * Declares one read per Ethernet service inventory category of the NE: VLANs, link aggregation
     * groups, QoS mappings and independent queue mapping sets. It also declares reads for
     * capability builders for QoS mapping, markers, bandwidth profiles, queue mapping sets,
     * dependent queue mapping sets and traffic classification. Every method returns a list of
     * builders rather than finished response data, and any of them can fail with RequestFailure.
     */
    List<VLANServiceBuilder> getAllVLANs() throws RequestFailure;

    List<LAGServiceBuilder> getAllEthernetLinkAggregationGroups() throws RequestFailure;

    List<QosMappingBuilder> getAllQosMappings() throws RequestFailure;

    /**
     * Returns the same builder type as getFixQosMappingCapabilities, whose own comment limits that
     * call to the capabilities fixed on the NE.
     */
    List<QosMappingCapabilitiesBuilder> getAllQosMappingCapabilities() throws RequestFailure;

    /**
     * The wildcard lets one list hold marker capability builders with differing type arguments.
     */
    List<MarkerCapabilitiesBuilder<?>> getAllMarkerCapabilities() throws RequestFailure;

    List<BandwidthProfileCapabilitiesBuilder> getAllBandwidthCapabilities() throws RequestFailure;

    /**
     * Queue mapping set capabilities; the dependent kind has its own call below, and the
     * independent sets come back as set builders rather than capabilities.
     */
    List<QueueMappingSetCapabilitiesBuilder> getAllQueueMappingCapabilities() throws RequestFailure;

    List<DependentQueueMappingSetCapabilitiesBuilder> getDependentQueueMappingCapabilities() throws RequestFailure;

    List<TrafficClassificationCapabilitiesBuilder> getAllTrafficClassificationCapabilities() throws RequestFailure;

    /**
     * These are the independent queue mapping sets themselves, not their capabilities.
     */
    List<IndependentQueueMappingSetBuilder> getIndependentQueueMappingSets() throws RequestFailure;

    /**
     * @return the QoS mapping capabilities that are fixed on the NE
     */
    List<QosMappingCapabilitiesBuilder> getFixQosMappingCapabilities() throws RequestFailure;
}
