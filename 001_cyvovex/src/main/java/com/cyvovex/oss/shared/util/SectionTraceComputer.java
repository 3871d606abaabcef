/*
 * Declares how a section trace string is derived from an element key and its shelf, slot and port.
 */
package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

public interface SectionTraceComputer {
	public String getSectionTraceValue(ManagedElementPK nePK, String shelfNum, String slotNum, String portNum);
}
