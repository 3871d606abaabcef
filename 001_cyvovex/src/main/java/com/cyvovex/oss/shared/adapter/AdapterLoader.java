package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.shared.adapter.capabilities.AdapterCapabilityProfile;
import com.cyvovex.oss.shared.adapter.capabilities.CapabilityProfilesLoader;
import com.cyvovex.oss.shared.adapter.interfaces.CommsInterfacesLoader;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterEventProfile;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterRequestProfile;
import com.cyvovex.oss.shared.adapter.requestmap.RequestProfilesLoader;
import com.cyvovex.oss.shared.model.AppSupport;
import com.cyvovex.oss.shared.model.NEType;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.util.CollectionFactory;
import com.cyvovex.oss.shared.util.Stream;
import com.cyvovex.oss.shared.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;

/**
 * Singleton that turns a zipped adapter byte array into an Adapter: the info file is parsed and
 * validated, every other file is stored as raw data, and then the listed components are converted
 * into typed data.
 */
public class AdapterLoader
{

	
	//  Static Members
    private static String theInfoFileName = "adapterInfo.xml";
    // Keep a singleton for ourselves.
    private static AdapterLoader _theInstance = new AdapterLoader();
    /**
     * The instance is created eagerly when the class loads, so every caller shares the same
     * loader.
     */
    public static AdapterLoader onlyInstance() { return _theInstance; }

    // Don't allow others an instance of the object.
    protected AdapterLoader() {}

