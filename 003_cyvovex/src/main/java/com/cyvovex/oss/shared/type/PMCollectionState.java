/*
 * Two-value EnumSet of collection states, Started with id 1 and Stopped with id 2; the private
 * constructor allows no other instances.
 */
package com.cyvovex.oss.shared.type;

public class PMCollectionState extends EnumSet {

	private PMCollectionState(int id, String label) {
		super(id, label);
	}

	public static final int STARTED_ID = 1;
	public static final int STOPPED_ID = 2;

	public static final PMCollectionState STARTED = new PMCollectionState(STARTED_ID, "Started");
	public static final PMCollectionState STOPPED = new PMCollectionState(STOPPED_ID, "Stopped");
}
