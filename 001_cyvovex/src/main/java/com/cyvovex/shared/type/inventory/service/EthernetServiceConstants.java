/*
 * Holds the fixed strings and resource types that Ethernet service code uses as inventory
 * attribute keys, value tokens, separators and interface labels, with one lookup method that maps
 * a policing traffic type to its bandwidth-profile attribute key. Every member is static, so the
 * class is used without an instance. Two static initializers run when the class loads and fill the
 * CE and CPE interface-label lists in order from the first to the thirteenth label. getConstant
 * reads only the unprefixed ingress, egress, broadcast, unknown-unicast and multicast keys; no
 * code here returns the "service"-prefixed keys.
 */
package com.cyvovex.shared.type.inventory.service;

import com.cyvovex.shared.type.inventory.NetworkResourceAttributeName;
import com.cyvovex.shared.type.inventory.NetworkResourceType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Constants for Ethernet Service code
 */
public class EthernetServiceConstants {

    /**
     * Points at the object already defined as NetworkResourceType.AGGREGATED_FACILITY rather than
     * building a new one, so this constant and that one are the same reference.
     */
    public static final NetworkResourceType AGGREGATED_FACILITY_NETWORK_RESOURCE_TYPE = NetworkResourceType.AGGREGATED_FACILITY;
    /**
     * Unlike the constant above, this builds a new NetworkResourceType from a name string when the
     * class initialises, instead of reusing a predefined one.
     */
    public static final NetworkResourceType ENDPOINT_RESOURCE_TYPE = new NetworkResourceType("ServiceEndpoint");

    /**
     * Each *_ATTR_NAME value is the literal key under which an attribute is stored and looked up.
     * Changing a string changes which stored attribute a caller reads or writes. It does not
     * rename data that is already stored under the old key.
     */
    public static final String SERVICE_TYPE_ATTR_NAME = "serviceType";
    public static final String INTERNAL_SERVICE_TYPE_ATTR_NAME = "internalServiceType";
    public static final String INTERFACE_ROLE_ATTR_NAME = "interfaceRole";
    public static final String SERVICE_VLAN_ID_ATTR_NAME = "serviceVlanId";
    public static final String VLAN_ID_ATTR_NAME = "vlanId";
    public static final String VLAN_TAG_TYPE_ATTR_NAME = "vlanTagType";
    public static final String VLAN_OPERATION_ATTR_NAME = "vlanOperation";
    public static final String VLAN_TAGS_ATTR_NAME = "vlanTags";
    public static final String CIRCUIT_ID_ATTR_NAME = "circuitId";
    public static final String SERVICE_CIRCUIT_ID_ATTR_NAME = "serviceCircuitId";
    public static final String TRUST_INCOMING_TRAFFIC_MARKINGS_ATTR_NAME = "trustIncomingTrafficMarkings";
    public static final String TRUST_FAR_END_INCOMING_TRAFFIC_MARKINGS_ATTR_NAME = "trustFarEndIncomingTrafficMarkings";
    public static final String VIRTUAL_CIRCUIT_ID_ATTR_NAME = "virtualCircuitId";
    public static final String VIRTUAL_CIRCUIT_ID_2_ATTR_NAME = "virtualCircuitId2";
    public static final String CUSTOMER_NAME_ATTR_NAME = "customerName";
    public static final String SERVICE_STATE_ATTR_NAME = "serviceState";
    public static final String SERVICE_ADMINISTRATIVE_STATE_ATTR_NAME = "serviceAdministrativeState";
    public static final String SITE_ADMINISTRATIVE_STATE_ATTR_NAME = "siteAdministrativeState";
    /**
     * Deprecated, so the compiler warns at each use. The value is still an ordinary key, and a
     * lookup with it behaves like any other key.
     */
    @Deprecated
    public static final String BANDWIDTH_ATTR_NAME = "bandwidth";

