/*
 * Tests the Ethernet request side in three layers. Argument objects must keep their values and
 * refuse bad input in constructors and setters. Descriptors must report a request name, return the
 * same argument object and supply a response-data prototype of the expected class. Interpreters
 * must turn arguments into derived values or throw RequestFailure. Fixtures build a standard UNI
 * E-Line endpoint, a one-entry bandwidth map and string extra-parameter maps, with fresh objects
 * on each call, so no test sees another's changes. The last three tests read the RequestError out
 * of each RequestFailure through the failure helper.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.EthernetFacilityIdInterpreter;
import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.common.DeleteResourceRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.common.InventoryDualIdRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance.ResetResourceRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance.TestResourceRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CheckIPSubnetsAvailabilityRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateDIAServiceRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateEthernetServiceEndpointOnNNIRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateEthernetServiceEndpointOnUNIRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateLinkAggregationGroupRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateLocallySwitchedELineServiceRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateMaintenanceEndpointRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateRegularELineServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateVPLSBasedServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditMaintenanceEndpointRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.LAGActionForActivationRequestArguments;
import com.cyvovex.adapter.api.requestarguments.softwareupgrade.DistributeSoftwareArguments;
import com.cyvovex.adapter.api.requestarguments.softwareupgrade.SoftwareActivationArguments;
import com.cyvovex.adapter.api.requestarguments.softwareupgrade.SoftwareUpgradeConfirmationArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.requestdescriptor.inventory.resource.maintenance.ResetResourceRequestDescriptor;
import com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet.CreateELANServiceEndpointRequestDescriptor;
import com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet.CreateLocallySwitchedELineServiceRequestDescriptor;
import com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet.CreateRegularELineServiceEndpointRequestDescriptor;
import com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet.DeleteEthernetServiceEndpointRequestDescriptor;
import com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet.DeleteLocallySwitchedELineServiceRequestDescriptor;
import com.cyvovex.adapter.api.requestdescriptor.sessionmanagement.FingerprintRequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.DualInventoryIdResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServicesAdapterHelper;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCMTUPortRole;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.logical.InterfaceMediaType;
import com.cyvovex.shared.type.inventory.maintenance.ResetType;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.LAGConfigurationType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;
import com.cyvovex.shared.type.inventory.service.twc.TWCCFMMaintenanceAssociationScope;
import com.cyvovex.shared.type.inventory.service.twc.TWCRemoteMaintenanceEndpointInfo;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Jobs 1, 2, 3 and 5 of the Ethernet request side, then the interpreter failures grouped by the
 * RequestError they give.
 */
public class TWCEthernetRequestsTest {

    /**
     * Endpoint id shared by most fixtures, built from the entity id "ge-0/0/1" and the type "ETH";
     * InventoryId is compared with assertEquals, so equal ids built elsewhere also match.
     */
    private static final InventoryId GE001 = new InventoryId("ge-0/0/1", "ETH");
    /**
     * Second endpoint id, used as the far end of locally switched E-Lines, as the NNI endpoint and
     * in the dual-id delete request.
     */
    private static final InventoryId GE002 = new InventoryId("ge-0/0/2", "ETH");

    /**
     * Builds a new map on every call, so a test that changes its map cannot affect another; the
     * one INGRESS entry uses a profile named "BW10M" whose CIR the tests read back as 10000000.
     */
    private static Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth() {
        Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bw = new HashMap<>();
        bw.put(EthernetPolicingTrafficType.INGRESS, new EthernetBandwidthProfile("BW10M", 10000000L, 8000L));
        return bw;
    }

    /**
     * Takes alternating keys and values, for example extra("a", "1", "b", "2") gives {a=1, b=2};
     * an odd count makes keyValues[i + 1] run past the array end and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> extra(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** A UNI E-Line endpoint on ge-0/0/1, VLAN 100, with everything a PE needs. */
    private static CreateRegularELineServiceEndpointRequestArguments eline(EthernetInterfaceRole role, String vlanId) {
        // Passes the role and VLAN id through, with a customer VLAN tag, the shared bandwidth map,
        // priority 3 and "ELINE" as the last argument; tests rely on these exact strings in their
        // expected derived values.
        CreateRegularELineServiceEndpointRequestArguments args = new CreateRegularELineServiceEndpointRequestArguments(
                GE001, role, vlanId, VLANTagType.CUSTOMER_VLAN_TAG, bandwidth(), "Big Co", "1 Main St", "C1",
                "Big Co E-Line", "10.1.1.1", "200", "GOLD", Byte.valueOf((byte) 3), "ELINE");
        // physInterfaceDescr goes in through the extra parameters, not a constructor argument; the
        // noPhys case removes it again to show that a UNI endpoint with bandwidth needs it.
        args.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:Big Co:1 Main St::"));
        return args;
    }

