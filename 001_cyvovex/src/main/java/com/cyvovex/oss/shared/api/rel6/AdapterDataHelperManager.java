/*
 * Keeps one shared manager, created lazily on first request and replaceable through setInstance;
 * both accessors are synchronized.
 */
package com.cyvovex.oss.shared.api.rel6;

import java.util.Map;

public class AdapterDataHelperManager {
	/**
	 * Key under which createDataHelper expects the helper Class in an attribute map.
	 */
	public final static String DATA_HELPER_CLASS_ID = "dataHelperClass";

	static AdapterDataHelperManager _instance;

	public static synchronized AdapterDataHelperManager onlyInstance() {
		if (_instance == null) {
			_instance = new AdapterDataHelperManager();
		}
		return _instance;
	}

	public static synchronized void setInstance(
			AdapterDataHelperManager newManager) {
		_instance = newManager;
	}

	public void setMap(Map m, Class helperClass) {
	}

}
