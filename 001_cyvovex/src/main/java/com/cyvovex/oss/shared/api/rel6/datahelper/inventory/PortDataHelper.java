package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.server.remote.objectmodel.inventory.PortPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AdminState;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.PortType;
import com.cyvovex.oss.shared.type.StateData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Port data helper keyed by "moPK", "moType" and "defaultMOLabel" on top of the physical equipment
 * state keys.
 */
public class PortDataHelper extends PhysicalEquipmentDataHelper {
	
	// INSTANCE VARIABLES
	private static final long serialVersionUID = 1L;

	/**
	 * The constructor used for employing constructor reflection to inflate this class
	 * from a big map of name-value pairs.
	 *  
	 * @param attributes
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public PortDataHelper( Map attributes ) 
			throws MissingMandatoryAttrException {
	
		// Call the superclass constructor to initialize the values from the parent class.
		super( attributes );
		
		// assert that all mandatory attributes exist.
		this.enforceMandatoryAttr("moPK" );
		// Only the key and type are mandatory. "defaultMOLabel" is not defaulted on the map path,
		// so it can be null there.
		this.enforceMandatoryAttr("moType" );
		
		// no attributes require further initialization after superclass initialize.
	}

	
	
	/**
	 * Every constructor except the map one goes through here, so "moPK", "moType" and
	 * "defaultMOLabel" are always written, with nulls stored as given.
	 */
	private void initializeClassSpecific( PortPK pk, 
			PortType type,
			String defaultMOLabel ) 
	{
		// Call the methods to set the data.
		this.setPk( pk ); 
		// setType and setPk take PortType and PortPK, so these overloads do not accept NE types or
		// keys.
		this.setType( type);
		// The placeholder label passed by the shorter constructors is "Not reported".
		this.setDefaultMOLabel( defaultMOLabel );
	}



	/**
	 * A constructor that allows the client to not specify the entityIDType
	 * and the defaultMOLabel, which is set to "Not reported".
	 * 
	 * @param entityID the name
	 * @param entityType
	 * @param pk
	 * @param type
	 * @param states the composite AdministrativeState/OperationalState object
	 */
	public PortDataHelper(String entityID,
			String entityType,
			PortPK pk,
			PortType type,
			StateData states)
	{	
		
		// Call the super constructor to put the common attributes in the table and
		// check them.
		super ( entityID, entityType, states ); 
		
		// Call the methods to set the data.
		this.initializeClassSpecific( pk, type, "Not reported" );
		
	}


	/**
	 * A constructor that sets the AdminState to AdminState.OOS, the operational state to
	 * OperationalState.UNKNOWN and the defaultMOLabel to "Not reported".
	 * @param entityID the name
	 * @param entityType
	 * @param pk
	 * @param type
	 */
	public PortDataHelper( String entityID,
			String entityType,
			PortPK pk,
			PortType type)
	{
		// Call the super constructor to put the common attributes in the table and
		// check them.
		super ( entityID, entityType ); 

		// Call the methods to set the data.
		this.initializeClassSpecific( pk, type, "Not reported" );
	}

	
	
	/**
	 * 
	 * @param entityID the name
	 * @param entityType
	 * @param entityIDType the equipmentAIDType
	 * @param defaultMOLabel the "default label" to display on map legends, time series tags, etc.
	 * 			 This is not the same as the 'user label', which is read-many and write-some attribute 
	 *          of this entity (intended for "descriptive" labeling.
	 * @param states the composite AdministrativeState/OperationalState object
	 * @param pk
	 * @param type
	 */
	public PortDataHelper( String entityID,
			String entityType,
			String entityIDType,
			String defaultMOLabel,
			StateData states,
			PortPK pk,
			PortType type)
	{

		// Call the super constructor to put the common attributes in the table and
		// check them.
		super ( entityID, entityType, entityIDType, states );
		
		// Call the methods to set the data.
		this.initializeClassSpecific( pk, type, defaultMOLabel );
		
	}
	

	
	/**
	 * 
	 * @param entityID
	 * @param entityType
	 * @param entityIDType
	 * @param defaultMOLabel
	 * @param adminState
	 * @param operationalState
	 * @param pk
	 * @param type
	 */
	public PortDataHelper(String entityID,
			String entityType,
			String entityIDType,
			String defaultMOLabel,
			AdminState adminState,
            OperationalState operationalState, 
			PortPK pk,
			PortType type)
	{
		
		// Call the super constructor to put the common attributes in the table and
		// check them.
		super ( entityID, entityType, entityIDType, adminState, operationalState );
		
		// Call the methods to set the data.
		this.initializeClassSpecific( pk, type, defaultMOLabel );
		
	}
	