    /**
     * The service ingress group has one aggregate key plus eight class-of-service keys, CS0 to
     * CS7. The aggregate key spells "BandwidthProfile" with a capital B, while the per-class keys
     * use a lower-case b after the CS number. For example, CS3 gives
     * "serviceIngressCS3bandwidthProfile". Keys built by string concatenation must copy this exact
     * casing.
     */
    public static final String SERVICE_INGRESS_PROFILE_ATTR_NAME = "serviceIngressBandwidthProfile";
    public static final String SERVICE_INGRESS_CS0_PROFILE_ATTR_NAME = "serviceIngressCS0bandwidthProfile";
    public static final String SERVICE_INGRESS_CS1_PROFILE_ATTR_NAME = "serviceIngressCS1bandwidthProfile";
    public static final String SERVICE_INGRESS_CS2_PROFILE_ATTR_NAME = "serviceIngressCS2bandwidthProfile";
    public static final String SERVICE_INGRESS_CS3_PROFILE_ATTR_NAME = "serviceIngressCS3bandwidthProfile";
    public static final String SERVICE_INGRESS_CS4_PROFILE_ATTR_NAME = "serviceIngressCS4bandwidthProfile";
    public static final String SERVICE_INGRESS_CS5_PROFILE_ATTR_NAME = "serviceIngressCS5bandwidthProfile";
    public static final String SERVICE_INGRESS_CS6_PROFILE_ATTR_NAME = "serviceIngressCS6bandwidthProfile";
    public static final String SERVICE_INGRESS_CS7_PROFILE_ATTR_NAME = "serviceIngressCS7bandwidthProfile";

    /**
     * Same shape as the ingress group above: one aggregate egress key followed by CS0 to CS7,
     * again with the lower-case "bandwidthProfile" on the per-class keys only.
     */
    public static final String SERVICE_EGRESS_PROFILE_ATTR_NAME = "serviceEgressBandwidthProfile";
    public static final String SERVICE_EGRESS_CS0_PROFILE_ATTR_NAME = "serviceEgressCS0bandwidthProfile";
    public static final String SERVICE_EGRESS_CS1_PROFILE_ATTR_NAME = "serviceEgressCS1bandwidthProfile";
    public static final String SERVICE_EGRESS_CS2_PROFILE_ATTR_NAME = "serviceEgressCS2bandwidthProfile";
    public static final String SERVICE_EGRESS_CS3_PROFILE_ATTR_NAME = "serviceEgressCS3bandwidthProfile";
    public static final String SERVICE_EGRESS_CS4_PROFILE_ATTR_NAME = "serviceEgressCS4bandwidthProfile";
    public static final String SERVICE_EGRESS_CS5_PROFILE_ATTR_NAME = "serviceEgressCS5bandwidthProfile";
    public static final String SERVICE_EGRESS_CS6_PROFILE_ATTR_NAME = "serviceEgressCS6bandwidthProfile";
    public static final String SERVICE_EGRESS_CS7_PROFILE_ATTR_NAME = "serviceEgressCS7bandwidthProfile";

    /**
     * Service-prefixed keys for broadcast, unknown-unicast and multicast profiles. getConstant
     * never returns these; it returns the unprefixed keys further down.
     */
    public static final String SERVICE_BCAST_PROFILE_ATTR_NAME = "serviceBroadcastBandwidthProfile";
    public static final String SERVICE_UNKNOWN_UCAST_PROFILE_ATTR_NAME = "serviceUnknownUnicastBandwidthProfile";
    public static final String SERVICE_MCAST_PROFILE_ATTR_NAME = "serviceMulticastBandwidthProfile";

    /**
     * The unprefixed ingress keys are the values getConstant returns for INGRESS and INGRESS_CS0
     * to INGRESS_CS7. They are distinct strings from the "serviceIngress" keys above, so the two
     * groups never collide when stored on the same resource.
     */
    public static final String INGRESS_PROFILE_ATTR_NAME = "ingressBandwidthProfile";
    public static final String INGRESS_CS0_PROFILE_ATTR_NAME = "ingressCS0bandwidthProfile";
    public static final String INGRESS_CS1_PROFILE_ATTR_NAME = "ingressCS1bandwidthProfile";
    public static final String INGRESS_CS2_PROFILE_ATTR_NAME = "ingressCS2bandwidthProfile";
    public static final String INGRESS_CS3_PROFILE_ATTR_NAME = "ingressCS3bandwidthProfile";
    public static final String INGRESS_CS4_PROFILE_ATTR_NAME = "ingressCS4bandwidthProfile";
    public static final String INGRESS_CS5_PROFILE_ATTR_NAME = "ingressCS5bandwidthProfile";
    public static final String INGRESS_CS6_PROFILE_ATTR_NAME = "ingressCS6bandwidthProfile";
    public static final String INGRESS_CS7_PROFILE_ATTR_NAME = "ingressCS7bandwidthProfile";

