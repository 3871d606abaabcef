package com.cyvovex.oss.shared.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers for cleanup code.
 */
public class Stream {

    /**
     * Not instantiable; every member is static.
     */
    private Stream() { }

    /**
     * Closes the stream, if there is one. A failure to close is only traced, so this can be
     * called from a finally block without hiding the exception that is on its way out.
     */
    public static void close(InputStream in) {
        if (null == in) {
            return;
        }
        try {
            in.close();
        } catch (IOException e) {
            if (Trace.isDebugEnabled(Stream.class)) {
                Trace.debug(Stream.class, "Failed to close stream " + in, e);
            }
        }
    }
}
