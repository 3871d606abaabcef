/*
 * Combines several pieces of one incoming HTTP request, held in the list kept by
 * AbstractConsolidatingHttpRequestData, into a single request view. Address and host getters
 * search the pieces through HttpUtil.findFirst, with a function that reads each piece's value.
 * Ports come from the first piece only, while the completeness check looks at the last piece.
 * Header helpers read content length and chunked transfer encoding through the inherited
 * getHeader.
 */
package com.cyvovex.adapter.base.agent.api.proxy.http;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.requestarguments.proxy.http.AbstractConsolidatingHttpRequestData;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpUtil;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpRequestData;

public class ConsolidatingIncomingHttpRequestData extends AbstractConsolidatingHttpRequestData<IncomingHttpRequestData> implements IncomingHttpRequestData {

    public ConsolidatingIncomingHttpRequestData() {
        super();
    }

    public ConsolidatingIncomingHttpRequestData(IncomingHttpRequestData requestData) {
        super(requestData);
    }

    @Override
    public String getLocalAddr() {
        return HttpUtil.findFirst(getList(), new HttpUtil.Function<IncomingHttpRequestData, String>() {
            @Override
            public String apply(IncomingHttpRequestData requestData) {
                return requestData.getLocalAddr();
            }
        });
    }

    @Override
    public String getLocalName() {
        return HttpUtil.findFirst(getList(), new HttpUtil.Function<IncomingHttpRequestData, String>() {
            @Override
            public String apply(IncomingHttpRequestData requestData) {
                return requestData.getLocalName();
            }
        });
    }

    @Override
    public int getLocalPort() {
        // With no pieces the port is -1; otherwise only the first piece is consulted.
        if (getList().isEmpty()) {
            return -1;
        }

        return getList().get(0).getLocalPort();
    }

    @Override
    public String getRemoteAddr() {
        return HttpUtil.findFirst(getList(), new HttpUtil.Function<IncomingHttpRequestData, String>() {
            @Override
            public String apply(IncomingHttpRequestData requestData) {
                return requestData.getRemoteAddr();
            }
        });
    }

    @Override
    public String getRemoteHost() {
        return HttpUtil.findFirst(getList(), new HttpUtil.Function<IncomingHttpRequestData, String>() {
            @Override
            public String apply(IncomingHttpRequestData requestData) {
                return requestData.getRemoteHost();
            }
        });
    }

    @Override
    public int getRemotePort() {
        if (getList().isEmpty()) {
            return -1;
        }

        return getList().get(0).getRemotePort();
    }

    /**
     * Headers count as complete once the latest piece is either complete or carries a body stream;
     * with no pieces the result is false.
     */
    public boolean headersComplete() {
        if (getList().isEmpty()) {
            return false;
        }

        IncomingHttpRequestData lastRequestData = getList().get(getList().size()-1);

        return lastRequestData.isComplete() || lastRequestData.getInputStream() != null;
    }

    public Integer getContentLength() {
        HTTPHeader contentLengthHeader = getHeader("content-length");

        // An absent header gives null; only the first value is parsed, and a non-numeric value
        // such as "12a" throws NumberFormatException.
        return contentLengthHeader == null ? null : Integer.parseInt(contentLengthHeader.getFirstValue());
    }

    public boolean isChunked() {
        HTTPHeader transferEncodingHeader = getHeader("transfer-encoding");
        if (transferEncodingHeader != null) {
            for (String value : transferEncodingHeader.getValues()) {
                // Each header value is compared ignoring case, so values "gzip" and "Chunked"
                // together give true.
                if ("chunked".equalsIgnoreCase(value)) {
                    return true;
                }
            }
        }

        return false;
    }
}
