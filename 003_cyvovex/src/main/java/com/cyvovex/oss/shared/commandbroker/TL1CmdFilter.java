package com.cyvovex.oss.shared.commandbroker;

import com.cyvovex.oss.shared.util.FilterCmdList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * An in-memory TL1 command filter made of allow and disallow command nodes.
 * A command is allowed or disallowed by the best matching node.
 * A filter also has an expiry time after which it should be reloaded.
 */
public class TL1CmdFilter implements Serializable
{
    protected static final long serialVersionUID = 1L;

    /** A collection of TL1 command pure code filters. */
    private List<TL1CmdNode> tl1CmdNodeList;

    /**
     * Absolute time in milliseconds since the epoch. Only the constructors assign it, so it never
     * moves after build.
     */
    private long expiryTime;

    /** The default validity period of a TL1 command filter is 5 minute. */
    private static final long filterLifetime = 5L * 60L * 1000L;

    /**
     * Space-separated defaults, added last as disallow nodes in both constructors. '*' has weight
     * 0 and matches every non-null command, so anything no node allows is refused. ACT-USER*
     * (weight 8) and CANC-USER* (weight 9) are refused unless a matching allow node outweighs
     * them, or ties with them from earlier in the list.
     */
    private static final FilterCmdList DISALLOWED_COMMANDS
	= new FilterCmdList("* ACT-USER* CANC-USER*",
			    new byte[]{' '});

    /**
     * Create a TL1CmdFilter instance from '|' separated allowed and
     * disallowed command lists.
     */
    public TL1CmdFilter(String allowFilter, String disallowFilter)
    {
	// Node order settles weight ties in getMatchingNode: allow nodes first, then disallow nodes,
	// then the defaults.
	tl1CmdNodeList = new ArrayList<TL1CmdNode>();
	
	addToCmdList(new FilterCmdList(allowFilter,
				       new byte[]{'|'}),
		     true);

	addToCmdList(new FilterCmdList(disallowFilter,
				       new byte[]{'|'}),
		     false);

	addToCmdList(DISALLOWED_COMMANDS, false);

	expiryTime = System.currentTimeMillis() + filterLifetime;
    }


    /**
     * Create a TL1CmdFilter instance with this constructor.
     *
     * @param allowCmdListCollection A Collection of String objects for allowed TL1
     *        commands.
     * @param disallowCmdListCollection A Collection of String objects for disallowed TL1
     *        commands.
     */
    public TL1CmdFilter(Collection<String> allowCmdListCollection,
	                   Collection<String> disallowCmdListCollection)
    {
	this.tl1CmdNodeList = new ArrayList<TL1CmdNode>();
	
	// A null or empty collection adds nothing. All strings of one collection are merged into a
	// single list before their nodes are added.
	if(allowCmdListCollection != null &&
	   !allowCmdListCollection.isEmpty()) {
	    FilterCmdList additionalAllowedCmdFilterList = null;
	    for(Iterator<String> i = allowCmdListCollection.iterator();
		i.hasNext();) {
		String allowCmdList = i.next();
		if(additionalAllowedCmdFilterList == null) {
		    additionalAllowedCmdFilterList = new FilterCmdList(allowCmdList);
		}
		else {
		    additionalAllowedCmdFilterList.add(new FilterCmdList(allowCmdList));
		}
	    }
	    addToCmdList(additionalAllowedCmdFilterList, true);
	}

	if(disallowCmdListCollection != null &&
	   !disallowCmdListCollection.isEmpty()) {
	    FilterCmdList disallowedCmdFilterList = null;
	    for(Iterator<String> i = disallowCmdListCollection.iterator();
		i.hasNext();) {
		String disallowCmdList = i.next();
		if(disallowedCmdFilterList == null) {
		    disallowedCmdFilterList = new FilterCmdList(disallowCmdList);
		}
		else {
		    disallowedCmdFilterList.add(new FilterCmdList(disallowCmdList));
		}
	    }
	    addToCmdList(disallowedCmdFilterList, false);
	}

	expiryTime = System.currentTimeMillis() + filterLifetime;
	
	addToCmdList(DISALLOWED_COMMANDS, false);
    }


    /**
     * Add the filter strings to the filter list, last one first.
     *
     * @param cmdList A FilterCmdList object with the filter strings.
     * @param allowed If this is true, the nodes allow the commands; otherwise
     *                they disallow them.
     */
    private void addToCmdList(FilterCmdList cmdList, boolean allowed){
	String[] cmdStringArray = cmdList.toArray();

	// Walks backwards, so the last string of the list becomes the first node. Since earlier nodes
	// win weight ties, the last string wins ties within its list.
	for(int i = cmdStringArray.length; i > 0;) {
	    tl1CmdNodeList.add(new TL1CmdNode(cmdStringArray[--i], allowed));
	}
    }


