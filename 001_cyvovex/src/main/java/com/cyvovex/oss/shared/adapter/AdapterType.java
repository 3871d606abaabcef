package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * Enum type whose only shown value is ADAPTER.
 */
public class AdapterType
extends EnumSet
{
	// Constant values used as case statement switches.
	public static final int ADAPTER_ID = 1;
	/**
	 * The id 1 matches ADAPTER_ID for switch statements.
	 */
	public static final AdapterType ADAPTER = new AdapterType( ADAPTER_ID, "Adapter" );
	
	public AdapterType( int id, String value )
	{
		super( id, value );
	}
}
