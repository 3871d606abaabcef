/*
 * Wraps received request data so that a proxy step can substitute the header list and body stream.
 * On each call, method, URI, protocol, scheme, completeness and the local and remote connection
 * details are read from the wrapped data. HttpHeaders builds one from the headers left by a header
 * function and the original stream. No checks are made, so the given headers and stream are passed
 * on exactly as supplied, null included.
 */
package com.cyvovex.adapter.base.agent.api.proxy.http.function;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpRequestData;

import java.io.InputStream;
import java.util.List;

/**
 * Received request data with other headers and body: everything else is read from the data it is
 * made from.
 */
public class ModifiedIncomingHttpRequestData implements IncomingHttpRequestData {

    private final IncomingHttpRequestData original;
    private final List<HTTPHeader> headers;
    private final InputStream inputStream;

    /**
     * Nothing is copied: later changes to the given header list show through getHeaders.
     */
    public ModifiedIncomingHttpRequestData(IncomingHttpRequestData original, List<HTTPHeader> headers, InputStream inputStream) {
        this.original = original;
        this.headers = headers;
        this.inputStream = inputStream;
    }

    @Override
    public String getMethod() {
        return original.getMethod();
    }

    @Override
    public String getRequestURI() {
        return original.getRequestURI();
    }

    @Override
    public String getProtocol() {
        return original.getProtocol();
    }

    @Override
    public String getScheme() {
        return original.getScheme();
    }

    @Override
    public List<HTTPHeader> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    /**
     * Read from the wrapped data, so replacing headers or body does not change what isComplete
     * reports.
     */
    @Override
    public boolean isComplete() {
        return original.isComplete();
    }

    @Override
    public String getLocalAddr() {
        return original.getLocalAddr();
    }

    @Override
    public String getLocalName() {
        return original.getLocalName();
    }

    @Override
    public int getLocalPort() {
        return original.getLocalPort();
    }

    /**
     * The connection details stay those of the received request, whatever the replaced headers
     * say.
     */
    @Override
    public String getRemoteAddr() {
        return original.getRemoteAddr();
    }

    @Override
    public String getRemoteHost() {
        return original.getRemoteHost();
    }

    @Override
    public int getRemotePort() {
        return original.getRemotePort();
    }
}