    /**
     * Unprefixed egress keys returned by getConstant for EGRESS and EGRESS_CS0 to EGRESS_CS7, with
     * the same casing pattern as the ingress keys.
     */
    public static final String EGRESS_PROFILE_ATTR_NAME = "egressBandwidthProfile";
    public static final String EGRESS_CS0_PROFILE_ATTR_NAME = "egressCS0bandwidthProfile";
    public static final String EGRESS_CS1_PROFILE_ATTR_NAME = "egressCS1bandwidthProfile";
    public static final String EGRESS_CS2_PROFILE_ATTR_NAME = "egressCS2bandwidthProfile";
    public static final String EGRESS_CS3_PROFILE_ATTR_NAME = "egressCS3bandwidthProfile";
    public static final String EGRESS_CS4_PROFILE_ATTR_NAME = "egressCS4bandwidthProfile";
    public static final String EGRESS_CS5_PROFILE_ATTR_NAME = "egressCS5bandwidthProfile";
    public static final String EGRESS_CS6_PROFILE_ATTR_NAME = "egressCS6bandwidthProfile";
    public static final String EGRESS_CS7_PROFILE_ATTR_NAME = "egressCS7bandwidthProfile";

    /**
     * Returned by getConstant for BROADCAST, UNKNOWN_UNICAST and MULTICAST respectively.
     */
    public static final String BCAST_PROFILE_ATTR_NAME = "broadcastBandwidthProfile";
    public static final String UNKNOWN_UCAST_PROFILE_ATTR_NAME = "unknownUnicastBandwidthProfile";
    public static final String MCAST_PROFILE_ATTR_NAME = "multicastBandwidthProfile";

    public static final String ENDPOINT_DISCOVERED_ATTR_NAME = "endpointDiscovered";
    public static final String ENDPOINT_DESCRIPTION_ATTR_NAME = "endpointDescription";
    public static final String CUSTOMER_ADDRESS_ATTR_NAME = "customerAddress";
    public static final String CUSTOMER_VLAN_IDS_ATTR_NAME = "customerVlanIDs";
    public static final String PRIORITY_ATTR_NAME = "priority";
    public static final String SERVICE_LEVEL_ATTR_NAME = "serviceLevel";
    /**
     * Deprecated key; the compiler flags each use, but the value still matches any attribute
     * stored as "isUNI".
     */
    @Deprecated
    public static final String IS_UNI_ATTR_NAME = "isUNI";
    public static final String IS_TRANSPARENT_ATTR_NAME = "isTransparent";
    public static final String UNI_PORT_AUTO_NEGOTIATION_ATTR_NAME = "uniPortAutoNegotiation";
    public static final String UNI_PORT_SPEED_ATTR_NAME = "uniPortSpeed";
    public static final String SERVICE_ENDPOINT_ROLE_ATTR_NAME = "serviceEndpointRole";

