package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AdminState;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.NEType;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.StateData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Network element data helper. Every attribute lives in the inherited data map under fixed keys
 * ("moPK", "moType", "vendor", "model", "swVer", "neId", "neIPAddr", "neOSIAddr", "ipAddr",
 * "clli", "ntp", "XCoordinate", "YCoordinate"). Getters and setters read and write those keys
 * directly, so renaming a key means changing every accessor and every check that names it.
 */
public class NEDataHelper extends PhysicalEquipmentDataHelper {
    // INSTANCE VARIABLES
    private static final long serialVersionUID = 1L;

    /**
     * The constructor used for employing constructor reflection to inflate this class from a big map of name-value pairs.
     * @param attributes the name-value pairs of attributes.
     * @throws MissingMandatoryAttrException
     */
    public NEDataHelper( Map attributes )
            throws MissingMandatoryAttrException {

        // Call the superclass constructor to initialize the values from the parent class.
        super( attributes );

        // assert that all mandatory attributes exist.
        this.enforceMandatoryAttr( "moPK" );
        // These six keys are the mandatory set for the map constructor. Entity, state and address
        // keys are left to the superclass or defaulted below.
        this.enforceMandatoryAttr( "moType" );
        this.enforceMandatoryAttr( "vendor" );
        this.enforceMandatoryAttr( "model" );
        this.enforceMandatoryAttr( "swVer" );
        this.enforceMandatoryAttr( "neId" );

        // default the optional address, clli and ntp attributes when they are absent.
        if ( this.getNeIPAddr()==null ) {
            // Defaulting runs after super() and the mandatory checks, so it only replaces null
            // entries. An empty string is kept as given. The coordinates are not defaulted, so
            // they stay absent when the map lacks them.
            this.setNeIPAddr ( "Not reported" );
        }

        // Same null-only defaulting as above, for the OSI address.
        if ( this.getNeOSIAddr() == null ) {
            this.setNeOSIAddr( "Not reported" );
        }

        // This reads and writes the "ipAddr" key, so a caller's map must use that key name, not
        // "ipAddress".
        if ( this.getIpAddress() == null ) {
            this.setIpAddress( "Not reported" );
        }

        if ( this.getClli() == null ) {
            this.setClli( "Not reported" );
        }

        if ( this.getNtp() == null ) {
            this.setNtp( "Not reported" );
        }
    }
    
  
    /**
     * Writes every NE-specific key in one place so all constructors store the same key set. Null
     * strings are stored as null values. A null coordinate leaves no key at all, because the
     * coordinate setters skip null.
     */
    private void initializeClassSpecific( ManagedElementPK pk,
            NEType type,
            String neIPAddr, String neOSIAddr, String ipAddress,
            String vendor, String model,
            String swVer, String neId,
            String clli, String ntp,
            Double XCoordinate, Double YCoordinate ) 
            {
        this.setPk( pk );
        this.setType( type );
        this.setVendor( vendor );
        this.setModel( model );
        this.setSwVer( swVer );
        this.setNeId( neId );

        this.setNeIPAddr( neIPAddr );
        this.setNeOSIAddr( neOSIAddr );
        this.setIpAddress( ipAddress );
        this.setClli( clli );
        this.setNtp( ntp );

        this.setXCoordinate( XCoordinate );
        this.setYCoordinate( YCoordinate );
    }

    /**
     * A convenience constructor that allows the client to not specify attributes
     * that are not mandatory (neIPAddr, neOSIAddr, ip, etc..); these are set to "Not reported".
     * 
     * @param entityID the name
     * @param entityType the entity type, passed as a String label (not as an Enum).
     * @param pk
     * @param type
     * @param vendor
     * @param model
     * @param swVer
     * @param neId
     * @param states the composite AdministrativeState/OperationalState object.
     */
    public NEDataHelper( String entityID,
            String entityType,   
            ManagedElementPK pk,
            NEType type,
            String vendor, String model,
            String swVer, String neId, StateData states ){

        // The StateData path fills only "adminSt" and "operSt". "admst" stays unset, so
        // getAdminState() returns null for helpers built this way. The states argument must be
        // non-null, because the superclass reads from it directly.
        super ( entityID, entityType, states );

        // The three address fields and clli and ntp all get the "Not reported" placeholder. The
        // coordinates are passed as null, so no coordinate keys are created.
        this.initializeClassSpecific( pk, 
                type, 
                "Not reported", "Not reported", "Not reported",
                vendor, model,
                swVer, neId,
                "Not reported", "Not reported", null, null );	
    }


