/*
 * Collects one element's state as keyed entries in the inherited response-data map and turns them
 * into a StateResponseData. Each public setter rejects null with IllegalArgumentException, stores
 * its value and then records which state model the value belongs to: administrative and
 * operational mark ISO, primary and secondary mark TELCORDIA, ifAdmin and ifOper mark IETF. The
 * model recorded by the most recent setter decides which pair of values getStateResponseData
 * reads. Values stored under another model stay in the map but are not read.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.StateResponseData;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.IfAdminStatus;
import com.cyvovex.oss.shared.type.IfOperStatus;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.PrimaryState;
import com.cyvovex.oss.shared.type.SecondaryState;

import java.util.HashSet;
import java.util.Set;

public class StateResponseDataBuilder extends ResponseData {

	private static final long serialVersionUID = 1L;
	
	public static final String ADMINISTRATIVE_STATE = "administrativeState";
	public static final String OPERATIONAL_STATE = "operationalState";
	
	public static final String PRIMARY_STATE = "primaryState";
	public static final String SECONDARY_STATE = "secondaryState";
	
	public static final String IF_ADMIN_STATUS = "ifAdminStatus";
	public static final String IF_OPER_STATUS = "ifOperStatus";
	
	public static final String STATE_MODEL = "stateModel";
	
	public enum StateModel {
	  ISO,
	  TELCORDIA,
	  IETF,
	  OTHER;
	}

	/**
	 * Starts in the OTHER model, so getStateResponseData returns an empty StateResponseData until
	 * some setter has been called.
	 */
	public StateResponseDataBuilder() {
		setStateModel(StateModel.OTHER);
	}
	
	@Override
	public void validateData() throws InvalidDataException {
	}

	public AdministrativeState getAdministrativeState() {
		return (AdministrativeState) get(ADMINISTRATIVE_STATE);
	}

	public void setAdministrativeState(AdministrativeState administrativeState) {
		if(administrativeState == null) {
			throw new IllegalArgumentException("administrativeState is null");
		}
		put(ADMINISTRATIVE_STATE, administrativeState);
		// Either ISO setter switches the model. For example, setPrimaryState followed by
		// setAdministrativeState leaves the model at ISO, and getStateResponseData ignores the
		// primary state.
		setStateModel(StateModel.ISO);
	}

	public OperationalState getOperationalState() {
		return (OperationalState) get(OPERATIONAL_STATE);
	}

	public void setOperationalState(OperationalState operationalState) {
		if(operationalState == null) {
			throw new IllegalArgumentException("operationalState is null");
		}
		put(OPERATIONAL_STATE, operationalState);
		setStateModel(StateModel.ISO);
	}
	
	public PrimaryState getPrimaryState() {
		return (PrimaryState) get(PRIMARY_STATE);
	}

	/**
	 * Unlike the other setters this one returns a flag, and it is true whenever the method returns
	 * normally, since a null argument throws instead.
	 */
	public boolean setPrimaryState(PrimaryState pst) {
		if(pst == null) {
			throw new IllegalArgumentException("pst is null");
		}
		put(PRIMARY_STATE, pst);
		setStateModel(StateModel.TELCORDIA);
		return true;
	}

	@SuppressWarnings("unchecked")
	public Set<SecondaryState> getSecondaryState() {
		return (Set<SecondaryState>) get(SECONDARY_STATE);
	}

	public void setSecondaryState(Set<SecondaryState> sst) {
		if(sst == null) {
			throw new IllegalArgumentException("sst is null");
		}
		put(SECONDARY_STATE, sst);
		setStateModel(StateModel.TELCORDIA);
	}
	
	public IfAdminStatus getIfAdminStatus() {
		return (IfAdminStatus) get(IF_ADMIN_STATUS);
	}

	public void setIfAdminStatus(IfAdminStatus ifAdminStatus) {
		if(ifAdminStatus == null) {
			throw new IllegalArgumentException("ifAdminStatus is null");
		}
		put(IF_ADMIN_STATUS, ifAdminStatus);
		setStateModel(StateModel.IETF);
	}

	public IfOperStatus getIfOperStatus() {
		return (IfOperStatus) get(IF_OPER_STATUS);
	}

	public void setIfOperStatus(IfOperStatus ifOperStatus) {
		if(ifOperStatus == null) {
			throw new IllegalArgumentException("ifOperStatus is null");
		}
		put(IF_OPER_STATUS, ifOperStatus);
		setStateModel(StateModel.IETF);
	}
	
	public StateModel getStateModel() {
		return (StateModel) get(STATE_MODEL);
	}
	
	private void setStateModel(StateModel stateModel) {
		put(STATE_MODEL, stateModel);
	}
	
	public StateResponseData getStateResponseData() {
		// Only the pair for the current model is passed on. If ISO was reached through
		// setAdministrativeState alone, the operational value here is looked up under a key that
		// was never stored.
		switch (getStateModel()) {
			case ISO: 
				return new StateResponseData(getAdministrativeState(), getOperationalState());
				
			case TELCORDIA: 
				// Secondary states are converted to strings first, because toSetStrings produces
				// the Set<String> this constructor takes.
				return new StateResponseData(getPrimaryState(), toSetStrings(getSecondaryState()));
				
			case IETF:
				return new StateResponseData(getIfAdminStatus(), getIfOperStatus());
	
			default:
				return new StateResponseData();
			}
	}
	
	/**
	 * Maps each non-null SecondaryState to its display string. A null input gives null rather than
	 * an empty set, and states with equal display strings collapse into one HashSet entry.
	 */
	private Set<String> toSetStrings(Set<SecondaryState> secondaryStates) {
		
		Set<String> secStateSet = new HashSet<String>();
		
		if (secondaryStates == null)
			return null;
		
		for (SecondaryState state : secondaryStates) {
			if (state != null)
				secStateSet.add(state.toDisplayString());
		}
		
		return secStateSet;
	}

}