    /**
     * Requires a RequestFailure and returns its RequestError, so failure tests assert on the error
     * kind rather than on the exception type or message.
     */
    private static RequestError failure(Executable interpreting) {
        return assertThrows(RequestFailure.class, interpreting).getRequestError();
    }

    @Test
    public void ethernetServiceArgumentsKeepTheirValuesAndRefuseBadInput() {
        // The standard fixture is read back both through the flat request-arguments map and
        // through its typed getters.
        CreateRegularELineServiceEndpointRequestArguments args = eline(EthernetInterfaceRole.UNI, "100");

        Map<String, Object> map = args.getRequestArgumentsMap();
        // The VLAN id passed in as the string "100" is stored as a Short under an indexed key,
        // where the suffix 1 names the first tag; the tag type is stored by its enum name.
        assertEquals(Short.valueOf((short) 100), map.get("vlanTags.vlanId1"));
        assertEquals("CUSTOMER_VLAN_TAG", map.get("vlanTags.vlanTagType1"));
        // No VLAN operation is passed to this constructor, yet the map holds MATCH, so the
        // constructor supplies that operation itself.
        assertEquals("MATCH", map.get("vlanOperation"));
        assertEquals(Byte.valueOf((byte) 3), map.get("priority"));
        // Compares with toString of a newly built profile, not the same instance, so the test
        // relies on equal profiles giving equal strings.
        assertEquals(bandwidth().get(EthernetPolicingTrafficType.INGRESS).toString(), map.get("ingressBandwidthProfile"));
        assertEquals(GE001, args.getInventoryId());
        assertSame(EthernetInterfaceRole.UNI, args.getInterfaceRole());
        assertEquals(10000000L, args.getBandwidthProfile(EthernetPolicingTrafficType.INGRESS).getCIR().longValue());
        // The tags come back as a Deque, and its first element carries the tag type given to the
        // constructor.
        VLANTagAttributes tag = args.getVlanTags().getFirst();
        assertEquals(VLANTagType.CUSTOMER_VLAN_TAG, tag.getTagType());

        // The same constructor that accepts UNI, and E_NNI further down, must throw for the NNI
        // role.
        assertThrows(IllegalArgumentException.class, () -> eline(EthernetInterfaceRole.NNI, "100"));
        // Setter checks are tested too: priority 8 must be refused, where the fixture's 3 is
        // accepted.
        assertThrows(IllegalArgumentException.class, () -> args.setPriority((byte) 8));
        assertThrows(IllegalArgumentException.class, () -> args.setDescription(null));
        // The VPLS-based argument class must refuse an ELINE service type in this constructor
        // form.
        assertThrows(IllegalArgumentException.class, () -> new CreateVPLSBasedServiceEndpointRequestArguments(
                EthernetServiceType.ELINE, GE001, "100", VLANTagType.CUSTOMER_VLAN_TAG, null, "200", "ELAN", null));
    }

