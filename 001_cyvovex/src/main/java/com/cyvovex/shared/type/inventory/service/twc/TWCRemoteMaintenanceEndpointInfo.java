/*
 * Pairs a remote maintenance endpoint id with the scope of its maintenance association, and both
 * are fixed at construction. Equality and hashing use the id alone, so in a hash set two entries
 * with the same id and different scopes collapse into the first one added.
 */
package com.cyvovex.shared.type.inventory.service.twc;

import org.apache.commons.lang.Validate;

public class TWCRemoteMaintenanceEndpointInfo {
	private int remoteMEPId;
	private TWCCFMMaintenanceAssociationScope associationScope;
	
	public TWCRemoteMaintenanceEndpointInfo(int remoteMEPId, TWCCFMMaintenanceAssociationScope associationScope) {
		// A null scope makes Validate throw IllegalArgumentException before any field is set.
		Validate.notNull(associationScope, "associationScope");
		this.remoteMEPId = remoteMEPId;
		this.associationScope = associationScope;
	}
	
	public int getRemoteMaintenanceEndpointId() {
		return remoteMEPId;
	}
	
	public TWCCFMMaintenanceAssociationScope getMaintenanceAssociationScope() {
		return associationScope;
	}

	// identity is the remote MEP id only; the scope is not compared
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For id 7 this gives 31 + 7 = 38.
		result = prime * result + remoteMEPId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TWCRemoteMaintenanceEndpointInfo other = (TWCRemoteMaintenanceEndpointInfo) obj;
		if (remoteMEPId != other.remoteMEPId)
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		return "[remoteMEPId=" + remoteMEPId + ", associationScope=" + associationScope + "]";
	}
}
