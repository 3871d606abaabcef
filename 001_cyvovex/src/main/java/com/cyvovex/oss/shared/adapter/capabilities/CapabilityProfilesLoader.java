package com.cyvovex.oss.shared.adapter.capabilities;

import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterComponentLoader;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.CapabilityMapDocument;
import com.cyvovex.oss.shared.adapter.CapabilityProfile;
import com.cyvovex.oss.shared.adapter.ComponentTypes;
import com.cyvovex.oss.shared.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * Class responsible for loading CapabilityProfiles component of an adapter.
 * Each capability profile is keyed by its name.
 *
 */
public class CapabilityProfilesLoader extends AdapterComponentLoader {

	/**
	 * The name of the element for the capability profiles
	 */
	public static final String CAPABILITY_PROFILES = "CapabilityProfiles";
			
	/**
	 * The singleton instance of this loader
	 */
	protected static CapabilityProfilesLoader _theInstance = 
		new CapabilityProfilesLoader();
	
	/**
	 * Singular access to the instance of this class.
	 * @return The only instance of this class
	 */
	public static CapabilityProfilesLoader onlyInstance() {
		// Created eagerly when the class loads, so every caller shares one loader.
		return _theInstance;
	}
	
	/**
	 * Protected constructor
	 */
	protected CapabilityProfilesLoader() {
		super(ComponentTypes.CAPABILITY_PROFILES);
	}
	
	/**
	 * Load the Capability capabilities
	 * @param inputData the input XML data
	 * @param theAdapter The adapter being loaded
	 * @return  A Map of the capability profiless in the Adapter 
	 * @throws AdapterException Thrown if an error occurs loading the profiles
	 */
	public Object loadComponent(ByteArrayInputStream inputData, Adapter theAdapter)  
	throws AdapterException {
		// Keyed by capability name, with AdapterCapabilityProfile values as built by
		// loadCapabilityProfiles.
		Map profiles = null;
		
		try {
			profiles = new HashMap();
			
			// Parsing and validation both happen before any profile is built, so a bad document
			// yields no profiles at all.
			CapabilityMapDocument doc = parseXml(inputData);	
			
			profiles.putAll(loadCapabilityProfiles(doc));
		}
		catch(Exception ex) {
			// Any failure, including one from a single profile, is logged against the adapter name
			// and rethrown as a COMPONENT_LOADING_ERROR carrying only the cause's message.
			if (Trace.isErrorEnabled(this.getClass())) {
				Trace.error(this.getClass(), "Error loading adapter: " + theAdapter.getName(), ex);
			}
			
			throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, 
			                           "Error loading CapabilityProfiles component: " + ex.getMessage());
		}
		return profiles;
	}
	
	/**
	 * Parse the XML into XMLBeans specific objects for the capability profiles
	 * This should be overridden or modified to allow other XMLBeans mappings.
	 * @param inputData the data read from the input stream
	 * @return The capabilityMap document
	 * @throws XmlException Thrown if an error occurs while parsing the XML
	 * @throws ParseException Thrown if an error occurs while validating the XML
	 * @throws IOException Thrown if an IO error occurs
	 */
	protected CapabilityMapDocument parseXml(ByteArrayInputStream inputData) 
	throws XmlException, ParseException, IOException {
		
		XmlOptions parseOptions = new XmlOptions();
		
		// Enable line number reporting so document can be walked 
		// with documentloader to actually include line positions
		parseOptions.setLoadLineNumbers();
		
		// XMLBeans parses straight from the stream; line numbers are kept so validation can report
		// positions.
		CapabilityMapDocument capabilityMapDoc = CapabilityMapDocument.Factory.parse(inputData, parseOptions);
		
		validateXml(inputData, capabilityMapDoc);
		
		return capabilityMapDoc;
	}
	
	/** load the Capability Profiles from the xmlbeans object 
	 * @param doc The xmlbeans that represents the capability profiles
	 * @return a hashtable of profiles that have been lcoated and successfully loaded
	 * @throws AdapterException if any profile can't be loaded
	 */
	protected HashMap<String, AdapterCapabilityProfile> loadCapabilityProfiles( CapabilityMapDocument doc )  
	throws AdapterException {
		
		// A map element with no capability entries gives an empty map, not an error.
		CapabilityProfile[] profiles = 
			doc.getCapabilityMap().getCapabilityArray();
		HashMap<String, AdapterCapabilityProfile> adapterCapProfiles = new HashMap<String, AdapterCapabilityProfile>();
		
		if (profiles != null) {
			for (int i=0; i < profiles.length; i++) {
				// Read before the try so the name is available for the error message if the
				// wrapper cannot be built.
				String profileName = profiles[i].getName();
				
				try {
					// create our wrapper for the capability profile
					AdapterCapabilityProfile adapterProfile = new AdapterCapabilityProfile ( profiles[i] );

					// Profiles sharing a name overwrite each other, so the last one in document
					// order wins.
					adapterCapProfiles.put(profileName, adapterProfile);
				
				}
				catch(Exception e) {
					// The first bad profile aborts the whole load; profiles already built are
					// discarded.
					throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, 
			                		   "Error in capability profile \"" + profileName 
			                		   + "\".  " + e.getMessage());
				}
			}
		}
		return adapterCapProfiles;
	}
}