    /**
     * This traverses through a TL1CmdFilter's internal list and if it doesn't find a given
     * TL1CmdNode in its internal list it adds it to its list.
     *
     * @param filterToBeAdded a TL1 command filter with a list of TL1CmdNodes.
     */
    public void addToCmdList(TL1CmdFilter filterToBeAdded)
    {
	// Nodes equal by filter string and allow flag are skipped. New nodes go at the end, so they
	// lose weight ties to existing ones. This filter's expiry is left unchanged.
	List<TL1CmdNode> tl1CmdNodeListToBeAdded = filterToBeAdded.tl1CmdNodeList;

	for(Iterator<TL1CmdNode> i = tl1CmdNodeListToBeAdded.iterator();
	    i.hasNext(); ) {
	    TL1CmdNode tl1CmdNodeToBeAdded = i.next();
	    boolean found = false;
	    for(Iterator<TL1CmdNode> myI = tl1CmdNodeList.iterator();
		myI.hasNext(); ) {
		TL1CmdNode internalTl1CmdNode = myI.next();
		if(internalTl1CmdNode.equals(tl1CmdNodeToBeAdded)) {
		    found = true;
		    break;
		}
	    }

	    if(!found) {tl1CmdNodeList.add(tl1CmdNodeToBeAdded);}
	}
    }


    /**
     * @param cmd The command from a TL1 client.
     */    
    public boolean allowed(String cmd)
    {
	// Both constructors add the '*' default, so every non-null command finds a matching node.
	return(getMatchingNode(cmd).isAllowNode());
    }


    /**
     * True once the lifetime of the filter has passed.
     */
    public boolean isExpired()
    {
	// A filter counts as expired at the expiry instant itself.
	return (expiryTime <= System.currentTimeMillis());
    }
    
    
    /** Returns the expiry time for the filter. */
    public Date getExpiry()
    {
	// A new Date is made on each call, so changing it does not move the expiry.
	return new Date(expiryTime);
    }
    

    /**
     * Returns the matching node with the highest weight. Of two matching
     * nodes built from the same filter string the allow node wins.
     */
    private TL1CmdNode getMatchingNode(String tl1CmdFromClient)
    {
	TL1CmdNode bestNode = null;

	for(Iterator<TL1CmdNode> i = tl1CmdNodeList.iterator(); i.hasNext(); ) {
	    TL1CmdNode node = i.next();
	    if(matches(node, tl1CmdFromClient)) {
		if(bestNode == null){
		    bestNode = node;
		    continue;
		}

		// When the same filter string sits in both lists, the allow node wins whatever the order.
		if(node.getCmd().equals(bestNode.getCmd())){
		    if(!bestNode.isAllowNode() && node.isAllowNode()){
			bestNode = node;
		    }
		    continue;
		}
		
		// Strictly greater, so among equal weights the earlier node stays. Example:
		// 'ALW-MSG:MTXN1' (12) beats '*' (0).
		if(node.getWeight() > bestNode.getWeight()){
		    bestNode = node;		    
		}
	    }
	}

	return bestNode;
    }

    
    private boolean matches(TL1CmdNode node, String tl1CmdFromClient)
    {
	if(tl1CmdFromClient == null) return false;
	
	// Create a tl1CmdNode from the string. This will make the
	// matching easy.
	TL1CmdNode requestNode = new TL1CmdNode(tl1CmdFromClient, true);
	
	// Node fields are the regexes and the request's fields are the text. The request is parsed the
	// same way, so its command code and AID are upper-cased and a '*' in it becomes '.*'.
	if(standardPartialMatch(node.getCmdCode(), requestNode.getCmdCode())
	   && standardPartialMatch(node.getTID(), requestNode.getTID())
	   && standardPartialMatch(node.getAID(), requestNode.getAID())
	   && standardPartialMatch(node.getCTAG(), requestNode.getCTAG())
	   && standardPartialMatch(node.getDlyActOrderNo(),
				   requestNode.getDlyActOrderNo())
	   && standardPartialMatch(node.getDlyActDate(), requestNode.getDlyActDate())
	   && standardPartialMatch(node.getDlyActTime(), requestNode.getDlyActTime())
	   && standardPartialMatch(node.getContigencyFlag(), requestNode.getContigencyFlag())
	   && standardPartialMatch(node.getIDRI(), requestNode.getIDRI())) {
	    return true;
	}

	return false;
    }


    /**
     * String.matches needs the whole field to match: 'ACT-USER.*' matches 'ACT-USER-X', but 'ACT'
     * does not match 'ACT-USER'. Filter fields are Java regexes, so characters such as '.' or '+'
     * keep their regex meaning.
     */
    private boolean standardPartialMatch(String wcString, String str)
    {
	// A null pattern is a field the filter did not give, so any value matches.
	if(wcString == null){return true;}

	// When the request lacks the field, only a bare '*' in the filter matches it.
	if(str == null) {
	return wcString.equals(".*");
	}
	else{return str.matches(wcString);}
    }


    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	for(Iterator<TL1CmdNode> i = tl1CmdNodeList.iterator(); i.hasNext(); ) {
	    TL1CmdNode tl1CmdNode = i.next();
	    sb.append(tl1CmdNode.toString() + "\n");
	}
	return sb.toString();
    }
    
    
    /**
     * @return true if the filter holds any command node, false otherwise.
     */
    public boolean isNEAccessAllowed() {
	// Disallow nodes count too, so true does not mean any command is allowed.
	if(tl1CmdNodeList.size() == 0) {return false;}
	else {return true;}
    }
}
