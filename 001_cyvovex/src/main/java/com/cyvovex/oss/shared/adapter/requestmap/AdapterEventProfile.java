package com.cyvovex.oss.shared.adapter.requestmap;

import com.cyvovex.oss.shared.adapter.Detail;
import com.cyvovex.oss.shared.adapter.EventExtraction;
import com.cyvovex.oss.shared.adapter.EventProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Environment specific wrapper of EventProfile to ensure proper 
 * functionality as an embedded Adapter component
 * 
 */
public class AdapterEventProfile
{
	// Defines the indices into each internal pattern/interface pair list
	public static final int PATTERN_INDEX = 0;
	/**
	 * Each entry of _eventPatterns is a two-element list: the compiled Pattern at index 0 and the
	 * interface name at index 1.
	 */
	public static final int INTERFACE_NAME_INDEX = 1;
	
	// Declare instance variables
	private String _eventName;
	private List _eventPatterns;
	private String _strategyClass;
	private HashMap _customDetails = new HashMap();
	
	/**
	 * Creates an Adapter-specific Event Profile
	 * @param profile EventProfile instance loaded from the request map
	 */
	public AdapterEventProfile(EventProfile profile)
	{
		// Both the extraction and detail arrays must be non-null; empty arrays yield no patterns
		// and no custom details.
		setEventName(profile.getName());
		setPatterns(profile.getExtractArray());
		setStrategyClass(profile.getClass1());
		setCustomDetails(profile.getDetailArray());
	}
	
	/**
	 * Sets the event name in the object as passed to this constructor
	 * @param name String event name
	 */
	private void setEventName(String name)
	{
		_eventName = name;
	}
	
	/**
	 * Returns the event name retrieved from the Event Profile
	 * @return The specific event name
	 */
	public String getEventName()
	{
		return _eventName;
	}
	
	/**
	 * Given an array of Event Extractions, this sets the internal list of 
	 * pattern instances and their associated interfaces
	 * @param rules Event Extraction array containing all Patterns to be 
	 *  matched for the current Event Profile
	 */
	private void setPatterns(EventExtraction[] rules)
	{
		// Initialize ArrayList
		_eventPatterns = new ArrayList();
		
		// Pull out each pattern and compile it and store it
		for( int i = 0; i < rules.length; i++ )
		{
			// Patterns are compiled once here; an invalid expression throws PatternSyntaxException
			// out of the constructor, so the whole profile fails to build.
			Pattern p = Pattern.compile(rules[i].getPattern(),
					getPatternCompileFlags(rules[i].getEnableUnixLines(),
							rules[i].getEnableCaseInsensitive(),
							rules[i].getEnableComments(),
							rules[i].getEnableMultiline(),
							rules[i].getEnableDotall(),
							rules[i].getEnableUnicodeCase(),
							rules[i].getEnableCanonicalEquivalence()
							)
						);

			ArrayList patternInterfacePair = new ArrayList();

			// Elements go in at explicit indices, so the pattern must be added first; List.add
			// with an index beyond the current size throws.
			patternInterfacePair.add(PATTERN_INDEX,p);
			patternInterfacePair.add(INTERFACE_NAME_INDEX,rules[i].getInterface());
			
			// Pairs keep the order of the extraction rules in the profile.
			_eventPatterns.add(patternInterfacePair);
		}
	}
	
	/**
	 * Returns the Patterns associated with this Event Profile
	 * @return List containing pattern/interface name pairs
	 */
	public List getPatternRulesList()
	{
		// Returns the internal list itself; a caller changing it changes this profile.
		return _eventPatterns;
	}
	
	/**
	 * Set the strategy class name associated with this event profile based on 
	 * the string specified in the load XML file
	 * @param classname String containing the class name
	 */
	private void setStrategyClass(String classname)
	{
		_strategyClass = classname;
	}
	
	/**
	 * Returns the class name specified as the strategy class
	 * @return String containing the class name
	 */
	public String getStrategyClass()
	{
		return _strategyClass;
	}
	
	/**
	 * Sets the custom attributes for this event profile
	 * @param details Array of Detail attributes to add to this object
	 */
	private void setCustomDetails(Detail[] details)
	{
		for( int ctr = 0; ctr < details.length; ctr++ )
		{
			// A later detail with the same name replaces the earlier value.
			_customDetails.put(details[ctr].getName(), details[ctr].getValue());
		}
	}
	