    /**
     * Create an Adapter object from a zip encoded adapter byte array.
     * The adapter information file is parsed and validated, all other
     * entries are stored as data on the adapter, and the comms interfaces,
     * capability profiles and request profiles are loaded when listed
     * as components.
     * 
     * @param adapterArray
     * @return
     * @throws AdapterException
     */
    public Adapter loadAdapter( byte[] adapterArray )
    throws AdapterException
    {
    	ByteArrayInputStream byteIn = null;
        ZipInputStream adapterFileStream = null;
        // The CRC covers the whole raw archive, not individual entries, so any byte change in the
        // zip gives the adapter a different CRC.
        CRC32 crc = new CRC32();
        crc.update( adapterArray );
        try
        {
            byteIn = new ByteArrayInputStream( adapterArray );

            adapterFileStream = new ZipInputStream( byteIn );

            // We need an empty adapter to use as a container to load the zipFiles.
            Adapter theAdapter = new Adapter();
            // The raw archive bytes are kept on the adapter along with the checksum computed from
            // them.
            theAdapter.setData(adapterArray);
            theAdapter.setAdapterCrc(crc.getValue());

            ZipEntry entry = null;
            // Entries arrive in archive order, and the info file may come before or after the
            // component files. Components are therefore converted only after this loop ends, once
            // every entry's bytes are stored.
            while( null != (entry = adapterFileStream.getNextEntry()) )
            {
                String name = entry.getName();

                // Only an exact name match counts, so a file with this name inside a subdirectory
                // is stored as ordinary data.
                if ( name.equals( theInfoFileName ) )
                {
                    byte[] theByteArray = loadBytesFromZipEntry( adapterFileStream, entry );
                    InputStream bytesIn = new ByteArrayInputStream( theByteArray );
                    XmlOptions parseOptions = new XmlOptions();
                    parseOptions.setLoadLineNumbers();
                    AdapterInfoDocument theDoc = AdapterInfoDocument.Factory.parse( bytesIn, parseOptions );
                    // The stream is passed in only so its text can appear in trace output;
                    // validation works on the parsed document.
                    validateXml( bytesIn, theDoc );
                    AdapterInfoDocument.AdapterInfo adapterInfo = theDoc.getAdapterInfo();

                    NeTypes theNEs = adapterInfo.getNeTypes();
                    if ( null != theNEs )
                    {
                    	NEType[] ourTypes = loadNEType(theNEs.getNeTypeArray());
                    	theAdapter.setNETypes(ourTypes);
                    }
                    
                    // This can throw for release 6 and later adapters that still use the old
                    // "version" fields; that AdapterException passes through unchanged.
                    assignInfoToAdapter( theAdapter, adapterInfo );
                    
                    Components comps = adapterInfo.getComponents();

                    // We may not have any components for this adapter. Check for null first.
                    if ( null != comps )
                    {
                        Component[] compArray = comps.getComponentArray();

                        // We need to add the component filenames to the adapter.
                        for ( int i = 0; i < compArray.length; ++i )
                        {
                            // The recorded filenames decide below which components get loaded; a
                            // null filename means the component is absent.
                            theAdapter.addComponentFileType( compArray[i].getType(), compArray[i].getFilename() );
                        }
                    }
                }
                else
                {
                    // Directory entries carry no content; every file entry is stored under its
                    // full path name.
                    if ( false == entry.isDirectory() )
                    {
                        byte[] theByteArray = loadBytesFromZipEntry( adapterFileStream, entry );
                        theAdapter.setData( name, theByteArray );
                    }
                }
            }


            // We have finished loading all of the adapter files.  We now
            // need to store the specific types of data into the adapter.
            // NOTE: That complex Components are data objects and will need to be
            // converted into the final state before being stored.


            // Assign the components that are listed for the adapter.
            if ( null != theAdapter.getComponentFilename( ComponentTypes.COMMS_INTERFACES ) )
            {
                // Comms interfaces must be assigned before request profiles are loaded. Request
                // and event profile checks look up interface names on the adapter.
                theAdapter.setCommsInterfaces( (HashMap)theAdapter.getComponent( CommsInterfacesLoader.onlyInstance() ) );
            }

            if ( null != theAdapter.getComponentFilename( ComponentTypes.CAPABILITY_PROFILES) )
            {
                // A capability profile whose name contains "*" aborts the whole load.
                loadValidateAndAssignCapabilityProfile( theAdapter );
            }

            if ( null != theAdapter.getComponentFilename( ComponentTypes.REQUEST_PROFILES) )
            {
                // Request profiles must be loaded before the compatibility check below reads them.
                loadValidateAndAssignProfiles( theAdapter );
            }

           theAdapter.setCompatibleWithNewAgent(isCompatibleWithNewAgent(theAdapter));

            if ( Trace.isInfoEnabled(this.getClass()) )
            {
                Trace.info(this.getClass(), "Loaded Adapter: " + theAdapter.getDisplayName());
            }

            return theAdapter;
        }
        catch( AdapterException e )
        {
            // AdapterException is rethrown as is so its specific problem code survives; anything
            // else, including runtime exceptions and errors, becomes LOADING_ERROR.
            throw e;
        }
        catch( Throwable t )
        {
            throw new AdapterException( AdapterProblem.LOADING_ERROR, t );
        }
        finally
        {
            // Both streams are closed on success and on failure.
            Stream.close( adapterFileStream );
            Stream.close( byteIn );            
        }
    }

    // An adapter is compatible when no agent-executed request falls outside the
    // "_REQ" naming and the ignore list, and it has capability profiles.
    private boolean isCompatibleWithNewAgent(Adapter theAdapter) throws AdapterException {
		// Returns false on the first agent-executed request whose name neither ends in "_REQ" nor
		// is on the ignore list. For example, an agent request "FooRequest" fails the check, while
		// "Foo_REQ" passes.
		for (AdapterRequestProfile profile : (Collection<AdapterRequestProfile>) theAdapter.getRequestProfiles().values()) {
			if (ExecutionContext.AGENT.equals(profile.getExecutionContext()) 
					&& !profile.getRequestName().endsWith(REQUEST_NAME_SUFFIX)){
				if (!REQUEST_IGNORE_LIST.contains(profile.getRequestName())) {
					return false;
				}
			}
		}
		// Even when every request passes, an adapter without a capability profiles component is
		// not compatible.
		return theAdapter.getComponentFilename( ComponentTypes.CAPABILITY_PROFILES) != null;
	}
    
