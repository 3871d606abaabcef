// Stand-in for the WebLogic security provider's session-id principal factory, the default
// implementation CyvovexSessionIdPrincipalFactory loads by class name. It builds a plain
// serializable principal whose name is the client session id.
package com.cyvovex.oss.shared.security.weblogic;

import com.cyvovex.oss.shared.security.CyvovexSessionIdPrincipal;
import com.cyvovex.oss.shared.security.CyvovexSessionIdPrincipalFactorySPI;

import java.util.Objects;

public class WeblogicCyvovexSessionIdPrincipalFactory implements CyvovexSessionIdPrincipalFactorySPI {

    @Override
    public CyvovexSessionIdPrincipal build(String sessionId) {
        return new SessionIdPrincipal(Objects.requireNonNull(sessionId, "sessionId"));
    }

    static final class SessionIdPrincipal extends NamedPrincipal implements CyvovexSessionIdPrincipal {

        private static final long serialVersionUID = 1L;

        SessionIdPrincipal(String name) {
            super("CyvovexSessionId", name);
        }
    }
}
