package com.cyvovex.adapter.api.requestarguments.proxy.http;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;

import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One request built from the parts it was received in, in the order added: the request line from
 * the first part that has it, the headers of all parts with same-named headers joined into one,
 * the bodies one after the other, and complete when the last part is.
 *
 * @param <T> the kind of part held
 */
public abstract class AbstractConsolidatingHttpRequestData<T extends IncomingHttpRequestData> {

    private final List<T> list = new ArrayList<T>();

    public AbstractConsolidatingHttpRequestData() {
    }

    public AbstractConsolidatingHttpRequestData(T requestData) {
        add(requestData);
    }

    public void add(T requestData) {
        list.add(requestData);
    }

    /**
     * @return the parts, in the order added
     */
    public List<T> getList() {
        return list;
    }

    public String getMethod() {
        return HttpUtil.findFirst(list, new HttpUtil.Function<T, String>() {
            @Override
            public String apply(T requestData) {
                return requestData.getMethod();
            }
        });
    }

    public String getRequestURI() {
        return HttpUtil.findFirst(list, new HttpUtil.Function<T, String>() {
            @Override
            public String apply(T requestData) {
                return requestData.getRequestURI();
            }
        });
    }

    public String getProtocol() {
        return HttpUtil.findFirst(list, new HttpUtil.Function<T, String>() {
            @Override
            public String apply(T requestData) {
                return requestData.getProtocol();
            }
        });
    }

    public String getScheme() {
        return HttpUtil.findFirst(list, new HttpUtil.Function<T, String>() {
            @Override
            public String apply(T requestData) {
                return requestData.getScheme();
            }
        });
    }

    /**
     * Headers are matched by name ignoring case; the joined header keeps the name and position of
     * its first occurrence and the values of all, in order. For example "Accept: a" in one part and
     * "accept: b" in the next give "Accept: a, b".
     */
    public List<HTTPHeader> getHeaders() {
        List<HTTPHeader> headers = new ArrayList<HTTPHeader>();
        for (T requestData : list) {
            List<HTTPHeader> partHeaders = requestData.getHeaders();
            if (partHeaders == null) {
                continue;
            }
            for (HTTPHeader header : partHeaders) {
                join(headers, header);
            }
        }
        return headers;
    }

    /**
     * Adds the header to the joined headers: its values go to the header of the same name
     * (ignoring case), or it is added as a new header when none has that name.
     */
    public static void join(List<HTTPHeader> joinedHeaders, HTTPHeader header) {
        HTTPHeader joined = find(joinedHeaders, header.getName());
        if (joined == null) {
            joined = new HTTPHeader(header.getName(), header.getFirstValue());
            joined.getValues().addAll(header.getValues().subList(1, header.getValues().size()));
            joinedHeaders.add(joined);
        } else {
            joined.getValues().addAll(header.getValues());
        }
    }

    /**
     * @param name the header name, matched ignoring case
     * @return the joined header, or null when no part has it
     */
    public HTTPHeader getHeader(String name) {
        return find(getHeaders(), name);
    }

    /**
     * @return the bodies of the parts that have one, read one after the other; null when none has
     */
    public InputStream getInputStream() {
        List<InputStream> streams = new ArrayList<InputStream>();
        for (T requestData : list) {
            if (requestData.getInputStream() != null) {
                streams.add(requestData.getInputStream());
            }
        }
        if (streams.isEmpty()) {
            return null;
        }
        if (streams.size() == 1) {
            return streams.get(0);
        }
        return new SequenceInputStream(Collections.enumeration(streams));
    }

    /**
     * @return whether the last part ends the request; false with no parts
     */
    public boolean isComplete() {
        return !list.isEmpty() && list.get(list.size() - 1).isComplete();
    }

    private static HTTPHeader find(List<HTTPHeader> headers, String name) {
        for (HTTPHeader header : headers) {
            if (header.getName().equalsIgnoreCase(name)) {
                return header;
            }
        }
        return null;
    }
}
