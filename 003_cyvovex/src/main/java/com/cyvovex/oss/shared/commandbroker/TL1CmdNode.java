package com.cyvovex.oss.shared.commandbroker;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * One filter string, or a client command, split into the fields
 * 'code:tid:aid:ctag:order,date,time,flag,idri'. Given fields become regexes; absent ones stay
 * null.
 */
public class TL1CmdNode implements Serializable
{
	protected static final long serialVersionUID = 1L;

    private String cmd;
    private boolean isAllowNode;
    private String cmdCode;
    private String tid;
    private String aid;
    private String ctag;
    private String dlyActOrderNo;
    private String dlyActDate;
    private String dlyActTime;
    private String contigencyFlag;
    private String idri;
    private int detailLevel;
    private int weight;


    public TL1CmdNode(String cmd, boolean allowNode)
    {
        this.cmd = cmd;

        /** Assign the values of the tokens to the fields
            of the command node. The wildcard char (*) is
            converted to .* for regex matching. */
        isAllowNode = allowNode;
	// Delimiters come back as tokens, so empty fields still advance the position: 'A::B' sets
	// cmdCode and aid and leaves tid null. Text after ';' is ignored.
	StringTokenizer tokenizer = new StringTokenizer(cmd,":;", true);
	int tokenPosition = 1;
	while(tokenizer.hasMoreTokens()) {
	    String token = tokenizer.nextToken();
	    if(token.equals(":")) {++tokenPosition; continue;}
	    if(token.equals(";")) {return;}
	    switch(tokenPosition) {
	    // Command code, AID and the fifth-block fields are upper-cased. TID and CTAG keep their
	    // case, so they match case-sensitively.
	    case 1: cmdCode = morphToken(token, true); break;
	    case 2: tid = morphToken(token, false); break;
	    case 3: aid = morphToken(token, true); break;
	    case 4: ctag = morphToken(token, false); break;
	    case 5:
		// Commas come back as tokens too, so the values sit at positions 1, 3, 5, 7 and 9.
		StringTokenizer tokenizer2 = new StringTokenizer(token, ",", true);
		for(int tokenPosition2 = 1; tokenizer2.hasMoreTokens(); ) {
		    
		    String token2 = tokenizer2.nextToken();
		    if(token2.equals(",")) {tokenPosition2 += 2; continue;}
		    
		    switch(tokenPosition2) {
			case 1: dlyActOrderNo = morphToken(token2, true); break;
			case 3: dlyActDate = morphToken(token2, true); break;
			case 5: dlyActTime = morphToken(token2, true); break;
			case 7: contigencyFlag = morphToken(token2, true); break;
			case 9: idri = morphToken(token2, true); break;
			default: break;
		    }
		}
		break;
		
	    default: break;
	    }
	}
	
	// The detail level is the number of colon separated
	// fields found in the cmd, starting from 1 (cmd code).
	detailLevel = tokenPosition;
 
    }


    /**
     * Returns the token with each * converted to the regex .*, upper
     * cased if asked for, and adds the token's weight to the node.
     *
     * @param token to find and replace wildcard chars.
     * @param toUpper Convert the extracted string to upper case ?
     *                                   
     */
    private String morphToken(String token, boolean toUpper)
    {
        /* Find out the command weight first. The idea is
         * that the more detailed you are in your TL1 command/code
         * filter - the more weight you get. So the word [*] represents
         * zero weight as in a lexical sense it doens't give us any
         * useful information. This way we can classify TL1 command
         * instances from the wild card entry to levels of details
         * - for example - this helps to sort out a situation when we
         * have to allow one TL1 command for a user but disallow all
         * the others. For example the user gets ALW-MSG for TID MTXN1
         * but disallowed for others.
         *
         * For example :
         *
         * input filter string 1: ALW-MSG:MTXN1:::::
         * input filter string 2: *:*:::::
         * the weight of (1) = 12
         * the weight of (2) = 0
         * */
        weight += token.replaceAll("[*]","").length();

        // Weight is a running sum over all fields, taken before '*' becomes '.*'. Delimiters never
        // reach here, so 'ALW-MSG:MTXN1' weighs 7 + 5 = 12.
        StringBuffer buf = new StringBuffer();
        if(toUpper) {
            buf.append(token.replaceAll("[*]",".*").toUpperCase());
        }
        else {
            buf.append(token.replaceAll("[*]",".*"));
        }

        return buf.toString();
    }
    
    /** True if it is an allowed TL1 node. */
    public boolean isAllowNode(){
	return isAllowNode;
    }

    
    /**
     * The filter string that resulted into this node to represent a
     * TL1 command.
     */
    public String getCmd(){return cmd;}

    
    /**
     * @return may be null if the TL1 command has no command code.
     */
    public String getCmdCode(){return cmdCode;}
    
    
    /**
     * @return May be null if the TL1 command doesn't have the TID parameter.
     */
    public String getTID(){return tid;}

    
    /**
     * @return May be null if the TL1 command doesn't have the AID.
     */
    public String getAID(){return aid;}

    
    /**
     * @return May be null in certain cases as CTAG may not be present
     *         in a TL1 command. 
     */
    public String getCTAG(){return ctag;}

    
    public String getDlyActOrderNo(){return dlyActOrderNo;}
    public String getDlyActDate(){return dlyActDate;}
    public String getDlyActTime(){return dlyActTime;}
    public String getContigencyFlag(){return contigencyFlag;}
    public String getIDRI(){return idri;}

    /**
     * Get the weight of the filter; more detailed filters weigh more.
     */
    public int getWeight(){return weight;}


    /**
     * Only the filter string and the allow flag count. The same string as allow and as disallow
     * gives two distinct nodes, and TL1CmdFilter.addToCmdList relies on this when it skips
     * duplicates.
     */
    public boolean equals(Object o)
    {
        TL1CmdNode node = (TL1CmdNode)o;

        // Nodes are equal when their filter string and
        // allow flag are the same.
        if(node.isAllowNode == this.isAllowNode
           && node.cmd.equals(this.cmd))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    
    public String toString()
    {
	String allowStr = isAllowNode? "Allowed" : "Disallowed";
	
	return(weight + "  " + cmd + "  " + allowStr);
    }
}