    /**
     * A convenience constructor that allows the client <br>
     * 1. to avoid instantiating a StateData, and <br> 
     * 2. to not specify attributes that are not mandatory (neIPAddr, neOSIAddr, ip, etc.). <br>
     * This constructor will set the AdminState to AdminState.OOS (out-of-service) by default and set the
     * operational state to OperationalState.UNKNOWN.
     * @param entityID the name
     * @param entityType the entity type, passed as a String label (not as an Enum).
     * @param pk
     * @param type
     * @param vendor
     * @param model
     * @param swVer
     * @param neId
     */
    public NEDataHelper( String entityID,
            String entityType, 
            ManagedElementPK pk,
            NEType type,
            String vendor, String model,
            String swVer, String neId){

        // The two-argument super defaults to AdminState.OOS and OperationalState.UNKNOWN. OOS is
        // not IS, so "adminSt" becomes AdministrativeState.LOCKED.
        super ( entityID, entityType );

        this.initializeClassSpecific( pk, 
                type, "Not reported", "Not reported",
                "Not reported", vendor, model, 
                swVer, neId,
                "Not reported", "Not reported", null, null );	
    }

    
    /**
     * A convenience constructor that allows the client to set the NE IP address and IP address
     * and to not specify the other attributes that are not mandatory (neOSIAddr, clli, ntp).
     */
    public NEDataHelper( String entityID,
                        String entityType, 
                        ManagedElementPK pk,
                        NEType type,
                        String neIPAddr,
                        String ipAddress,
                        String vendor,
                        String model,
                        String swVer, String neId, StateData states){
        // The address overloads are told apart only by argument count and by whether the last
        // argument is a StateData. This one takes 11 arguments: neIPAddr then ipAddress. Because
        // every field is a plain String, swapping arguments at a call site silently stores values
        // under the wrong keys.
        super( entityID, entityType, states );
        this.initializeClassSpecific( pk, 
                type, neIPAddr, "Not reported",
                ipAddress, vendor, model, 
                swVer, neId,
                "Not reported", "Not reported", null, null);	
      }
    
    /**
     * A convenience constructor that allows the client 
     * 1. to avoid instantiating a StateData object, and 
     * 2. to set the NE IP address and IP address without the other attributes that are not mandatory.
     */
      public NEDataHelper( String entityID,
                        String entityType, 
                        ManagedElementPK pk,
                        NEType type,
                        String neIPAddr,
                        String ipAddress,
                        String vendor,
                        String model,
                        String swVer, String neId){
        // This is the 10-argument form ending in a String: neIPAddr and ipAddress, with the
        // default OOS/UNKNOWN states.
        super( entityID, entityType );
        this.initializeClassSpecific( pk, 
                type, neIPAddr, "Not reported",
                ipAddress, vendor, model, 
                swVer, neId,
                "Not reported", "Not reported", null, null);	
      }
      
      /**
       * A convenience constructor that allows the client to set the NE OSI address
       * and to not specify the other attributes that are not mandatory (neIPAddr, ip, etc..)
       */
        public NEDataHelper( String entityID,
                        String entityType, 
                        ManagedElementPK pk,
                        NEType type,
                        String neOSIAddr,
                        String vendor,
                        String model,
                        String swVer, String neId, StateData states){
        // This is the 10-argument form ending in StateData. The single address argument here is
        // the OSI address, not the IP one.
        super( entityID, entityType, states );
        this.initializeClassSpecific( pk, 
                type, "Not reported", neOSIAddr,
                "Not reported", vendor, model, 
                swVer, neId,
                "Not reported", "Not reported", null, null);	
      }
      
