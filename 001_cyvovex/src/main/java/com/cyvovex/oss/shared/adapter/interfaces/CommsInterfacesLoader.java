/*
 * Reads a comms-interfaces XML stream for one adapter and turns it into a map from interface name
 * to CommsInterface. loadComponent parses and validates the document, then hands the root to
 * loadCommsInterfaces. That method first builds shared lookup tables: lockout profiles, user and
 * community-string management capabilities, and credential rule maps. Only then does it walk the
 * interface elements, attaching factory credential sets and resolving each interface's name
 * references against those tables. A duplicate name within one kind of definition, or a reference
 * to an unknown name, aborts the whole load, and the caller always receives an AdapterException
 * with COMPONENT_LOADING_ERROR.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterComponentLoader;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.CommStringMgmt;
import com.cyvovex.oss.shared.adapter.ComponentTypes;
import com.cyvovex.oss.shared.adapter.CredentialMgmt;
import com.cyvovex.oss.shared.adapter.CredentialMgmtSettings;
import com.cyvovex.oss.shared.adapter.CredentialPieceType;
import com.cyvovex.oss.shared.adapter.CredentialRulesAssociation;
import com.cyvovex.oss.shared.adapter.CredentialRulesDetails;
import com.cyvovex.oss.shared.adapter.CredentialRulesMap;
import com.cyvovex.oss.shared.adapter.DefaultCredential;
import com.cyvovex.oss.shared.adapter.DefaultCredentialPiece;
import com.cyvovex.oss.shared.adapter.InterfaceDataDocument;
import com.cyvovex.oss.shared.adapter.InterfaceSettings;
import com.cyvovex.oss.shared.adapter.LockoutProfileSettings;
import com.cyvovex.oss.shared.adapter.UserMgmt;
import com.cyvovex.oss.shared.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * One shared instance, reached through onlyInstance(), serves every adapter; the loading methods
 * keep their results in local maps rather than in fields of this class, so each call builds fresh
 * maps.
 */
public class CommsInterfacesLoader extends AdapterComponentLoader
{
    /**
     * Created eagerly when the class is initialised, so onlyInstance() has an instance ready from
     * its first use.
     */
    protected static CommsInterfacesLoader _theInstance = new CommsInterfacesLoader();

    /**
     * @return the singleton instance.
     */
    public static CommsInterfacesLoader onlyInstance() { return _theInstance; }

    /**
     * Protected rather than private so subclasses can exist; it passes the COMMS_INTERFACES
     * component type to the base loader.
     */
    protected CommsInterfacesLoader()
    {
        super(ComponentTypes.COMMS_INTERFACES);
    }

