package com.cyvovex.adapter.base.agent.api.associationmgmt;

import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.NeighbourResponseData;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.NeighbourResponseDataEntry;
import com.cyvovex.adapter.api.responsedatabuilder.topology.NeighbourResponseDataEntryBuilder;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.CannotEditAttribute;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

import java.util.ArrayList;
import java.util.List;

/**
 * Base strategy for the Neighbour_REQ request. 
 * The classes extending this class will be invoked generically using the
 * execute() method by the framework.
 */
public abstract class NeighbourRequestHandlerBase extends AgentBaseStrategy<EmptyArguments,NeighbourResponseData> {

    protected static final String NEIGHBOUR_REQUEST = "Neighbour_REQ";

    /**
     * Only getNeighbourResponseDataEntryList() is consulted. The deprecated list getters stay
     * abstract and must still be implemented, but handleRequest never calls them.
     */
    @Override
    protected NeighbourResponseData handleRequest(EmptyArguments args) throws RequestFailure, CannotEditAttribute {
	// Exact, case-sensitive match on "Neighbour_REQ"; any other request name ends in a
	// RequestFailure.
	if (getRequestName().equals(NEIGHBOUR_REQUEST))
	{
	    List<NeighbourResponseDataEntryBuilder> neighbourResponseDataEntries = getNeighbourResponseDataEntryList();
            // A null or empty builder list is not a failure. The request succeeds with a
            // NeighbourResponseData whose entry list is never set.
            if (neighbourResponseDataEntries == null || neighbourResponseDataEntries.size() <= 0)
	    {
	        traceInfo(getClass(), "No Neighbour data available! ");
	        return new NeighbourResponseData();
	    }
            // Past the early return the builder list is non-empty, so entries is always allocated
            // before the setter is called.
            List<NeighbourResponseDataEntry> entries = null;
            if (neighbourResponseDataEntries != null)
            {
                for (NeighbourResponseDataEntryBuilder builder: neighbourResponseDataEntries)
                {
                    if (entries == null)
                    {
                        entries = new ArrayList<NeighbourResponseDataEntry>();
                    }
                    // Entries keep the builders' order and each builder yields one entry;
                    // duplicates are not filtered.
                    entries.add(builder.getNeighbourResponseDataEntry());
                }
            }
            NeighbourResponseData neighbourData = new NeighbourResponseData();
            neighbourData.setNeighbourResponseDataEntry(entries);
            return neighbourData;
	}
	else
	{
	    throw new RequestFailure("NeighbourRequestHandler is called for the wrong request: " + getRequestName());
	}
    }

	
	/**
	 * @deprecated  Use getNeighbourResponseDataEntryList instead.
	 * 
	 * The implementation for any adapter must implement getNeighbourNeList which will return a list
	 * of Strings.  These Strings should be the NEs of neighbour items known by the NE. 
	 * 
	 *  @return     -  The list of Strings containing neighbour NEs.
	 *              - Return an empty list if the NE contains no neighbour NEs.
	 * 				- Return null if this NE does not support this request.
	 */
    @Deprecated
    abstract public List<String> getNeighbourNeList() throws RequestFailure;
  
	/**
	 * @deprecated  Use getNeighbourResponseDataEntryList instead.
	 * 
	 * The implementation for any adapter must implement getNeighbourIPList which will return a list
	 * of Strings containing the IP addresses of the neighbours known by the NE. 
	 * 
	 *  @return     -  The list of Strings containing neighbour IPs.
	 *              - Return an empty list if the NE contains no neighbour NEs.
	 * 				- Return null if this NE does not support this request.
	 */
    @Deprecated
    abstract public List<String> getNeighbourIPList() throws RequestFailure;
    
    
    /**
     * 
     * This method should return a list of NeighbourResponseDataEntryBuilder objects
     * which correspond to the neighbour entries for this NE, according to
     * the specific vendor adapter.  The class has a couple of
     * deprecated methods, but for new adapters, it is
     * recommended that this method is overridden and implemented.
     * This method should not return null.
     * 
     * @return List<NeighbourResponseDataEntryBuilder> the list of builders for the neighbour entries
     */  
    
    public abstract List<NeighbourResponseDataEntryBuilder> getNeighbourResponseDataEntryList() throws RequestFailure;

}
