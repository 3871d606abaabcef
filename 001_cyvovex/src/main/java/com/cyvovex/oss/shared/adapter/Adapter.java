package com.cyvovex.oss.shared.adapter;

import EDU.oswego.cs.dl.util.concurrent.Sync;

import com.cyvovex.adapter.api.capabilities.AdapterCapabilityStrategyInterface;
import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceCapability;
import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceListCapability;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptorInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.MibManagerInterface;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.agent.request.RequestLockMutex;
import com.cyvovex.oss.agent.request.RequestLockable;
import com.cyvovex.oss.shared.adapter.capabilities.AdapterCapabilityProfile;
import com.cyvovex.oss.shared.adapter.interfaces.CommsInterface;
import com.cyvovex.oss.shared.adapter.interfaces.LockoutProfile;
import com.cyvovex.oss.shared.adapter.interfaces.ProtocolsLoader;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterEventProfile;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterRequestProfile;
import com.cyvovex.oss.shared.adapter.translation.Transform;
import com.cyvovex.oss.shared.model.AdapterInfo;
import com.cyvovex.oss.shared.model.NEType;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.util.CollectionFactory;
import com.cyvovex.oss.shared.util.jython.JythonToJavaFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The container class for a packaged adapter (a .ndu file).  This class provides
 * information for any version of adapter, and functionality for working with
 * adapter versions before release 6.
 */

public class Adapter implements AdapterInterface, RequestLockable, Serializable {
    /**
     * Author of the adapter
     */
    private String myAuthor = "Unknown";

    /**
     * Version of the adapter
     */
    private AdapterVersion myVersion;

    /**
     * Major system release parsed from the adapter version. -1 if not determined
     */
    private int myMajorSystemRelease = -1;

    private AdapterClassLoader myClassLoader;
    
    /**
     * Store for data resources within the adapter.  There are two states for the contents
     * of the data store:
     * <ul>
     * <li>Entries contain a byte[] data resource.</li>
     * <li>Entries contain a LAZY_LOAD_FLAG marker (used to indicate the adapter will provide a byte[]
     * if requested).</li>
     * </ul>
     */
    private ConcurrentHashMap<String, Object> myDataStore;
    
    /**
     * Flag used to indicate myDataStore contains the name of a resource that can be lazily loaded if
     * it becomes requested.
     */
    private static final Object LAZY_LOAD_FLAG = new Object();
    
    /**
     * The network element types targeted by this adapter
     */
    private NEType[] myNETypes;

    /**
     * The vendor of the device targeted by this adapter.
     */
    private String myVendor;
    private String myModel;
    private String myNeVersion;

    /**
     * Pattern object cached for speed purposes if the matches feature is used.
     */
    private Pattern myVendorPattern;
    private Pattern myModelPattern;
    private Pattern myNEVersionPattern;

    /**
     * The user defined name for the adapter
     */
    private String myDisplayName;

    /**
     * The packaged adapter data
     */
    private byte[] myData;

    /**
     * Loaded components keyed by component type. Also the monitor that getComponent holds while
     * loading.
     */
    private HashMap myComponentMap;
    /**
     * Starts empty, but setCommsInterfaces may replace it with null, which is why readers check
     * for null.
     */
    private HashMap myCommsInterfaces = new HashMap();
    // for back-compatibility with pre-R6 adapters
    private boolean _preR6supportsstaging;
    
    /**
     * Whether the adapter is to be hidden.
     */
    protected boolean isHidden;

    /**
     * Component type to the filename of that component within the archive.
     */
    private HashMap myComponentFileNameMap;
    /**
     * Request name, possibly a regular expression, to its request profile.
     */
    private HashMap myRequestProfiles;
    private HashMap myEventProfileMap;
    /**
     * Keeps every added event profile in order, including repeated names that the map overwrites.
     */
    private List myEventProfileList;
    
    // key: capability name, value: capability profile
    private HashMap<String, AdapterCapabilityProfile> myCapabilityProfiles;
    
    // key: requestName, value: reference to generated Java class implementing Jython request strategy
    private ConcurrentMap<String, JythonToJavaFactory> jythonClassMap = new ConcurrentHashMap<String, JythonToJavaFactory>();
    
    /**
     * Guards creation of Jython factories only. Reads of jythonClassMap do not take it.
     */
    private Object jythonMapLock = new Object();

    private ProtocolAdapter myProtocolAdapter;
    
    /**
     * Packages searched, in order, for a class name that cannot be loaded as given.
     */
    protected static final String[] Classpath = {
        "com.cyvovex.oss.shared.adapter.translation",
        "com.cyvovex.oss.agent.adapter.translation",
        "com.cyvovex.oss.agent.adapter.ftp.translation",
        "com.cyvovex.oss.agent.adapter.tl1.translation",
        "com.cyvovex.oss.agent.adapter.snmp.translation",
        "com.cyvovex.oss.shared",
        "com.cyvovex.oss.shared.type",
        "java.lang"
    };

    /**
     * Suffix that marks a request strategy as a Jython module rather than a Java class.
     */
    private static final String JYTHON_EXTENSION = ".py";

    /**
     * Default simple constructor.
     */
    public Adapter() {
        // Created with this adapter and never replaced. Every class lookup in this class goes
        // through it.
        myClassLoader = new AdapterClassLoader(this);
        myDataStore = new ConcurrentHashMap<String, Object>();
        // Empty array so getNETypes returns non-null until setNETypes is given null.
        myNETypes = new NEType[0];
        myComponentMap = new HashMap();
        myComponentFileNameMap = new HashMap();
        myRequestProfiles = new HashMap();
        myEventProfileMap = new HashMap();
        myEventProfileList = new ArrayList();
        myCapabilityProfiles = new HashMap<String, AdapterCapabilityProfile>();
    }

    /**
     * Return the class loader used to instantiate and load classes within the adapter.
     */
    public AdapterClassLoader getClassLoader() {
        return myClassLoader;
    }

