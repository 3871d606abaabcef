/*
 * Enumerated type with four fixed values, attribute, element, command and group, each an id and
 * label handed to EnumSet.
 */
package com.cyvovex.adapter.api.agent.command;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * The class is enumerated type to provide the granularity to the Command Collation through the Adapter Framework
 */
public class Granularity extends EnumSet {
	private static final long serialVersionUID = 1L;

	public static final int ATTRIBUTE_ID = 1;
		
	public static final int ELEMENT_ID = 2;
		
	public static final int COMMAND_ID = 3;
		
    public static final int GROUP_ID = 4;
    
    public static final Granularity ATTRIBUTE = new Granularity(ATTRIBUTE_ID, "Attribute");
            
    public static final Granularity ELEMENT = new Granularity(ELEMENT_ID, "Element");
            
    public static final Granularity COMMAND = new Granularity(COMMAND_ID, "Command");
            
    public static final Granularity GROUP = new Granularity(GROUP_ID, "Group");
            
    
    private Granularity(int id, String label) {
        super(id, label);
    }
    
    /**
     * Copies the id and label of the other package's Granularity into a new instance, which is
     * never one of the four constants here, so reference comparison with them is always false.
     */
    public Granularity(com.cyvovex.oss.agent.adapter.command.Granularity origGranularity)
    {
    	super(origGranularity.getId(), origGranularity.getLabel());
    }
}
