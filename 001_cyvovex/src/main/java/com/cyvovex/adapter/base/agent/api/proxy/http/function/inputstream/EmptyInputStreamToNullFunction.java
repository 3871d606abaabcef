package com.cyvovex.adapter.base.agent.api.proxy.http.function.inputstream;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Turns a body without any bytes into no body, so the device is not sent an empty part. A body
 * with bytes is passed on whole; one byte is read ahead to tell, so this waits until the first
 * byte or the end of the body is there. A body that cannot be read counts as empty.
 */
public class EmptyInputStreamToNullFunction implements HttpInputStreamFunction {

    @Override
    public InputStream apply(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        PushbackInputStream pushback = new PushbackInputStream(inputStream, 1);
        try {
            int first = pushback.read();
            if (first == -1) {
                return null;
            }
            pushback.unread(first);
            return pushback;
        } catch (IOException e) {
            return null;
        }
    }
}