    @Test
    public void descriptorsGiveNameArgumentsAndResponsePrototype() {
        // Each descriptor wraps one argument object; the request name ends in "_REQ" and the
        // prototype tells the caller what response class to expect.
        CreateRegularELineServiceEndpointRequestArguments eline = eline(EthernetInterfaceRole.UNI, "100");
        RequestDescriptor<?, ?> create = new CreateRegularELineServiceEndpointRequestDescriptor(eline);
        assertEquals("CreateRegularELineServiceEndpoint_REQ", create.getRequestName());
        // assertSame checks the descriptor returns the very argument object it was given, not a
        // copy.
        assertSame(eline, create.getRequestArguments());
        assertTrue(create.getResponseDataPrototype() instanceof InventoryIdResponseData);

        // Delete requests carry only an inventory id and expect an empty response.
        DeleteResourceRequestArguments delete = new DeleteResourceRequestArguments(GE001);
        RequestDescriptor<?, ?> deleteEndpoint = new DeleteEthernetServiceEndpointRequestDescriptor(delete);
        assertEquals("DeleteEthernetServiceEndpoint_REQ", deleteEndpoint.getRequestName());
        assertEquals(GE001, ((DeleteResourceRequestArguments) deleteEndpoint.getRequestArguments()).getInventoryId());
        assertTrue(deleteEndpoint.getResponseDataPrototype() instanceof EmptyResponseData);

        // The locally switched delete takes two ids, and the second id must come back unchanged.
        InventoryDualIdRequestArguments pair = new InventoryDualIdRequestArguments(GE001, GE002);
        RequestDescriptor<?, ?> deleteLocal = new DeleteLocallySwitchedELineServiceRequestDescriptor(pair);
        assertEquals("DeleteLocallySwitchedELineService_REQ", deleteLocal.getRequestName());
        assertEquals(GE002, ((InventoryDualIdRequestArguments) deleteLocal.getRequestArguments()).getSecondInventoryId());

        // Descriptors built with null arguments must still give their name and prototype, so
        // neither depends on the arguments.
        assertTrue(new CreateLocallySwitchedELineServiceRequestDescriptor(null).getResponseDataPrototype() instanceof DualInventoryIdResponseData);
        assertEquals("CreateELANServiceEndpoint_REQ", new CreateELANServiceEndpointRequestDescriptor(null).getRequestName());
        assertEquals("ResetResource_REQ", new ResetResourceRequestDescriptor(null).getRequestName());
        RequestDescriptor<?, ?> fingerprint = new FingerprintRequestDescriptor(new EmptyArguments());
        assertEquals("Fingerprint_REQ", fingerprint.getRequestName());
        assertTrue(fingerprint.getResponseDataPrototype() instanceof FingerprintResponseData);
    }