    /**
     * The three deprecated keys here hold a single type or address each. The non-deprecated plural
     * keys that follow ("ifIPv4Addresses", "ifIPv6Addresses") are separate strings, so data under
     * one key is not seen through the other.
     */
    @Deprecated
    public static final String DIA_TYPE_ATTR_NAME = "diaType";
    @Deprecated
    public static final String DIA_IP_V4_ADDRESS_ATTR_NAME = "ifIPv4Address";
    @Deprecated
    public static final String DIA_IP_V6_ADDRESS_ATTR_NAME = "ifIPv6Address";
    public static final String DIA_IP_V4_ADDRESSES_ATTR_NAME = "ifIPv4Addresses";
    public static final String DIA_IP_V6_ADDRESSES_ATTR_NAME = "ifIPv6Addresses";
    public static final String DIA_NEXT_HOP_IP_V4_ADDRESS_ATTR_NAME = "nextHopIPv4Address";
    public static final String DIA_NEXT_HOP_IP_V6_ADDRESS_ATTR_NAME = "nextHopIPv6Address";
    /**
     * The unqualified customer-subnet keys are deprecated. The SR and BGP variants below are not,
     * and each is a distinct key per IP version.
     */
    @Deprecated
    public static final String DIA_IP_V4_CUSTOMER_SUBNETS_ATTR_NAME = "ipv4CustomerSubnets";
    @Deprecated
    public static final String DIA_IP_V6_CUSTOMER_SUBNETS_ATTR_NAME = "ipv6CustomerSubnets";
    public static final String DIA_IP_V4_SR_CUSTOMER_SUBNETS_ATTR_NAME = "ipv4SRCustomerSubnets";
    public static final String DIA_IP_V6_SR_CUSTOMER_SUBNETS_ATTR_NAME = "ipv6SRCustomerSubnets";
    public static final String DIA_IP_V4_BGP_CUSTOMER_SUBNETS_ATTR_NAME = "ipv4BGPCustomerSubnets";
    public static final String DIA_IP_V6_BGP_CUSTOMER_SUBNETS_ATTR_NAME = "ipv6BGPCustomerSubnets";
    /**
     * The single authentication-key name is deprecated in favour of separate per-IP-version key
     * names on the next two lines. Only the attribute names are defined here, never key values.
     */
    @Deprecated
    public static final String DIA_BGP_AUTHENTICATION_KEY_ATTR_NAME = "authenticationKey";
    public static final String DIA_IP_V4_BGP_AUTHENTICATION_KEY_ATTR_NAME = "ipv4AuthenticationKey";
    public static final String DIA_IP_V6_BGP_AUTHENTICATION_KEY_ATTR_NAME = "ipv6AuthenticationKey";
    /**
     * As with the authentication key, the single customer ASN key is deprecated and the
     * per-IP-version keys below are not.
     */
    @Deprecated
    public static final String DIA_BGP_CUSTOMER_ASN_ATTR_NAME = "customerASN";
    public static final String DIA_IP_V4_BGP_CUSTOMER_ASN_ATTR_NAME = "ipv4CustomerASN";
    public static final String DIA_IP_V6_BGP_CUSTOMER_ASN_ATTR_NAME = "ipv6CustomerASN";
    /**
     * Export policy names and export subnets are kept under separate keys for IPv4 and IPv6,
     * following the same per-version split as the keys above.
     */
    public static final String DIA_BGP_IP_V4_EXPORT_POLICY_NAMES_ATTR_NAME = "ipv4ExportPolicyNames";
    public static final String DIA_BGP_IP_V6_EXPORT_POLICY_NAMES_ATTR_NAME = "ipv6ExportPolicyNames";
    public static final String DIA_BGP_EXPORT_IP_V4_CUSTOMER_SUBNETS_ATTR_NAME = "exportIPv4CustomerSubnets";
    public static final String DIA_BGP_EXPORT_IP_V6_CUSTOMER_SUBNETS_ATTR_NAME = "exportIPv6CustomerSubnets";
    
    public static final String ELINE_LOCAL_IP_ADDRESS_ATTR_NAME = "elineLocalIPAddress";
    public static final String ELINE_REMOTE_IP_ADDRESS_ATTR_NAME = "elineRemoteIPAddress";
    public static final String ELINE_REMOTE_CUSTOMER_ADDRESS_ATTR_NAME = "elineRemoteCustomerAddress";
    public static final String ETREE_ROLE_ATTR_NAME = "etreeRole";
    /**
     * These two keys name attributes that record problems: one for a description that could not be
     * parsed and one for inconsistent data. They are keys only; nothing in this class sets them.
     */
    public static final String DESCRIPTION_PARSE_ERROR_ATTR_NAME = "descriptionParseError";
    public static final String DATA_CONSISTENCY_ERROR_ATTR_NAME = "dataConsistencyError";

    public static final String MAC_ADDRESS_ATTR_NAME = "macAddress";
    public static final String VPLS_ASN_ATTR_NAME = "vplsASN";

