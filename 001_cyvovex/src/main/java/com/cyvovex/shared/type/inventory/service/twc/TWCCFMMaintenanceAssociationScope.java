/*
 * Lists the scopes a maintenance association can have, plus UNSPECIFIED.
 */
package com.cyvovex.shared.type.inventory.service.twc;

public enum TWCCFMMaintenanceAssociationScope {
	METRO, 
	REGIONAL, 
	NATIONAL,
	UNSPECIFIED
}
