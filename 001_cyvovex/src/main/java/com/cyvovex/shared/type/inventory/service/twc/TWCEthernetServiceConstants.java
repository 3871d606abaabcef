/*
 * Holds attribute-name keys for Ethernet service data, most of them in near-end and far-end pairs,
 * plus the name of the not-applicable service level.
 */
package com.cyvovex.shared.type.inventory.service.twc;

public class TWCEthernetServiceConstants {
	
	public static final String PHYSICAL_INTERFACE_DESCRIPTION_ATTR_NAME = "physInterfaceDescr";
	public static final String FAR_END_PHYSICAL_INTERFACE_DESCRIPTION_ATTR_NAME = "farEndPhysInterfaceDescr";
	public static final String MEDIA_TYPE_ATTR_NAME = "mediaType";
	public static final String MTU_ATTR_NAME = "mtu";
	public static final String CUSTOMER_ID_ATTR_NAME = "customerId";
	public static final String DOWNSTREAM_HANDOFF_IS_TRANSPARENT_EVP_UNI_ATTR_NAME = "downstreamHandoffIsTransparentEVPUNI";
	public static final String TRUST_INCOMING_TRAFFIC_MARKINGS_ATTR_NAME = "trustIncomingTrafficMarkings";
	public static final String FAR_END_DOWNSTREAM_HANDOFF_IS_TRANSPARENT_EVP_UNI_ATTR_NAME = "farEndDownstreamHandoffIsTransparentEVPUNI";
	public static final String TRUST_FAR_END_INCOMING_TRAFFIC_MARKINGS_ATTR_NAME = "trustFarEndIncomingTrafficMarkings";
	/**
	 * Equals the name() of TWCServiceLevel.NOT_APPLICABLE.
	 */
	public static final String NOT_APPLICABLE_SERVICE_LEVEL_NAME = "NOT_APPLICABLE";

}
