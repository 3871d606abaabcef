package com.cyvovex.shared.type.inventory.service;

/**
 * Indicates whether a given Link Aggregate Group is used as a protecting trunk for an endpoint,
 * or used for increased bandwidth through load balancing.
 */

public enum LAGConfigurationType {
	/**
	 * There are no labels; toString() and valueOf both use these constant names.
	 */
	UNKNOWN,
	PROTECTING,
	LOAD_BALANCING;
}