    public static final String DOWNSTREAM_NE_ROLE_ATTR_NAME = "downstreamNERole";
    public static final String DOWNSTREAM_NE_NAME_ATTR_NAME = "downstreamNEName";
    public static final String LAG_MEMBER_IDS_ATTR_NAME = "lagMemberIds";
    public static final String LAG_IDENTIFIER_ATTR_NAME = "lagIdentifier";
    public static final String LAG_CONFIGURATION_TYPE_ATTR_NAME = "lagConfigurationType";
    public static final String ALL_FAR_END_MAC_ADDRESSES_ATTR_NAME = "allFarEndMACAddresses";
    /**
     * This value is taken from NetworkResourceAttributeName at class initialisation through
     * toString(), so it is not a compile-time constant. It cannot be used as a switch case label.
     * Unlike the literal strings above, it is not inlined into other classes when they compile.
     */
    public static final String RECEIVED_TRACE_ATTR_NAME = NetworkResourceAttributeName.RECEIVED_TRACE.toString();
    public static final String TRANSMITTED_TRACE_ATTR_NAME = NetworkResourceAttributeName.TRANSMITTED_TRACE.toString();
    /**
     * This and the maintenance keys further down are attribute keys too, even though their names
     * lack the _ATTR_NAME suffix.
     */
    public static final String EQUIPMENT_TYPE = "equipmentType";
    /**
     * "all" and "none" are special VLAN id tokens. Code that compares a VLAN id value against them
     * must treat them as words, not numbers.
     */
    public static final String ALL_VLAN_ID = "all";
    public static final String NONE_VLAN_ID = "none";
    /**
     * Single-character separators. Neither "/" nor ":" is a regular-expression metacharacter, so
     * both can be passed to String.split as they are.
     */
    public static final String VLAN_ID_LIST_SEPARATOR = "/";
    public static final String AGG_ID_SEPARATOR = ":";
    /**
     * Entity type string for the cloud aggregated facility, not an attribute key. The four cloud
     * keys that follow are attribute keys.
     */
    public static final String CLOUD_AGG_FACILITY_ENTITY_TYPE = "ETH";
    public static final String CLOUD_INGRESS_PROFILE_NAME_ATTR_NAME = "cloudIngressProfileName";
    public static final String CLOUD_EGRESS_PROFILE_NAME_ATTR_NAME = "cloudEgressProfileName";
    public static final String CLOUD_INGRESS_BANDWIDTH_ATTR_NAME = "cloudIngressBandwidth";
    public static final String CLOUD_EGRESS_BANDWIDTH_ATTR_NAME = "cloudEgressBandwidth";

    /**
     * Maintenance domain, association and endpoint keys. Singular and plural forms, for example
     * REMOTE_MAINTENANCE_ENDPOINT_ID and REMOTE_MAINTENANCE_ENDPOINT_IDS, are different keys.
     */
    public static final String MAINTENANCE_DOMAIN_ID = "maintenanceDomainId";
    public static final String MAINTENANCE_DOMAIN_NAME = "maintenanceDomainName";
    public static final String MAINTENANCE_DOMAIN_LEVEL = "maintenanceDomainLevel";
    public static final String MAINTENANCE_ENDPOINT_ID = "maintenanceEndpointId";
    public static final String REMOTE_MAINTENANCE_ENDPOINT_ID = "remoteMaintenanceEndpointId";
    public static final String REMOTE_MAINTENANCE_ENDPOINT_IDS = "remoteMaintenanceEndpointIds";
    public static final String MAINTENANCE_ENDPOINT_PROBE_NAME = "maintenanceEndpointProbeName";
    public static final String MAINTENANCE_ENDPOINT_CVLAN_ID = "maintenanceCVLANId";
    public static final String MAINTENANCE_ASSOCIATION_ID = "maintenanceAssociationId";
    public static final String MAINTENANCE_ASSOCIATION_NAME = "maintenanceAssociationName";
    public static final String MAINTENANCE_ASSOCIATION_SCOPE = "maintenanceAssociationScope";
    public static final String MAINTENANCE_ASSOCIATION_SCOPES = "maintenanceAssociationScopes";
    /**
     * Each CCM, FLM and FDM feature has one enable key and one interval key, so code that turns a
     * feature on may also need to set its interval key.
     */
    public static final String MEP_ENABLE_CCM = "mepEnableCCM";
    public static final String MEP_CCM_INTERVAL = "mepCCMInterval";
    public static final String MEP_ENABLE_FLM = "mepEnableFLM";
    public static final String MEP_FLM_INTERVAL = "mepFLMInterval";
    public static final String MEP_ENABLE_FDM = "mepEnableFDM";
    public static final String MEP_FDM_INTERVAL = "mepFDMInterval";
    public static final String MEP_REMOTE_CUSTOMER_ADDRESS = "mepRemoteCustomerAddress";
    public static final String MEP_REMOTE_NE_NAME = "mepRemoteNEName";
    public static final String MEP_REMOTE_SITE_CIRCUIT_ID = "mepRemoteSiteCircuitId";
    public static final String MEP_REMOTE_SITE_VLAN_ID = "mepRemoteSiteVLANId";
    /**
     * A facility layer name, not an attribute key, even though it sits among the MEP attribute
     * names.
     */
    public static final String MEP_FACILITY_LAYER = "EthernetMEP";
    
