/*
 * Keeps this package path usable by extending the shared endpoint info type. Both constructors
 * pass false as the second superclass argument, so callers here cannot set it.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.VLANTagType;

import java.util.Map;

/**
 * TWCCoreServiceEndpointInfo class is now part of the shared library. Use com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo instead. 
 */
@Deprecated
public final class TWCCoreServiceEndpointInfo extends com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo{

	public TWCCoreServiceEndpointInfo(String interfaceId,
			String vlanId, VLANTagType vlanTagType, String description, Map<String, String> rawAttrs) {
		super(interfaceId, false, vlanId, vlanTagType, description, rawAttrs);
	}
	
	/**
	 * This variant has no description and delegates to the shorter superclass constructor.
	 */
	public TWCCoreServiceEndpointInfo( String interfaceId, String vlanId, VLANTagType vlanTagType, Map<String, String> rawAttrs) {
		super(interfaceId, false, vlanId, vlanTagType, rawAttrs);
	}
}
