package com.cyvovex.adapter.base.agent.api.proxy.http.function.inputstream;

import java.io.InputStream;

/**
 * One step applied to the body of proxied data; HttpInputStreams turns it into a request data
 * function.
 */
public interface HttpInputStreamFunction {

    /**
     * @param inputStream the body, or null for none
     * @return the body to pass on, or null for none
     */
    public InputStream apply(InputStream inputStream);
}
