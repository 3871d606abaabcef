package com.cyvovex.adapter.api.responsedatabuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.eventdata.inventory.common.InventoryEventData;
import com.cyvovex.adapter.api.eventdata.inventory.common.StateChangeEventData;
import com.cyvovex.adapter.api.eventdata.inventory.physical.EquipmentInsertionEventData;
import com.cyvovex.adapter.api.eventdata.inventory.physical.EquipmentRemovalEventData;
import com.cyvovex.adapter.api.eventdata.inventory.physical.ProtectionSwitchEventData;
import com.cyvovex.adapter.api.eventdescriptor.EventDescriptorInterface;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.EthernetFacilityIdInterpreter;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.fault.AlarmAdapterResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.StateResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.physical.EquipmentProtectionGroupResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.service.CTPResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.service.XConResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.BandwidthProfilesResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.CheckIPSubnetsAvailabilityResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.RetrieveManageableDeviceInfoResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.traffprot.Linear1P1PGMResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.traffprot.TrafficPGMResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.traffprot.TrafficPGResponseData;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.faultevent.EventDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.faultevent.EventDataExtractor;
import com.cyvovex.adapter.api.responsedatabuilder.faultevent.EventDescriptorDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.StateResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc.TWCEthernetFacilityBuilderForCPE;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc.TWCEthernetFacilityBuilderForCloudAgg;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc.TWCEthernetFacilityBuilderForPE;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc.TWCEthernetLAGFacilityBuilderForPE;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.CreateResourceResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.DeleteResourcesResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ServiceResponseDataExtractor;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCCheckIPSubnetsAvailabilityResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCCheckIPSubnetsAvailabilityResponseDataExtractor;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServiceAggEndpointBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServiceCPEEndpointBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServicePEEndpointBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCMaintenanceEndpointBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveBandwidthProfilesResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveBandwidthProfilesResponseDataExtractor;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveManageableDeviceInfoResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveManageableDeviceInfoResponseDataExtractor;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.vlan.VLANServiceBuilder;
import com.cyvovex.adapter.api.shared.event.AdapterEventType;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.IfAdminStatus;
import com.cyvovex.oss.shared.type.IfOperStatus;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.PrimaryState;
import com.cyvovex.oss.shared.type.ProtectionMemberRole;
import com.cyvovex.oss.shared.type.ProtectionType;
import com.cyvovex.oss.shared.type.SecondaryState;
import com.cyvovex.oss.shared.type.XConType;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.fault.AlarmSeverity;
import com.cyvovex.shared.type.fault.ServiceEffect;
import com.cyvovex.shared.type.inventory.EquipmentProtectionType;
import com.cyvovex.shared.type.inventory.ProtectedResourceType;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.LAGConfigurationType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The response side of the data model: one test per job, then the validation rules.
 */
public class InventoryResponsesTest {