      /**
       * A convenience constructor that allows the client 
       * 1. to avoid instantiating a StateData object, and 
       * 2. to set the NE OSI address without the other attributes that are not mandatory (neIPAddr, ip, etc..)
       */
        public NEDataHelper( String entityID,
                        String entityType, 
                        ManagedElementPK pk,
                        NEType type,
                        String neOSIAddr,
                        String vendor,
                        String model,
                        String swVer, String neId){
        // This is the 9-argument form ending in a String. It has the same count as the StateData
        // constructor above, so the last argument's type picks which one runs.
        super( entityID, entityType );
        this.initializeClassSpecific( pk, 
                type, "Not reported", neOSIAddr,
                "Not reported", vendor, model, 
                swVer, neId,
                "Not reported", "Not reported", null, null);	
      }
      
        
    /**
     * A convenience constructor that allows the client 
     * 1. to avoid instantiating a StateData object
     * 
     * @param entityID the name
     * @param entityType the entity type, passed as a String label (not as an Enum).
     * @param entityIdType the AID type of the entityID: only supported values "AID" and "OID"
     * @param adminState the AdminState of the NE
     * @param operationalState the operational state of the NE
     * @param pk
     * @param type
     * @param neIPAddr
     * @param neOSIAddr
     * @param ip
     * @param vendor
     * @param model
     * @param swVer
     * @param neId
     * @param clli
     * @param ntp
     */
    public NEDataHelper( String entityID, String entityType,
            String entityIdType,
            AdminState adminState,
            OperationalState operationalState,   
            ManagedElementPK pk,
            NEType type,
            String neIPAddr, String neOSIAddr, String ip,
            String vendor, String model, String swVer, String neId,
            String clli, String ntp) {

        // With an explicit AdminState, "admst" is stored and "adminSt" is derived from it: IS maps
        // to UNLOCKED, any other non-null value to LOCKED, and null to UNKNOWN.
        super( entityID, entityType,
                entityIdType,
                adminState,
                operationalState);

        this.initializeClassSpecific( pk, 
                type, neIPAddr, neOSIAddr, ip, 
                vendor, model, 
                swVer, neId,
                clli, ntp, null, null );
    }

    /**
     * 
     * A constructor that sets all attributes, including the X and Y coordinate values.
     *
     * @param entityID the name
     * @param entityType the entity type, passed as a String label (not as an Enum).
     * @param entityIdType the AID type of the entityID: only supported values "AID" and "OID"
     * @param states the composite AdministrativeState/OperationalState object.
     * @param pk
     * @param type
     * @param neIPAddr
     * @param neOSIAddr
     * @param ip
     * @param vendor
     * @param model
     * @param swVer
     * @param neId
     * @param clli
     * @param ntp
     * @param XCoordinate
     * @param YCoordinate
     */
    public NEDataHelper( String entityID, String entityType,
            String entityIdType,
            StateData states,
            ManagedElementPK pk, NEType type,
            String neIPAddr, String neOSIAddr, String ip,
            String vendor, String model, String swVer, String neId,
            String clli, String ntp,
            Double XCoordinate, Double YCoordinate) {

        // This is the only constructor that combines a StateData with coordinates. A null
        // coordinate here still creates no key.
        super( entityID,
                entityType,
                entityIdType,
                states);

        this.initializeClassSpecific( pk, 
                type, neIPAddr, neOSIAddr, ip, 
                vendor, model, 
                swVer, neId, 
                clli, ntp, XCoordinate, YCoordinate );
    }

