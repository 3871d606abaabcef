package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AdminState;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.StateData;

import java.util.Map;

/**
 * Base for physical equipment helpers. It keeps two admin state forms side by side: the legacy
 * AdminState under "admst" and the AdministrativeState under "adminSt", plus "operSt".
 */
@Deprecated
public abstract class PhysicalEquipmentDataHelper extends AdapterInventoryDataHelper {

	// CONSTRUCTORS
	public PhysicalEquipmentDataHelper( Map attributes ) throws MissingMandatoryAttrException {

		// Call the superclass constructor to initialize the values from the parent class.
		super( attributes );
	}
	
	/**
	 * Goes through setAdminState so "adminSt" is always derived whenever "admst" is set.
	 */
	private void initializeClassSpecific( AdminState adminState, 
			                              OperationalState operationalState ) {
		this.setAdminState( adminState ); 
		this.setOperationalState( operationalState );
	}
	
	/**
	 * Only "adminSt" and "operSt" are set on this path. "admst" stays null. A null states argument
	 * throws NullPointerException inside setStates.
	 */
	public PhysicalEquipmentDataHelper( String entityID, 
                                   String entityType,
                                   StateData states) {

        // Call the super constructor to put the common attributes in the table and
        // check them.
        super(entityID, entityType);

        // Call the methods to set the StateData values.
        this.setStates(states);
	}
	
	public PhysicalEquipmentDataHelper( String entityID, 
	                                    String entityType,
	                                    String entityIdType,
	                                    StateData states) {

		// Call the super constructor to put the common attributes in the table and
		// check them.
		super(entityID, entityType, entityIdType);

		// Call the methods to set the StateData values.
        this.setStates(states);
	}

    /**
     * The defaults OOS/UNKNOWN leave "admst" as OOS, "adminSt" as LOCKED and "operSt" as UNKNOWN.
     */
    public PhysicalEquipmentDataHelper( String entityID, String entityType) {
        
        // Call the super constructor to put the common attributes in the table and
        // check them.
        super(entityID, entityType);
        
        // Call the methods to set up the user data to defaults.
        this.initializeClassSpecific( AdminState.OOS, OperationalState.UNKNOWN );   
    }

	/**
	 * Explicit states go through the same derivation as the defaults. A null adminState yields
	 * "adminSt" UNKNOWN.
	 */
	public PhysicalEquipmentDataHelper( String entityID, 
                                   String entityType,
                                   String entityIdType,
                           AdminState adminState,
                           OperationalState operationalState ) {

        // Call the super constructor to put the common attributes in the table and
        // check them.
        super(entityID, entityType, entityIdType);

        // Call the methods to set the admin and operational states.
        this.initializeClassSpecific( adminState, operationalState );
	}

	// INSTANCE UTILITY METHODS
	
	/** Get the old-style admin state value */
	public AdminState getAdminState() {
		return (AdminState) data.get( "admst" );
	}

    /** Set the admin state and the administrative state mapped from it.*/
    public void setAdminState( AdminState adminState ) {
    	this.data.put( "admst", adminState );

        // Map between old admin state and new adminsitrative state
        AdministrativeState newState = AdministrativeState.UNKNOWN;
        // The mapping is null to UNKNOWN, IS to UNLOCKED, and every other AdminState to LOCKED.
        // For example, OOS gives LOCKED.
        if (adminState!=null) {
            if (adminState.equals(AdminState.IS)) {
                newState = AdministrativeState.UNLOCKED;
            }
            else newState = AdministrativeState.LOCKED;
        }
        // This overwrites any "adminSt" written earlier by setStates, so calling setAdminState
        // after setStates replaces the StateData admin value.
        data.put( "adminSt", newState );
    }
	
    /** Get the operational state values */
	public OperationalState getOperationalState() {
		return (OperationalState) data.get( "operSt" );
	}

	/** Just set the operational state */
    public void setOperationalState( OperationalState operationalState ) {
        data.put( "operSt" , operationalState );
    }

    /** Set the administrative and operational states from the StateData object */
	public void setStates( StateData states ) {

		// Set the individual property values.
		data.put( "adminSt", states.getAdministrativeState() );
		// setStates never touches "admst", so after it runs getAdminState() may disagree with
		// getStates().
		data.put( "operSt" , states.getOperationalState() );
	}

    /** Get the StateData object after re-assembling it from the AdministrativeState and OperationalState enums */
	public StateData getStates() {
    	// Each call builds a new StateData from the two stored keys. Changing the returned object
    	// does not update this helper.
    	return new StateData( (AdministrativeState) data.get( "adminSt" ),
    						  (OperationalState) data.get( "operSt" ) );
	}
}
