/*
 * Delegates to a SectionTraceComputer class named by the sectionTraceComputer entry of the
 * businessTierPlugins.xml plugin set. That class is loaded and built with its no-argument
 * constructor on each call, and its answer is returned. When no class is named, or loading or
 * instantiating fails (logged via Trace), null is returned, and exceptions from the delegate
 * itself propagate.
 */
package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

public class SectionTraceComputerImpl implements SectionTraceComputer {
	public String getSectionTraceValue(ManagedElementPK nePK, String shelfNum, String slotNum, String portNum) {
		PluginManager pm = PluginManager.onlyInstance("businessTierPlugins.xml");
		String className = (String) pm.getPlugin("sectionTraceComputer");
		if (className != null) {
			try {
				Class cls = Class.forName(className);
				SectionTraceComputer impl = (SectionTraceComputer) cls.newInstance();
				return impl.getSectionTraceValue(nePK, shelfNum, slotNum, portNum);
			} catch (ClassNotFoundException e) {
				Trace.error(SectionTraceComputerImpl.class, "Exception thrown", e);
			} catch (InstantiationException e) {
				Trace.error(SectionTraceComputerImpl.class, "Exception thrown", e);
			} catch (IllegalAccessException e) {
				Trace.error(SectionTraceComputerImpl.class, "Exception thrown", e);
			}
		}
		return null;
	}
}