    /**
     * Each block builds arguments, runs one interpreter constructor and checks values derived from
     * them; every constructor may throw RequestFailure.
     */
    @Test
    public void interpretersDeriveNEReadyValues() throws RequestFailure {
        // E-Line
        TWCCreateRegularELineServiceEndpointRequestArgsInterpreter eline =
                new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(eline(EthernetInterfaceRole.UNI, "100"));
        // The VLAN id stays a string here, unlike the Short in the arguments map.
        assertEquals("100", eline.getVlanId());
        assertEquals(VLANTagOperation.MATCH, eline.getVlanOperation());
        // Joins "TRANS", the service type string, the customer name, the circuit value and the
        // address with colons: TRANS + ELINE + Big Co + C1 + 10.1.1.1. Spaces in the name are kept
        // here, unlike in routing-instance names.
        assertEquals("TRANS:ELINE:Big Co:C1:10.1.1.1", eline.getLayer2CircuitDescription());
        // Built from the customer name and the address as "customer prep: <name>@<address>",
        // giving "customer prep: Big Co@1 Main St".
        assertEquals("customer prep: Big Co@1 Main St", eline.getCommitComment());
        // A UNI E-Line endpoint must not be multiplexable, while the I_NNI endpoint below must be.
        assertFalse(eline.isMultiplexable());
        assertEquals(3, eline.getPriority());
        assertEquals(EthernetServiceType.ELINE, eline.getEthernetServiceType());
        assertTrue(eline.getFacilityIdInterpreter() instanceof EthernetFacilityIdInterpreter);
        // An NNI endpoint keeps no priority and reads 0.
        assertEquals("0", new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(
                eline(EthernetInterfaceRole.E_NNI, "100")).getPriorityAsString());

        // DIA
        CreateDIAServiceRequestArguments diaArgs = new CreateDIAServiceRequestArguments(GE001, EthernetInterfaceRole.UNI,
                "300", VLANTagType.CUSTOMER_VLAN_TAG, bandwidth(), "Big Co", "1 Main St", "C2", "Big Co DIA", "GOLD", null, "DIA");
        // The DIA interpreter also needs physInterfaceDescr and at least one interface address;
        // without the address it fails with INSUFFICENT_PARAMETERS_FOR_REQUEST below.
        diaArgs.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:Big Co:1 Main St::"));
        diaArgs.setInterfaceIPv4Addresses(Collections.singleton(IPv4Network.fromCIDRString("10.0.0.1/30")));
        // The customer ASN feeds the policy and group names: spaces in the customer name become
        // underscores and "_AS" plus the ASN follows, giving Big_Co_AS65000; the IPv4 group name
        // adds "_v4".
        diaArgs.setIPv4CustomerASN(65000);
        TWCCreateDIAServiceRequestArgsInterpreter dia = new TWCCreateDIAServiceRequestArgsInterpreter(diaArgs);
        assertEquals("Big_Co_AS65000", dia.getIPv4ImportPolicyName());
        assertEquals("Big_Co_AS65000_v4", dia.getIPv4BGPGroupName());
        // Group description is "EBGP:" + customer name + ":" + address, keeping spaces.
        assertEquals("EBGP:Big Co:1 Main St", dia.getIPv4BGPGroupDescription());
        // Only IPv4 data is set, so no IPv6 group name is derived.
        assertNull(dia.getIPv6BGPGroupName());

        // Locally switched E-Line
        CreateLocallySwitchedELineServiceRequestArguments localArgs = new CreateLocallySwitchedELineServiceRequestArguments(
                GE001, GE002, EthernetInterfaceRole.UNI, EthernetInterfaceRole.UNI, "100", "0200",
                VLANTagType.CUSTOMER_VLAN_TAG, VLANTagType.SERVICE_VLAN_TAG, bandwidth(), null,
                "Big Co", "1 Main St", "C3", "near", "far", "SILVER", null, "ELINE");
        // A locally switched E-Line needs a physical description for each end: physInterfaceDescr
        // for the near end and farEndPhysInterfaceDescr for the far end.
        localArgs.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:a:b::", "farEndPhysInterfaceDescr", "EP-UNI:c:d::"));
        TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter local =
                new TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter(localArgs);
        // The far-end entity id comes from the second InventoryId, GE002.
        assertEquals("ge-0/0/2", local.getFarEndInterfaceEntityId());
        // The far-end VLAN given as "0200" must come back as "200", with the leading zero gone.
        assertEquals("200", local.getFarEndVlanId());
        assertEquals(VLANTagType.SERVICE_VLAN_TAG, local.getFarEndVlanTagType());
        // Same pattern as the E-Line circuit description, but ending in an empty field after
        // "C3:".
        assertEquals("TRANS:ELINE:Big Co:C3:", local.getLayer2CircuitDescription());

        // VPLS: ELAN, and a dual-VC E-Tree root
        CreateVPLSBasedServiceEndpointRequestArguments elanArgs = new CreateVPLSBasedServiceEndpointRequestArguments(
                EthernetServiceType.ELAN, GE001, EthernetInterfaceRole.UNI, "100", null, VLANTagType.CUSTOMER_VLAN_TAG,
                bandwidth(), "Big Co", "1 Main St", "C123", "Big Co ELAN", "200", "GOLD", null, "ELAN", null);
        // The interpreter's second argument is false here and true for the E-Tree root below; it
        // drives the root suffix and isDualVCIdETree.
        elanArgs.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:Big Co:1 Main St::"));
        TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter elan =
                new TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter(elanArgs, false);
        // Customer name with spaces as underscores, then "_", the VPLS id 200, "." and the service
        // type string: Big_Co_200.ELAN.
        assertEquals("Big_Co_200.ELAN", elan.getRoutingInstanceName());
        // Description is TRANS, type, customer name, circuit value, then "VPLS" plus the VPLS id,
        // giving "TRANS:ELAN:Big Co:C123:VPLS200".
        assertEquals("TRANS:ELAN:Big Co:C123:VPLS200", elan.getRoutingInstanceDescription());
        assertEquals("Big Co", elan.getVPLSSiteName());
        CreateVPLSBasedServiceEndpointRequestArguments etreeArgs = new CreateVPLSBasedServiceEndpointRequestArguments(
                EthernetServiceType.ETREE, GE001, EthernetInterfaceRole.UNI, "100", null, VLANTagType.CUSTOMER_VLAN_TAG,
                bandwidth(), "Big Co", "1 Main St", "C124", "Big Co ETREE", "10", "GOLD", null, "ETREE", null);
        // A leaf circuit id "11" is set next to the root id "10", giving the E-Tree two circuit
        // ids.
        etreeArgs.setLeafVirtualCircuitId("11");
        etreeArgs.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:Big Co:1 Main St::"));
        TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter root =
                new TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter(etreeArgs, true);
        assertEquals("Big_Co_10.ETREE", root.getRoutingInstanceName());
        // With the flag true the VPLS part gets "-ROOT", so VPLS10 becomes VPLS10-ROOT, and the
        // endpoint reports dual-id E-Tree.
        assertEquals("TRANS:ETREE:Big Co:C124:VPLS10-ROOT", root.getRoutingInstanceDescription());
        assertTrue(root.isDualVCIdETree());

        // Non-PE on UNI (EVP, with customer VLANs) and on NNI
        CreateEthernetServiceEndpointOnUNIRequestArguments uniArgs = new CreateEthernetServiceEndpointOnUNIRequestArguments(
                GE001, EthernetInterfaceRole.UNI, "100", VLANTagType.CUSTOMER_VLAN_TAG, null, "Big Co", "1 Main St", "C4",
                "Big Co EVP", "GOLD", null, new HashSet<>(Arrays.asList(10, 20)), "ELINE");
        // The media type comes in as the string "FIBER" in the extra parameters and is read back
        // as InterfaceMediaType.FIBER.
        uniArgs.setExtraParameters(extra("mediaType", "FIBER"));
        TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter uni =
                new TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter(uniArgs);
        assertEquals("100", uni.getVlanId());
        // CPE circuit name is "UNI-" followed by the circuit value C4.
        assertEquals("UNI-C4", uni.getCPECircuitName());
        // This endpoint carries the customer VLAN set {10, 20}, and the test expects it to count
        // as EVP with port role EVP_UNI_CUST from the helper.
        assertTrue(uni.isEVP());
        assertEquals(InterfaceMediaType.FIBER, uni.getCPEMediaType());
        assertEquals(TWCMTUPortRole.EVP_UNI_CUST, TWCEthernetServicesAdapterHelper.getMTUPortRole(uni));
        TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter nni =
                new TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter(new CreateEthernetServiceEndpointOnNNIRequestArguments(
                        GE002, "400", VLANTagType.SERVICE_VLAN_TAG, EthernetInterfaceRole.I_NNI, null, "Big Co", "1 Main St",
                        "C5", "Big Co NNI", "GOLD", null, "ELINE"));
        // On an I_NNI interface with a service VLAN tag the endpoint must be multiplexable.
        assertTrue(nni.isMultiplexable());
        assertEquals(VLANTagType.SERVICE_VLAN_TAG, nni.getVlanTagType());

        // Maintenance endpoint: remote MEPs paired with their scopes
        TWCCreateMaintenanceEndpointRequestArgsInterpreter mep = new TWCCreateMaintenanceEndpointRequestArgsInterpreter(
                new CreateMaintenanceEndpointRequestArguments(GE001, "MD1", "md", 5, "1", Arrays.asList("2", "3"), "100",
                        "MA1", "ma", Arrays.asList("METRO", "REGIONAL")));
        // Remote MEP ids "2" and "3" are matched by position with the scopes "METRO" and
        // "REGIONAL" and turned into numbers and enum values; a Set is compared, so order does not
        // matter.
        Set<TWCRemoteMaintenanceEndpointInfo> remote = new HashSet<>(Arrays.asList(
                new TWCRemoteMaintenanceEndpointInfo(2, TWCCFMMaintenanceAssociationScope.METRO),
                new TWCRemoteMaintenanceEndpointInfo(3, TWCCFMMaintenanceAssociationScope.REGIONAL)));
        assertEquals(remote, mep.getRemoteMaintenanceEndpoints());
        // The CVLAN string "100" is parsed to the number 100.
        assertEquals(100, mep.getCvlanId());
        // An edit request with a null priority must report an unchanged priority of byte 0.
        assertEquals(Byte.valueOf((byte) 0), new TWCEditMaintenanceEndpointRequestArgsInterpreter(
                new EditMaintenanceEndpointRequestArguments(GE001, "GOLD", null)).getUnchangedPriority());

        // LAG and IP subnets
        TWCCreateLinkAggregationGroupRequestArgsInterpreter lag = new TWCCreateLinkAggregationGroupRequestArgsInterpreter(
                new CreateLinkAggregationGroupRequestArguments(10, LAGConfigurationType.LOAD_BALANCING, Arrays.asList("ge-0/0/1", "ge-0/0/2")));
        // LAG id and member ids are passed through unchanged and in order.
        assertEquals(10, lag.getLAGId());
        assertEquals(Arrays.asList("ge-0/0/1", "ge-0/0/2"), lag.getLAGMemberIds());
        // The LAG entity id is the entity id of the given InventoryId, "ae10".
        assertEquals("ae10", new TWCLAGActionForActivationRequestArgsInterpreter(
                new LAGActionForActivationRequestArguments(new InventoryId("ae10", "ETH"), Arrays.asList("ge-0/0/1"))).getLAGEntityId());
        // Only IPv4 subnets are given, with null for IPv6; the IPv6 getter must then return an
        // empty collection, not null.
        TWCCheckIPSubnetsAvailabilityRequestArgsInterpreter subnets = new TWCCheckIPSubnetsAvailabilityRequestArgsInterpreter(
                new CheckIPSubnetsAvailabilityRequestArguments(Collections.singleton(IPv4Network.fromCIDRString("10.0.0.0/30")), null, GE001));
        assertEquals(1, subnets.getIPv4SubnetsToCheck().size());
        assertTrue(subnets.getIPv6SubnetsToCheck().isEmpty());
        assertEquals(GE001, subnets.getEndpointId());
    }

