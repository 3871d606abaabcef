/*
 * Builds one service inventory container for an agent adapter from a retrieval service that the
 * subclass supplies. VLAN and link aggregation group builders go through one shared
 * ServiceResponseDataExtractor, and their cross-connects and TTPs are merged into two common
 * lists. Each QoS getter's result, when not null, is turned element by element into response data.
 * Independent and dependent queue mapping set capabilities end up in one list, as do QoS mapping
 * and fixed QoS mapping capabilities. The merged lists are then set on the container, which is
 * returned.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.dataRetrieval.ServiceInventoryContainerResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.logical.TTPResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.QosMappingResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.QueueMappingSetResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.BandwidthProfileCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.MarkerCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.QosMappingCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.QueueMappingSetCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.TrafficClassificationCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.service.XConResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ServiceResponseDataExtractor;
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
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

import java.util.ArrayList;
import java.util.List;

/**
 * The Service Inventory Request Handler.
 */
public abstract class ServiceInventoryRequestHandler extends AgentBaseStrategy<RequestArguments, ResponseData> {

    /**
     * The request arguments are never read, so the result depends only on what the retrieval
     * service returns. The return type is narrowed to ServiceInventoryContainerResponseData, which
     * the generic ResponseData signature allows.
     */
    @Override
    protected ServiceInventoryContainerResponseData handleRequest(RequestArguments args) throws RequestFailure {
        // The retrieval service is fetched once and reused for every getter below, so all lists
        // come from the same instance within one request.
        ServiceInventoryRetrievalInterface retrieveHandler = getRetrieveService();
        // A missing retrieval service fails the request with OPERATION_FAILED before any list is
        // built or any getter is called.
        if(retrieveHandler == null){
            throw new RequestFailure(RequestError.OPERATION_FAILED, "retrieval service is null");
        }

        ServiceInventoryContainerResponseData serviceInventoryResponseData = new ServiceInventoryContainerResponseData();

        // Every target list starts empty rather than null, so a getter that returns null just
        // leaves its list empty. For example, with no VLANs and no LAGs the container still gets
        // empty XCon and TTP lists.
        List<XConResponseData> xconList = new ArrayList<>();
        List<TTPResponseData> ttpList = new ArrayList<>();
        List<QosMappingResponseData> qosMappingList = new ArrayList<>(); //Bridge-qosMapping
        List<QosMappingCapabilitiesResponseData> qosMapCapList = new ArrayList<>(); //Bridge-qosMappingCapabilities
        List<MarkerCapabilitiesResponseData> qosMarkerCapList = new ArrayList<>(); //Bridge-QoSMUltipleTCCapabilities
        List<BandwidthProfileCapabilitiesResponseData> qosBandwidthCapList = new ArrayList<>(); //Bridge-BandwidthProfileCapabilities
        List<QueueMappingSetCapabilitiesResponseData> qosQueueCapList = new ArrayList<>(); //Bridge-Independent-QueueMappingSetCapabilities
        List<TrafficClassificationCapabilitiesResponseData> qosTCCapList = new ArrayList<>(); //Bridge-TrafficClassificationCapabilities
        List<QueueMappingSetResponseData> independentQueueMapList = new ArrayList<>();
        List<QosMappingCapabilitiesResponseData> fixQosMappingCapList = new ArrayList<>();
        List<QueueMappingSetCapabilitiesResponseData> dependentQueueCapList = new ArrayList<>();

        List<VLANServiceBuilder> vlanList = retrieveHandler.getAllVLANs();
		// The whole VLAN list is logged through its toString, including when it is null.
		traceInfo(getClass(), "vlanList: " + vlanList);

        // Set the xcon, ttp XConResponseData and TTPResponseData.



		ServiceResponseDataExtractor extractor = new ServiceResponseDataExtractor();

		// A null VLAN list is skipped, the same way every later getter result is handled.
		if( vlanList != null ) {
			for(VLANServiceBuilder vlanBuilder : vlanList ) {
				// The same extractor serves both VLAN and LAG builders. Because VLANs are
				// processed first, their cross-connects and TTPs come before those of LAGs in the
				// shared lists.
				xconList.addAll(extractor.getXCons(vlanBuilder));
				ttpList.addAll(extractor.getTTPs(vlanBuilder));
			}
		}

        // LAG results are appended to the same xconList and ttpList as the VLAN results, not kept
        // in separate lists.
        List<LAGServiceBuilder> ethernetLAGList = retrieveHandler.getAllEthernetLinkAggregationGroups();

        if( ethernetLAGList != null ) {
			for(LAGServiceBuilder ethernetLAGBuilder : ethernetLAGList ) {
				xconList.addAll(extractor.getXCons(ethernetLAGBuilder));
				ttpList.addAll(extractor.getTTPs(ethernetLAGBuilder));
			}
		}

        // Set Qos Mappings
        List<QosMappingBuilder> qosMBList = retrieveHandler.getAllQosMappings();
        if(qosMBList != null) {
            for (QosMappingBuilder mappingBuilder : qosMBList) {
                // Each builder adds exactly one response entry, so the output list has the same
                // size and order as the retrieved list.
                qosMappingList.add(mappingBuilder.getQosMappingResponseData());
            }
        }

        // Set Qos Mapping Capabilities
        List<QosMappingCapabilitiesBuilder> qosMCList = retrieveHandler.getAllQosMappingCapabilities();
        if(qosMCList != null) {
            for (QosMappingCapabilitiesBuilder capabilitiesBuilder : qosMCList) {
                qosMapCapList.add(capabilitiesBuilder.getCapabilitiesResponseData());
            }
        }

        // Set Multiple Traffic Marker Capabilities
        List<MarkerCapabilitiesBuilder<?>> qosMMCList = retrieveHandler.getAllMarkerCapabilities();

        if(qosMMCList != null) {
            // The builder's type parameter is a wildcard because only getCapabilitiesResponseData
            // is needed here.
            for (MarkerCapabilitiesBuilder<?> capabilitiesBuilder : qosMMCList) {
                qosMarkerCapList.add(capabilitiesBuilder.getCapabilitiesResponseData());
            }
        }

        // Set Bandwidth Profile Capabilities
        List<BandwidthProfileCapabilitiesBuilder> qosDBPCList = retrieveHandler.getAllBandwidthCapabilities();
        if(qosDBPCList != null) {
            for (BandwidthProfileCapabilitiesBuilder capabilitiesBuilder : qosDBPCList) {
                qosBandwidthCapList.add(capabilitiesBuilder.getCapabilitiesResponseData());
            }
        }

        // Set Queue Mapping Capabilities
        List<QueueMappingSetCapabilitiesBuilder> qosIQMSCList = retrieveHandler.getAllQueueMappingCapabilities();
        if(qosIQMSCList != null) {
            for (QueueMappingSetCapabilitiesBuilder capabilitiesBuilder : qosIQMSCList) {
                // These independent capabilities are later joined by the dependent ones collected
                // below, before both are set as one list.
                qosQueueCapList.add(capabilitiesBuilder.getCapabilitiesResponseData());
            }
        }

        //Set Dependent Queue Mapping
        List<DependentQueueMappingSetCapabilitiesBuilder> qosDQMSCList = retrieveHandler.getDependentQueueMappingCapabilities();
        if(qosDQMSCList != null) {
            for (DependentQueueMappingSetCapabilitiesBuilder capabilitiesBuilder : qosDQMSCList) {
                // Dependent capabilities are collected separately here and only merged into
                // qosQueueCapList when the container is filled.
                dependentQueueCapList.add(capabilitiesBuilder.getCapabilitiesResponseData());
            }
        }

        // Set Traffic Classification Capabilities
        List<TrafficClassificationCapabilitiesBuilder> qosTCCList = retrieveHandler.getAllTrafficClassificationCapabilities();
        if(qosTCCList != null) {
            for (TrafficClassificationCapabilitiesBuilder capabilitiesBuilder : qosTCCList) {
                qosTCCapList.add(capabilitiesBuilder.getCapabilitiesResponseData());
            }
        }
        //Set Independent Queue Mapping
        List<IndependentQueueMappingSetBuilder> indQueueMapList = retrieveHandler.getIndependentQueueMappingSets();
        if(indQueueMapList != null) {
            for(IndependentQueueMappingSetBuilder mappingBuilder : indQueueMapList) {
                // This list is set on the container only when the retrieved builder list was not
                // null; see the check that guards setQueueMappingSets.
                independentQueueMapList.add(mappingBuilder.getQueueMappingSetResponseData());
            }
        }

        //Set Fix Qos Mapping Capabilities
        List<QosMappingCapabilitiesBuilder>fixQosMappingCList=retrieveHandler.getFixQosMappingCapabilities();
        if(fixQosMappingCList != null){
            for(QosMappingCapabilitiesBuilder capBuilder : fixQosMappingCList){
                // Fixed mapping capabilities are kept apart here and later appended to the
                // ordinary QoS mapping capabilities.
                fixQosMappingCapList.add(capBuilder.getCapabilitiesResponseData());
            }
        }

        if(xconList != null) {
            serviceInventoryResponseData.setXCons(xconList);
        }
        if(ttpList != null) {
            serviceInventoryResponseData.setTTPs(ttpList);
        }
        if(qosMappingList != null) {
            serviceInventoryResponseData.setQosMappings(qosMappingList);
        }
        if(qosMarkerCapList != null) {
            serviceInventoryResponseData.setMarkerCapabilities(qosMarkerCapList);
        }
        if(qosBandwidthCapList != null){
            serviceInventoryResponseData.setBandwidthProfileCapabilities(qosBandwidthCapList);
        }
        if (qosQueueCapList != null){
            if (dependentQueueCapList != null){
                // Dependent entries are appended after the independent ones and go in the same
                // setter. For example, 2 independent plus 1 dependent gives 3 entries, with the
                // independent ones first.
                qosQueueCapList.addAll(dependentQueueCapList);
                serviceInventoryResponseData.setQueueMappingSetCapabilities(qosQueueCapList);
            }
            else {
                serviceInventoryResponseData.setQueueMappingSetCapabilities(qosQueueCapList);
            }

        }
        if(qosTCCapList != null){
            serviceInventoryResponseData.setTrafficClassificationCapabilities(qosTCCapList);
        }
        // This guard tests the retrieved builder list, not the converted one. When
        // getIndependentQueueMappingSets returned null, setQueueMappingSets is not called at all.
        if(indQueueMapList != null){
            serviceInventoryResponseData.setQueueMappingSets(independentQueueMapList);
        }
        if (qosMapCapList != null){
            // The fixed entries are appended only when getFixQosMappingCapabilities returned a
            // non-null list. For example, 1 ordinary plus 2 fixed gives 3 entries in that order.
            if (fixQosMappingCList != null){
                qosMapCapList.addAll(fixQosMappingCapList);
                serviceInventoryResponseData.setQosMappingCapabilities(qosMapCapList);
            }
            else {
                serviceInventoryResponseData.setQosMappingCapabilities(qosMapCapList);
            }
        }

        // QoS mapping capabilities are set only after the fixed ones are merged in, so the
        // container never holds a partial list.
        return serviceInventoryResponseData;
    }

    /**
     * Supplies the source for every retrieval above. It is called once per request, and a null
     * return makes handleRequest fail with OPERATION_FAILED.
     */
    protected abstract ServiceInventoryRetrievalInterface getRetrieveService();
}
