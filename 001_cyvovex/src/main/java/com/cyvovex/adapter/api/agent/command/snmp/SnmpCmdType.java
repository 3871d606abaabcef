/*
 * Fixed set of SNMP operation kinds, each an EnumSet value with an int id and a label, plus a
 * mapping onto the XML SnmpCommandType enum.
 */
package com.cyvovex.adapter.api.agent.command.snmp;

import com.cyvovex.oss.netagent.adapter.xml.SnmpCommandType;
import com.cyvovex.oss.shared.type.EnumSet;

public class SnmpCmdType extends EnumSet
{
    // Define constants
    public final static int GET_ID = 1;

    public final static int GETNEXT_ID = 2;

    public final static int GETBULK_ID = 3;

    public final static int SET_ID = 4;
    
    public final static int GET_TABLE_ID = 5;

    // Instantiate the instances
    public static final SnmpCmdType GET = new SnmpCmdType(GET_ID, "Get");

    public static final SnmpCmdType GETNEXT = new SnmpCmdType(GETNEXT_ID,
        "GetNext");

    public static final SnmpCmdType GETBULK = new SnmpCmdType(GETBULK_ID,
        "GetBulk");

    public static final SnmpCmdType SET = new SnmpCmdType(SET_ID, "Set");
    
    public static final SnmpCmdType GETTABLE = new SnmpCmdType(GET_TABLE_ID,
        "GetTable");

    /**
     * Hidden constructor.
     */
    private SnmpCmdType(int id, String label)
    {
        super(id, label);
    }
    
    
    /**
     * Switches on the id rather than the instance. A null type throws NullPointerException, and an
     * id outside the five constants yields null.
     */
    public static SnmpCommandType.Enum convert(SnmpCmdType type){
    	switch(type.getId()){
	    	case GET_ID:
	    		return SnmpCommandType.GET;
	    	case GETNEXT_ID:
	    		return SnmpCommandType.GET_NEXT;
	    	case GETBULK_ID: 
	    		return SnmpCommandType.GET_BULK;
	    	case SET_ID: 
	    		return SnmpCommandType.SET;
	    	case GET_TABLE_ID: 
	    		return SnmpCommandType.GET_TABLE;	
	    	default:
	    		return null;
    	}
    }
}