    /**
     * 
     * A convenience constructor that allows the client <br> 
     * 1. to avoid instantiating a StateData object, and <br>
     * 2. to set the X and Y coordinate values
     * 
     * @param entityID the name
     * @param entityType the entity type, passed as a String label (not as an Enum).
     * @param entityIdType the AID type of the entityID: only supported values "AID" and "OID"
     * @param adminState the AdminState of the NE
     * @param operationalState the operational state of the NE
     * @param pk
     * @param type
     * @param neIPAddr
     * @param neOSIAddr
     * @param ip
     * @param vendor
     * @param model
     * @param swVer
     * @param neId
     * @param clli
     * @param ntp
     * @param XCoordinate
     * @param YCoordinate
     */
    public NEDataHelper( String entityID, String entityType,
            String entityIdType,
            AdminState adminState,
            OperationalState operationalState,    
            ManagedElementPK pk,
            NEType type,
            String neIPAddr, String neOSIAddr, String ip,
            String vendor, String model, String swVer, String neId,
            String clli, String ntp,
            Double XCoordinate, Double YCoordinate) {

        // Call the super constructor.
        super( entityID, entityType,
                entityIdType,
                adminState,
                operationalState);

        // Same derivation of "adminSt" from adminState as the other AdminState constructors, plus
        // the coordinates.
        this.initializeClassSpecific( pk, 
                type, neIPAddr, neOSIAddr, ip, 
                vendor, model, 
                swVer, neId,
                clli, ntp, XCoordinate, YCoordinate );
    }

    // IMPLEMENTATION
    /** Get the Model value */
    public String getModel() {
        return (String) data.get( "model" );
    }

    /** Set the Model value */
    public void setModel(String model ) {
        data.put( "model" , model );
    }

    /** Get the moType value */
    public NEType getType() {
        // The cast means a map holding something other than an NEType under "moType" fails here
        // with ClassCastException, not at construction.
        return (NEType) data.get( "moType" );
    }

    /** Set the moType value */
    public void setType(NEType moType) {
        data.put ( "moType" ,  moType);
    }

    /** Get the neId value */
    public String getNeId() {
        return (String) data.get( "neId" );
    }

    /** Set the neId value */
    public void setNeId( String neId ) {
        data.put( "neId",  neId );
    }


    /** Get the neIPAddr value */
    public String getNeIPAddr() {
        return (String) data.get( "neIPAddr" );
    }

    /** Set the neIPAddr value */
    public void setNeIPAddr( String neIPAddr ) {
        data.put( "neIPAddr", neIPAddr );
    }


    /** Get the neOSIAddr value */
    public String getNeOSIAddr() {
        return (String) data.get( "neOSIAddr" );
    }

    /** Set the neOSIAddr value */
    public void setNeOSIAddr(String neOSIAddr ) {
        data.put( "neOSIAddr", neOSIAddr );
    }

    /** Get the swVer value */
    public String getSwVer() {
        return (String) data.get( "swVer" );
    }

    /** Set the swVer value */
    public void setSwVer(String swVer ) {
        data.put( "swVer", swVer );
    }

    /** Get the vendor value */
    public String getVendor() {
        return (String) data.get( "vendor" );
    }

    /** Set the vendor value */
    public void setVendor(String vendor) {
        data.put( "vendor", vendor );
    }

    /** Get the clli value */
    public String getClli() {
        return (String) data.get( "clli" );
    }

    /** Set the clli value */
    public void setClli( String clli ) {
        data.put( "clli", clli );
    }

    /** Get the ntp value */
    public String getNtp() {
        return (String) data.get( "ntp" );
    }

    /** Set the ntp value */
    public void setNtp( String ntp ) {
        data.put( "ntp", ntp );
    }

    /** Get the Pk value */
    public ManagedElementPK getPk() {
        return (ManagedElementPK) data.get( "moPK" );
    }

    /** Set the Pk value */
    public void setPk( ManagedElementPK pk ) {
        data.put( "moPK", pk );
    }

    /** Get the ipAddr value */		
    public String getIpAddress() {
        // The accessors are named IpAddress but the stored key is "ipAddr".
        return (String) data.get( "ipAddr" );
    }

    /** Set the ipAddr value */
    public void setIpAddress(String ipAddr ) {
        data.put( "ipAddr", ipAddr );
    }

    public Double getXCoordinate() {
        return (Double)data.get( "XCoordinate" );
    }

    /**
     * A null argument is ignored, so once a coordinate is set it cannot be cleared through this
     * setter. The getter returns null only when the key was never set.
     */
    public void setXCoordinate(Double XCoordinate ) {
        if (XCoordinate != null) {
            data.put( "XCoordinate", XCoordinate );
        }
    }

    public Double getYCoordinate() {
        return (Double) data.get( "YCoordinate" );
    }