    @Test
    public void softwareUpgradeAndMaintenancePayloadsRefuseEmptyValues() throws Exception {
        // The file-server argument may be null, and the getter then returns null.
        DistributeSoftwareArguments distribute = new DistributeSoftwareArguments("/sw", null, "R2", Arrays.asList("a.bin"));
        assertEquals("R2", distribute.getSoftwareRelease());
        assertNull(distribute.getFileServerInfo());
        // An empty first string must be refused; any exception type passes here, unlike the
        // IllegalArgumentException checks below.
        assertThrows(Exception.class, () -> new DistributeSoftwareArguments("", null, "R2", Arrays.asList("a.bin")));
        assertThrows(Exception.class, () -> new SoftwareActivationArguments("R1", "", 60L));
        // A null confirmation timeout reads back as 0.
        assertEquals(0L, new SoftwareActivationArguments("R1", "R2", null).getConfirmationTimeoutSeconds());
        assertThrows(Exception.class, () -> new SoftwareUpgradeConfirmationArguments(null));

        ResourceId port = new ResourceId("1-1-1", "PORT", "Facility");
        ResetResourceRequestArguments reset = new ResetResourceRequestArguments(port, ResetType.Warm_Reset);
        assertEquals(port, reset.getResourceId());
        assertEquals(ResetType.Warm_Reset, reset.getResetType());
        // Reset arguments must refuse a null reset type and a null resource id with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ResetResourceRequestArguments(port, null));
        assertThrows(IllegalArgumentException.class, () -> new ResetResourceRequestArguments(null, ResetType.Reset));
        assertEquals("loopback", new TestResourceRequestArguments(port, "loopback").getActionType());
        assertThrows(IllegalArgumentException.class, () -> new TestResourceRequestArguments(port, ""));
        // The action type must not be empty, and the three-argument constructor must refuse an
        // empty parameter map.
        assertThrows(IllegalArgumentException.class, () -> new TestResourceRequestArguments(port, "loopback", new HashMap<String, String>()));
    }