	/**
	 * This overload and the one above differ only by the defaultMOLabel String argument: 7
	 * arguments versus 8. Omitting the label gives "Not reported".
	 */
	public PortDataHelper(String entityID,
			String entityType,
			String entityIDType,
			AdminState adminState,
			OperationalState operationalState, 
			PortPK pk,
			PortType type)
	{
		
		// Call the super constructor to put the common attributes in the table and
		// check them.
		super ( entityID, entityType, entityIDType, adminState, operationalState );
		
		// Call the methods to set the data.
		this.initializeClassSpecific( pk, type, "Not reported" );
		
	}


	// INSTANCE UTILITY METHODS
	/** Get the Pk value */
	public PortPK getPk() {
		// The cast fails with ClassCastException if the map held a non-PortPK under "moPK".
		return (PortPK) data.get( "moPK" );
	}

    /** Set the Pk value */
    public void setPk( PortPK pk ) {
        data.put( "moPK", pk );
    }

	/** Get the type value */
	public PortType getType() {
		return (PortType) data.get( "moType" );
	}

    /** Set the type value */
    public void setType( PortType type) {
        data.put( "moType", type);
    }

    /** Get the defaultMOLabel value*/
    public String getDefaultMOLabel() {
    	return (String) data.get( "defaultMOLabel" );
    }
    
    /** Set the defaultMOLabel value*/
    public void setDefaultMOLabel( String defaultMOLabel ) {
    	data.put( "defaultMOLabel", defaultMOLabel );
    }

    // Helper functions to check for the correctness of the values added to the state table.

    /**
     * Object-level API method for checking the attributes.<br>
     * 
     */
    @Override
    public Map checkAllAttributes(Map attributes) {
        Map resultMap;

        // A null argument means the helper checks its own data map.
        if (attributes == null) attributes = this.data;
        resultMap = new LinkedHashMap();
        
        // moPK: mandatory PrimaryKey (no list of allowable values).
        this.checkClassAttribute( "moPK", attributes, PortPK.class, null, true, resultMap );
        
        // moType: mandatory Enumeration, take list of allowable values.
        List allowedValues = new ArrayList();
            // The list holds only PortType.UNKNOWN, one constant standing for the enum type.
            allowedValues.add( PortType.UNKNOWN );
            // Unlike NEDataHelper, "entityType" below is not restricted to type labels.
            this.checkClassAttribute( "moType", attributes, PortType.class, allowedValues, true, resultMap );
        
        // entityType: mandatory String (no other restrictions known as of yet).
        this.checkStringAttribute( "entityType", attributes, null, true, resultMap );

        // entityID: mandatory String (no other restrictions known as of yet).
        this.checkStringAttribute( "entityID", attributes, null, true, resultMap );

        // entityIDType: optional String (can be null, restricted).
        allowedValues = new ArrayList();
        allowedValues.add( "AID" );
        allowedValues.add( "OID" );
        // The check reads "entityIDType", with a capital D, limited to "AID" or "OID".
        this.checkStringAttribute( "entityIDType", attributes, allowedValues, false, resultMap );
        
        // defaultMOLabel: optional String (can be null, no other restriction).
        this.checkStringAttribute( "defaultMOLabel", attributes, null, false, resultMap );
         
        // states: optional (check is for class specification).
        this.checkClassAttribute( "adminSt", attributes, AdministrativeState.class, null, false, resultMap);
        // Only the class of the states is checked, and the legacy "admst" key is not checked.
        this.checkClassAttribute( "operSt", attributes, OperationalState.class, null, false, resultMap);
        
        return resultMap;   
    }
    


}
