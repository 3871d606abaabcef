/*
 * Two communication states, UP with ID 1 and DOWN with ID 2, as EnumSet constants; the private
 * constructor allows no others.
 */
package com.cyvovex.oss.shared.type;

public final class CommsState extends EnumSet
{
	 private CommsState(int id, String name) {
        super(id, name);
    }
	
	public static final int UP_ID = 1;
	public static final int DOWN_ID = 2;
	
	public static final CommsState UP = new CommsState(UP_ID, "Up");
	public static final CommsState DOWN = new CommsState(DOWN_ID, "Down");
	
}
