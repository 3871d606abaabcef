/*
 * Collects an NE's service inventory in one response. Each setter stores one typed list of nested
 * response data under its own key. validateData later reads those lists back by the same keys and
 * has every entry check itself. The setters write separate keys, so they can be called in any
 * order and any of them can be left out.
 */
package com.cyvovex.adapter.api.responsedata.dataRetrieval;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.logical.TTPResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.QosMappingResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.QueueMappingSetResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.BandwidthProfileCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.MarkerCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.QosMappingCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.QueueMappingSetCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.TrafficClassificationCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.service.XConResponseData;

import java.util.List;

/**
 * The service inventory of an NE in one response: cross-connects, TTPs, QoS mappings, queue
 * mapping sets and the QoS capabilities, each a list of nested response data. A list never set is
 * absent from the map.
 */
public class ServiceInventoryContainerResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    /**
     * These keys name the map entries in the response. validateData lists all nine, so a new list
     * key must also be added to its array, or its entries go unchecked.
     */
    protected static final String XCONS = "xcons";
    protected static final String TTPS = "ttps";
    protected static final String QOS_MAPPINGS = "qosMappings";
    protected static final String QUEUE_MAPPING_SETS = "queueMappingSets";
    protected static final String MARKER_CAPABILITIES = "markerCapabilities";
    protected static final String BANDWIDTH_PROFILE_CAPABILITIES = "bandwidthProfileCapabilities";
    protected static final String QUEUE_MAPPING_SET_CAPABILITIES = "queueMappingSetCapabilities";
    protected static final String TRAFFIC_CLASSIFICATION_CAPABILITIES = "trafficClassificationCapabilities";
    protected static final String QOS_MAPPING_CAPABILITIES = "qosMappingCapabilities";

    /**
     * Starts with no lists; a setter must be called before its key holds anything.
     */
    public ServiceInventoryContainerResponseData() {
        super();
    }

    /**
     * Every setter follows this pattern: one key and one element type, with no check of its own.
     * Entries are checked only when validateData runs.
     */
    public void setXCons(List<XConResponseData> xcons) {
        putNestedAdapterDataList(XCONS, xcons);
    }

    public void setTTPs(List<TTPResponseData> ttps) {
        putNestedAdapterDataList(TTPS, ttps);
    }

    public void setQosMappings(List<QosMappingResponseData> qosMappings) {
        putNestedAdapterDataList(QOS_MAPPINGS, qosMappings);
    }

    public void setQueueMappingSets(List<QueueMappingSetResponseData> queueMappingSets) {
        putNestedAdapterDataList(QUEUE_MAPPING_SETS, queueMappingSets);
    }

    public void setMarkerCapabilities(List<MarkerCapabilitiesResponseData> markerCapabilities) {
        putNestedAdapterDataList(MARKER_CAPABILITIES, markerCapabilities);
    }

    public void setBandwidthProfileCapabilities(List<BandwidthProfileCapabilitiesResponseData> capabilities) {
        putNestedAdapterDataList(BANDWIDTH_PROFILE_CAPABILITIES, capabilities);
    }

    public void setQueueMappingSetCapabilities(List<QueueMappingSetCapabilitiesResponseData> capabilities) {
        putNestedAdapterDataList(QUEUE_MAPPING_SET_CAPABILITIES, capabilities);
    }

    public void setTrafficClassificationCapabilities(List<TrafficClassificationCapabilitiesResponseData> capabilities) {
        putNestedAdapterDataList(TRAFFIC_CLASSIFICATION_CAPABILITIES, capabilities);
    }

    public void setQosMappingCapabilities(List<QosMappingCapabilitiesResponseData> capabilities) {
        putNestedAdapterDataList(QOS_MAPPING_CAPABILITIES, capabilities);
    }

    /**
     * @throws InvalidDataException when one of the nested response data is invalid
     */
    @Override
    public void validateData() throws InvalidDataException {
        // This array must match the key constants above. It is the only place validation learns
        // which lists exist.
        String[] keys = { XCONS, TTPS, QOS_MAPPINGS, QUEUE_MAPPING_SETS, MARKER_CAPABILITIES,
                BANDWIDTH_PROFILE_CAPABILITIES, QUEUE_MAPPING_SET_CAPABILITIES, TRAFFIC_CLASSIFICATION_CAPABILITIES,
                QOS_MAPPING_CAPABILITIES };
        for (String key : keys) {
            // The empty fallback lets an unset list pass without a null check. For example, a
            // container with only cross-connects set checks those and skips the other eight keys.
            // Entries are read as the ResponseData base type, so each entry's own validateData
            // rule applies.
            List<ResponseData> nested = getNestedAdapterDataListOrEmpty(key);
            for (ResponseData data : nested) {
                // The first invalid entry throws and ends the whole check. For example, if a TTP
                // fails, no QoS mapping or capability entry is validated.
                data.validateData();
            }
        }
    }
}