    @Test
    public void missingMandatoryAttributes() {
        // Each case below leaves out one required input from otherwise complete arguments, and the
        // interpreter must throw RequestFailure with this error.
        RequestError missing = RequestError.MISSING_MANDATORY_ATTRIBUTES;
        // no interface id
        assertEquals(missing, failure(() -> new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(
                new CreateRegularELineServiceEndpointRequestArguments(null, EthernetInterfaceRole.UNI, "100",
                        VLANTagType.CUSTOMER_VLAN_TAG, bandwidth(), "c", "a", "C1", "d", "10.1.1.1", "1", "GOLD", null, "ELINE"))));
        // no interface role
        assertEquals(missing, failure(() -> new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(
                new CreateRegularELineServiceEndpointRequestArguments(GE001, "100", VLANTagType.CUSTOMER_VLAN_TAG, "10.1.1.1", "1", "ELINE"))));
        // no EtherType on the last tag
        Deque<VLANTagAttributes> untyped = new ArrayDeque<>(Arrays.asList(new VLANTagAttributes((short) 100, null)));
        // A VLAN tag with id 100 but a null tag type; the interpreter checks the type on the last
        // tag of the deque.
        CreateRegularELineServiceEndpointRequestArguments noType = new CreateRegularELineServiceEndpointRequestArguments(
                GE001, "100", VLANTagOperation.MATCH, untyped, EthernetInterfaceRole.UNI, bandwidth(), "c", "a", "C1", "d",
                "10.1.1.1", "1", "GOLD", null, null, "ELINE");
        assertEquals(missing, failure(() -> new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(noType)));
        // no service description
        CreateRegularELineServiceEndpointRequestArguments noDescription = new CreateRegularELineServiceEndpointRequestArguments(
                GE001, "100", VLANTagType.CUSTOMER_VLAN_TAG, "10.1.1.1", "1", "ELINE");
        // Role and bandwidth are set after construction so that only the description is missing
        // from what the PE checks need.
        noDescription.setInterfaceRole(EthernetInterfaceRole.UNI);
        noDescription.setBandwidthProfiles(bandwidth());
        assertEquals(missing, failure(() -> new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(noDescription)));
        // external service type that is no TWC type
        assertEquals(missing, failure(() -> new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(
                new CreateRegularELineServiceEndpointRequestArguments(GE001, EthernetInterfaceRole.UNI, "100",
                        VLANTagType.CUSTOMER_VLAN_TAG, bandwidth(), "c", "a", "C1", "d", "10.1.1.1", "1", "GOLD", null, "EPL"))));
        // PE without physical interface description, PE without bandwidth
        CreateRegularELineServiceEndpointRequestArguments noPhys = eline(EthernetInterfaceRole.UNI, "100");
        // An empty extra map removes physInterfaceDescr from an otherwise complete UNI endpoint.
        noPhys.setExtraParameters(new HashMap<String, String>());
        assertEquals(missing, failure(() -> new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(noPhys)));
        // Same values as the working case except a null bandwidth map.
        CreateRegularELineServiceEndpointRequestArguments noBandwidth = new CreateRegularELineServiceEndpointRequestArguments(
                GE001, EthernetInterfaceRole.UNI, "100", VLANTagType.CUSTOMER_VLAN_TAG, null, "c", "a", "C1", "d",
                "10.1.1.1", "1", "GOLD", null, "ELINE");
        noBandwidth.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:c:a::"));
        assertEquals(missing, failure(() -> new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(noBandwidth)));
        // locally switched E-Line without far-end physical interface description
        CreateLocallySwitchedELineServiceRequestArguments noFarEnd = new CreateLocallySwitchedELineServiceRequestArguments(
                GE001, GE002, EthernetInterfaceRole.UNI, null, "100", "200", VLANTagType.CUSTOMER_VLAN_TAG,
                VLANTagType.CUSTOMER_VLAN_TAG, bandwidth(), null, "c", "a", "C1", "near", "far", "GOLD", null, "ELINE");
        noFarEnd.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:c:a::"));
        assertEquals(missing, failure(() -> new TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter(noFarEnd)));
        // non-PE on NNI or UNI without VLAN
        assertEquals(missing, failure(() -> new TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter(
                new CreateEthernetServiceEndpointOnNNIRequestArguments(GE002, null, VLANTagType.SERVICE_VLAN_TAG,
                        EthernetInterfaceRole.I_NNI, null, "c", "a", "C1", "d", "GOLD", null, "ELINE"))));
        assertEquals(missing, failure(() -> new TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter(
                new CreateEthernetServiceEndpointOnUNIRequestArguments(GE001, EthernetInterfaceRole.UNI, null,
                        VLANTagType.CUSTOMER_VLAN_TAG, null, "c", "a", "C1", "d", "GOLD", null, null, "ELINE"))));
    }