    /** The only raw-attrs resource a builder reports. */
    private static Map<String, Object> onlyResource(ResponseDataBuilder builder) {
        List<RawAttrsResourceResponseData> resources = builder.getRawAttrsResponseData();
        assertEquals(1, resources.size());
        return resources.get(0).getResponseDataMap();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> rawAttrs(Map<String, Object> resource) {
        return (Map<String, String>) resource.get("rawAttrs");
    }

    private static String parent(Map<String, Object> resource) {
        return String.valueOf(resource.get("parentId"));
    }

    @Test
    public void endpointBuildersReportOneServiceEndpointUnderItsInterface() {
        Map<String, String> neAttrs = new HashMap<String, String>();
        neAttrs.put("adminState", "up");

        // CPE: UNI endpoint on a port, with customer VLANs
        TWCEthernetServiceCPEEndpointBuilder cpe = TWCEthernetServiceCPEEndpointBuilder.createEthernetServiceEndpointOnUNIBuilder(
                "ge-0/0/2", "100", "UNI:ELAN:Big Co@1 Main St:C123:VPLS200", VLANTagType.CUSTOMER_VLAN_TAG, (byte) 3,
                new LinkedHashSet<String>(Arrays.asList("3", "20", "100")), neAttrs);
        Map<String, Object> cpeResource = onlyResource(cpe);
        assertEquals(new ResourceId("ge-0/0/2 100", "N/A", "ServiceEndpoint"), cpeResource.get("resourceId"));
        assertEquals("Facility ge-0/0/2 (ETH)", parent(cpeResource));
        assertEquals("100", cpeResource.get("instanceId"));
        Map<String, String> cpeAttrs = rawAttrs(cpeResource);
        assertEquals("100/20/3", cpeAttrs.get("customerVlanIDs"));
        assertEquals("3", cpeAttrs.get("priority"));
        assertEquals("CE-Access", cpeAttrs.get("serviceEndpointRole"));
        assertEquals("C123", cpeAttrs.get("circuitId"));
        assertEquals("up", cpeAttrs.get("adminState"));

        // Agg: transparent endpoint on a LAG; the cloud flag switches the role label both ways
        TWCEthernetServiceAggEndpointBuilder agg = TWCEthernetServiceAggEndpointBuilder.createTransparentEthernetServiceEndpointBuilder(
                "ae0", "200", VLANTagType.SERVICE_VLAN_TAG, new HashMap<String, String>(), true);
        agg.setCloudAggEndpoint(true);
        Map<String, Object> aggResource = onlyResource(agg);
        assertEquals("AggFacility ae0 (ETH)", parent(aggResource));
        assertEquals("AggCloud", rawAttrs(aggResource).get("serviceEndpointRole"));
        assertEquals("0x88a8", rawAttrs(aggResource).get("vlanTagType"));
        agg.setCloudAggEndpoint(false);
        assertEquals("Agg", agg.getRawAttrs().get("serviceEndpointRole"));

        // PE: untagged DIA UNI endpoint from the factory without customer VLANs
        Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth =
                new HashMap<EthernetPolicingTrafficType, EthernetBandwidthProfile>();
        bandwidth.put(EthernetPolicingTrafficType.INGRESS_CS0, new EthernetBandwidthProfile("gold", 10000000L, 100000L));
        @SuppressWarnings("deprecation")
        ResponseDataBuilder pe = TWCEthernetServicePEEndpointBuilder.createDIAServiceEndpointOnUNIBuilder("pe-ep-1",
                new TWCCoreServiceEndpointInfo("ge-0/0/3", false, null, null, "UNI:DIA:Big Co@1 Main St:C7:", neAttrs),
                bandwidth, Collections.singleton(IPv4Network.fromCIDRString("10.0.0.1/30")), null,
                VLANTagType.CUSTOMER_VLAN_TAG, (byte) 1);
        Map<String, Object> peResource = onlyResource(pe);
        assertEquals(new ResourceId("pe-ep-1", "N/A", "ServiceEndpoint"), peResource.get("resourceId"));
        assertEquals("0", peResource.get("instanceId"));
        Map<String, String> peAttrs = rawAttrs(peResource);
        assertEquals("NONE", peAttrs.get("vlanOperation"));
        assertEquals("PE", peAttrs.get("serviceEndpointRole"));
        assertEquals("DIA", peAttrs.get("serviceType"));
        assertEquals("10.0.0.1/30", peAttrs.get("ifIPv4Addresses"));
        assertTrue(peAttrs.get("ingressCS0bandwidthProfile").startsWith("gold:10000000:100000"), peAttrs.toString());
    }

    @Test
    public void facilityLagAndMepBuildersReportTheirTTPs() {
        // PE facility on a port: traces and MAC addresses, roles from the port description
        TWCEthernetFacilityBuilderForPE pe = new TWCEthernetFacilityBuilderForPE("ge-0/0/1", "ge-0/0/1",
                EthernetNetworkLayerOrRate.ETH_10G_LAN, true, new EthernetAttrsFull(), "EVP-UNI:Big Co:1 Main St::",
                "00:aa:bb:cc:dd:ee", new LinkedHashSet<String>(Arrays.asList("00:11:22:33:44:55", "00:11:22:33:44:66")));
        Map<String, Object> facility = onlyResource(pe);
        assertEquals(new ResourceId("ge-0/0/1", "ETH", "Facility"), facility.get("resourceId"));
        assertEquals("Port ge-0/0/1 (Port)", parent(facility));
        assertEquals("1", facility.get("instanceId"));
        Map<String, String> attrs = rawAttrs(facility);
        assertEquals("10GigLAN", attrs.get("NetworkLayerRate"));
        assertEquals("Ethernet", attrs.get("NetworkLayer"));
        assertEquals("00:aa:bb:cc:dd:ee", attrs.get("ReceivedTrace"));
        assertEquals("00:11:22:33:44:55,00:11:22:33:44:66", attrs.get("allFarEndMACAddresses"));
        assertEquals("EVP-UNI:Big Co:1 Main St::", attrs.get("Description"));
        assertEquals("UNI", attrs.get("Interface Role"));
        assertEquals("true", attrs.get("Is EVP"));
        assertEquals("true", attrs.get("optical"));
        assertTrue(pe.getFacilityIdInterpreter() instanceof EthernetFacilityIdInterpreter);

        // LAG of 4 x 10GigLAN members: 40G, under the managed element, as an aggregated facility
        TWCEthernetLAGFacilityBuilderForPE lag = new TWCEthernetLAGFacilityBuilderForPE("ae1",
                Arrays.asList("xe-0/0/0", "xe-0/0/1", "xe-0/0/2", "xe-0/0/3"), EthernetNetworkLayerOrRate.ETH_10G_LAN,
                LAGConfigurationType.LOAD_BALANCING, new EthernetAttrsFull(), null,
                new LinkedHashSet<String>(Arrays.asList("10.1.1.9", "10.1.1.2")), 1);
        Map<String, Object> lagResource = onlyResource(lag);
        assertEquals(new ResourceId("ae1", "ETH", "AggFacility"), lagResource.get("resourceId"));
        assertEquals("ManagedElement ME (ManagedElement)", parent(lagResource));
        Map<String, String> lagAttrs = rawAttrs(lagResource);
        assertEquals("40G", lagAttrs.get("Speed"));
        assertEquals("10GigLAN", lagAttrs.get("Member Bandwidth"));
        assertEquals("xe-0/0/0,xe-0/0/1,xe-0/0/2,xe-0/0/3", lagAttrs.get("lagMemberIds"));
        assertEquals("LAG-10.1.1.2", lagAttrs.get("ReceivedTrace"));

        // CPE facility with a Y.1731 probe: a second TTP and resource under the same port
        TWCEthernetFacilityBuilderForCPE cpe = new TWCEthernetFacilityBuilderForCPE("ge-0/0/5", "ge-0/0/5",
                EthernetNetworkLayerOrRate.ETH_1G, false, new EthernetAttrsFull(), "00:de:ad:be:ef:00", "10.9.9.9");
        cpe.setIsLAGMember(true);
        cpe.addY1731Probe("probe-1");
        List<RawAttrsResourceResponseData> cpeResources = cpe.getRawAttrsResponseData();
        assertEquals(2, cpeResources.size());
        assertEquals("00:de:ad:be:ef:00", rawAttrs(cpeResources.get(0).getResponseDataMap()).get("macAddress"));
        assertEquals("true", rawAttrs(cpeResources.get(0).getResponseDataMap()).get("MonitorOnly"));
        Map<String, Object> probe = cpeResources.get(1).getResponseDataMap();
        assertEquals(new ResourceId("probe-1", "ETH-EXTRA", "Facility"), probe.get("resourceId"));
        assertEquals("2", probe.get("instanceId"));
        assertEquals("ge-0/0/5 : probe-1", rawAttrs(probe).get("UserLabel"));

        // Cloud aggregation point: a facility under the managed element, named by its entity id
        Map<String, Object> cloud = onlyResource(new TWCEthernetFacilityBuilderForCloudAgg("ae9.cloud"));
        assertEquals(new ResourceId("ae9.cloud", "ETH", "Facility"), cloud.get("resourceId"));
        assertEquals("ae9.cloud", rawAttrs(cloud).get("Description"));

        // MEP on a port
        TWCMaintenanceEndpointBuilder mep = TWCMaintenanceEndpointBuilder.createMEPBuilderForProbe("mep-1", "ge-0/0/1",
                5, "MA-9", "300", "probe-A", 11, new LinkedHashSet<Integer>(Arrays.asList(12, 13)));
        Map<String, Object> mepResource = onlyResource(mep);
        assertEquals(new ResourceId("mep-1", "MEP", "Facility"), mepResource.get("resourceId"));
        assertEquals("ge-0/0/1", mep.getParentEntityId());
        Map<String, String> mepAttrs = rawAttrs(mepResource);
        assertEquals("EthernetMEP", mepAttrs.get("NetworkLayer"));
        assertEquals("11", mepAttrs.get("maintenanceEndpointId"));
        assertEquals("5", mepAttrs.get("maintenanceDomainLevel"));
        assertEquals(new LinkedHashSet<String>(Arrays.asList("12", "13")),
                new LinkedHashSet<String>(Arrays.asList(mepAttrs.get("remoteMaintenanceEndpointIds").split(","))));
    }

    @Test
    public void typedResponsesForTWCOperationsAndResourceCommands() {
        CheckIPSubnetsAvailabilityResponseData passed = TWCCheckIPSubnetsAvailabilityResponseDataExtractor.getResponseData(
                new TWCCheckIPSubnetsAvailabilityResponseDataBuilder());
        assertTrue(passed.getPassed());
        CheckIPSubnetsAvailabilityResponseData failed = TWCCheckIPSubnetsAvailabilityResponseDataExtractor.getResponseData(
                new TWCCheckIPSubnetsAvailabilityResponseDataBuilder(IPv4Network.fromCIDRString("10.2.0.0/24"), "show route 10.2.0.0/24"));
        assertFalse(failed.getPassed());
        assertEquals("show route 10.2.0.0/24", failed.getFailingCommandText());

        BandwidthProfilesResponseData profiles = TWCRetrieveBandwidthProfilesResponseDataExtractor.getResponseData(
                new TWCRetrieveBandwidthProfilesResponseDataBuilder(Arrays.asList(new EthernetBandwidthProfile("gold", 5000000L, 100L))));
        assertEquals("gold", profiles.getBandwidthProfiles().get(0).getName());
        assertEquals(Long.valueOf(5000000L), profiles.getBandwidthProfiles().get(0).getCIR());

        TWCRetrieveManageableDeviceInfoResponseDataBuilder devices = new TWCRetrieveManageableDeviceInfoResponseDataBuilder();
        devices.addDeviceInfoToResponse("10.3.0.7", "00:01:02:03:04:05");
        RetrieveManageableDeviceInfoResponseData deviceInfo = TWCRetrieveManageableDeviceInfoResponseDataExtractor.getResponseData(devices);
        assertEquals(Arrays.asList("10.3.0.7"), deviceInfo.getIPAddresses());
        assertEquals(Arrays.asList("00:01:02:03:04:05"), deviceInfo.getMACAddresses());

        ResourceId resource = new ResourceId("ge-0/0/9", "ETH", "Facility");
        CreateResourceResponseDataBuilder create = new CreateResourceResponseDataBuilder();
        create.setResourceId(resource);
        create.setResourceSuccessfulStatus();
        create.addRawAttributeFailureStatus("mtu", "out of range");
        assertTrue(create.isResourceOerationSuccess());
        assertFalse(create.isRawAttributeSuccess("mtu"));
        DeleteResourcesResponseDataBuilder delete = new DeleteResourcesResponseDataBuilder();
        delete.addResourceFailureStatus(resource, "in use");
        assertFalse(delete.isResourceSuccess(new ResourceId("ge-0/0/9", "ETH", "Facility")));
        assertEquals("in use", delete.getResponse().getResourceErrorMessage(resource));

        assertEquals(new InventoryId("ep 100", "N/A"), new InventoryIdResponseData(new InventoryId("ep 100", "N/A"))
                .getResponseDataMap().get("inventoryId"));
    }

    /** A protection group of Linear 1+1 members. */
    private static final class LinearPG extends TrafficPGResponseData {
        private static final long serialVersionUID = 1L;

        LinearPG(InventoryId id, List<? extends TrafficPGMResponseData> members) {
            super(id, InventoryMinimalId.MANAGED_ELEMENT_ID, ProtectionType.LINEAR_1_PLUS_1, members);
        }

        @Override
        public void validateData() {
        }
    }

    @Test
    public void protectionGroupsAndCrossConnects() {
        InventoryId pgId = new InventoryId("PG-1", "PG");
        InventoryMinimalId pgParent = new InventoryMinimalId(MOType.PROTECTION_GROUP, "PG-1");
        LinearPG pg = new LinearPG(pgId, Arrays.asList(
                new Linear1P1PGMResponseData(new InventoryId("PG-1-W", "PGM"), pgParent, "1",
                        new InventoryMinimalId(MOType.TTP, "oc48-1"), ProtectionMemberRole.WORKING, "west"),
                new Linear1P1PGMResponseData(new InventoryId("PG-1-P", "PGM"), pgParent, "2",
                        new InventoryMinimalId(MOType.TTP, "oc48-2"), ProtectionMemberRole.PROTECTING, "east")));
        assertEquals(new InventoryFullId(MOType.PROTECTION_GROUP, pgId), pg.getFullId());
        assertEquals(ProtectionType.LINEAR_1_PLUS_1, pg.getPgType());
        Linear1P1PGMResponseData protecting = (Linear1P1PGMResponseData) pg.getPgMembers().get(1);
        assertEquals(ProtectionMemberRole.PROTECTING, protecting.getProtectionMemberRole());
        assertEquals("oc48-2", protecting.getTTPId().getEntityId());
        assertEquals(pgParent, protecting.getParentId());

        EquipmentProtectionGroupResponseData epg = new EquipmentProtectionGroupResponseData(new InventoryId("EPG-1", "EPG"),
                InventoryMinimalId.MANAGED_ELEMENT_ID, ProtectedResourceType.CIRCUIT_PACK, EquipmentProtectionType.ONE_FOR_N,
                Arrays.asList(new InventoryMinimalId(MOType.CIRCUIT_PACK, "1-9")),
                Arrays.asList(new InventoryMinimalId(MOType.CIRCUIT_PACK, "1-1"), new InventoryMinimalId(MOType.CIRCUIT_PACK, "1-2")));
        epg.validateData();
        assertEquals("1-1,1-2", EquipmentProtectionGroupResponseData.memberListToString(Arrays.asList("1-1", "1-2")));
        assertEquals(Arrays.asList("1-1", "1-2"), EquipmentProtectionGroupResponseData.memberListFromString("1-1,1-2"));

        VLANServiceBuilder vlan = new VLANServiceBuilder("100");
        vlan.addMember("ge-0/0/1");
        vlan.addMember("ge-0/0/2");
        XConResponseData xcon = new ServiceResponseDataExtractor().getXCons(vlan).get(0);
        assertEquals(XConType.SIMPLE, xcon.getType());
        assertEquals(new InventoryFullId(MOType.CROSS_CONNECT, new InventoryId("VLAN-100", "VLAN")), xcon.getFullId());
        CTPResponseData zEnd = xcon.getZEnds().get(0);
        assertEquals(new InventoryFullId(MOType.CTP, new InventoryId("ge-0/0/2.100", "VLAN")), zEnd.getFullId());
        assertEquals(new InventoryMinimalId(MOType.TTP, "ge-0/0/2"), zEnd.getParentId());
        xcon.validateData();
    }

    @Test
    public void eventsAndStatesForFaultHandling() {
        InventoryId port = new InventoryId("1-1-3", "OC48");
        AlarmAdapterResponseData los = new AlarmAdapterResponseData(port, "LOS", AlarmSeverity.CRITICAL,
                ServiceEffect.SERVICE_AFFECTING, null);
        AlarmAdapterResponseData tca = new AlarmAdapterResponseData(port, "T-CVL", AlarmSeverity.WARNING, null, null);
        InventoryFullId card = new InventoryFullId(MOType.CIRCUIT_PACK, new InventoryId("1-1", "OC48CP"));
        InventoryFullId pg = new InventoryFullId(MOType.PROTECTION_GROUP, new InventoryId("PG-1", "PG"));

        EventDataBuilder events = new EventDataBuilder();
        events.addAlarm(los);
        events.addTCA(tca);
        events.addInfoEvent(new AlarmAdapterResponseData(port, "DBCHG", AlarmSeverity.INDETERMINATE, null, null));
        events.addLoginEvent(new AlarmAdapterResponseData(port, "LOGIN", AlarmSeverity.INDETERMINATE, null, null));
        events.addStateChangeEvent(new StateChangeEventData(card,
                new StateResponseData(AdministrativeState.LOCKED, OperationalState.DISABLED)));
        EventDataBuilder more = new EventDataBuilder();
        more.addEquipmentRemovalEvent(new EquipmentRemovalEventData(card));
        more.addEquipmentInsertionEvent(new EquipmentInsertionEventData(card));
        more.addProtectionSwitchEvent(new ProtectionSwitchEventData(pg, new InventoryMinimalId(MOType.TTP, "oc48-2")));
        events.addBuilder(more);

        assertEquals(Arrays.asList(los), EventDataExtractor.getAlarmResponseDataList(events));
        assertEquals(Arrays.asList(tca), EventDataExtractor.getTCAResponseDataList(events));
        assertEquals(1, EventDataExtractor.getInfoEventResponseDataList(events).size());
        assertEquals(1, EventDataExtractor.getLoginEventResponseDataList(events).size());
        assertEquals(1, EventDataExtractor.getStateChangeEventDataList(events).size());
        List<InventoryEventData> inventory = EventDataExtractor.getInventoryEventDataList(events);
        assertEquals(3, inventory.size());
        assertTrue(inventory.get(0) instanceof EquipmentRemovalEventData);
        assertTrue(inventory.get(2) instanceof ProtectionSwitchEventData);
        assertTrue(events.toString().startsWith("Alarm Event List: AlarmAdapterResponseData{"), events.toString());
        assertTrue(EventDataExtractor.getAlarmResponseDataList(new EventDataBuilder()).isEmpty());

        EventDescriptorDataBuilder descriptors = new EventDescriptorDataBuilder();
        descriptors.addAlarm(los);
        descriptors.addAlarm(los);
        descriptors.addEquipmentInsertionEvent(new EquipmentInsertionEventData(card));
        List<? extends EventDescriptorInterface<?>> list = descriptors.getEventDescriptorList();
        assertEquals(2, list.size());
        assertEquals(AdapterEventType.FAULT_ALARM, list.get(0).getEventType());
        assertEquals(AdapterEventType.INVENTORY_EVENT, list.get(1).getEventType());

        StateResponseDataBuilder iso = new StateResponseDataBuilder();
        iso.setAdministrativeState(AdministrativeState.UNLOCKED);
        iso.setOperationalState(OperationalState.ENABLED);
        Map<String, Object> isoState = iso.getStateResponseData().getResponseDataMap();
        assertEquals("Unlocked", isoState.get(StateResponseData.ADMINISTRATIVE_STATE));
        assertEquals("Enabled", isoState.get(StateResponseData.OPERATIONAL_STATE));

        StateResponseDataBuilder telcordia = new StateResponseDataBuilder();
        telcordia.setPrimaryState(PrimaryState.OOS_AU);
        telcordia.setSecondaryState(Collections.singleton(SecondaryState.FLT));
        Map<String, Object> telcordiaState = telcordia.getStateResponseData().getResponseDataMap();
        assertEquals("OOS_AU", telcordiaState.get(StateResponseData.PRIMARY_STATE));
        assertEquals(Collections.singleton("FLT"), telcordiaState.get(StateResponseData.SECONDARY_STATES));

        StateResponseDataBuilder ietf = new StateResponseDataBuilder();
        ietf.setAdministrativeState(AdministrativeState.LOCKED);
        ietf.setIfAdminStatus(IfAdminStatus.UP);
        ietf.setIfOperStatus(IfOperStatus.DOWN);
        Map<String, Object> ietfState = ietf.getStateResponseData().getResponseDataMap();
        assertEquals(IfAdminStatus.UP.getLabel(), ietfState.get(StateResponseData.IF_ADMIN_STATUS));
        assertEquals(IfOperStatus.DOWN.getLabel(), ietfState.get(StateResponseData.IF_OPER_STATUS));
        assertFalse(ietfState.containsKey(StateResponseData.ADMINISTRATIVE_STATE));
    }

    private static void assertRejected(String expectedText, ResponseData data) {
        InvalidDataException e = assertThrows(InvalidDataException.class, data::validateData);
        assertTrue(e.getMessage().contains(expectedText), e.getMessage());
    }

    private static EquipmentProtectionGroupResponseData epg(ProtectedResourceType type, EquipmentProtectionType protection,
            List<InventoryMinimalId> protecting, List<InventoryMinimalId> protectedList) {
        return new EquipmentProtectionGroupResponseData(new InventoryId("EPG-1", "EPG"), InventoryMinimalId.MANAGED_ELEMENT_ID,
                type, protection, protecting, protectedList);
    }

    @Test
    public void validationRules() {
        InventoryMinimalId cp1 = new InventoryMinimalId(MOType.CIRCUIT_PACK, "1-1");
        InventoryMinimalId cp2 = new InventoryMinimalId(MOType.CIRCUIT_PACK, "1-2");
        InventoryMinimalId cp9 = new InventoryMinimalId(MOType.CIRCUIT_PACK, "1-9");
        InventoryMinimalId port1 = new InventoryMinimalId(MOType.PORT, "1-1-1");
        assertRejected("is not a circuit pack", epg(ProtectedResourceType.CIRCUIT_PACK, EquipmentProtectionType.ONE_PLUS_ONE,
                Arrays.asList(cp9), Arrays.asList(port1)));
        assertRejected("is not a port", epg(ProtectedResourceType.PORT, EquipmentProtectionType.ONE_PLUS_ONE,
                Arrays.asList(port1), Arrays.asList(cp1)));
        assertRejected("more than one protecting", epg(ProtectedResourceType.CIRCUIT_PACK, EquipmentProtectionType.ONE_FOR_N,
                Arrays.asList(cp9, cp2), Arrays.asList(cp1)));
        assertRejected("more than one protected", epg(ProtectedResourceType.CIRCUIT_PACK, EquipmentProtectionType.ONE_FOR_ONE,
                Arrays.asList(cp9), Arrays.asList(cp1, cp2)));
        assertRejected("both the protected and the protecting", epg(ProtectedResourceType.CIRCUIT_PACK,
                EquipmentProtectionType.M_FOR_N, Arrays.asList(cp1, cp9), Arrays.asList(cp1, cp2)));

        assertRejected("without an inventory id", new InventoryIdResponseData());
        assertRejected("a condition type", new AlarmAdapterResponseData(null, "LOS", AlarmSeverity.MAJOR, null, null));
        assertRejected("vendor, model and version", new FingerprintResponseData("Acme", "", "1.0"));
        new FingerprintResponseData("Acme", "X1", "1.0").validateData();
    }
}
