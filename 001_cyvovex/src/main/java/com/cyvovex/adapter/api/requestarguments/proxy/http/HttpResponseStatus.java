/*
 * Holds the status line of an HTTP response as a code and reason phrase, both fixed at
 * construction and printed by toString as code, space, phrase.
 */
package com.cyvovex.adapter.api.requestarguments.proxy.http;

/**
 * The status line of an HTTP response: code and reason phrase.
 */
public class HttpResponseStatus {

    private final int statusCode;
    private final String reasonPhrase;

    public HttpResponseStatus(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @Override
    public String toString() {
        // A null reason phrase prints as the text "null", so 404 with null gives "404 null".
        return statusCode + " " + reasonPhrase;
    }
}