    @Test
    public void insufficientParametersForRequest() {
        // Here the inputs are present but cannot be turned into usable values.
        RequestError insufficient = RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST;
        // VLAN id that is not a short
        CreateRegularELineServiceEndpointRequestArguments bigVlan = new CreateRegularELineServiceEndpointRequestArguments(
                GE001, "70000", VLANTagOperation.MATCH, new ArrayDeque<VLANTagAttributes>(), EthernetInterfaceRole.UNI,
                bandwidth(), "c", "a", "C1", "d", "10.1.1.1", "1", "GOLD", null, null, "ELINE");
        assertEquals(insufficient, failure(() -> new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(bigVlan)));
        // DIA without any interface address
        CreateDIAServiceRequestArguments noAddress = new CreateDIAServiceRequestArguments(GE001, EthernetInterfaceRole.UNI,
                "300", VLANTagType.CUSTOMER_VLAN_TAG, bandwidth(), "c", "a", "C2", "d", "GOLD", null, "DIA");
        // physInterfaceDescr is present but no interface address is set, so that gap alone
        // triggers the error.
        noAddress.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:c:a::"));
        assertEquals(insufficient, failure(() -> new TWCCreateDIAServiceRequestArgsInterpreter(noAddress)));
        // DIA with BGP subnets but no export policy
        CreateDIAServiceRequestArguments noPolicy = new CreateDIAServiceRequestArguments(GE001, EthernetInterfaceRole.UNI,
                "300", VLANTagType.CUSTOMER_VLAN_TAG, bandwidth(), "c", "a", "C2", "d", "GOLD", null, "DIA");
        noPolicy.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:c:a::"));
        noPolicy.setInterfaceIPv4Addresses(Collections.singleton(IPv4Network.fromCIDRString("10.0.0.1/30")));
        // BGP customer subnets are set while no export policy is given, and that pairing must be
        // refused.
        noPolicy.setIPv4BGPCustomerSubnets(Collections.singleton(IPv4Network.fromCIDRString("192.0.2.0/24")), true);
        assertEquals(insufficient, failure(() -> new TWCCreateDIAServiceRequestArgsInterpreter(noPolicy)));
        // maintenance endpoint with a remote MEP id that is no number, or without a scope for it
        assertEquals(insufficient, failure(() -> new TWCCreateMaintenanceEndpointRequestArgsInterpreter(
                new CreateMaintenanceEndpointRequestArguments(GE001, "MD1", "md", 5, "1", Arrays.asList("x"), "100",
                        "MA1", "ma", Arrays.asList("METRO")))));
        // Two remote MEP ids but one scope, so the id "3" has no scope to pair with.
        assertEquals(insufficient, failure(() -> new TWCCreateMaintenanceEndpointRequestArgsInterpreter(
                new CreateMaintenanceEndpointRequestArguments(GE001, "MD1", "md", 5, "1", Arrays.asList("2", "3"), "100",
                        "MA1", "ma", Arrays.asList("METRO")))));
        // maintenance endpoint with a CVLAN that is no number
        assertEquals(insufficient, failure(() -> new TWCCreateMaintenanceEndpointRequestArgsInterpreter(
                new CreateMaintenanceEndpointRequestArguments(GE001, "MD1", "md", 5, "1", Arrays.asList("2"), "v100",
                        "MA1", "ma", Arrays.asList("METRO")))));
    }

    @Test
    public void operationFailed() {
        // Same complete E-Line arguments as the working case, except "DIAMOND" in the place where
        // the working case has "GOLD", which the interpreter must reject with OPERATION_FAILED.
        CreateRegularELineServiceEndpointRequestArguments diamond = new CreateRegularELineServiceEndpointRequestArguments(
                GE001, EthernetInterfaceRole.UNI, "100", VLANTagType.CUSTOMER_VLAN_TAG, bandwidth(), "c", "a", "C1", "d",
                "10.1.1.1", "1", "DIAMOND", null, "ELINE");
        diamond.setExtraParameters(extra("physInterfaceDescr", "EP-UNI:c:a::"));
        assertEquals(RequestError.OPERATION_FAILED, failure(() -> new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(diamond)));
    }
}