    /**
     * Parses the xml and returns the loaded Comms Interfaces.
     * @param inputData - The stream to parse.
     * @param theAdapter - The Adapter for which to load the component.
     * @return the HashMap containing all the parsed Comms Interfaces.
     * @throws AdapterException - for any exceptions encountered.
     */
    public Object loadComponent(ByteArrayInputStream inputData, Adapter theAdapter) throws AdapterException
    {
        // Every exception is caught and rewrapped here, including AdapterExceptions raised by the
        // loading helpers, so callers see a single problem code with the original message
        // appended.
        try
        {
            InterfaceDataDocument doc = parseXml(inputData);
            return loadCommsInterfaces(doc.getInterfaceData(), theAdapter.getDisplayName());
        }
        catch (Exception ex)
        {
            // The full stack trace goes only to the log and only when error tracing is on; the
            // thrown exception carries just the message text.
            if (Trace.isErrorEnabled(getClass()))
                Trace.error(getClass(), "Error loading adapter: " + theAdapter.getName(), ex);

            throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, 
                    "Failed to load CommsInterfaces: " + ex.getMessage());
        }
    }
    
    /**
     * Parse and validate the input XML.
     * @param inputData - the stream containing the XML file.
     * @return The root of the interfaces document.
     * @throws XmlException if the file can't be parsed, or is invalid against the schema.
     */
    private InterfaceDataDocument parseXml(ByteArrayInputStream inputData) throws XmlException, ParseException, IOException
    {
        XmlOptions parseOptions = new XmlOptions();
        // Records source line numbers on the parsed XML nodes.
        parseOptions.setLoadLineNumbers();
        InterfaceDataDocument InterfacesDoc = InterfaceDataDocument.Factory.parse(inputData, parseOptions);
        // Validation against the schema happens after parsing and before any interface object is
        // built.
        validateXml(inputData, InterfacesDoc);
        return InterfacesDoc;
    }
    
    /**
     * Turns the DOM instance of all the CredentialRulesMap's into a HashMap of 
     * CredentialRulesMapping objects.
     * @param ifData - the root node of the Comms Interfaces XML document.
     * @return a HashMap where a key is the name of the CredentialRulesMapping and the 
     *          value is the CredentialRulesMapping.
     */
    private HashMap loadCredentialRuleMaps(InterfaceDataDocument.InterfaceData ifData) throws AdapterException 
    {
        HashMap ruleMaps = new HashMap();
        CredentialRulesMapping aRuleMap = null;
        
        // The named rule sets are loaded first so each association below can be resolved by name;
        // a rule set used by several maps is the same CredentialRules object in each of them.
        HashMap credentialRules = loadCredentialRules(ifData.getCredentialRulesArray() );
        
        CredentialRulesMap[] rulesMaps = ifData.getCredentialRulesMapArray();
        CredentialRulesAssociation[] rulesAssociations = null;
        for( int i=0; i<rulesMaps.length; i++)
        {
            aRuleMap = new CredentialRulesMapping();
            rulesAssociations = rulesMaps[i].getAssociateArray();
            for( int j=0; j<rulesAssociations.length; j++ )
            {
                String ruleSetName = rulesAssociations[j].getRuleSet();
                // An association naming rule set "strict" fails the load here unless a
                // credentialRules element named "strict" was defined.
                if( !credentialRules.containsKey(ruleSetName) )
                {
                    throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR, 
                            "Could not find definition for credential rule set \"" + 
                            ruleSetName + "\"!" );
                }
                // The association's credential type, in its string form, becomes the key inside
                // this mapping, with the resolved rule set as its value.
                aRuleMap.addMapping( 
                        rulesAssociations[j].getType().toString(), 
                        (CredentialRules)credentialRules.get(ruleSetName) );
            }
            ruleMaps.put( rulesMaps[i].getName(), aRuleMap );
        }
        
        return ruleMaps;
    }

    /**
     * Builds name to CredentialRules for every credentialRules element. A null array yields an
     * empty map, and a repeated name aborts the load rather than replacing the first definition.
     */
    private HashMap loadCredentialRules(CredentialRulesDetails[] ruleSets) throws AdapterException 
    {
        HashMap credentialRulesSets = new HashMap();

        String ruleSetName = null;
        if( null != ruleSets )
        {
            for( int i=0; i<ruleSets.length; i++ )
            {
                ruleSetName = ruleSets[i].getName();
                
                if( credentialRulesSets.containsKey(ruleSetName) )
                {
                    throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR, 
                            "Duplicate credentialRules name: \"" + ruleSetName + "\"!" +
                            "Names must be unique.");
                }
                
                credentialRulesSets.put( ruleSetName, new CredentialRules(ruleSets[i]) );
            }
        }
        
        return credentialRulesSets;
    }

    /**
     * Parses each lockoutProfile element and returns the results as a HashMap.
     * @param lockoutSettings - the lockout profile settings from the Comms Interfaces XML document.
     * @return a HashMap where a key is the profile name and the value is the LockoutProfile.
     * @throws AdapterException if a lockout profile name is not unique.
     */
    private HashMap loadLockoutProfiles(LockoutProfileSettings[] lockoutSettings ) 
            throws AdapterException
    {
        HashMap lockoutProfiles = new HashMap();
        
        if( null != lockoutSettings )
        {
            for( int i=0; i<lockoutSettings.length; i++ )
            {
                
                String candidateProfileName = lockoutSettings[i].getName();
                
                // The check runs before put, so a first definition is never overwritten; two
                // profiles both named "default" fail the load.
                if( lockoutProfiles.containsKey(candidateProfileName ) )
                {
                    throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR, 
                            "Duplicate lockout profile name: \"" + candidateProfileName + 
                            "\"!" + "Names must be unique.");
                    
                }
                
                lockoutProfiles.put( candidateProfileName, 
                        new LockoutProfile(lockoutSettings[i]));
            }
        }    
        return lockoutProfiles;
    }
    
    /**
     * Parses each credentialMgmt element and returns the results as a HashMap.
     * @param credMgmt - the credentialMgmt elements from the Comms Interfaces XML document.
     * @return a HashMap where a key is the credentialMgmt name and the value is the credentialmgmt.
     * @throws AdapterException if a credentialMgmt name is not unique.
     */
    private HashMap loadCredentialMgmtCapabilities(CredentialMgmt[] credMgmt) throws AdapterException 
    {
        // The stored values are the XML elements themselves; loadCredentialMgmtDefaultCapabilities
        // later casts them to the concrete user or community-string element type.
        HashMap credMgmtMap = new HashMap();
        
        if( null != credMgmt )
        {
            for( int i=0; i<credMgmt.length; i++ )
            {
                
                String credMgmtName = credMgmt[i].getName();
                
                if( credMgmtMap.containsKey(credMgmtName ) )
                {
                    throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR, 
                            "Duplicate credentialMgmt name: \"" + credMgmtName + 
                            "\"!" + "Names must be unique.");
                    
                }
                
                credMgmtMap.put( credMgmtName, credMgmt[i]);
            }
        }    
        return credMgmtMap;
    }

    /**
     * Parses each CredentialMgntSettings of a CredentialMgmt and returns the results as a HashMap.
     * These settings must be unique to a single adapter.
     * @param settings - the CredentialMgmtSettings[] from the Comms Interfaces XML document.
     * @return a HashMap where a key is the CredentialMgmtSettings name and the value is the CredentialMgmtSettings.
     * @throws AdapterException if this is not unique.
     */
    private HashMap loadCredentialMgmtSettings( CredentialMgmtSettings[] settings ) throws AdapterException 
    {
        // The returned name to settings map is what the capabilities constructors use to look up
        // their create, modify, delete and retrieve settings by name.
        HashMap credMgmtSettingsMap = new HashMap();
        
        if( null != settings )
        {
            for( int i=0; i<settings.length; i++ )
            {
                
                String settingsName = settings[i].getName();
                
                if( credMgmtSettingsMap.containsKey(settingsName ) )
                {
                    throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR, 
                            "Duplicate credentialMgmtSettings name: \"" + settingsName + 
                            "\"!" + "Names must be unique.");
                    
                }
                
                credMgmtSettingsMap.put( settingsName, settings[i]);
            }
        }    
        return credMgmtSettingsMap;
    }

    /**
     * Builds the user and community string management capabilities, keyed by name.
     * Names must be unique across both kinds.
     * @param data - the root node of the Comms Interfaces XML document.
     * @return a HashMap where a key is the capabilities name and the value is the 
     *          CredentialMgmtDefaultCapabilities.
     * @throws AdapterException if a name is not unique.
     */
    private HashMap loadCredentialMgmtDefaultCapabilities(InterfaceDataDocument.InterfaceData data) 
            throws AdapterException
    {
        HashMap credentialMgmtCaps = new HashMap();
        
        // Names are checked for duplicates within each kind's own list first; the two kinds are
        // then merged into one namespace below.
        HashMap userMgmtMap = loadCredentialMgmtCapabilities(data.getUserMgmtArray());
        HashMap userMgmtSettings = loadCredentialMgmtSettings(data.getUserMgmtSettingsArray());
        HashMap commStrMgmtMap = loadCredentialMgmtCapabilities(data.getCommStringMgmtArray());
        HashMap commStrMgmtSettings = loadCredentialMgmtSettings(data.getCommStringMgmtSettingsArray());
        
        // HashMap iteration order is unspecified, but names are unique within the list, so the
        // resulting map does not depend on it.
        Iterator iter = userMgmtMap.keySet().iterator();
        while( iter.hasNext() )
        {
            UserMgmt userMgmt = (UserMgmt)userMgmtMap.get(iter.next());
            credentialMgmtCaps.put( userMgmt.getName(), 
                    new UserMgmtDefaultCapabilities(userMgmt, userMgmtSettings) );
        }
        
        // Community-string entries are added after all user entries, so a community-string
        // capability with the same name as a user capability, for example both named "standard",
        // is the one reported as the duplicate.
        iter = commStrMgmtMap.keySet().iterator();
        while( iter.hasNext() )
        {
            CommStringMgmt commStrMgmt = (CommStringMgmt)commStrMgmtMap.get(iter.next());
            String credMgmtName = commStrMgmt.getName();
            if( credentialMgmtCaps.containsKey(credMgmtName) )
            {
                throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR, 
                        "Duplicate credentialMgmt name: \"" + credMgmtName + 
                        "\"!" + "Names must be unique.");
            }
            credentialMgmtCaps.put( commStrMgmt.getName(), 
                    new CommunityStringMgmtDefaultCapabilities(commStrMgmt, commStrMgmtSettings) );
        }
        
        return credentialMgmtCaps;
    }

    /**
     * Builds one FactoryCredentialSet per defaultCredential element, in document order. An element
     * with no pieces still yields an empty set, and a set holding two pieces of the same type
     * aborts the load, naming the interface.
     */
    protected FactoryCredentialSet[] loadFactoryCredentialSets(InterfaceSettings interfaceSettings) throws AdapterException {
        
        DefaultCredential[] defaultCred = interfaceSettings.getDefaultCredentialArray();
        DefaultCredentialPiece[] credPieces = null;
        List factoryCredentials = new ArrayList();
        
        for( int i=0; i<defaultCred.length; i++ )
        {
            credPieces = null;
            FactoryCredentialSet currentFactCredSet = new FactoryCredentialSet();
            credPieces = defaultCred[i].getCredentialPieceArray();
            if( null != credPieces )
            {
                for( int j=0; j<credPieces.length; j++ )
                {
                    CredentialPieceType.Enum credType = credPieces[j].getType();
                    // A piece type counts as taken once the set returns a non-null value for its
                    // string name, so the first piece of each type is stored and a second one
                    // throws.
                    if( null == currentFactCredSet.getCredentialValue(credType.toString()))
                    {
                        currentFactCredSet.putCredential(credPieces[j]);
                    }
                    else
                    {
                        throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, 
                                "Duplicate credential type (" + credType + ") " +
                                "within a credential set on \"" 
                                + interfaceSettings.getName() + 
                                "\" interface!  Types must be unique within a set.");
                    }
                }
            }
            factoryCredentials.add(currentFactCredSet);
        }
        
        return (FactoryCredentialSet[])
                factoryCredentials.toArray( new FactoryCredentialSet[factoryCredentials.size()]);
    }
    
    /**
     * Parses each interface element and returns the results as a HashMap.
     * @param ifData - the root node of the Comms Interfaces XML document.
     * @return a HashMap where a key is the interface name and the value is the CommsInterface.
     * @throws AdapterException if a name is not unique or a referenced definition cannot be found.
     */
    protected HashMap loadCommsInterfaces(InterfaceDataDocument.InterfaceData ifData, String adapterName) 
            throws AdapterException
    {
        
        // The three lookup tables are built before any interface, so an interface may reference a
        // profile, capability or rule map defined anywhere in the document. An error in any
        // definition fails the load even if no interface uses it.
        HashMap lockoutProfiles = loadLockoutProfiles(ifData.getLockoutProfileArray());
        HashMap credentialMgmtCaps = loadCredentialMgmtDefaultCapabilities(ifData);
        HashMap credentialRuleMaps = loadCredentialRuleMaps( ifData );
        
        InterfaceSettings[] interfaceSettings = ifData.getInterfaceArray();
        HashMap commsInterfaces = new HashMap();
        CommsInterface commsInterface = null;
        if (null != interfaceSettings)
        {
            for (int i = 0; i < interfaceSettings.length; i++)
            {
                String interfaceName = interfaceSettings[i].getName();
                // Checked before construction, so a duplicate never replaces an interface already
                // built and stored.
                if (commsInterfaces.keySet().contains(interfaceName))
                {
                    throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
                                               "Duplicate interface name: \""
                                               + interfaceName
                                               + "\"!"
                                               + "Names must be unique.");
                }
                commsInterface = new CommsInterface(adapterName, interfaceSettings[i]);
                
                // Each interface gets its own array of factory credential sets, while the profile,
                // capabilities and rule map attached below are objects shared with every other
                // interface that names them.
                commsInterface.setFactoryCredentialSets(loadFactoryCredentialSets(interfaceSettings[i]));
                
                assignLockoutProfile(lockoutProfiles, interfaceSettings[i], commsInterface);
                
                assignCredentialMgmtDefaultCapabilities(credentialMgmtCaps, interfaceSettings[i], commsInterface);
                
                assignCredentialRules( credentialRuleMaps, interfaceSettings[i], commsInterface );

                // An interface is stored only after every assign step succeeds; an exception from
                // any of them propagates out and the partly built map is discarded.
                commsInterfaces.put(interfaceName, commsInterface);
            }
        }
        return commsInterfaces;
    }

    /**
     * An empty name means the interface declares no such capability, and its setter is left
     * uncalled.
     */
    private void assignCredentialMgmtDefaultCapabilities(HashMap credentialMgmtCaps,
            InterfaceSettings interfaceSettings, CommsInterface commsInterface) throws AdapterException {
        String userMgmtCapsName = interfaceSettings.getUserMgmtCapabilities();
        String commStringMgmtCapsName = interfaceSettings.getCommunityStringMgmtCapabilites();
        
        if( !userMgmtCapsName.equals("") )
        {
            CredentialMgmtDefaultCapabilities theUserCaps = 
                (CredentialMgmtDefaultCapabilities)credentialMgmtCaps.get(userMgmtCapsName);
            
            if( null == theUserCaps )
            {
                throw new AdapterException(
                        AdapterProblem.COMPONENT_LOADING_ERROR,
                        "Could not find definition for credential mgmt capabilities \"" + 
                        userMgmtCapsName + "\"!");
            }
            
            
            // Both kinds share one table, so a name must exist and also be of the right kind.
            // Naming a community-string capability in the user-capabilities attribute resolves,
            // but fails this instanceof check.
            if( theUserCaps instanceof UserMgmtDefaultCapabilities )
            {
                commsInterface.setUserMgmtCapabilities( (UserMgmtDefaultCapabilities)theUserCaps );
            }
            else
            {
                throw new AdapterException(
                        AdapterProblem.COMPONENT_LOADING_ERROR, 
                        "Failed to load interface \"" + interfaceSettings.getName() + "\": " +
                        "\"" + userMgmtCapsName + "\" " +
                        " is not a valid user management capabilities object." );
            }
        }
        
        if( !commStringMgmtCapsName.equals("") )
        {
            CredentialMgmtDefaultCapabilities theCommStringCaps = 
                (CredentialMgmtDefaultCapabilities)credentialMgmtCaps.get(commStringMgmtCapsName);
            
            if( null == theCommStringCaps )
            {
                throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
                        "Could not find definition for credential mgmt capabilities \"" + 
                        commStringMgmtCapsName + "\"!");
            }
            
            if( theCommStringCaps instanceof CommunityStringMgmtDefaultCapabilities )
            {
                commsInterface.setCommunityStringMgmtCapabilities( 
                    (CommunityStringMgmtDefaultCapabilities)theCommStringCaps );
            }
            else
            {
                throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, 
                        "Failed to load interface \"" + interfaceSettings.getName() + "\": " +
                        "\"" + commStringMgmtCapsName + "\" " +
                        " is not a valid community string management capabilities object." );
            }
        }
    }

    private void assignCredentialRules(HashMap credentialRuleMaps, InterfaceSettings interfaceSettings,
                                       CommsInterface commsInterface) throws AdapterException
    {
        String credRulesMapName = interfaceSettings.getCredentialRulesMap();
        // An empty name leaves the interface without a rule map; a non-empty name must match a
        // credentialRulesMap element.
        if( !credRulesMapName.equals("") )
        {
            CredentialRulesMapping crm = (CredentialRulesMapping)credentialRuleMaps.get(credRulesMapName);
            if( null == crm )
                throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR,
                        "Could not find credentialRulesMap \"" + credRulesMapName + "\"" );
            
            commsInterface.setCredentialRulesMap(crm);
        }
    }

    private void assignLockoutProfile(HashMap lockoutProfiles, InterfaceSettings interfaceSettings,
                                      CommsInterface commsInterface) throws AdapterException
    {
        String profileName = interfaceSettings.getLockoutProfile();
        // Same empty-name convention as the other assign methods; a name missing from the profile
        // table fails with both the interface and the profile name in the message.
        if( !profileName.equals("") )
        {
            try
            {
                LockoutProfile theProfile = (LockoutProfile)lockoutProfiles.get(profileName);
                if (null == theProfile)
                {
                    throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
                                               "Failed to load interface \"" 
                                               + interfaceSettings.getName() 
                                               + "\": "
                                               + "Could not find definition for lockout profile \"" 
                                               + profileName + "\".");
                }
                commsInterface.setLockoutProfile( theProfile );
            }
            catch( ClassCastException cce )
            {
                // A failed cast of the table value is also reported as an AdapterException naming
                // both the interface and the profile.
                throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
                                           "Failed to load interface \"" 
                                           + interfaceSettings.getName() + 
                                           "\": Could not retrieve \""
                                           + profileName 
                                           + "\" as a LockoutProfile.");
            }
        }
    }
}
