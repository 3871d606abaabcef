package com.cyvovex.adapter.base.agent.api.base.command.soap;

import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * A SOAP command the NE's web server answered, but not with HTTP 200, or did not answer.
 */
public class SOAPOverHTTPCommandFailure extends RequestFailure {

    private static final long serialVersionUID = 1L;

    public SOAPOverHTTPCommandFailure(RequestError requestError, String message) {
        super(requestError, message);
    }
}
