/*
 * Fixed set of four result granularities (attribute, element, command and group), each an EnumSet
 * constant with an id and a label. The public constructor converts the adapter API's granularity
 * by copying its id and label. It creates a new instance rather than returning one of the
 * constants defined here.
 */
package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.oss.shared.type.EnumSet;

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
	
	// Used only for the constants defined above.
	private Granularity(int id, String label) {
		super(id, label);
	}
	
	public Granularity(com.cyvovex.adapter.api.agent.command.Granularity granularity) {
		super(granularity.getId(), granularity.getLabel());
	}

}