    /**
     * Same null-skipping rule as setXCoordinate.
     */
    public void setYCoordinate( Double YCoordinate) {
        if (YCoordinate != null) {
            data.put( "YCoordinate", YCoordinate );
        }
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
        // A LinkedHashMap keeps result entries in the order the checks below run.
        resultMap = new LinkedHashMap();

        // moPK: mandatory PrimaryKey (no list of allowable values).
        this.checkClassAttribute( "moPK", attributes, ManagedElementPK.class, null, true, resultMap );

        // moType: mandatory Enumeration, take list of allowable values.
        List allowedValues = new ArrayList();
            // The list holds only NEType.UNKNOWN, one constant standing for the enum type.
            allowedValues.add( NEType.UNKNOWN );
            // "moType" is mandatory here, so a missing type is reported even though the
            // constructors never default it.
            this.checkClassAttribute( "moType", attributes, NEType.class, allowedValues, true, resultMap );
        
        // entityType: mandatory String, restricted to the NEType labels.
        allowedValues = new ArrayList();
        // The allowed entityType values are every NEType label, so adding an NEType constant
        // widens this check with no change here.
        Iterator enumIterator = EnumSet.elements(NEType.class);
        while (enumIterator.hasNext()) {
        	NEType enumVal = (NEType)enumIterator.next();
            allowedValues.add(enumVal.getLabel());
        	
        }
        this.checkStringAttribute( "entityType", attributes, allowedValues, true, resultMap );

        // entityID: mandatory String (no other restrictions known as of yet).
        this.checkStringAttribute( "entityID", attributes, null, true, resultMap );

        // entityIDType: optional String (can be null, restricted).
        allowedValues = new ArrayList();
        // Only the exact strings "AID" and "OID" are listed. The key checked is "entityIDType",
        // with a capital D.
        allowedValues.add( "AID" );
        allowedValues.add( "OID" );
        this.checkStringAttribute( "entityIDType", attributes, allowedValues, false, resultMap );

        // neId: mandatory String (no restrictions).
        this.checkStringAttribute( "neId", attributes, null, true, resultMap );

        // clli: optional String (can be null, no other restrictions).
        this.checkStringAttribute( "clli", attributes, null, false, resultMap );

        // Check for at least one NE address (IP or OSI).
        boolean gotNeIPAddr = this.checkIPAddress( "neIPAddr", attributes, false, resultMap ) ;
        // Both address checks are called before the test, so each one records its own result entry
        // even when the other address is present.
        boolean gotNeOSIAddr = this.checkOSIAddress( "neOSIAddr", attributes, false, resultMap );
        if ( !gotNeIPAddr && !gotNeOSIAddr ) {
            // The error is added only when neither address check returned true. It goes under the
            // single key "errMsg", so a later put to that key would overwrite it.
            resultMap.put( "errMsg", "ERROR: at least one of neIPAddr or neOSIAddr must be present." );
        }

        // ntp: optional String (can be null or IP address string).
        this.checkIPAddress( "ntp", attributes, false, resultMap );

        // vendor: mandatory String (no restrictions).
        this.checkStringAttribute( "vendor",  attributes, null, true, resultMap );

        // model: mandatory String (no restrictions).
        this.checkStringAttribute(  "model",  attributes, null, true, resultMap );

        // swVer: mandatory String (no restrictions).
        this.checkStringAttribute(  "swVer",  attributes, null, true, resultMap );

        // states: optional (check is for class specification).
        this.checkClassAttribute( "adminSt", attributes, AdministrativeState.class, null, false, resultMap);
        // Only the class is checked for the states, and both are optional. The legacy "admst" key
        // is not checked at all.
        this.checkClassAttribute( "operSt",  attributes, OperationalState.class, null, false, resultMap);

        // Coordinates: optional(check is for class specification).
        this.checkClassAttribute( "XCoordinate",  attributes, Double.class, null, false, resultMap);
        // The coordinates are optional Doubles. No range is checked.
        this.checkClassAttribute( "YCoordinate",  attributes, Double.class, null, false, resultMap);

        // "ipAddr" is not among the checked keys.
        return resultMap;
    }

}