    /**
     * The suffix match is case-sensitive, so "_req" does not count.
     */
    private static String REQUEST_NAME_SUFFIX = "_REQ";
    /**
     * Names here are exempt from the "_REQ" naming rule and are matched exactly.
     */
    private static final List<String> REQUEST_IGNORE_LIST = CollectionFactory.newArrayList(new String [] {"RawProtocolRequest", "MonitorForInactiveConnectionRequest", "CheckForActiveConnectionRequest",	
    	"createAgentDir", "deleteAgentDir", "BruCommandFTPRequest", "ftpClientAgentOperation", "DistributeRequest", "RevertDistributeRequest", 
    	"ActivateRequest", "RevertActivateRequest", "CommitRequest", "StagingRequest", "CleanupStagingRequest", "BackupRequest", "RestoreRequest", "transferFilesAgentNE", "createAgentFile", "deleteAgentFile"});

	/**
     * Validate/Load/Bundle the capabilities with the Adapter.
     * 
     * @param theAdapter
     * @throws AdapterException
     */
    private void loadValidateAndAssignCapabilityProfile( Adapter theAdapter )
    throws AdapterException
    {
        // The loader works on the component file recorded for this adapter; a null result aborts
        // the load.
        HashMap capProfilesMap = (HashMap)theAdapter.getComponent( CapabilityProfilesLoader.onlyInstance() );

        // We need to validate that stuff is null or not given out bad data before we add the rule listeners.
        if ( null == capProfilesMap )
        {
            throw new AdapterException( AdapterProblem.LOADING_ERROR, "Loading Capability Profiles produced null." );
        }


        Set capProfileNames = capProfilesMap.keySet();
        Iterator i = capProfileNames.iterator();

        // We are done loading the capabilities.  They need to be delivered back to the Adapter.
        while( i.hasNext() )
        {
            // Profiles added before a rejected one stay on the adapter, but the exception keeps
            // that adapter from being returned.
            AdapterCapabilityProfile profile = (AdapterCapabilityProfile)capProfilesMap.get(i.next());

            // We need to validate what is coming back from the capabilities file.
            // The important item here is that we don't want to allow a wildcard for the capName
            // at the capabilities level.
            String capName = profile.getCapabilityName();
            // A "*" anywhere in the name rejects it, for example "port*" or "*Alarm".
            if ( -1 != capName.indexOf( "*" ) )
            {
                // Capabilities can not have a wildcard name listed.
                throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR,
                        "Profile for the " + capName + " capbility can not be loaded as it appears to use a wildcard." +
                        "  All capbilities must have their own profile." );
            }

            // Profile looks good.  Add it to the adapter.
            theAdapter.addCapabilityProfile( profile );
        }
    }

    /**
     * Validates/Loads/Bundles the profiles with the adapter.
     *
     * @param theAdapter
     * @throws AdapterException
     */
    private void loadValidateAndAssignProfiles( Adapter theAdapter )
    throws AdapterException
    {
        // The result is keyed by "RequestProfiles", which holds a Map, and "EventProfiles", which
        // holds a List. A missing key leads to a NullPointerException, which the caller wraps as
        // LOADING_ERROR.
        HashMap profilesMap = (HashMap)theAdapter.getComponent( RequestProfilesLoader.onlyInstance() );

        // We need to validate that stuff is null or not given out bad data before we add the rule listeners.
        if ( null == profilesMap )
        {
            throw new AdapterException( AdapterProblem.LOADING_ERROR, "Loading Request Profiles produced null." );
        }

        // Validate and assign the RequestProfiles.
        loadValidateAndAssignRequestProfiles( theAdapter, (Map)profilesMap.get( "RequestProfiles" ) );

        // Validate and assign the EventProfiles.
        loadValidateAndAssignEventProfiles( theAdapter, (List)profilesMap.get( "EventProfiles" ) );
    }

    /**
     * Validate/Load/Bundle the profiles with the Adapter.
     *
     * @param theAdapter
     * @throws AdapterException
     */
    private void loadValidateAndAssignRequestProfiles( Adapter theAdapter, Map reqProfilesMap )
    throws AdapterException
    {
        // The first invalid profile aborts the load; earlier profiles remain added.
        Set reqProfileNames = reqProfilesMap.keySet();
        Iterator i = reqProfileNames.iterator();

        // We are done loading the requests.  They need to be delivered back to the Adapter.
        while( i.hasNext() )
        {
            AdapterRequestProfile profile = (AdapterRequestProfile)reqProfilesMap.get(i.next());

            // We need to validate what is coming back from the profiles file.
            // The important item here is that we don't want to allow a wildcard for the reqName
            // at the profiles level.
            String reqName = profile.getRequestName();
            if ( -1 != reqName.indexOf( "*" ) )
            {
                // Profiles can not have a wildcard name listed.
                throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR,
                        "Profile for the " + reqName + " request can not be loaded as it appears to use a wildcard." +
                        "  All requests must have their own profile." );
            }

            /* The interface used by the profile must be one of the comms interfaces
             * defined for the adapter, otherwise an Adapter exception is thrown.
             */
            String profileInterface = profile.getInterfaceName();
            // An empty interface name marks an internal request, which skips the comms interface
            // check.
            if ( profileInterface.equals( "" ) )
            {
                // This is an internal request.  Add and continue.
                theAdapter.addRequestProfile( profile );
                continue;
            }

            // Need to check the comms interface names to be sure that we have a defined interface.
            if ( !theAdapter.getInterfaceNames().contains( profileInterface ) )
            {
                // We have reached a conclusion to throw an error.
                throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR,
                        "The NE Interface \"" + profileInterface + "\" used by the request profile entry " +
                        "\"" + profile.getRequestName() + "\" has not been defined for this adapter. " +
                        "The NE interfaces that are defined for the adapter are: " +
                        "\"" + theAdapter.getComponentFilename( ComponentTypes.COMMS_INTERFACES ) + "\"." );
            }


            // If the interface is listed, then we have no problem.
            theAdapter.addRequestProfile( profile );
        }
    }

    /**
     * Validates and loads the event profiles onto the Adapter.
     *
     * @param theAdapter
     * @param evtProfilesList
     * @throws AdapterException
     */
    private void loadValidateAndAssignEventProfiles( Adapter theAdapter, List evtProfilesList )
    throws AdapterException
    {
        // Each event profile is added only after all of its pattern rules resolve to defined
        // interfaces.
        Iterator i = evtProfilesList.iterator();

        // We are done loading the profiles.  They need to be delivered back to the Adapter.
        while( i.hasNext() )
        {
            AdapterEventProfile profile = (AdapterEventProfile)i.next();

            List patternRules = profile.getPatternRulesList();
            Iterator rulesIterator = patternRules.iterator();
            while (rulesIterator.hasNext()){
                List rules = (List) rulesIterator.next();
                // In each pattern rule list, the element at index 1 is the interface name.
                String interfaceName = (String) rules.get(1);
                if (!theAdapter.getInterfaceNames().contains(interfaceName)){
                    throw new AdapterException( AdapterProblem.COMPONENT_LOADING_ERROR,
                        "Interface \"" + interfaceName + "\" used by event profile \"" +
                            profile.getEventName() + "\" is not a defined interface " +
                            "in \"" + theAdapter.getComponentFilename( ComponentTypes.COMMS_INTERFACES ) + "\".");
                }
            }

            theAdapter.addEventProfile(profile);
        }
    }

    /**
     * Read from the open ZipFile and convert the zip entry into a byte array.
     * 
     * @param adapterFileStream
     * @param entry
     * @return
     * @throws IOException
     */
    private byte[] loadBytesFromZipEntry( ZipInputStream adapterFileStream, ZipEntry entry )
    throws IOException
    {
        // Need to determine how much we need to read.  This value might return -1, and
    	// that would mean that we have to handle it on the fly.
        int size = (int)entry.getSize();

        // A size of -1 means the archive did not record the entry size, so the bytes are read
        // until the entry ends.
        byte[] theByteArray = null;
        if ( -1 == size )
        {

            theByteArray = readUnspecifiedEntry( adapterFileStream );
        }
        else
        {
            // read may return fewer bytes than asked for, so the loop keeps a remaining count. For
            // example, with size 100 and a first read of 60, the next read starts at offset 60 and
            // asks for 40.
            theByteArray = new byte[size];

            // Keep reading until the remaining size reaches zero.
            for ( ; 0 != size; size -= adapterFileStream.read(theByteArray, theByteArray.length - size, size) );
        }

        return theByteArray;
    }
    
    /**
     * Reads an entry exactly as loadBytesFromZipEntry does.
     */
    private byte[] getComponentByteStream( ZipInputStream adapterFileStream, ZipEntry entry )
    throws IOException
    {
        // Need to determine how much we need to read.  This value might return -1, and
        // that would mean that we have to handle it on the fly.
        int size = (int)entry.getSize();
        byte[] theByteArray = null;
        if ( -1 == size  )
        {
        	theByteArray = readUnspecifiedEntry( adapterFileStream );

        }
        else
        {
            theByteArray = new byte[size];
            for ( ; 0 != size; size -= adapterFileStream.read(theByteArray, theByteArray.length - size, size) );
        }

        return theByteArray;
    }

    /**
     * Assign the adapterInfo file to the created adapter.  Thie should set all of the
     * values properly that are used for the displayName of the adapter as well as
     * any "set" fields.
     * 
     * @param theAdapter
     * @param adapterInfo
     */
    private void assignInfoToAdapter( Adapter theAdapter, AdapterInfoDocument.AdapterInfo adapterInfo )
    throws AdapterException
    {	
        // The display name is built first; when it is derived, building it can already throw for
        // old-style version fields.
        String adapterName = getAdapterInfoDisplayName( adapterInfo );

        // Load the NE Types and functions
        NeTypes theNEs = adapterInfo.getNeTypes();
        if ( theNEs != null )
        {
        	NEType[] ourTypes = loadNEType(theNEs.getNeTypeArray());
        	theAdapter.setNETypes(ourTypes);
        }

        // Operation to change the adapterInfo read into what is stored for the adapter.
        theAdapter.setAuthor( adapterInfo.getAuthor() );
        theAdapter.setDisplayName( adapterName );
        // The adapter version is parsed from the adapterVersion string.
        theAdapter.setVersion( new AdapterVersion(adapterInfo.getAdapterVersion()) );
        theAdapter.setVendor( adapterInfo.getVendor() );
        theAdapter.setModel( adapterInfo.getModel() );

        // The R4/R5 prefix of adapterVersion decides whether "version" or "neVersion" supplies
        // this value.
        theAdapter.setNeVersion( getAdapterInfoNeVersion( adapterInfo ) );

        // These next items are used to hide the adapter or not.
        theAdapter.setVendorPattern( getAdapterInfoVendorPattern( adapterInfo ) );
        theAdapter.setModelPattern( getAdapterInfoModelPattern( adapterInfo ) );
        // Falls back to the NE version itself when no pattern is given.
        theAdapter.setNeVersionPattern( getAdapterInfoNeVersionPattern( adapterInfo ) );

        theAdapter.setIsHidden( adapterInfo.getHidden() );
    }

    /**
     * Adapter releases starting with "R4" or "R5", such as "R4.2", use "version". Any other
     * release, such as "R6.0", must use "neVersion" and is rejected if "version" is present.
     */
    private String getAdapterInfoNeVersion( AdapterInfoDocument.AdapterInfo adapterInfo )
    throws AdapterException
    {
        String neVersionString = "";

        String adapterRelease = adapterInfo.getAdapterVersion();
        if ( adapterRelease.startsWith( "R4" ) ||
             adapterRelease.startsWith( "R5" ) )
        {
            // This is an older adapter.  version is still the same.
            neVersionString = adapterInfo.getVersion();
        }
        else
        {
            // This is a newer adapter.  Version no longer used and neVersion instead.
            // Test to see if the "version" exists in the adapterInfo
            if ( adapterInfo.isSetVersion() )
            {
                throw new AdapterException( AdapterProblem.LOADING_ERROR,
                        "\"version\" not a valid adapterInfo field as of release 6.  Use \"neVersion\"" );
            }

            neVersionString = adapterInfo.getNeVersion();
        }

        return neVersionString;
    }

    /**
     * Falls back to the vendor name when no vendor pattern is set.
     */
    private String getAdapterInfoVendorPattern( AdapterInfoDocument.AdapterInfo adapterInfo )
    {
        String vendorPatternString = adapterInfo.getVendor();
        if ( adapterInfo.isSetVendorPattern() )
        {
            vendorPatternString = adapterInfo.getVendorPattern();
        }

        return vendorPatternString;
    }

    /**
     * Falls back to the model name when no model pattern is set.
     */
    private String getAdapterInfoModelPattern( AdapterInfoDocument.AdapterInfo adapterInfo )
    {
        String modelPatternString = adapterInfo.getModel();
        if ( adapterInfo.isSetModelPattern() )
        {
            modelPatternString = adapterInfo.getModelPattern();
        }

        return modelPatternString;
    }

    /**
     * Starts from the NE version. Old releases may override it with "versionPattern"; newer ones
     * may override it only with "neVersionPattern" and are rejected if they carry
     * "versionPattern".
     */
    private String getAdapterInfoNeVersionPattern( AdapterInfoDocument.AdapterInfo adapterInfo )
    throws AdapterException
    {
        String versionPatternString = getAdapterInfoNeVersion( adapterInfo );

        String adapterRelease = adapterInfo.getAdapterVersion();
        if ( adapterRelease.startsWith( "R4" ) ||
             adapterRelease.startsWith( "R5" ) )
        {
            // This is an older adapter.  Version is still the same.  Using old logic for lookup.
            if ( adapterInfo.isSetVersionPattern() )
            {
                versionPatternString = adapterInfo.getVersionPattern();
            }
        }
        else
        {
            // This is a newer adapter. The old "versionPattern" field is not allowed.
            if ( adapterInfo.isSetVersionPattern() )
            {
                throw new AdapterException( AdapterProblem.LOADING_ERROR,
                        "\"versionPattern\" not a valid adapterInfo field as of release 6.  Use \"neVersionPattern\"" );
            }

            // Newer logic to lookup.
            if ( adapterInfo.isSetNeVersionPattern() )
            {
                versionPatternString = adapterInfo.getNeVersionPattern();
            }
        }

        return versionPatternString;
    }

    /**
     * Determine how to construct the display name and attach it to the returned
     * string.
     *
     * @param adapterInfo
     * @return
     */
    private String getAdapterInfoDisplayName( AdapterInfoDocument.AdapterInfo adapterInfo )
    throws AdapterException
    {
        String theDisplayNameString = "";

        if ( true == adapterInfo.isSetDisplayName() )
        {
            theDisplayNameString = adapterInfo.getDisplayName();
        }
        else
        {
            // When no display name is set, the name is built as vendor, model, NE version and
            // adapter version, joined by spaces. For example, "V", "M1", "3.1" and "R6.0" give "V
            // M1 3.1 R6.0".
            theDisplayNameString = adapterInfo.getVendor() + " " +
                                      adapterInfo.getModel() + " " +
                                      this.getAdapterInfoNeVersion( adapterInfo ) + " " +                                      
            						  adapterInfo.getAdapterVersion();
        }

        return theDisplayNameString;
    }

    /**
     * We are left with a zipEntry where the size was not specified.
     * We will have to read as we go along the entry.
     * @param zipStream
     * @return
     * @throws IOException
     */
    private byte[] readUnspecifiedEntry( ZipInputStream zipStream )
    throws IOException
    {
        // Stays null when the entry holds no bytes, so an empty entry yields null rather than a
        // zero-length array.
        byte[] zipBytes = null;

        // we are going to be pulling information into a small byte array of size 1K.
        byte[] tmpArray = new byte[1024];
        int bytesIn = 0;
        int size = 0;  // total number of bytes
        while( (bytesIn = zipStream.read(tmpArray)) != -1 )
        {
            // create a new extendedByteArray and copy the existing array to the new array.
            byte[] prevBytes = zipBytes;

            // Each chunk reallocates and copies. For example, chunks of 1024, 1024 and 300 bytes
            // give arrays of 1024, 2048 and 2348 bytes.
            zipBytes = new byte[size + bytesIn];
            if ( null != prevBytes )
            {
            	System.arraycopy(prevBytes, 0, zipBytes, 0, size);
            }

            System.arraycopy(tmpArray, 0, zipBytes, size, bytesIn);
            
            size += bytesIn;
        }

        return zipBytes;
    }

    /**
      * Load the NE types supported.  This combines with the loadApplication method.
      * 
      * @param NeType [] xmlNEType - Array of Xmlbeans NEType objects
      * @return NEType [] - Array of NEType objects for the Adapter object
    */

    protected NEType[] loadNEType ( NeType[] xmlNEType ) throws AdapterException
    {
    		// A null array gives null, not an empty array.
    		if ( xmlNEType == null ) {
    			return null;
    		}
    		
    		// The result has the same length and order as the XML array.
    		NEType[] neType = new NEType[xmlNEType.length];
    	

    	for ( int i = 0 ;  i < xmlNEType.length ; i++ ) {
    		AppSupport[] apps = loadApplication( xmlNEType[i].getApplicationArray() );

    		neType[i] = new NEType(xmlNEType[i].getName(), apps);
    	}

        return neType;
    }
    
    /**
      * Load the applications supported.  This combines with  the loadNEType method.
      * 
      * @param Application [] xmlNEType - Array of Xmlbeans Application objects
      * @return AppSupport [] - Array of AppSupport objects for the Adapter object
    */
    
    protected AppSupport[] loadApplication ( Application[] xmlApps ) throws AdapterException
    {
    	// A null array gives null, not an empty array.
    	if ( xmlApps == null ) {
    		return null;
    	}
    	
    	ArrayList appList = new ArrayList();
    	
    	for (int i = 0; i < xmlApps.length; i++ ) {
    		try {
				// Applications whose named field does not exist are dropped silently, so the
				// result can be shorter than the input.
				appList.add(new AppSupport(this.getApplicationType( xmlApps[i].getName() ) ) );
			} catch (NoSuchFieldException e) {
			}
    	}

    	AppSupport[] appSupp = new AppSupport[appList.size()];
    	
        // The array is sized exactly, so toArray fills and returns it.
        AppSupport[] retApps = (AppSupport[])appList.toArray(appSupp);
        
    	return retApps;

    }
    
    /**
      * Return an ApplicationType for the String supplied.
      * 
      * @param String appType - appType as read from the Application XML element.
      * @return ApplicationType - ApplicationType object from the input string.
      * @throws AdapterException
      * @throws NoSuchFieldException
    */
    
    protected ApplicationType getApplicationType ( String appType ) throws AdapterException, NoSuchFieldException
    {
    	
    	// A null name gives a null type.
    	if ( appType == null ) {
    		return null;
    	}
    	
    	// Expecting strings like *.AppType#ApplicationType.A_POSSIBLE_TYPE
    	// Split on the '#'
    	
    	String[] split = appType.split( "#" );

    	// Exactly one "#" is required. For example, "pkg.AppType#FOO" yields class "pkg.AppType"
    	// and field "FOO". "pkg.AppType#" splits into one part, so it is rejected.
    	if ( split.length != 2 ) {
    		throw new AdapterException( AdapterProblem.ENUM_LOOKUP_FAILURE, appType );
    	}      
    	    
    	// now get the ApplicationType
    	
        try {
        	Class theClass = Class.forName( split[0] );
        	
        	// Didn't find the class.
        	if ( theClass == null ) {
        		throw new AdapterException( AdapterProblem.ENUM_LOOKUP_FAILURE, appType );
        	}
        	
        	// Get the applicationType
        	ApplicationType retValue = (ApplicationType) theClass.getField( split[1] ).get(null);
        	
        	// The field is read as a static field and must hold a non-null ApplicationType.
        	if ( retValue == null ) {
        		throw new AdapterException( AdapterProblem.ENUM_LOOKUP_FAILURE, appType );
        	}
        	
        	return retValue;

        } catch (ClassNotFoundException e) {
        	throw new AdapterException( AdapterProblem.ENUM_LOOKUP_FAILURE, e );
        } catch (IllegalAccessException e) {
        	throw new AdapterException( AdapterProblem.ENUM_LOOKUP_FAILURE, e );
        } 

        // Access field will throw a java.lang.NoSuchFieldException, this is handled by the calling routine
    }

    /**
     * Validate the supplied xml file.
     * 
     * @param adapterStream
     * @param adapterDoc
     * @throws AdapterException
     */
    protected void validateXml(InputStream adapterStream, AdapterInfoDocument adapterDoc) throws AdapterException
    {
        //XMl validation code
        boolean success;
        // The error listener collects every validation error instead of stopping at the first.
        Collection errors = new ArrayList();
        XmlOptions validateOptions = new XmlOptions();

        // Line numbers must be loaded for getLine to report positions.
        validateOptions.setLoadLineNumbers();

        // This will dump all errors into the collection.
        validateOptions.setErrorListener(errors);

        // Validate all of the XML.
        success = adapterDoc.validate(validateOptions);

        // I need to throw an exception if the XML contains garbage
        if (!success)
        {
            StringBuffer errorMessage = new StringBuffer("");

            for(Iterator it = errors.iterator(); it.hasNext(); )
            {
                XmlError error = (XmlError)it.next();

                if (Trace.isErrorEnabled(this.getClass())) {
                    // Only the stream's string form reaches the trace output, not its content.
                    Trace.error(this.getClass(),adapterStream + " - line: " + error.getLine() + " *  " + error.getMessage());
                }

                errorMessage.append("\nin file: " + theInfoFileName);
                if (error.getCursorLocation() != null) {
                    String errorElement = error.getCursorLocation().toString();

                    // Only the first line of the cursor text is kept, so each error stays short.
                    int idxFirstEndOfLine = errorElement.indexOf("\n");
                    if (idxFirstEndOfLine >= 0) {
                        errorElement = errorElement.substring(0, idxFirstEndOfLine);
                    }

                    errorMessage.append("\nat position: " + errorElement);
                }
                // Line and column are negative when unknown, and are then left out.
                if (error.getLine() >= 0) {
                    errorMessage.append("\non line #" + error.getLine());
                }
                if (error.getColumn() >= 0) {
                    errorMessage.append("\non column #" + error.getColumn());
                }
                
                errorMessage.append("\n----> " + error.getMessage() + "\n");
            }

            // All errors are reported together in one exception.
            throw new AdapterException( AdapterProblem.LOADING_ERROR, errorMessage.toString() );
        }
    }
}
