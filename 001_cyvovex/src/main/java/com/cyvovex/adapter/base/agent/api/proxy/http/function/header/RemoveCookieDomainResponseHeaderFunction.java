package com.cyvovex.adapter.base.agent.api.proxy.http.function.header;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;

import java.util.regex.Pattern;

/**
 * Removes the Domain attribute from the cookies a device sets, so the client keeps them for the
 * proxy's address rather than the device's. For example "sid=1; Domain=10.0.0.5; Path=/" becomes
 * "sid=1; Path=/". Other headers pass unchanged.
 */
public class RemoveCookieDomainResponseHeaderFunction implements HttpHeaderFunction {

    private static final RemoveCookieDomainResponseHeaderFunction INSTANCE = new RemoveCookieDomainResponseHeaderFunction();

    private static final Pattern DOMAIN_ATTRIBUTE = Pattern.compile("(?i);\\s*Domain=[^;]*");

    private RemoveCookieDomainResponseHeaderFunction() {
    }

    public static RemoveCookieDomainResponseHeaderFunction get() {
        return INSTANCE;
    }

    @Override
    public HTTPHeader apply(HTTPHeader header) {
        if (!"Set-Cookie".equalsIgnoreCase(header.getName())) {
            return header;
        }
        return HttpHeaders.replaceValues(header, value -> DOMAIN_ATTRIBUTE.matcher(value).replaceAll(""));
    }
}
