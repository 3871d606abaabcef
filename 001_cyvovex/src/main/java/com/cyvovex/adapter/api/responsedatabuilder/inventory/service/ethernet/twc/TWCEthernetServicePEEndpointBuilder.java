/*
 * Static factories here create the concrete PE-role endpoint builders for voice, DIA, E-Line,
 * E-LAN, E-Tree and video E-Tree services, and the base constructors they reach share one path.
 * Most factory kinds come in two overloads that differ only in which TWCCoreServiceEndpointInfo
 * type they take: the one from this package or the one from the shared util package. Each subclass
 * constructor ends in one of the protected constructors below. Those constructors first run the
 * base endpoint constructor with the PE role, then call setPEAttributes. That call stores the
 * service VLAN id, bandwidth profiles and both service-type values, so a bad VLAN id fails
 * construction itself.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.IPv6Network;
import com.cyvovex.shared.type.inventory.service.ETreeEthernetSpokeRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.IDREthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.util.Deque;
import java.util.Map;
import java.util.Set;

/**
 * Abstract base for PE endpoints. It adds the validated service VLAN id on top of what the parent
 * endpoint builder holds, and it hosts the static factories for every concrete PE builder used in
 * this file.
 */
public abstract class TWCEthernetServicePEEndpointBuilder extends TWCEthernetServiceEndpointBuilder {
	/**
	 * @return {@link TWCVoiceServicePEEndpointBuilder}
	 */
	@Deprecated
	public static TWCVoiceServicePEEndpointBuilder createVoiceServiceEndpointOnNNIBuilder(String entityId,
			TWCCoreServiceEndpointInfo info, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			Set<IPv4Network> interfaceIPv4Addresses, Set<IPv6Network> interfaceIPv6Addresses) {
		// The NNI voice form takes no VLAN tag type or priority, and no service type is passed
		// here, unlike the DIA factories.
		return new TWCVoiceServicePEEndpointBuilder(entityId, info, bandwidth, interfaceIPv4Addresses,
				interfaceIPv6Addresses);
	}
	
