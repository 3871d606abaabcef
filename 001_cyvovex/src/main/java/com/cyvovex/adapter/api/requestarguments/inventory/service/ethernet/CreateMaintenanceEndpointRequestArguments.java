/*
 * Collects the arguments for creating a maintenance endpoint on an Ethernet service endpoint as
 * entries stored under the string keys below, written through the inherited put and read back
 * through the inherited get. The full constructor fills the mandatory domain, endpoint and
 * association values through private setters that reject null. Every other value is optional and
 * set afterwards through the public setters. Each getter hands get a second argument (null, 0,
 * 100, FALSE, an empty list or UNKNOWN) that stands for an entry that was never put.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventorySingletonRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class CreateMaintenanceEndpointRequestArguments extends InventorySingletonRequestArguments {

	/** Serial Version UID. */
	private static final long serialVersionUID = 1L;

	/** Maintenance Domain Id ID. */
	protected static final String MAINTENANCE_DOMAIN_ID_ID = "maintenanceDomainId";

	/** Maintenance Domain Name ID. */
	protected static final String MAINTENANCE_DOMAIN_NAME_ID = "maintenanceDomainName";

	/** Maintenance Domain Level ID. */
	protected static final String MAINTENANCE_DOMAIN_LEVEL_ID = "maintenanceDomainLevel";

	/** Maintenance End Point Id ID. */
	protected static final String MAINTENANCE_ENDPOINT_ID_ID = "maintenanceEndpointId";

	/** Remote Maintenance Endpoint Id IDs. */
	protected static final String REMOTE_MAINTENANCE_ENDPOINT_ID_IDS = "remoteMaintenanceEndpointIds";

	/** Maintenance End Point Probe Name Id. */
	protected static final String MAINTENANCE_ENDPOINT_PROBE_NAME_ID = "maintenanceEndpointProbeName";

	/** Maintenance End Point CVLANId ID. */
	protected static final String MAINTENANCE_ENDPOINT_CVLAN_ID_ID = "maintenanceCVLANId";

	/** Maintenance Association ID. */
	protected static final String MAINTENANCE_ASSOCIATION_ID_ID = "maintenanceAssociationId";

	/** Maintenance Association Name ID. */
	protected static final String MAINTENANCE_ASSOCIATION_NAME_ID = "maintenanceAssociationName";

	/** Maintenance Association Scopes ID. */
	protected static final String MAINTENANCE_ASSOCIATION_SCOPES_ID = "maintenanceAssociationScopes";

	/** Enable CCM ID. */
	protected static final String ENABLE_CCM_ID = "mepEnableCCM";

	/** CCM Interval ID. */
	protected static final String CCM_INTERVAL_ID = "mepCCMInterval";

	/** Enable FLM ID. */
	protected static final String ENABLE_FLM_ID = "mepEnableFLM";

	/** FLM Interval ID. */
	protected static final String FLM_INTERVAL_ID = "mepFLMInterval";

	/** Enable FDM ID. */
	protected static final String ENABLE_FDM_ID = "mepEnableFDM";

	/** FDM Interval ID. */
	protected static final String FDM_INTERVAL_ID = "mepFDMInterval";

	/** Remote NE Name ID. */
	protected static final String REMOTE_NE_NAME_ID = "mepRemoteNEName";

	/** Remote Customer Address ID. */
	protected static final String REMOTE_CUSTOMER_ADDRESS_ID = "mepRemoteCustomerAddress";

	/** Remote Site Circuit Id ID. */
	protected static final String REMOTE_SITE_CIRCUIT_ID = "mepRemoteSiteCircuitId";

	/** Remote Site VLAN Id ID. */
	protected static final String REMOTE_SITE_VLAN_ID = "mepRemoteSiteVLANId";
	
	/** Service Type ID. */
	protected static final String SERVICE_TYPE_ID = "serviceType";
	
	/**
	 * Holds the service type as a free string, whereas SERVICE_TYPE_ID holds only names of
	 * EthernetServiceType constants.
	 */
	protected static final String EXTERNAL_SERVICE_TYPE_ID = "externalServiceType";

	/** Service Circuit Id ID. */
	protected static final String SERVICE_CIRCUIT_ID = "serviceCircuitId";

	/** Site Circuit Id ID. */
	protected static final String SITE_CIRCUIT_ID = "circuitId";

	/** Service VLAN ID. */
	protected static final String SERVICE_VLAN_ID = "serviceVlanId";

	/** Site VLAN ID. */
	protected static final String SITE_VLAN_ID = "vlanId";

	/** Customer Name ID. */
	protected static final String CUSTOMER_NAME_ID = "customerName";

	/** Customer Address ID. */
	protected static final String CUSTOMER_ADDRESS_ID = "customerAddress";

	/** service Level */
	private static final String SERVICE_LEVEL = "serviceLevel";

	/** priority */
	private static final String PRIORITY = "priority";

	/** Extra parameters ID. */
	private static final String EXTRA_PARAMETERS = "extraParameters";

	/**
	 * Leaves every entry unset, so getters return their defaults. The mandatory setters are
	 * private, so such an instance can never get a domain, endpoint or association value.
	 */
	public CreateMaintenanceEndpointRequestArguments() {
		super();
	}

	/**
	 * The domain level is a primitive int and is not range checked. Every other argument must be
	 * non-null, and the two lists must also have no null element. A violation throws
	 * IllegalArgumentException from Validate before the instance is returned.
	 */
	public CreateMaintenanceEndpointRequestArguments(InventoryId serviceEndpointId, String maintenanceDomainId,
			String maintenanceDomainName, int maintenanceDomainLevel, String maintenanceEndpointId,
			List<String> remoteMaintenanceEndpointIds, String maintenanceEndpointCVLANId,
			String maintenanceAssociationId, String maintenanceAssociationName,
			List<String> maintenanceAssociationScopes) {
		// The service endpoint id goes to the singleton superclass, which stores it outside the
		// keys declared here.
		super(serviceEndpointId);
		// Setters run in parameter order and each validates before it puts, so the first null
		// argument stops construction at that setter.
		setMaintenanceDomainId(maintenanceDomainId);
		setMaintenanceDomainName(maintenanceDomainName);
		setMaintenanceDomainLevel(maintenanceDomainLevel);
		setMaintenanceEndpointId(maintenanceEndpointId);
		setRemoteMaintenanceEndpointIds(remoteMaintenanceEndpointIds);
		setMaintenanceEndpointCVLANId(maintenanceEndpointCVLANId);
		setMaintenanceAssociationId(maintenanceAssociationId);
		setMaintenanceAssociationName(maintenanceAssociationName);
		setMaintenanceAssociationScopes(maintenanceAssociationScopes);
	}

	public String getMaintenanceDomainId() {
		return get(MAINTENANCE_DOMAIN_ID_ID, null);
	}

	/**
	 * Private, like the other mandatory setters, so only the constructor writes these keys and
	 * they cannot be replaced later.
	 */
	private void setMaintenanceDomainId(String maintenanceDomainId) {
		Validate.notNull(maintenanceDomainId, "maintenanceDomainId is null");
		put(MAINTENANCE_DOMAIN_ID_ID, maintenanceDomainId);
	}

	public String getMaintenanceDomainName() {
		return get(MAINTENANCE_DOMAIN_NAME_ID, null);
	}

	private void setMaintenanceDomainName(String maintenanceDomainName) {
		Validate.notNull(maintenanceDomainName, "maintenanceDomainName is null");
		put(MAINTENANCE_DOMAIN_NAME_ID, maintenanceDomainName);
	}

	public int getMaintenanceDomainLevel() {
		// Returns 0 when no level was put, which is only possible after the no-arg constructor.
		return get(MAINTENANCE_DOMAIN_LEVEL_ID, 0);
	}

	private void setMaintenanceDomainLevel(final int maintenanceDomainLevel) {
		put(MAINTENANCE_DOMAIN_LEVEL_ID, maintenanceDomainLevel);
	}

	public String getMaintenanceEndpointId() {
		return get(MAINTENANCE_ENDPOINT_ID_ID, null);
	}

	private void setMaintenanceEndpointId(final String maintenanceEndpointId) {
		Validate.notNull(maintenanceEndpointId, "maintenanceEndpointId is null");
		put(MAINTENANCE_ENDPOINT_ID_ID, maintenanceEndpointId);
	}

	public List<String> getRemoteMaintenanceEndpointIds() {
		// A new empty list is built on every call, even when the key is present. The caller gets
		// an empty list instead of null when nothing was stored.
		return get(REMOTE_MAINTENANCE_ENDPOINT_ID_IDS, new ArrayList<String>());
	}

	private void setRemoteMaintenanceEndpointIds(List<String> remoteMaintenanceEndpointIds) {
		Validate.notNull(remoteMaintenanceEndpointIds, "remoteMaintenanceEndpointIds is null");
		// An empty list passes both checks, while a list such as [a, null] is rejected.
		Validate.noNullElements(remoteMaintenanceEndpointIds, "remoteMaintenanceEndpointIds has a null");
		put(REMOTE_MAINTENANCE_ENDPOINT_ID_IDS, remoteMaintenanceEndpointIds);
	}

	public String getMaintenanceEndpointCVLANId() {
		return get(MAINTENANCE_ENDPOINT_CVLAN_ID_ID, null);
	}

	private void setMaintenanceEndpointCVLANId(String maintenanceEndpointCVLANId) {
		Validate.notNull(maintenanceEndpointCVLANId, "maintenanceEndpointCVLANId is null");
		put(MAINTENANCE_ENDPOINT_CVLAN_ID_ID, maintenanceEndpointCVLANId);
	}

	public String getMaintenanceAssociationId() {
		return get(MAINTENANCE_ASSOCIATION_ID_ID, null);
	}

	private void setMaintenanceAssociationId(String maintenanceAssociationId) {
		Validate.notNull(maintenanceAssociationId, "maintenanceAssociationId is null");
		put(MAINTENANCE_ASSOCIATION_ID_ID, maintenanceAssociationId);
	}

	public String getMaintenanceAssociationName() {
		return get(MAINTENANCE_ASSOCIATION_NAME_ID, null);
	}

	private void setMaintenanceAssociationName(String maintenanceAssociationName) {
		Validate.notNull(maintenanceAssociationName, "maintenanceAssociationName is null");
		put(MAINTENANCE_ASSOCIATION_NAME_ID, maintenanceAssociationName);
	}

	public List<String> getMaintenanceAssociationScopes() {
		return get(MAINTENANCE_ASSOCIATION_SCOPES_ID, new ArrayList<String>());
	}

	private void setMaintenanceAssociationScopes(List<String> maintenanceAssociationScopes) {
		Validate.notNull(maintenanceAssociationScopes, "maintenanceAssociationScopes is null");
		Validate.noNullElements(maintenanceAssociationScopes, "maintenanceAssociationScopes has a null");
		put(MAINTENANCE_ASSOCIATION_SCOPES_ID, maintenanceAssociationScopes);
	}

	public String getMaintenanceEndpointProbeName() {
		return get(MAINTENANCE_ENDPOINT_PROBE_NAME_ID, null);
	}

	/**
	 * Optional, but unlike the remote NE name and customer setters it refuses null.
	 */
	public void setMaintenanceEndpointProbeName(String maintenanceEndpointProbeName) {
		Validate.notNull(maintenanceEndpointProbeName, "maintenanceEndpointProbeName is null");
		put(MAINTENANCE_ENDPOINT_PROBE_NAME_ID, maintenanceEndpointProbeName);
	}

	public boolean getCCMEnabled() {
		// Boolean.FALSE keeps the unboxed return from failing when the flag was never set. The FLM
		// and FDM getters rely on the same default.
		return get(ENABLE_CCM_ID, Boolean.FALSE);
	}

	public void setCCMEnabled(final boolean ccmEnabled) {
		put(ENABLE_CCM_ID, ccmEnabled);
	}

	public boolean getFLMEnabled() {
		return get(ENABLE_FLM_ID, Boolean.FALSE);
	}

	public void setFLMEnabled(final boolean flmEnabled) {
		put(ENABLE_FLM_ID, flmEnabled);
	}

	public boolean getFDMEnabled() {
		return get(ENABLE_FDM_ID, Boolean.FALSE);
	}

	public void setFDMEnabled(final boolean fdmEnabled) {
		put(ENABLE_FDM_ID, fdmEnabled);
	}

	public int getCCMInterval() {
		// Each of the three intervals falls back to 100 independently of whether its enable flag
		// is set.
		return get(CCM_INTERVAL_ID, 100);
	}

	public void setCCMInterval(final int interval) {
		put(CCM_INTERVAL_ID, interval);
	}

	public int getFLMInterval() {
		return get(FLM_INTERVAL_ID, 100);
	}

	public void setFLMInterval(final int interval) {
		put(FLM_INTERVAL_ID, interval);
	}

	public int getFDMInterval() {
		return get(FDM_INTERVAL_ID, 100);
	}

	public void setFDMInterval(final int interval) {
		put(FDM_INTERVAL_ID, interval);
	}

	public String getRemoteNEName() {
		return get(REMOTE_NE_NAME_ID, null);
	}

	/**
	 * Accepts null without a check, as do the circuit, VLAN, customer and service level setters
	 * below.
	 */
	public void setRemoteNEName(final String remoteNEName) {
		put(REMOTE_NE_NAME_ID, remoteNEName);
	}
	
	public EthernetServiceType getServiceType() {
		// The type is stored as a constant name, and UNKNOWN's name is the fallback. valueOf turns
		// it back into the enum and throws IllegalArgumentException if the stored string names no
		// constant.
		String attr = get(SERVICE_TYPE_ID, EthernetServiceType.UNKNOWN.name());
        return EthernetServiceType.valueOf(attr);
	}

	public void setServiceType(EthernetServiceType serviceType) {
		// Calling name() on a null argument throws NullPointerException, so an unset type can only
		// be expressed by never calling this.
		put(SERVICE_TYPE_ID, serviceType.name());
	}
	
	public String getExternalServiceType() {
		// Returns the raw stored string. When unset, it returns the text of UNKNOWN's name rather
		// than an enum value.
		return get(EXTERNAL_SERVICE_TYPE_ID, EthernetServiceType.UNKNOWN.name());
	}

	public void setExternalServiceType(String serviceType) {
		put(EXTERNAL_SERVICE_TYPE_ID, serviceType);
	}

	public String getServiceCircuitId() {
		return get(SERVICE_CIRCUIT_ID, null);
	}

	public void setServiceCircuitId(final String serviceCircuitId) {
		put(SERVICE_CIRCUIT_ID, serviceCircuitId);
	}

	public String getSiteCircuitId() {
		return get(SITE_CIRCUIT_ID, null);
	}

	public void setSiteCircuitId(final String siteCircuitId) {
		put(SITE_CIRCUIT_ID, siteCircuitId);
	}

	public String getRemoteSiteCircuitId() {
		return get(REMOTE_SITE_CIRCUIT_ID, null);
	}

	public void setRemoteSiteCircuitId(final String remoteSiteCircuitId) {
		put(REMOTE_SITE_CIRCUIT_ID, remoteSiteCircuitId);
	}

	public String getServiceVLANId() {
		return get(SERVICE_VLAN_ID, null);
	}

	public void setServiceVLANId(final String serviceVLANId) {
		put(SERVICE_VLAN_ID, serviceVLANId);
	}

	public String getSiteVLANId() {
		return get(SITE_VLAN_ID, null);
	}

	public void setSiteVLANId(final String siteVLANId) {
		put(SITE_VLAN_ID, siteVLANId);
	}

	public String getCustomerName() {
		return get(CUSTOMER_NAME_ID, null);
	}

	public void setCustomerName(final String customerName) {
		put(CUSTOMER_NAME_ID, customerName);
	}

	public String getCustomerAddress() {
		return get(CUSTOMER_ADDRESS_ID, null);
	}

	public void setCustomerAddress(final String customerAddress) {
		put(CUSTOMER_ADDRESS_ID, customerAddress);
	}

	public String getRemoteSiteVLANId() {
		return get(REMOTE_SITE_VLAN_ID, null);
	}

	public void setRemoteSiteVLANId(final String remoteSiteVLANId) {
		put(REMOTE_SITE_VLAN_ID, remoteSiteVLANId);
	}

	public String getRemoteCustomerAddress() {
		return get(REMOTE_CUSTOMER_ADDRESS_ID, null);
	}

	public void setRemoteCustomerAddress(final String remoteCustomerAddress) {
		put(REMOTE_CUSTOMER_ADDRESS_ID, remoteCustomerAddress);
	}

	public String getServiceLevel() {
		return get(SERVICE_LEVEL, null);
	}

	public void setServiceLevel(String serviceLevel) {
		put(SERVICE_LEVEL, serviceLevel);
	}

	public Byte getPriority() {
		// Typed as Byte, not byte, so a missing priority comes back as null rather than a number.
		return get(PRIORITY, null);
	}

	public void setPriority(byte priority) {
		// Accepts only 0 through 7. For example, 5 passes both tests and is stored, 8 fails
		// priority > 7 and -1 fails priority < 0, and both of those throw. The single | evaluates
		// both comparisons but gives the same result as ||.
		if (priority < 0 | priority > 7) {
			throw new IllegalArgumentException("priority value not valid: " + priority);
		}
		// The byte is boxed to Byte when stored, matching the type getPriority reads back.
		put(PRIORITY, priority);
	}

	public Map<String, String> getExtraParameters() {
		// Returns null when no map was put, unlike the list getters, which fall back to an empty
		// list.
		return get(EXTRA_PARAMETERS, null);
	}

	public void setExtraParameters(Map<String, String> extraParameters) {
		// Rejects a null map with Validate's default message. An empty map is accepted.
		Validate.notNull(extraParameters);
		put(EXTRA_PARAMETERS, extraParameters);
	}
}
