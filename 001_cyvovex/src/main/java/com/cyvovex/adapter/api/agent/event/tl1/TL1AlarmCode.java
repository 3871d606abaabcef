/*
 * Declares the fixed set of TL1 alarm codes on the shared EnumSet base, each pairing an int id
 * with a display name. The constructor is private, so no other class can create more than the five
 * constants declared here.
 */
package com.cyvovex.adapter.api.agent.event.tl1;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * The alarm code of a TL1 autonomous message: "*C" critical, "**" major, "*" minor, "A" not an
 * alarm; UNKNOWN for any other code.
 */
public class TL1AlarmCode extends EnumSet {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids run from 0 to 4, one per constant, with UNKNOWN taking 0. As int constants they can also
	 * serve as switch case labels.
	 */
	public static final int UNKNOWN_ID          = 0x0;
	public static final int ALARMED_CRITICAL_ID = 0x1;
	public static final int ALARMED_MAJOR_ID    = 0x2;
	public static final int ALARMED_MINOR_ID    = 0x3;
	public static final int NOT_ALARMED_ID      = 0x4;

	public static final TL1AlarmCode UNKNOWN          = new TL1AlarmCode ( UNKNOWN_ID, "Unknown" );
	public static final TL1AlarmCode ALARMED_CRITICAL = new TL1AlarmCode ( ALARMED_CRITICAL_ID, "AlarmedCritical" );
	public static final TL1AlarmCode ALARMED_MAJOR    = new TL1AlarmCode ( ALARMED_MAJOR_ID, "AlarmedMajor" );
	public static final TL1AlarmCode ALARMED_MINOR    = new TL1AlarmCode ( ALARMED_MINOR_ID, "AlarmedMinor" );
	public static final TL1AlarmCode NOT_ALARMED      = new TL1AlarmCode ( NOT_ALARMED_ID, "NotAlarmed" );

	/**
	 * Private, so code outside this class can only use the constants above.
	 */
	private TL1AlarmCode(int id, String name) {
		super ( id, name );
	}
}