	public HashMap getCustomDetails()
	{
		return _customDetails;
	}
	
	/**
	 * Returns the Set of custom detail keys for this Event Profile
	 * @return Set of custom detail keys (Strings)
	 */
	public Set getCustomDetailNames()
	{
		return _customDetails.keySet();
	}
	
	/**
	 * Returns the value of the specific Custom Detail requested
	 * @param key Name of custom detail to retrieve
	 * @return Value of custom detail specified by the Key
	 */
	public String getCustomDetailValue(String key)
	{
		// Returns null when no detail has that name.
		return (String)_customDetails.get(key);
	}
	
	/**
	 * Returns a list of patterns corresponding to the interface name that is 
	 * associated with those items. If no patterns are found to be associated 
	 * with the given interface name parameter, the returned List will be empty.
	 * @param interfaceName The name of the interface to search for.
	 * @return Collection of Pattern objects.
	 */
	public List getPatternsByInterfaceName(String interfaceName)
	{
		List patternRulesList = getPatternRulesList();
		List listOfPatterns = new ArrayList(); 
		// patternRulesList contains a List for each pattern which holds Pattern
		// and String objects. Need to iterate through and compare String, then
		// create a new List which holds any Pattern objects which have matching
		// Strings.
		Iterator i = patternRulesList.iterator();
		for(;i.hasNext();)
		{
			List patternInterfacePair = (List)i.next();
			// Compared with equals on the stored name, so matching is exact and case-sensitive.
			if(patternInterfacePair.get(INTERFACE_NAME_INDEX).equals(interfaceName))
			{
				listOfPatterns.add(patternInterfacePair.get(PATTERN_INDEX));
			}
		}
		return listOfPatterns;
	}
	/** 
	 * Checks to see that if there is a pattern associated with this interface 
	 * and event profile combination.
	 * @param interfaceName String representing the required interface.
	 * @return boolean whether or not a pattern was found for this interface
	 */
	public boolean hasPatternsForInterface(String interfaceName)
	{
		List patterns = getPatternsByInterfaceName(interfaceName);
		if(0 < patterns.size())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Converts the boolean values for various options into an int that may 
	 * be used as the compile flags value using the Pattern constants
	 * @param enableUnixLines boolean enabling UNIX_LINES flag
	 * @param enableCaseInsensitive boolean enabling CASE_INSENSITIVE flag
	 * @param enableComments boolean enabling COMMENTS flag
	 * @param enableMultiline boolean enabling MULTILINE flag
	 * @param enableDotall boolean enabling DOTALL flag
	 * @param enableUnicodeCase boolean enabling UNICODE_CASE flag
	 * @param enableCanonicalEquivalence boolean enabling CANON_EQ flag
	 * @return int containing a value to be used as the compile flags value
	 */
	private int getPatternCompileFlags(boolean enableUnixLines,
								boolean enableCaseInsensitive,
								boolean enableComments,
								boolean enableMultiline,
								boolean enableDotall,
								boolean enableUnicodeCase,
								boolean enableCanonicalEquivalence
								)
	{
		// Each flag is a distinct single bit added at most once, so the sum equals a bitwise OR;
		// for example CASE_INSENSITIVE (2) plus MULTILINE (8) gives 10. With every option false
		// the result is 0, the default compile behaviour.
		int patternFlags = 0;
		
		if( enableUnixLines )
		{
			patternFlags += Pattern.UNIX_LINES;
		}
		if( enableCaseInsensitive )
		{
			patternFlags += Pattern.CASE_INSENSITIVE;
		}
		if( enableComments )
		{
			patternFlags += Pattern.COMMENTS;
		}
		if( enableMultiline )
		{
			patternFlags += Pattern.MULTILINE;
		}
		if( enableDotall )
		{
			patternFlags += Pattern.DOTALL;
		}
		if( enableUnicodeCase )
		{
			patternFlags += Pattern.UNICODE_CASE;
		}
		if( enableCanonicalEquivalence )
		{
			patternFlags += Pattern.CANON_EQ;
		}
		return patternFlags;
	}
}
