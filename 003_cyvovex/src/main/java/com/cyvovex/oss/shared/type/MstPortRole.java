/*
 * Lists six port roles. Each getName string equals the constant's own name, so it matches what
 * name() returns.
 */
package com.cyvovex.oss.shared.type;

public enum MstPortRole {
	DISABLED("DISABLED"), ROOT("ROOT"), DESIGNATED("DESIGNATED"), ALTERNATE("ALTERNATE"), BACKUP("BACKUP"), OTHER("OTHER");
	private final String name;       

	private MstPortRole(String s) {
		name = s;
	}

	public String getName(){
		return name;
	}
}
