/*
 * Lists five port states. Each getName string equals the constant's own name, the same text name()
 * returns.
 */
package com.cyvovex.oss.shared.type;

public enum MstPortState {
	DISABLED("DISABLED"), DISCARDING("DISCARDING"), LEARNING("LEARNING"), FORWARDING("FORWARDING"), OTHER("OTHER");
	private final String name;       

	private MstPortState(String s) {
		name = s;
	}

	public String getName(){
		return name;
	}
}
