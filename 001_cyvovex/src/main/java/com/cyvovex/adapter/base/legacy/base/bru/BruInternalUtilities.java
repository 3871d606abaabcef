package com.cyvovex.adapter.base.legacy.base.bru;

import com.cyvovex.adapter.api.shared.util.Trace;

/**
 * Tracing for the backup/restore strategies, whose lines all start with "BRU: ".
 */
public class BruInternalUtilities {

    private BruInternalUtilities() {
    }

    public static void traceInfo(Class theClass, String info) {
        Trace.info(theClass, "BRU: " + info);
    }

    public static void traceDebug(Class theClass, String info) {
        Trace.debug(theClass, "BRU: " + info);
    }
}
