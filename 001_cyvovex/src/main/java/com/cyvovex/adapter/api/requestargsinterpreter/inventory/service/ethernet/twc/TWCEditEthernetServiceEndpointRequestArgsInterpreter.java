/*
 * Common edit-side interpretation of an Ethernet endpoint. After super runs, the constructor
 * requires an inventory id, copies priority, VLAN tag type, customer VLAN ids and maintenance
 * endpoint ids, and checks any service level name against TWCServiceLevel. Unlike the create side,
 * nothing is defaulted, so a getter can return null for any value the arguments did not supply.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.twc.TWCServiceLevel;

import java.util.HashSet;
import java.util.Set;

public abstract class TWCEditEthernetServiceEndpointRequestArgsInterpreter extends TWCEthernetServiceEndpointRequestArgsInterpreter {

	private InventoryId invId;
	private Byte priority;
	@Deprecated
	private TWCServiceLevel twcServiceLevel;
	private String serviceLevelName;
	private VLANTagType vlanTagType;
	private Set<Integer> customerVlanIDs;
	private Set<InventoryId> maintenanceEndpointIDs;
	
	public TWCEditEthernetServiceEndpointRequestArgsInterpreter(EditEthernetServiceEndpointRequestArguments requestArguments) throws RequestFailure {
	    super(requestArguments);
	    // An IllegalArgumentException from reading the id and a null id below both become a
	    // MISSING_MANDATORY_ATTRIBUTES failure, so getServiceEndpointEntityId can rely on invId.
	    try {
	    	invId = requestArguments.getInventoryId();
	    } catch(IllegalArgumentException e) {
	        throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES, e.getLocalizedMessage());
	    }
		if(invId == null) {
			throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES, "The endpoint id must be provided");
		}
		
		priority = requestArguments.getPriority();
		vlanTagType = requestArguments.getVlanTagType();
		customerVlanIDs = requestArguments.getCustomerVlanIDs();
		maintenanceEndpointIDs = requestArguments.getMaintenanceEndpointIDs();
		
		// Validate the service level name against the known service levels.
		serviceLevelName = requestArguments.getServiceLevel();
		if(serviceLevelName != null) {
		    try {
		        // valueOf must match a constant name exactly; an unknown name becomes
		        // OPERATION_FAILED, and for a valid name the raw string is still kept for
		        // getServiceLevelName.
		        twcServiceLevel = TWCServiceLevel.valueOf(serviceLevelName);
		    } catch(IllegalArgumentException e) {
		        throw new RequestFailure(RequestError.OPERATION_FAILED, "Service level not supported: "+ serviceLevelName);
		    }
		}
	}

	public String getServiceEndpointEntityId() {
		return invId.getEntityId();
	}

	@Deprecated
    public Long getBandwidth() {
        return bandwidth;
    }
    
    public VLANTagType getVlanTagType() {
        return vlanTagType;
    }

	public Byte getPriority() {
		return priority;
	}

	/**
	 * Returns null when no priority was given; for example, a priority of 3 gives "3".
	 */
	public String getPriorityAsString() {
		return priority != null ? priority.toString() : null;
	}
	
	@Deprecated
    public TWCServiceLevel getTWCServiceLevel() {
        return twcServiceLevel;
    }
	
	public String getServiceLevelName() {
	    return serviceLevelName;
	}
	
	public Set<Integer> getCustomerVlanIDs() {
	    return customerVlanIDs;
	}
	
	/**
	 * Keeps absent and empty apart: null ids give null, an empty set gives a new empty set, and
	 * {10, 20} gives {"10", "20"}.
	 */
	public Set<String> getCustomerVlanIDsAsStrings() {
	    Set<String> ret = null;
	    if(customerVlanIDs != null) {
	        ret = new HashSet<String>(customerVlanIDs.size());
	        for(Integer vlanId : customerVlanIDs) {
	            ret.add(vlanId.toString());
	        }
	    }	    
	    return ret;
	}

    public Set<InventoryId> getMaintenanceEndpointIDs() {
        return maintenanceEndpointIDs;
    }
	
}