    /**
     * Provides access to the key names of all components and supporting data contained in the adapter.
     * These entries may exist in an uncompressed state or in a compressed zip archive that may be accessed
     * through the {@link #getData()} method.
     * @return A set of string keys that may be used to access the size and data contents of the adapter
     * components.
     */
    public Set getDataKeys() {
        // Live view of the store's keys, including entries only marked for lazy loading.
        return myDataStore.keySet();
    }

    /**
     * The .ndu data being cached in memory
     */
    public byte[] getData() {
        return myData;
    }
    
    /**
     * Returns a byte array containing the contents of the specified component.
     * @param key - Name of the component, as returned by the {@link #getDataKeys()} method.
     * @return The data contents of the named component.
     * @throws AdapterException - When no component exists with the specified name, or the component data cannot
     * be read from the internal storage of the adapter.
     */
    public byte[] getData(String key) throws AdapterException {
        Object val = myDataStore.get(key);
        if (val instanceof byte[]) {
            return (byte[]) val;
        }
        // The marker is compared by identity. It is a private instance no other code can produce,
        // so only entries marked by this class take the lazy path.
        if (val == LAZY_LOAD_FLAG) {
            return readComponentFromDataAndPopulateDataStore(key);
        }
        throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
                "Component data does not exist: " + key);
    }
    
    /**
     * Marks every entry of myDataStore for lazy loading, releasing the cached component data.
     * The data is read again from myData when next requested.
     */
    public void clearDataStore() {
        // Keys are kept and only their values are swapped for the marker, so getDataKeys still
        // lists every component. Putting into the concurrent map while iterating its key set is
        // allowed and never throws ConcurrentModificationException.
        for(String val : myDataStore.keySet()) {
            myDataStore.put(val, LAZY_LOAD_FLAG);
        }
    }

	/**
	 * Helper method used to get from myDataStore the byte[] for the supplied adapter component key.
	 * If another thread is already reading the byte[] from the adapter zip, this method waits on a
	 * per-component lock for that to complete before returning.
	 * @param name - Name of the component, as returned by the {@link #getDataKeys()} method.
	 * @return A byte array containing the contents of the named component.
	 * @throws AdapterException - When the component data cannot be read from the internal storage
	 * of the adapter.
	 */
	private byte[] readComponentFromDataAndPopulateDataStore(String name) throws AdapterException {
		// The lock is an interned string unique to this adapter instance and component name.
		// Threads loading the same component wait on one monitor, while different components load
		// in parallel. Interning is what makes two separately built equal strings the same monitor
		// object.
		synchronized (new String("Adapter"+System.identityHashCode(this)+name).intern()) {
			// Checked again under the lock because another thread may have finished loading this
			// component while this one waited. In that case its cached bytes are returned without
			// reading the archive again.
			Object o = myDataStore.get(name);
			if (o instanceof byte[]) {
				return (byte[]) o;
			}
			// Anything other than the bytes or the marker, including null for a key never added,
			// means the key is unknown to the data store.
			if (o != LAZY_LOAD_FLAG) {
				throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
						"myDataStore does not contain byte[] or LAZY_LOAD_FLAG for:"
								+ " "
								+ name
								+ ".  Contained value: " + o);
			}
			try {
				// The archive in myData is scanned from its first entry on every lazy load, so the
				// cost grows with the position of the entry in the archive.
				ZipInputStream zis = new ZipInputStream(
						new ByteArrayInputStream(getData()));
				try {
					for (ZipEntry entry = zis.getNextEntry(); entry != null; entry = zis
							.getNextEntry()) {
						if (name.equals(entry.getName())) {
							// ZipEntry.getSize() returns -1 when the size is not known while
							// reading the stream. The cast to int limits known sizes to under 2
							// GB.
							int size = (int) entry.getSize();
							byte[] data;
							if (size == -1) {
								// size unknown: read the entry in chunks
								ByteArrayOutputStream baos = new ByteArrayOutputStream(
										1024);
								byte[] buf = new byte[1024];
								for (int read = zis.read(buf, 0, buf.length); read != -1; read = zis
										.read(buf, 0, buf.length)) {
									baos.write(buf, 0, read);
								}
								data = baos.toByteArray();
							} else {
								data = new byte[size];
								int totalRead = 0;
								// A single read may return fewer bytes than asked, so reads
								// continue at the current offset until size bytes are filled. For
								// a 3000-byte entry, reads of 1024, 1024 and 952 bytes land at
								// offsets 0, 1024 and 2048.
								int read = zis.read(data, 0, size);
								while (totalRead < size) {
									totalRead += read;
									read = zis.read(data, totalRead, size
											- totalRead);
								}
							}
							// Replacing the marker with the bytes means later calls to
							// getData(String) return straight from the map without taking the
							// lock.
							myDataStore.put(name, data);
							return data;
						}
					}
					// Reached when the key was marked for lazy loading but the archive in myData
					// has no entry of that name.
					throw new AdapterException(
							AdapterProblem.COMPONENT_LOADING_ERROR,
							"Component data does not exist: " + name);
				} finally {
					// Closing in finally releases the stream even when the entry is missing or a
					// read fails.
					zis.close();
				}
			} catch (IOException e) {
				throw new AdapterException(
						AdapterProblem.COMPONENT_LOADING_ERROR, e);
			}
		}
	}
    
    /**
     * Method used during adapter loading to cache the unpackaged .ndu data
     */
    public void setData(byte[] data) {
        // Lazy loads read from this array. Bytes already cached are not refreshed when it is
        // replaced unless clearDataStore is called afterwards.
        myData = data;
    }

    /**
     * Method used to add an entry to the adapter data store.  This method is intended for use
     * while the adapter is being loaded and set up for use.  Calling this method once the adapter
     * is in active use could result in unexpected behavior by the adapter.
     * @param key - Name of the data entry being added to the adapter.
     * @param data - Byte array containing the entry data.
     */
    public void setData(String key, byte[] data) {
        // Stored as bytes, so this key is never read from the archive until clearDataStore marks
        // it for lazy loading.
        myDataStore.put(key, data);
    }

    /**
     * The version of this adapter.
     */
    public AdapterVersion getVersion() {
        return (myVersion);
    }

    /**
     * Determines what the system release for the adapter- either pre-R6 or R6+
     * @return -1 if undetermined, 5 if R5, 6+ if R6
     */

    public int getMajorSystemRelease()
    {
        return myMajorSystemRelease;
    }

    /**
     * Author of this adapter.
     */
    public String getAuthor() {
        return myAuthor;
    }

    /**
     * The vendor of the device targeted by this adapter.
     */
    @Override
    public String getVendor() {
        return (myVendor);
    }
    
    /**
     * Used to determine which adapter should be used
     * for a given network element.
     */
    @Override
    public String getModel() {
        return (myModel);
    }

    /**
     * Used to determine which adapter should be used
     * for a given network element.
     */
    public String getNeVersion() {
        return (myNeVersion);
    }

    /**
     * @deprecated use getNeVersion instead
     */
    @Override
    @Deprecated
    public String getNEVersion()
    {
        return myNeVersion;
    }

    public void setVersion(AdapterVersion aVer) {
        myVersion = aVer;
        // Reset before parsing so that a null version, which throws on toString below, leaves the
        // release at -1 rather than the value of a previous version.
        myMajorSystemRelease = -1;
        try {
            // The second character of the version string is taken as the major release. A version
            // printing as "R6.1" gives 6 and "R5.2" gives 5. A non-digit there, or a string
            // shorter than two characters, leaves -1.
            myMajorSystemRelease = new Integer(aVer.toString().substring(1,2)).intValue();
        } catch (NumberFormatException nfe) {
            myMajorSystemRelease = -1;
        } catch (StringIndexOutOfBoundsException sioobe) {
            myMajorSystemRelease = -1;
        }
    }

    public void setAuthor(String author) {
        myAuthor = author;
    }
    
    public void setVendor(String aVendor) {
        myVendor = aVendor;
    }
    
    public Pattern getVendorPattern() {
        // Compiled from the plain vendor string on first use when no pattern was set. A later
        // setVendor does not recompile it.
        if (null == myVendorPattern) {
            myVendorPattern = Pattern.compile(getVendor());
        }

        return myVendorPattern;
    }

    /**
     * Sets the regular expression used to match the vendor
     */
    public void setVendorPattern(String vendorPattern) {
        myVendorPattern = Pattern.compile(vendorPattern);
    }
    
    public void setModel(String aModel) {
        myModel = aModel;
    }

    public Pattern getModelPattern() {
        // Compiled from the plain model string on first use when no pattern was set. A later
        // setModel does not recompile it.
        if (null == myModelPattern) {
            myModelPattern = Pattern.compile(getModel());
        }

        return myModelPattern;
    }

    /**
     * Sets the regular expression used to match the model
     */
    public void setModelPattern(String modelPattern) {
        myModelPattern = Pattern.compile(modelPattern);
    }
    
    public void setNeVersion(String theVer) {
        myNeVersion = theVer;
    }

    /**
     * @deprecated use getNeVersionPattern instead
     */
    @Override
    @Deprecated
    public Pattern getVersionPattern() {
        return getNeVersionPattern();
    }

    public Pattern getNeVersionPattern()
    {
        // Compiled from the plain NE version on first use when no pattern was set, as the vendor
        // and model patterns are.
        if (null == myNEVersionPattern) {
            myNEVersionPattern = Pattern.compile(getNeVersion());
        }
        return myNEVersionPattern;
    }

    public void setNeVersionPattern(String theVer)
    {
        myNEVersionPattern = Pattern.compile(theVer);
    }

    /**
     * Determines if the passed network element properties match this adapter.
     */
    public boolean matches(String vendor, String model, String neVersion) {
        if ((null == vendor) || (null == model) || (null == neVersion)) {
            return false;
        }

        // Each value must match its whole pattern.
        if (vendor.matches(getVendorPattern().pattern()) &&
            model.matches(getModelPattern().pattern()) &&
            neVersion.matches(getNeVersionPattern().pattern())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public NEType[] getNETypes() {
        return myNETypes;
    }

    public void setNETypes(NEType[] theTypes) {
        myNETypes = theTypes;
    }
    
    /**
     * Reports if the the adapter is to be hidden.
     * 
     * @return true if adapter is to be hidden.
     */
    public boolean isHidden(){
        return this.isHidden;
    }
    
    /**
     * Set if the the adapter is to be hidden.
     * 
     * @param hidden true if adapter is hidden.
     */
    public void setIsHidden(final boolean hidden){
        this.isHidden = hidden;
    }

    /** Find the interface to use for fingerprinting.  For pre-R6 adapters, check each interface.
     * For R6+ adapters, use the fingerprinting request profile instead.
     * 
     * @return  interface name to use for fingerprinting
     */
    public String getFingerpringInterfaceName() {
        // Empty string, not null, when no fingerprinting interface is found. An undetermined
        // release (-1) takes the pre-R6 branch.
        String fingerprintingInterfaceName = "";
        // pre-R6 adapter
        if (6 > getMajorSystemRelease())
        {
            // find an interface which is used for fingerprinting
            if (null != myCommsInterfaces)
            for (final Iterator i = myCommsInterfaces.keySet().iterator();i.hasNext();) {
                // If more than one interface is flagged for fingerprinting, the last in HashMap
                // iteration order wins.
                final String cInterfaceName = (String) i.next();
                final CommsInterface cInterface = (CommsInterface)myCommsInterfaces.get(cInterfaceName);
                if (cInterface.isPreR6FingerprintingInterface()) {
                    fingerprintingInterfaceName = cInterfaceName;
                }
            }
        }
        // R6 adapter, use the fingerprinting request profile to get the interface for fingerprinting
        else
        {
            // Fingerprint_REQ is preferred over FingerprintRequest. hasRequestProfile checks exact
            // keys only, so a profile reachable only through a regex name is not found here.
            if (hasRequestProfile("Fingerprint_REQ")) {
                fingerprintingInterfaceName = getRequestProfile("Fingerprint_REQ").getInterfaceName();
            }
            else if (hasRequestProfile("FingerprintRequest"))
            {
                fingerprintingInterfaceName = getRequestProfile("FingerprintRequest").getInterfaceName();
            }
        }
        return fingerprintingInterfaceName;
    }
    
    /**
     * Returns the adapter's name.
     * @deprecated See {@link #getDisplayName()}
     * @see #getDisplayName()
     */
    @Override
    @Deprecated
    public String getName() {
        return getDisplayName();
    }

    @Override
    public String getDisplayName() {
        return (myDisplayName);
    }

    public void setDisplayName(String aName) {
        myDisplayName = aName;
    }

    /**
     * Determine the filename of the component within the adapter, for the named component loader type.
     * @param theType the component bean to retrieve the filename for
     */
    public String getComponentFilename(ComponentTypes.Enum theType) {
        return (String)myComponentFileNameMap.get(theType);
    }

    /**
     * Add a component to the adapter.
     *
     * @param theType     The component type to add to the adapter.
     * @param theFilename The filename of the component within the adapter.
     */
    public void addComponentFileType(ComponentTypes.Enum theType, String theFilename) {
        myComponentFileNameMap.put(theType, theFilename);
    }

    /**
     * Retrieves the AdapterInfo bean from the adapter
     * @return the AdapterInfo for the adapter.
     */
    public AdapterInfo getAdapterInfo() {
        return new AdapterInfo(getVersion(), getName(), getDisplayName(),
                getVendor(), getModel(), getNeVersion(), getNETypes(),
                getAuthor());
    }

    /**
     * @deprecated for back compatibility purposes only
     */
    @Deprecated
    public void setCommsInterfaces(HashMap interfaces) {
        myCommsInterfaces = interfaces;
    }
    
    /**
     * Get the communications interfaces from the adapter.
     * 
     * @deprecated use getInterfaceNames instead
     * @return A map of comms interface names to CommsInterface beans (versions pre-R6 only)
     */
    @Deprecated
    public HashMap getCommsInterfaces() {
        
        return myCommsInterfaces;
    }
     
    /**
     * Retrieve a single CommsInterface from the adapter.
     *
     * @param name - the name of the interface to retrieve.
     * @return a CommsInterface bean. null if there is no interface with that name.
     */
    @Deprecated
    public CommsInterface getCommsInterface(String name) {
        if (null == myCommsInterfaces) {
            return null;
        }

        return (CommsInterface) myCommsInterfaces.get(name);
    }

    public Set<String> getInterfaceNames() {
    	Set<String> names = new HashSet<String>();
    	try {
    		// Get list of Interface Names from the NEInterfaceListCapability
    		AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
    		// When the capability profile exists, its list is used even if empty. Comms interfaces
    		// are consulted only when the profile is absent or reading it throws.
    		if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
    			NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
    			List<NEInterfaceCapability> intCaps = listCap.getNEInterfaceListCapability();
    			for (NEInterfaceCapability intCap : intCaps) {
    				names.add(intCap.getNEInterfaceName());
    			}

    			return names;
    		}
    	} catch (Exception e) { }
    	
		// Get list of Interface Names from CommsInterface
		if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
			// Only the first key's type is checked. The key set is copied as strings when that key
			// is a String.
			Object commInterfaceKey = myCommsInterfaces.keySet().iterator().next();
			if (commInterfaceKey instanceof String) {
				names = new HashSet<String>(myCommsInterfaces.keySet());
			}
		}
    	
    	return names;
    }
    
    public boolean getRequiresSessionCredentials(String interfaceName) {
        try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			// Credentials are required by default. A missing capability profile, or any exception
			// while reading it, yields true.
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) == null) {
				return true;
			}

			NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
			NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
			return intCap.getRequiresSessionCredentials();
		} catch (Exception e) {
			return true;
		}
    }
    
    public boolean getRequiresGatewaySession(String interfaceName) {
    	
    	// Get Requires Gateway Session from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			// Capability values take precedence. Exceptions while reading them are swallowed and
			// the comms interfaces are used instead.
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
				return intCap.getRequiresGatewayAuthentication();
			}
		} catch (Exception e) { }
    	
    	// Get Requires Gateway Session from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		// interfaceName must be a key of the comms map here. The lookup result is dereferenced
    		// without a null check, outside the try block.
    		return ((CommsInterface)myCommsInterfaces.get(interfaceName)).getRequiresGatewaySession();
        }
    	
    	return false;
    }
    
    public boolean getPublishesEvents(String interfaceName) {
    	
    	// Get Publishes Events from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
				return intCap.getPublishesEvents();
			}
		} catch (Exception e) { }
    	
    	// Get Publishes Events from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		return ((CommsInterface)myCommsInterfaces.get(interfaceName)).publishesEvents();
        }
    	
    	return false;
    }
    
    public boolean hasAnUnreliableEventFeed() {
    	AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
    	try {
    		// Only the strategy lookup is guarded. An exception from retrieveCapability or from
    		// reading the list propagates to the caller.
    		strat = getCapabilityProfileStrategy("NEInterfaceListCapability");
    	} catch (Exception e) {
            return false;
        }
    	
    	if (strat != null) {
    		NEInterfaceListCapability listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
    		List<NEInterfaceCapability> ifCapabilities = listCap.getNEInterfaceListCapability();
    		if (ifCapabilities != null) {
    			for (NEInterfaceCapability ifCap : ifCapabilities) {
    				// Null entries in the list are skipped, and one unreliable interface is enough
    				// to return true.
    				if ((ifCap != null) && ifCap.isUnreliableEventFeed()) {
    					return true;
    				}
    			}
    		}
    	}
    	
    	return false;
    }
    
    public boolean isPreR6FingerprintingInterface(String interfaceName) {
    	
    	// Interfaces defined by the NEInterfaceListCapability are never pre-R6 fingerprinting interfaces
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
				// An interface known to the capability list is never pre-R6 fingerprinting. An
				// interface it does not know falls through to the comms interfaces.
				if (intCap != null) {
					return false;
				}
			}
		} catch (Exception e) { }
    	
    	// Get Pre R6 Fingerprinting from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		return ((CommsInterface)myCommsInterfaces.get(interfaceName)).isPreR6FingerprintingInterface();
        }
    	
    	return false;
    }
    
    public boolean getManagementSupport(String interfaceName) {
    	
    	// Get Management Support from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
				return intCap.getManagementSupport();
			}
		} catch (Exception e) { }
    	
    	// Get Management Support from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		// For comms interfaces, management support means only that the name is present in the
    		// map.
    		return (CommsInterface)myCommsInterfaces.get(interfaceName) != null;
        }
    	
    	return false;
    }
    
    public boolean getRequiresAuthentication(String interfaceName) {
    	
    	// Get Requires Authentication from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
				return intCap.getRequiresAuthentication();
			}
		} catch (Exception e) { }
    	
    	// Get Requires Authentication from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		return ((CommsInterface)myCommsInterfaces.get(interfaceName)).getRequiresAuthentication();
        }
    	
    	return false;
    }
    
    public ManagementProtocol getManagementProtocol(String interfaceName) {

    	// Get Management Protocol from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
				// The session protocol is mapped to a ManagementProtocol through its label.
				return (ManagementProtocol) EnumSet.lookup(ManagementProtocol.class, intCap.getSessionProtocol().getLabel());
			}
		} catch (Exception e) { }
        
    	// Get Management Protocol from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		return (ManagementProtocol)EnumSet.lookup(ManagementProtocol.class,
    				((CommsInterface)myCommsInterfaces.get(interfaceName)).getManagementProtocol().getLabel());
        }
    	return null;
    }
    
    public int getMaxSessions(String interfaceName) {

    	// Get Max Sessions from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
    			return intCap.getMaxSessions();
			}
		} catch (Exception e) { }
    	
    	// Get Max Sessions from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		return ((CommsInterface)myCommsInterfaces.get(interfaceName)).getMaxSessions();
        }
    	
    	// -1 when neither the capability list nor the comms interfaces give a value.
    	return -1;
    }
    
    public int getMaxConcurrentCommands(String interfaceName) {

    	// Get Max Concurrent Commands from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
    			return intCap.getMaxConcurrentCommands();
			}
		} catch (Exception e) { }
    	
    	// Get Max Concurrent Commands from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		return ((CommsInterface)myCommsInterfaces.get(interfaceName)).getMaxConcurrentCommands();
        }
    	
    	return -1;
    }
    
    public int getMinMilliSecondsBetweenCommands(String interfaceName) {

    	// Get Min Milliseconds Between Commands from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
				return intCap.getMinMilliSecondsBetweenCommands();
			}
		} catch (Exception e) { }
	    	
    	// Get Min Milliseconds Between Commands from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		return ((CommsInterface)myCommsInterfaces.get(interfaceName)).getMinMilliSecondsBetweenCommands();
    	}

		return -1;
    }
    
    public LockoutProfile getLockoutProfile(String interfaceName) {

    	// Get Lockout Profile from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
				return new LockoutProfile(intCap.getLockoutProfile());
			}
		} catch (Exception e) { }
    	
    	// Get Lockout Profile from CommsInterface
    	if ((getCommsInterfaces() != null) && (!getCommsInterfaces().isEmpty())) {
    		return ((CommsInterface)myCommsInterfaces.get(interfaceName)).getLockoutProfile();
        }
    	
    	return null;
    }
    
    public String getTerminalType(String interfaceName) {

    	// Get Terminal Type from the NEInterfaceListCapability
    	try {
			AdapterCapabilityStrategyInterface<NEInterfaceListCapability> strat;
			if ((strat = getCapabilityProfileStrategy("NEInterfaceListCapability")) != null) {
				NEInterfaceListCapability  listCap = (NEInterfaceListCapability) strat.retrieveCapability("NEInterfaceListCapability");
				NEInterfaceCapability intCap = listCap.getNEInterfaceCapability(interfaceName);
				// Terminal type comes only from the capability list. There is no comms interface
				// fallback.
				return intCap.getTerminalType();
			}
		} catch (Exception e) { }
    	
    	return null;
    }
    
    public boolean interfaceExists(String interfaceName){
    	// Interface names are rebuilt on every call, which may instantiate a capability strategy.
    	if (getInterfaceNames().contains(interfaceName)) {
    		return true;
    	}
    	return false;
    }

    /**
     * Checks if the named interface exists in this adapter.  Required for back
     * compatibility with adapters pre-R6.
     */
    @Deprecated
    public boolean commsInterfaceExists(String name)
    {
        if (null == myCommsInterfaces) {
            return false;
        }

        if (myCommsInterfaces.containsKey(name))
        {
            return true;
        }
        return false;
    }

    public void setProtocolAdapter(ProtocolAdapter pa) {
    	myProtocolAdapter = pa;
    }

    public ProtocolAdapter getProtocolAdapter() {
    	return myProtocolAdapter;
    }

    /**
    * @deprecated for back compatibility purposes only
    * 
    */
    @Deprecated
    public boolean preR6SupportsStaging() {
        return _preR6supportsstaging;
    }

    /** For back-compatibility only
     * 
     * @param staging true if the component indicates support for at least one protocol which supports staging
     *
     */
    @Deprecated
    public void setPreR6SupportsStaging(boolean staging) {
        this._preR6supportsstaging = staging;
    }

    /**
     * A single strategy associated with a request or set thereof.
     */
    class RequestStrategy {
        public String myStrategyClass;
        public Pattern myPattern;
        public ExecutionContext.Enum myContext;

        public RequestStrategy(String strategy, String pattern,
                               ExecutionContext.Enum context) {
            myStrategyClass = strategy;
            // Compiled once here, so an invalid pattern fails at construction rather than at match
            // time.
            myPattern = Pattern.compile(pattern);
            myContext = context;
        }

        /**
         * A null context matches a strategy of any context. The pattern must match the whole
         * request ID.
         */
        public boolean matches(String requestID, ExecutionContext.Enum context) {
            /* check execution context if supplied */
            if (null != context) {
                if (!context.equals(myContext)) {
                    return false;
                }
            }

            return myPattern.matcher(requestID).matches();
        }
    }

    /**
     * Adds an AdapterCapabilityProfile to the adapter structure
     */
    protected void addCapabilityProfile(AdapterCapabilityProfile profile) {
    	// Adding profile to hashmap
    	if(null == myCapabilityProfiles) {
    		myCapabilityProfiles = new HashMap<String, AdapterCapabilityProfile>();
    	}
    	// A second profile with the same capability name replaces the first.
    	myCapabilityProfiles.put(profile.getCapabilityName(),  profile);
    }
    
    public boolean hasCapabilityProfile(String capabilityName) {
    	if (null == myCapabilityProfiles) {
    		return false;
    	}

    	return myCapabilityProfiles.containsKey(capabilityName);
	}
    
    public AdapterCapabilityProfile getCapabilityProfile(String capabilityName) {
    	// Dereferenced without a null check. The map is set in the constructor and only ever
    	// replaced by a new map.
    	AdapterCapabilityProfile matchingProfile  = myCapabilityProfiles.get(capabilityName);
    	return matchingProfile;
    }
    
    /**
     * Retrieves the AdapterCapabilityStrategyInterface for the requested capability name
     * @param capabilityName the capability name
     * @return a new strategy instance, or null if the adapter has no such capability profile
     */
    public AdapterCapabilityStrategyInterface getCapabilityProfileStrategy(String capabilityName) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    	AdapterCapabilityStrategyInterface strat = null;
    	AdapterCapabilityProfile capProfile = getCapabilityProfile(capabilityName);
    	if(capProfile != null) {
    		// Loaded through the adapter class loader and built with the no-argument constructor.
    		// Each call returns a new instance.
    		Class stategyClass = getClassLoader().loadClass(capProfile.getStrategyClass());
    		strat = (AdapterCapabilityStrategyInterface) stategyClass.newInstance();
    	}
        // Null when no profile of that name is registered.
        return strat;
    }
    
    /**
     * Adds an AdapterRequestProfile to the adpater structure
     */
    protected void addRequestProfile(AdapterRequestProfile profile) {
        //check if we have a map
        if (null == myRequestProfiles) {
            myRequestProfiles = new HashMap();
        }

        //add mapping
        myRequestProfiles.put(profile.getRequestName(), profile);
    }


    /**
     * Returns whether or not this adapter contains the specified request profile
     */
    public boolean hasRequestProfile(String requestName) {
        if (null == myRequestProfiles) {
            return false;
        }

        return myRequestProfiles.containsKey(requestName);
    }



    /**
     * Returns whether or not this adapter contains the specified request profile
     */
    public boolean hasRequestProfile(RequestDescriptorInterface requestDescriptor) {
        return hasRequestProfile(requestDescriptor.getRequestName());
    }



    /**
     * Returns the request profile associated with the specified, or null
     * if no profile is associated
     */
    public AdapterRequestProfile getRequestProfile(String requestName) {
        // An exact key match wins. Otherwise every profile name is compiled as a regular
        // expression and must match the whole request name. HashMap order decides which profile is
        // returned when more than one pattern matches. A profile name that is not a valid regex
        // throws PatternSyntaxException here.
        AdapterRequestProfile matchingProfile = (AdapterRequestProfile) myRequestProfiles.get(requestName);

        // if exact match not found check the regex's
        if(null == matchingProfile){
            Set profileNames = myRequestProfiles.keySet();

            for (Iterator i = profileNames.iterator(); i.hasNext();) {
                String profileName = (String)i.next();

                Pattern profileNamePattern = Pattern.compile(profileName);
                Matcher requestMatcher = profileNamePattern.matcher(requestName);
                if(requestMatcher.matches()){
                    return (AdapterRequestProfile) myRequestProfiles.get(profileName);
                }
            }
        }
        return matchingProfile;
    }

    /**
     * Retrieves the map of request profiles
     */
    public HashMap getRequestProfiles() {
        return myRequestProfiles;
    }

    /**
     * Retrieves the map of capability profiles
     */
	public HashMap<String, AdapterCapabilityProfile> getCapabilityProfiles() {
		return myCapabilityProfiles;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<String> getAllCapabilityNames() throws AdapterException {
		// A new list on every call; a null map yields an empty list.
		return myCapabilityProfiles == null ? 
				new ArrayList<String>(0) : 
					CollectionFactory.newArrayList((Collection<String>)this.myCapabilityProfiles.keySet());
	}

	public List getRequestProfilesByInterface(String interfaceName) {
        List interfaceProfiles = new ArrayList();

        for (Iterator i = myRequestProfiles.values().iterator();
                i.hasNext();) {
            AdapterRequestProfile profile = (AdapterRequestProfile) i.next();

            // Every profile must have a non-null interface name. The comparison is case-sensitive.
            if (profile.getInterfaceName().equals(interfaceName)) {
                interfaceProfiles.add(profile);
            }
        }

        return interfaceProfiles;
    }

    /**
     * Adds an AdapterEventProfile to the adapter structure
     */

    protected void addEventProfile(AdapterEventProfile profile) {
        //check if we have a map
        if (null == myEventProfileList) {
            myEventProfileList = new ArrayList();
        }
        if (null == myEventProfileMap) {
            myEventProfileMap = new HashMap();
        }

        //add mapping
        myEventProfileMap.put(profile.getEventName(), profile);

        //add to list
        myEventProfileList.add(profile);
    }

    /**
     * Returns whether or not this adapter contains the specified event profile
     */
    public boolean hasEventProfile(String eventName) {
        if (null == myEventProfileMap) {
            return false;
        }

        return myEventProfileMap.containsKey(eventName);
    }

    /**
     * Returns the event profile associated with the specified, or null
     * if no profile is associated
     */
    public AdapterEventProfile getEventProfile(String eventName) {
        return (AdapterEventProfile) myEventProfileMap.get(eventName);
    }

    /**
     * Retrieves the list of event profiles
     */
    public List getEventProfiles() {
        return myEventProfileList;
    }

    /**
     * @deprecated no longer implemented
     */
    @Deprecated
    public void addRequestStrategy(String strategy, String pattern,
                                   ExecutionContext.Enum context) {
    }

    /**
     * @deprecated no longer implemented
     */
    @Deprecated
    public String getStrategy(String requestID, ExecutionContext.Enum context) {
        return null;
    }

    @Override
    public String toString() {
        return ("Adapter Version: " + getVersion() + " Vendor: " + getVendor() +
        " Model: " + getModel() + " NEVersion: " + getNeVersion());
    }

    /**
     * Retrieve a component from the adapter.  Specific components are loaded
     * depending on the loader object provided.
     * @param loader a component-specific loader.
     * @return a component (a protocols bean for example)
     */
    public Object getComponent(AdapterComponentLoader loader) throws AdapterException {
        // The component cache is guarded by its own monitor. Each component type is loaded at most
        // once, and other callers wait while a loader runs. A failed load caches nothing, so the
        // next call tries again.
        synchronized (myComponentMap) {
            Object obj = myComponentMap.get(loader.getType());
            if (null != obj) {
                return obj;
            }

            String filename = getComponentFilename(loader.getType());
            if (null == filename) {
                throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
                        "Component not present in adapter: " +
                        loader.getType());
            }

            byte[] data = getData(filename);
            // A loader returning null leaves nothing usable in the cache, so that type is loaded
            // again on every call.
            obj = loader.loadComponent(data, this);
            myComponentMap.put(loader.getType(), obj);
            return obj;
        }
    }

    public Object instantiateClass(Class clazz, Class[] classArgs,
                                   Object[] objArgs, Class baseClass)
            throws AdapterException {
        Object retObj = null;

        try {
            // classArgs must match a public constructor's parameter types exactly. Any reflective
            // failure, including an exception thrown by the constructor, becomes
            // OBJECT_INSTANTIATION_FAILURE.
            Constructor constructor = clazz.getConstructor(classArgs);
            retObj = constructor.newInstance(objArgs);
        } catch (Exception ex) {
            throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE,
                    ex);
        }

        // Checked after construction, so the constructor has already run even when the result is
        // rejected.
        if (!baseClass.isAssignableFrom(retObj.getClass())) {
            throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE,
                    clazz.toString() + " is not a subclass of " +
                    baseClass.toString());
        }

        return retObj;
    }

    public Class findClassInPath(String className) {
        int i = 0;
        Class retClass = null;
        
        // Try Base Name
        try { retClass = Class.forName(className, true, getClassLoader()); }
        catch (ClassNotFoundException cnfe) {}
        
        if (null != retClass) { return(retClass); }
        
        // Check all the other paths in order until a class is found
        for (; ((null == retClass) && (i < Classpath.length)); i++) {
        	// Packages are tried in Classpath order and the first hit wins. A short name present
        	// in two packages resolves to the earlier one, and null is returned when none matches.
        	String fullClassName = Classpath[i] + "." + className;
            
        	try {
                retClass = Class.forName(fullClassName, true, getClassLoader());
            } catch (ClassNotFoundException cnfe) { }
        }
        
        return (retClass);
    }
    
    /** gets the first default interface protocol
     *  if nothing is specified,  get the fingerprinting interface protocol
     *  if no fingerprinting interface is defined, get the first protocol
     *  
     * @return the protocol type for the default interface
     * @deprecated for back compatibility with pre-6 adapters only
     */
    @Deprecated
    public ManagementProtocol getDefaultProtocol() throws AdapterException {

        // An undetermined release (-1) counts as pre-R6 here. R6 and later return null.
        if (6 > getMajorSystemRelease()) {
            HashMap commsInterfaceMap = (HashMap)getComponent(ProtocolsLoader.onlyInstance());
            if (commsInterfaceMap.isEmpty()) {
                String filename = getComponentFilename(ComponentTypes.PROTOCOLS);
                String errorMsg = null;
                if (null == filename) {
                    errorMsg = "No Protocols component defined for the adapter.";
                }
                else {
                    errorMsg = "No protocols defined in " + filename + ".";
                }
                throw new AdapterException(AdapterProblem.LOOKUP_ERROR, "Can not find default interface.  " + errorMsg);
            }
            Collection commsInterfaceColl = commsInterfaceMap.values();
            ManagementProtocol fingerprintingProtocol = null;
            ManagementProtocol firstProtocol          = null;
            for (Iterator i = commsInterfaceColl.iterator(); i.hasNext();) {
                CommsInterface commsInterface = (CommsInterface)i.next();
                // check for the default interface first
                if (commsInterface.isPreR6DefaultInterface()) {
                    return (commsInterface.getManagementProtocol());
                }
                else if (commsInterface.isPreR6FingerprintingInterface()) {
                    fingerprintingProtocol = commsInterface.getManagementProtocol();
                }
                if (null == firstProtocol) {
                    firstProtocol = commsInterface.getManagementProtocol();
                }
            }
            if (null != fingerprintingProtocol) {
                return fingerprintingProtocol;
            }
            else {
                return firstProtocol;
            }
        }
        return null;
    }

    /**
     * retrieve the version string associated with this adapter
     * @return String representation of the adapter version
     */
    @Override
    public String getVersionString()
    {
        // setVersion must have been called first with a non-null version.
        return myVersion.toString();
    }

    public Transform getTransform(String transformName) {
    	return null;
    }

    /**
     * Not supported.
     */
    @Override
    public Collection getPMGroupKeys() {
    	throw(new UnsupportedOperationException());
    }

    /**
     * Not supported.
     */
    @Override
    public List getAllPMGroups() {
    	throw(new UnsupportedOperationException());
    }

    /**
     * Not supported.
     */
    @Override
    public List getAllSupportedPMGroups() {
    	throw(new UnsupportedOperationException());
    }

    /**
     * The mutex
     */
    private RequestLockMutex mutex = new RequestLockMutex();

    /**
     * Get a reference to the mutex.
     */
    public Sync getMutex() { return(mutex); }


     /**
     * Does the adapter mutex represent a "locked" state?
	 * @return true if the adapter is locked.
     */
	public boolean isLocked() {
		// Reports the mutex state only; it does not acquire the mutex.
		return(mutex.isLocked());
	}
	
	@Override
	public MibManagerInterface getMibManager() {
		// setProtocolAdapter must have been called first; there is no null check.
		return this.myProtocolAdapter.getMibManager();
	}
	
    /* A CRC of the whole adapter
     */
    private long adapterCrc; 
    
    /**
     * @return  long adapter CRC
     */
	public long getAdapterCrc() {
		return adapterCrc;
	}
	
	/** Set the overall CRC for the adapter
	 * 
	 * @param adapterCrc the CRC value to set
	 */
	public void setAdapterCrc(long adapterCrc) {
		this.adapterCrc = adapterCrc;
	}

    private boolean compatibleWithNewAgent = false;
	/**
	 *
     * @return true = compatible, false = not compatible
	 */
	public boolean isCompatibleWithNewAgent() {
		return compatibleWithNewAgent;
	}

	/**
	 * Used when new Agent is available and adapter is compatible
     *
	 * @param compatibleWithNewAgent
	 */
	public void setCompatibleWithNewAgent(boolean compatibleWithNewAgent) {
		this.compatibleWithNewAgent = compatibleWithNewAgent;
	}


	public <T> T getRequestStrategy(String requestName,Class<T> requestInteface) throws AdapterException {
		AdapterRequestProfile matchingProfile = getRequestProfile(requestName);
		if (matchingProfile == null){
			throw new AdapterException(AdapterProblem.DOES_NOT_EXIST, "The requestName: " + requestName + " doesn't exist in this adapter " + getDisplayName());
		}
		String strategyName = matchingProfile.getStrategyClass();
		if (strategyName != null){
			// A strategy name ending in .py is treated as a Jython module held in the adapter
			// data. Any other name is a class loaded through the adapter class loader.
			if (strategyName.endsWith(JYTHON_EXTENSION))
				return getJythonStrategyClass(requestName, requestInteface.getName() , strategyName, requestInteface);

			Object strat = null;
			try{
				// Java strategies are instantiated on every call and need an accessible
				// no-argument constructor. Only Jython factories are cached.
				Class<?> stategyClass = getClassLoader().loadClass(matchingProfile.getStrategyClass());
				strat = stategyClass.newInstance();
			}catch (Exception e) {
				throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "The requestName: " + requestName + " can't be instantiated in " + getDisplayName() + " Exception:"  +  e.toString());
			}

			try{
				// A strategy that does not implement the requested interface fails the cast and is
				// reported as OBJECT_INSTANTIATION_FAILURE.
				return requestInteface.cast(strat);
			} catch (Exception e) {
				throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "The requestName: " + requestName + " can't be cast in " + getDisplayName() + " Exception:"  +  e.toString());
			}

		}
		else {
			throw new AdapterException(AdapterProblem.DOES_NOT_EXIST, "The requestName:" + requestName + " doesn't exist in this adapter " + getDisplayName());
		}
	}

	/** Gets the Java reference implementing a Jython strategy class
	 *
	 * @param requestName the request or capability name
	 * @param javaInterfaceName the Java interface (or super-Jython class) to get behavior from
	 * @param jythonModuleName the name of the Jython file, used as the module name when importing (no leading /)
	 *
	 * @return an object referencing the Jython code, cast to the correct Java interface or class
	 */
	private <T> T getJythonStrategyClass(String requestName, String javaInterfaceName, String jythonModuleName, Class<T> requestInteface)
	throws AdapterException {
		try
		{
			// try to get a previous object
			JythonToJavaFactory jf = this.jythonClassMap.get(requestName);
			if (null == jf)
			{
				synchronized (jythonMapLock)
				{
					// Re-read under the lock so that two threads asking for the same request at
					// once build only one factory for it.
					jf = this.jythonClassMap.get(requestName);
					if (null == jf)
					{
						InputStream pyFile = new ByteArrayInputStream(getData(jythonModuleName));
						jf = new JythonToJavaFactory(javaInterfaceName, getModuleName(jythonModuleName), pyFile);
						// Cached by request name, not by module. Two requests backed by the same
						// .py file each build their own factory, and each concrete name matched
						// through a regex profile gets its own entry.
						this.jythonClassMap.put(requestName, jf);
					}
				}
			}
			Object strategy = jf.getJythonObject();
			return requestInteface.cast(strategy);
		}
		catch (Exception e)
		{
			throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE,
					"The requestName:" + requestName + "is implmented in Jython module" +
					jythonModuleName +
					" and can't be instiated in " + getDisplayName());
		}
	}
	
	private String getModuleName(String filename) throws ArrayIndexOutOfBoundsException, NullPointerException {
		// Everything before the first dot is kept: "scripts.py" gives "scripts", and "a.b.py"
		// gives "a".
		String[] splitFilename = filename.split("\\.");
		return splitFilename[0];
	}

	@Override
	public byte[] getResource(String resourceName) throws AdapterException {
		// May trigger a lazy load from the archive and throws the same exceptions as getData.
		return getData(resourceName);
		
	}
}
