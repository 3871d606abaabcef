/*
 * Collects log strings in insertion order.
 */
package com.cyvovex.adapter.api.server;

import java.util.ArrayList;

public class ResultLog {
	ArrayList m_logStorage;

	public ResultLog() {
		m_logStorage = new ArrayList();
	}

	public void addLog(String aLogData) {
		m_logStorage.add(aLogData);
	}

	public String[] getLog() {
		// The zero-length array makes toArray allocate a String[] of the right size.
		String[] returnArray = new String[0];
		return (String[]) m_logStorage.toArray(returnArray);
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		if (m_logStorage.size() > 0) {
			// Entries are joined with no separator, so an empty log gives an empty string.
			for (int count = 0; count < m_logStorage.size(); count++) {
				buf.append(m_logStorage.get(count));
			}
		}
		return buf.toString();
	}
}