	public static TWCVoiceServicePEEndpointBuilder createVoiceServiceEndpointOnNNIBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			Set<IPv4Network> interfaceIPv4Addresses, Set<IPv6Network> interfaceIPv6Addresses) {
		// Same construction as the deprecated overload above, but it accepts the shared util info
		// type.
		return new TWCVoiceServicePEEndpointBuilder(entityId, info, bandwidth, interfaceIPv4Addresses,
				interfaceIPv6Addresses);
	}

	/**
	 * @return {@link TWCVoiceServicePEEndpointBuilder}
	 */
	@Deprecated
	public static TWCVoiceServicePEEndpointBuilder createVoiceServiceEndpointOnUNIBuilder(String entityId,
			TWCCoreServiceEndpointInfo info,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, Set<IPv4Network> interfaceIPv4Addresses,
			Set<IPv6Network> interfaceIPv6Addresses,VLANTagType vlanTagType, Byte priority) {
		// The UNI voice form adds the VLAN tag type and priority to the NNI argument set; there is
		// no customer VLAN set for voice.
		return new TWCVoiceServicePEEndpointBuilder(entityId, info, bandwidth, interfaceIPv4Addresses, interfaceIPv6Addresses,vlanTagType,priority);
	}
	
	public static TWCVoiceServicePEEndpointBuilder createVoiceServiceEndpointOnUNIBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, Set<IPv4Network> interfaceIPv4Addresses,
			Set<IPv6Network> interfaceIPv6Addresses,VLANTagType vlanTagType, Byte priority) {
		// Same as the deprecated UNI voice overload except for the info parameter type.
		return new TWCVoiceServicePEEndpointBuilder(entityId, info, bandwidth, interfaceIPv4Addresses, interfaceIPv6Addresses,vlanTagType,priority);
	}

	@Deprecated
	public static TWCDIAServicePEEndpointBuilder createDIAServiceEndpointOnNNIBuilder(String entityId,
			TWCCoreServiceEndpointInfo info, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			Set<IPv4Network> interfaceIPv4Addresses, Set<IPv6Network> interfaceIPv6Addresses) {
		// DIA factories pass TWCEthernetServiceType.DIA explicitly, so the type handed to
		// setPEAttributes comes from the caller side rather than being implied by the builder
		// class.
		return new TWCDIAServicePEEndpointBuilder(TWCEthernetServiceType.DIA, entityId, info, bandwidth,
				interfaceIPv4Addresses, interfaceIPv6Addresses);
	}
	public static TWCDIAServicePEEndpointBuilder createDIAServiceEndpointOnNNIBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			Set<IPv4Network> interfaceIPv4Addresses, Set<IPv6Network> interfaceIPv6Addresses) {
		// Non-deprecated NNI DIA form without customer VLAN ids; use the overload below when
		// customer VLANs must be recorded.
		return new TWCDIAServicePEEndpointBuilder(TWCEthernetServiceType.DIA, entityId, info, bandwidth,
				interfaceIPv4Addresses, interfaceIPv6Addresses);
	}
	
	/**
	 * @return {@link TWCDIAServicePEEndpointBuilder}
	 */
	public static TWCDIAServicePEEndpointBuilder createDIAServiceEndpointOnNNIBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			Set<IPv4Network> interfaceIPv4Addresses, Set<IPv6Network> interfaceIPv6Addresses,Set<String> customerVlanIds) {
		// The customer VLAN id set is forwarded to the subclass constructor that ends in the base
		// constructor taking customerVlanIds.
		return new TWCDIAServicePEEndpointBuilder(TWCEthernetServiceType.DIA, entityId, info, bandwidth,
				interfaceIPv4Addresses, interfaceIPv6Addresses,customerVlanIds);
	}
	
	@Deprecated
	public static TWCDIAServicePEEndpointBuilder createDIAServiceEndpointOnUNIBuilder(String entityId,
			TWCCoreServiceEndpointInfo info, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, Set<IPv4Network> interfaceIPv4Addresses,
			Set<IPv6Network> interfaceIPv6Addresses,VLANTagType vlanTagType, Byte priority) {
		// The older UNI DIA overloads have no customer VLAN parameter and pass null in its place.
		return new TWCDIAServicePEEndpointBuilder(TWCEthernetServiceType.DIA, entityId, info, bandwidth, interfaceIPv4Addresses,interfaceIPv6Addresses,vlanTagType,priority,null);
	}
	/**
	 * This deprecated overload already takes the shared util info type. It differs from the
	 * overload at 101 only by the missing customer VLAN set.
	 */
	@Deprecated
	public static TWCDIAServicePEEndpointBuilder createDIAServiceEndpointOnUNIBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, Set<IPv4Network> interfaceIPv4Addresses,
			Set<IPv6Network> interfaceIPv6Addresses,VLANTagType vlanTagType, Byte priority) {
		// Null is passed for the customer VLAN ids, exactly as in the deprecated package-local
		// form.
		return new TWCDIAServicePEEndpointBuilder(TWCEthernetServiceType.DIA, entityId, info, bandwidth, interfaceIPv4Addresses,interfaceIPv6Addresses,vlanTagType,priority,null);
	}
	
	/**
	 * @return {@link TWCDIAServicePEEndpointBuilder}
	 */
	public static TWCDIAServicePEEndpointBuilder createDIAServiceEndpointOnUNIBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, Set<IPv4Network> interfaceIPv4Addresses, Set<IPv6Network> interfaceIPv6Addresses,
			VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs) {
		// Full UNI DIA form: the VLAN tag type, priority and customer VLAN ids all reach the DIA
		// builder unchanged.
		return new TWCDIAServicePEEndpointBuilder(TWCEthernetServiceType.DIA, entityId, info, bandwidth, interfaceIPv4Addresses, interfaceIPv6Addresses,vlanTagType, priority, customerVlanIDs);
	}

	@Deprecated
	public static TWCELineServicePEEndpointBuilder createTransparentELineServiceEndpointBuilder(String entityId,
			TWCCoreServiceEndpointInfo info,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String localPEIPAddress,
			String remotePEIPAddress, String virtualCircuitId) {
		// The transparent E-Line form takes no VLAN operation or tag stack, only bandwidth, the
		// local and remote PE addresses and the virtual circuit id.
		return new TWCELineServicePEEndpointBuilder(entityId, info, bandwidth,localPEIPAddress, remotePEIPAddress, virtualCircuitId);
	}
	
	public static TWCELineServicePEEndpointBuilder createTransparentELineServiceEndpointBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String localPEIPAddress,
			String remotePEIPAddress, String virtualCircuitId) {
		// Shared util info variant of the transparent E-Line factory, with identical forwarding.
		return new TWCELineServicePEEndpointBuilder(entityId, info, bandwidth,localPEIPAddress, remotePEIPAddress, virtualCircuitId);
	}

	@Deprecated
	public static TWCELineServicePEEndpointBuilder createELineServiceEndpointBuilder(String entityId,
			TWCCoreServiceEndpointInfo info, VLANTagOperation vlanOperation, Deque<VLANTagAttributes> vlanTags,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String localPEIPAddress,
			String remotePEIPAddress, String virtualCircuitId, Byte priority, Set<String> customerVlanIDs) {
		// The tagged E-Line form also carries the VLAN tag operation and the ordered tag deque.
		// These lead to the protected constructor that receives them together with priority and
		// customer VLAN ids.
		return new TWCELineServicePEEndpointBuilder(entityId, info, vlanOperation, vlanTags, bandwidth,
				localPEIPAddress, remotePEIPAddress, virtualCircuitId,priority,customerVlanIDs);
	}

	public static TWCELineServicePEEndpointBuilder createELineServiceEndpointBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, VLANTagOperation vlanOperation, Deque<VLANTagAttributes> vlanTags,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String localPEIPAddress,
			String remotePEIPAddress, String virtualCircuitId, Byte priority, Set<String> customerVlanIDs) {
		// Arguments are forwarded in the same order as the deprecated tagged E-Line overload.
		return new TWCELineServicePEEndpointBuilder(entityId, info, vlanOperation, vlanTags, bandwidth,
				localPEIPAddress, remotePEIPAddress, virtualCircuitId,priority,customerVlanIDs);
	}

	@Deprecated
	public static TWCELANServicePEEndpointBuilder createELANEthernetServiceEndpointOnNNIBuilder(String entityId,
			TWCCoreServiceEndpointInfo info, String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,String asn,String virtualCircuitId) {
		// The E-LAN NNI form passes the service VLAN id, which setServiceVlanId will validate,
		// plus the ASN and virtual circuit id.
		return new TWCELANServicePEEndpointBuilder(entityId, info, serviceVlanId, bandwidth,asn,virtualCircuitId);
	}
	
	public static TWCELANServicePEEndpointBuilder createELANEthernetServiceEndpointOnNNIBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,String asn,String virtualCircuitId) {
		// Shared util info variant; the service VLAN id passes through the same validation.
		return new TWCELANServicePEEndpointBuilder(entityId, info, serviceVlanId, bandwidth,asn,virtualCircuitId);
	}

	@Deprecated
	public static TWCELANServicePEEndpointBuilder createELANEthernetServiceEndpointOnUNIBuilder(String entityId,
			TWCCoreServiceEndpointInfo info, String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			String asn, String virtualCircuitId,VLANTagType vlanTagType,Byte priority,Set<String> customerVlanIDs) {
		// The UNI E-LAN form adds the VLAN tag type, priority and customer VLAN ids after the NNI
		// arguments.
		return new TWCELANServicePEEndpointBuilder(entityId, info, serviceVlanId, bandwidth, asn, virtualCircuitId,vlanTagType,priority,customerVlanIDs);
	}
	
	public static TWCELANServicePEEndpointBuilder createELANEthernetServiceEndpointOnUNIBuilder(String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			String asn, String virtualCircuitId,VLANTagType vlanTagType,Byte priority,Set<String> customerVlanIDs) {
		// Identical forwarding to the deprecated UNI E-LAN overload.
		return new TWCELANServicePEEndpointBuilder(entityId, info, serviceVlanId, bandwidth, asn, virtualCircuitId,vlanTagType,priority,customerVlanIDs);
	}

	@Deprecated
	public static TWCETreeServicePEEndpointBuilder createETreeEthernetServiceEndpointOnNNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId) {
		// Single-VC E-Tree: virtualCircuitId fills the root-VC position, and null is passed for
		// both the leaf VC id and the ASN. For example, VC id "500" gives root "500", leaf null
		// and ASN null.
		return new TWCETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,virtualCircuitId,null,null);
	}
	
	public static TWCETreeServicePEEndpointBuilder createETreeEthernetServiceEndpointOnNNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId) {
		// Same null leaf VC and null ASN as the deprecated single-VC NNI overload.
		return new TWCETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,virtualCircuitId,null,null);
	}
	
	/**
	 * @return {@link TWCETreeServicePEEndpointBuilder}
	 */
	public static TWCETreeServicePEEndpointBuilder createETreeWithDualVCIdEthernetServiceEndpointOnNNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String rootVirtualCircuitId,
			String leafVirtualCircuitId, String asn) {
		// Dual-VC E-Tree supplies distinct root and leaf VC ids plus the ASN. This package-local
		// info overload is not marked deprecated.
		return new TWCETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,rootVirtualCircuitId,leafVirtualCircuitId,asn);
	}
	
	public static TWCETreeServicePEEndpointBuilder createETreeWithDualVCIdEthernetServiceEndpointOnNNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String rootVirtualCircuitId,
			String leafVirtualCircuitId, String asn) {
		// Shared util info variant of the dual-VC NNI E-Tree factory.
		return new TWCETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,rootVirtualCircuitId,leafVirtualCircuitId,asn);
	}

	@Deprecated
	public static TWCETreeServicePEEndpointBuilder createETreeEthernetServiceEndpointOnUNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId,VLANTagType vlanTagType,Byte priority, Set<String> customerVlanIDs) {
		// Single-VC UNI E-Tree still nulls the leaf VC and ASN, then appends the VLAN tag type,
		// priority and customer VLAN ids.
		return new TWCETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,virtualCircuitId,null,null,vlanTagType,priority, customerVlanIDs);
	}
	
	public static TWCETreeServicePEEndpointBuilder createETreeEthernetServiceEndpointOnUNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId,VLANTagType vlanTagType,Byte priority, Set<String> customerVlanIDs) {
		// Same forwarding as the deprecated single-VC UNI E-Tree overload.
		return new TWCETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,virtualCircuitId,null,null,vlanTagType,priority, customerVlanIDs);
	}

	@Deprecated
	public static TWCETreeServicePEEndpointBuilder createETreeWithDualVCIdEthernetServiceEndpointOnUNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String rootVirtualCircuitId,
			String leafVirtualCircuitId, String asn, VLANTagType vlanTagType,Byte priority, Set<String> customerVlanIDs) {
		// Dual-VC UNI E-Tree passes all three circuit values followed by the UNI VLAN fields.
		return new TWCETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,rootVirtualCircuitId,leafVirtualCircuitId,asn,vlanTagType,priority, customerVlanIDs);
	}
	
	public static TWCETreeServicePEEndpointBuilder createETreeWithDualVCIdEthernetServiceEndpointOnUNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String rootVirtualCircuitId,
			String leafVirtualCircuitId, String asn, VLANTagType vlanTagType,Byte priority, Set<String> customerVlanIDs) {
		// Shared util info variant of the dual-VC UNI E-Tree factory.
		return new TWCETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,rootVirtualCircuitId,leafVirtualCircuitId,asn,vlanTagType,priority, customerVlanIDs);
	}

	@Deprecated
	public static TWCVideoETreeServicePEEndpointBuilder createVideoETreeEthernetServiceEndpointOnNNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId) {
		// Video E-Tree follows the same single-VC pattern: the VC id goes in the root position,
		// with null leaf VC and null ASN.
		return new TWCVideoETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,virtualCircuitId,null,null);
	}
	
	public static TWCVideoETreeServicePEEndpointBuilder createVideoETreeEthernetServiceEndpointOnNNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId) {
		// Shared util info variant, with the same null leaf VC and ASN.
		return new TWCVideoETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,virtualCircuitId,null,null);
	}

	@Deprecated
	public static TWCVideoETreeServicePEEndpointBuilder createVideoETreeWithDualVCIdEthernetServiceEndpointOnNNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String rootVirtualCircuitId,
			String leafVirtualCircuitId, String asn) {
		// The dual-VC video form passes root VC, leaf VC and ASN as given.
		return new TWCVideoETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,rootVirtualCircuitId,leafVirtualCircuitId,asn);
	}
	
	public static TWCVideoETreeServicePEEndpointBuilder createVideoETreeWithDualVCIdEthernetServiceEndpointOnNNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String rootVirtualCircuitId,
			String leafVirtualCircuitId, String asn) {
		// Shared util info variant of the dual-VC video NNI factory.
		return new TWCVideoETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,rootVirtualCircuitId,leafVirtualCircuitId,asn);
	}

	/**
	 * @return {@link TWCVideoETreeServicePEEndpointBuilder}
	 */
	@Deprecated
	public static TWCVideoETreeServicePEEndpointBuilder createVideoETreeEthernetServiceEndpointOnUNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, TWCCoreServiceEndpointInfo info,
			String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId,VLANTagType vlanTagType,Byte priority, Set<String> customerVlanIDs) {
		// Single-VC UNI video E-Tree: leaf VC and ASN are null, and the VLAN tag type, priority
		// and customer VLAN ids follow.
		return new TWCVideoETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId,
				bandwidth,virtualCircuitId,null,null,vlanTagType,priority, customerVlanIDs);
	}
	
	public static TWCVideoETreeServicePEEndpointBuilder createVideoETreeEthernetServiceEndpointOnUNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
			String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId,VLANTagType vlanTagType,Byte priority, Set<String> customerVlanIDs) {
		// Identical forwarding with the shared util info type.
		return new TWCVideoETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId,
				bandwidth,virtualCircuitId,null,null,vlanTagType,priority, customerVlanIDs);
	}

	@Deprecated
	public static TWCVideoETreeServicePEEndpointBuilder createVideoETreeWithDualVCIdEthernetServiceEndpointOnUNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String rootVirtualCircuitId,
			String leafVirtualCircuitId, String asn,VLANTagType vlanTagType,Byte priority, Set<String> customerVlanIDs) {
		// The dual-VC UNI video form combines the three circuit values with the UNI VLAN fields.
		return new TWCVideoETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,rootVirtualCircuitId,leafVirtualCircuitId,asn,vlanTagType,priority, customerVlanIDs);
	}
	
	public static TWCVideoETreeServicePEEndpointBuilder createVideoETreeWithDualVCIdEthernetServiceEndpointOnUNIBuilder(
			ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String rootVirtualCircuitId,
			String leafVirtualCircuitId, String asn,VLANTagType vlanTagType,Byte priority, Set<String> customerVlanIDs) {
		// Shared util info variant of the dual-VC UNI video factory.
		return new TWCVideoETreeServicePEEndpointBuilder(role, entityId, info, serviceVlanId, bandwidth,rootVirtualCircuitId,leafVirtualCircuitId,asn,vlanTagType,priority, customerVlanIDs);
	}
	
	/**
	 * Builds an endpoint inventory id from the entity id alone; it does not depend on any builder
	 * instance.
	 */
	public static InventoryId createEndpointInventoryId(String entityId) {
		// The second component is always the literal "N/A". For entityId "ep-1" the result is
		// InventoryId("ep-1", "N/A").
		return new InventoryId(entityId, "N/A");
	}

	/**
	 * Holds "all", "none", a string that Integer.parseInt accepted, or null when the constructor
	 * received null.
	 */
	private String serviceVlanId;

	/**
	 * Used by builders without customer VLANs or a VLAN tag stack. The third base argument is
	 * passed as null.
	 */
	protected TWCEthernetServicePEEndpointBuilder(TWCEthernetServiceType serviceType, String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth) {
		// super must run first, so the inherited state, including rawAttrs, exists before
		// setPEAttributes writes to it.
		super(entityId, info, null, IDREthernetServiceEndpointRole.PE);
		setPEAttributes(serviceType, serviceVlanId, bandwidth);
	}

	/**
	 * Same as the first constructor, but the customer VLAN ids go to the base constructor that
	 * accepts them.
	 */
	protected TWCEthernetServicePEEndpointBuilder(TWCEthernetServiceType serviceType, String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, Set<String> customerVlanIds) {
		super(entityId, info, null, IDREthernetServiceEndpointRole.PE, customerVlanIds);
		setPEAttributes(serviceType, serviceVlanId, bandwidth);
	}

	/**
	 * Used where a VLAN tag operation, tag deque and priority apply. The base call here places the
	 * PE role before those VLAN arguments.
	 */
	protected TWCEthernetServicePEEndpointBuilder(TWCEthernetServiceType serviceType, String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, VLANTagOperation vlanOperation, Deque<VLANTagAttributes> vlanTags,
			String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, Byte priority,
			Set<String> customerVlanIDs) {
		super(entityId, info, IDREthernetServiceEndpointRole.PE, vlanOperation, vlanTags, priority, customerVlanIDs);
		// Runs after the base constructor in every constructor, so PE attributes may overwrite
		// values the base set up.
		setPEAttributes(serviceType, serviceVlanId, bandwidth);
	}

	/**
	 * Shared tail of all three constructors, which keeps the PE setup identical across them.
	 * serviceType must be non-null because it is dereferenced.
	 */
	private void setPEAttributes(TWCEthernetServiceType serviceType, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth) {
		// Validation happens first, so a malformed VLAN id aborts construction before bandwidth or
		// types are recorded.
		setServiceVlanId(serviceVlanId);
		setBandwidthProfiles(bandwidth);
		// Both the internal service type derived from the TWC enum and the enum itself are stored,
		// so each stays available to the parent.
		setServiceType(serviceType.getInternalServiceType());
		setTWCServiceType(serviceType);
	}

	/**
	 * Returns the string exactly as stored, such as "all", "none", "+100" or "100", or null.
	 */
	public String getServiceVlanId() {
		return serviceVlanId;
	}

	/**
	 * A null id is ignored entirely: the field stays null and no rawAttrs entry is made.
	 */
	private void setServiceVlanId(String serviceVlanId) {
		if (serviceVlanId != null) {
			// Only the exact lowercase words "all" and "none" skip the numeric check. "ALL" is
			// parsed and throws, while "+100" and "-5" parse and are stored as written. There is
			// no VLAN range check, and " 100" with a space throws.
			if (!serviceVlanId.equals("all") & !serviceVlanId.equals("none")) {
				// throws NumberFormatException unless the id is numeric
				Integer.parseInt(serviceVlanId);
			}
			// The original string is kept rather than the parsed int, so a leading plus sign or
			// zeros survive.
			this.serviceVlanId = serviceVlanId;
			// The same value is mirrored into the inherited rawAttrs under the key
			// "serviceVlanId", but only when it is non-null.
			rawAttrs.put("serviceVlanId", serviceVlanId);
		}
	}
}
