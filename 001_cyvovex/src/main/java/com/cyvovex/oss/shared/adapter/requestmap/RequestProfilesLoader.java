/*
 * Singleton loader for the REQUEST_PROFILES component that parses request-map XML and validates
 * it. It builds AdapterRequestProfile objects keyed by name and a list of AdapterEventProfile
 * objects in document order. Both go into one map under the REQUEST_PROFILES and EVENT_PROFILES
 * keys. Any failure during parsing, validation or building is logged with the adapter name when
 * error tracing is on, then rethrown as a COMPONENT_LOADING_ERROR AdapterException, so callers see
 * a single exception type.
 */
package com.cyvovex.oss.shared.adapter.requestmap;

import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterComponentLoader;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.ComponentTypes;
import com.cyvovex.oss.shared.adapter.EventProfile;
import com.cyvovex.oss.shared.adapter.LockLevel;
import com.cyvovex.oss.shared.adapter.RequestMapDocument;
import com.cyvovex.oss.shared.adapter.RequestProfile;
import com.cyvovex.oss.shared.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public class RequestProfilesLoader extends AdapterComponentLoader
{
    /**
     * Keys of the map returned by loadComponent; callers read the request map and the event list
     * back out by these names.
     */
    public static final String REQUEST_PROFILES = "RequestProfiles";
    public static final String EVENT_PROFILES = "EventProfiles";
   
    protected static RequestProfilesLoader _theInstance = new RequestProfilesLoader();
    public static RequestProfilesLoader onlyInstance() {return _theInstance;}

    protected RequestProfilesLoader()
    {
        super(ComponentTypes.REQUEST_PROFILES);
    }
    
    /**
     * @see com.cyvovex.oss.shared.adapter.AdapterComponentLoader#loadComponent(java.io.ByteArrayInputStream, com.cyvovex.oss.shared.adapter.Adapter)
     */
	public Object loadComponent(ByteArrayInputStream inputData, Adapter theAdapter) throws AdapterException
	{
	    try
	    {
	    	Map profiles = new HashMap();
	        // Request profiles are built before event profiles, so an error in a request profile
	        // stops loading before any event is read.
	        RequestMapDocument doc = parseXml(inputData);
	        // Load the request profiles and event profiles into separate maps and 
	        // put the maps into a profiles map.
	        profiles.put(REQUEST_PROFILES, loadRequestProfiles(doc));
	        profiles.put(EVENT_PROFILES, loadEventProfiles(doc));
	        return profiles;
	    }
	    catch (Exception ex)
	    {
	        if (Trace.isErrorEnabled(getClass()))
	        {
	            Trace.error(getClass(), "Error loading adapter: "+theAdapter.getName(), ex);
	        }
	        // Every exception is rewrapped here, including AdapterExceptions from the loaders, so
	        // only the inner message is carried into the new exception, behind this prefix.
	        throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, "Error loading RequestProfiles component: "+ex.getMessage());
	    } 
	}
	
	protected RequestMapDocument parseXml(ByteArrayInputStream inputData) throws XmlException, ParseException, IOException
	{
		XmlOptions parseOptions = new XmlOptions();
		parseOptions.setLoadLineNumbers();
		RequestMapDocument requestMapDoc = RequestMapDocument.Factory.parse(inputData, parseOptions);
		validateXml(inputData, requestMapDoc);
		return requestMapDoc;
	}
	
	protected List loadEventProfiles(RequestMapDocument doc) throws AdapterException
	{
	    EventProfile[] profiles = doc.getRequestMap().getEventArray();
	    // Holds names seen so far, used only to detect duplicates; the list below keeps document
	    // order.
	    HashSet adapterEvtProfileNames = new HashSet();
	    ArrayList adapterEvtProfiles = new ArrayList();
	    if (profiles != null)
	    {
	        for (int i=0; i<profiles.length; i++)
	        {
	            String profileName = profiles[i].getName();
	            // For example, two events both named "Alarm": the first is added, the second
	            // throws, and the partly built list is dropped with the exception.
	            if (adapterEvtProfileNames.contains(profileName))
	            {
	            	throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, "Duplicate event profile name: \""+profileName+"\"!" +
	            			"Names must be unique.");
	            }
	            else
	            {
	                adapterEvtProfileNames.add(profileName);
	            	adapterEvtProfiles.add(new AdapterEventProfile(profiles[i]));
	            }
	        }
	    }
	    return adapterEvtProfiles;
	}
	
	protected HashMap loadRequestProfiles(RequestMapDocument doc) throws AdapterException
	{
	    RequestProfile[] profiles = doc.getRequestMap().getRequestArray();
	    // Request names are not checked for duplicates; a later profile with the same name
	    // replaces the earlier one in this map.
	    HashMap adapterReqProfiles = new HashMap();
	    if (profiles != null)
	    {
	        for (int i=0; i<profiles.length; i++)
	        {
	            String profileName = profiles[i].getName();
	            LockLevel.Enum lockLevel = profiles[i].getLock();
	            String interfaceName = profiles[i].getInterface();
	            // Login, logout and keep-alive requests are exempt. Other profiles with lock
	            // INTERFACE, REQUEST or OPEN need a non-empty interface, so "GetInventory" with
	            // lock INTERFACE and interface "" fails. The same profile with lock NE passes.
	            if (!profileName.equals("LoginRequest") && !profileName.equals("LogoutRequest") &&
	            	!profileName.equals("KeepAliveRequest") && (lockLevel.equals(LockLevel.INTERFACE) || 
	            	lockLevel.equals(LockLevel.REQUEST) || lockLevel.equals(LockLevel.OPEN)) && 
	            	interfaceName.equals("")) 
	            {
	                throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, "Error in request profile \""+profileName+"\".  " +
	                		"An interface must be specified when lock level is "+lockLevel.toString()+".");
	            }
	            else
	            {
	               	try
	               	{
	               		// The AdapterRequestProfile constructor throws a plain Exception for an
	               		// unrecognised lock level; it is rewrapped below with the profile name
	               		// added.
	               		adapterReqProfiles.put(profileName, new AdapterRequestProfile(profiles[i]));
	               	}
	               	catch (Exception e)
	               	{	    	            
	               		throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, "Error in request profile \""+profileName+"\".  " +
	               				e.getMessage());
	               	}
	            }
	        }
	    }
	    return adapterReqProfiles;
	}
}
