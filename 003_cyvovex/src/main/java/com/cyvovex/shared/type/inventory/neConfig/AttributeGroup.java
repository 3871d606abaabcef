/*
 * Groups attributes of an NE type by name. A group carries its own name, an optional description
 * and an ordered list of attribute names added one at a time. Unlike the other types, it keeps
 * these in plain fields rather than through put and get.
 */
package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This is used to represent a group of NE type attributes
 * 
 */
public class AttributeGroup extends AttributeData implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String NAME = "NAME";
	public static final String DESCRIPTION = "DESCRIPTION";
	public static final String ATTRIBUTES = "ATTRIBUTES";

	private String name;
	private String description;
	private ArrayList<String> attrsNames = null;

	public AttributeGroup(String name)
	{
		this.name = name;
		this.attrsNames = new ArrayList<String>();
	}

	public void addAttribute(String name)
	{
		this.attrsNames.add(name);
	}

	public String getName()
	{
		return this.name;
	}

	/**
	 * Returns the group's own list rather than a copy, so changes made by a caller alter the
	 * group.
	 */
	public ArrayList<String> getAttrsNames()
	{
		return this.attrsNames;
	}

	public String getDescription()
	{
		return this.description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
}