    /**
     * The deprecated CE labels hold exactly the same strings as the CPE labels declared below. A
     * value that matches one set therefore matches the other, and the two lists end up with equal
     * contents in equal order.
     */
    @Deprecated public static final String NORMALISED_CE_WAN_INTERFACE_ID = "wan-1";
    @Deprecated public static final String NORMALISED_CE_LAN1_INTERFACE_ID = "First";
    @Deprecated public static final String NORMALISED_CE_LAN2_INTERFACE_ID = "Second";
    @Deprecated public static final String NORMALISED_CE_LAN3_INTERFACE_ID = "Third";
    @Deprecated public static final String NORMALISED_CE_LAN4_INTERFACE_ID = "Fourth";
    @Deprecated public static final String NORMALISED_CE_LAN5_INTERFACE_ID = "Fifth";
    @Deprecated public static final String NORMALISED_CE_LAN6_INTERFACE_ID = "Sixth";
    @Deprecated public static final String NORMALISED_CE_LAN7_INTERFACE_ID = "Seventh";
    @Deprecated public static final String NORMALISED_CE_LAN8_INTERFACE_ID = "Eighth";
    @Deprecated public static final String NORMALISED_CE_LAN9_INTERFACE_ID = "Ninth";
    @Deprecated public static final String NORMALISED_CE_LAN10_INTERFACE_ID = "Tenth";
    @Deprecated public static final String NORMALISED_CE_LAN11_INTERFACE_ID = "Eleventh";
    @Deprecated public static final String NORMALISED_CE_LAN12_INTERFACE_ID = "Twelfth";
    @Deprecated public static final String NORMALISED_CE_LAN13_INTERFACE_ID = "Thirteenth";
    /**
     * The list starts empty and is filled by the static block that follows. The final modifier
     * fixes only the reference, and the contents come entirely from that block.
     */
    @Deprecated
    public static final List<String> ALL_NORMALISED_CE_LAN_INTERFACE_IDS = new ArrayList<String>();
    static {
        // Field initialisers and static blocks run in textual order, so the list already exists
        // here. The labels are compile-time constants and are already set. Adding LAN1 to LAN13 in
        // sequence makes index 0 hold "First" and index 12 hold "Thirteenth"; the WAN label is not
        // added.
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN1_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN2_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN3_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN4_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN5_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN6_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN7_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN8_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN9_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN10_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN11_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN12_INTERFACE_ID);
        ALL_NORMALISED_CE_LAN_INTERFACE_IDS.add(NORMALISED_CE_LAN13_INTERFACE_ID);
    }
    
    /**
     * The WAN label "wan-1" is kept apart from the LAN labels and is never added to
     * ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.
     */
    public static final String NORMALISED_CPE_WAN_INTERFACE_ID = "wan-1";
    public static final String NORMALISED_CPE_LAN1_INTERFACE_ID = "First";
    public static final String NORMALISED_CPE_LAN2_INTERFACE_ID = "Second";
    public static final String NORMALISED_CPE_LAN3_INTERFACE_ID = "Third";
    public static final String NORMALISED_CPE_LAN4_INTERFACE_ID = "Fourth";
    public static final String NORMALISED_CPE_LAN5_INTERFACE_ID = "Fifth";
    public static final String NORMALISED_CPE_LAN6_INTERFACE_ID = "Sixth";
    public static final String NORMALISED_CPE_LAN7_INTERFACE_ID = "Seventh";
    public static final String NORMALISED_CPE_LAN8_INTERFACE_ID = "Eighth";
    public static final String NORMALISED_CPE_LAN9_INTERFACE_ID = "Ninth";
    public static final String NORMALISED_CPE_LAN10_INTERFACE_ID = "Tenth";
    public static final String NORMALISED_CPE_LAN11_INTERFACE_ID = "Eleventh";
    public static final String NORMALISED_CPE_LAN12_INTERFACE_ID = "Twelfth";
    public static final String NORMALISED_CPE_LAN13_INTERFACE_ID = "Thirteenth";
  
    /**
     * Filled by the following static block when the class initialises, giving thirteen entries in
     * LAN1 to LAN13 order.
     */
    public static final List<String> ALL_NORMALISED_CPE_LAN_INTERFACE_IDS = new ArrayList<String>();
    static {
        // Insertion order decides each label's index: LAN n ends up at index n - 1, so index 4
        // holds "Fifth".
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN1_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN2_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN3_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN4_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN5_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN6_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN7_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN8_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN9_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN10_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN11_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN12_INTERFACE_ID);
        ALL_NORMALISED_CPE_LAN_INTERFACE_IDS.add(NORMALISED_CPE_LAN13_INTERFACE_ID);
    }
    
    /**
     * Key and display-description pairs for session addresses, one pair for MAC and one for serial
     * number.
     */
    public static final String MAC_ADDRESS_SESSION_ADDRESS_KEY = "MAC";
    public static final String MAC_ADDRESS_SESSION_ADDRESS_DESCRIPTION = "MAC Address";
    /**
     * Both placeholders hold the same string "Unknown", so from the value alone a caller cannot
     * tell whether it stands in for a MAC address or a serial number.
     */
    public static final String UNKNOWN_MAC_ADDRESS = "Unknown";
    public static final String SERIAL_NUMBER_SESSION_ADDRESS_KEY = "SerialNumber";
    public static final String SERIAL_NUMBER_SESSION_ADDRESS_DESCRIPTION = "Serial Number";
    public static final String UNKNOWN_SERIAL_NUMBER = "Unknown";
    
    /**
     * Return the constant that maps to a {@link EthernetPolicingTrafficType}
     */
    public static final String getConstant(final EthernetPolicingTrafficType trafficType) {
        // Commons Lang Validate.notNull throws IllegalArgumentException with this message when the
        // argument is null. Without the check, switching on a null enum would throw a
        // NullPointerException instead.
        Validate.notNull(trafficType, "Ethernet traffic type is null");
        
        // Starts as null and stays null unless a case below assigns it, so null is the result for
        // any traffic type without a case.
        String constant = null;
        
        // Each listed enum constant maps to one unprefixed profile key. For example, EGRESS_CS3
        // sets constant to "egressCS3bandwidthProfile", and BROADCAST sets it to
        // "broadcastBandwidthProfile". A new mapping needs its own case with a break, or control
        // falls into the next case.
        switch (trafficType) {
        case BROADCAST:
            constant = BCAST_PROFILE_ATTR_NAME;
            break;
        case EGRESS:
            constant = EGRESS_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS0:
            constant = EGRESS_CS0_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS1:
            constant = EGRESS_CS1_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS2:
            constant = EGRESS_CS2_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS3:
            constant = EGRESS_CS3_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS4:
            constant = EGRESS_CS4_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS5:
            constant = EGRESS_CS5_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS6:
            constant = EGRESS_CS6_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS7:
            constant = EGRESS_CS7_PROFILE_ATTR_NAME;
            break;
        case INGRESS:
            constant = INGRESS_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS0:
            constant = INGRESS_CS0_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS1:
            constant = INGRESS_CS1_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS2:
            constant = INGRESS_CS2_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS3:
            constant = INGRESS_CS3_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS4:
            constant = INGRESS_CS4_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS5:
            constant = INGRESS_CS5_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS6:
            constant = INGRESS_CS6_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS7:
            constant = INGRESS_CS7_PROFILE_ATTR_NAME;
            break;
        case MULTICAST:
            constant = MCAST_PROFILE_ATTR_NAME;
            break;
        case UNKNOWN_UNICAST:
            constant = UNKNOWN_UCAST_PROFILE_ATTR_NAME;
            break;
        // Any EthernetPolicingTrafficType constant not named in a case above lands here and leaves
        // constant as null.
        default:
            break;
        }
        
        // Callers must handle a null result for unmapped traffic types before using it as an
        // attribute key.
        return constant;
    }
}
