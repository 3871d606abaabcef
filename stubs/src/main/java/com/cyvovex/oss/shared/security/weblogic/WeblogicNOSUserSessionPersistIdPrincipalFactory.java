// Stand-in for the WebLogic security provider's user-session principal factory, the default
// implementation NOSUserSessionPersistIdPrincipalFactory loads by class name. It builds a plain
// serializable principal whose name is the persist id in decimal.
package com.cyvovex.oss.shared.security.weblogic;

import com.cyvovex.oss.shared.security.NOSUserSessionPersistIdPrincipal;
import com.cyvovex.oss.shared.security.NOSUserSessionPersistIdPrincipalFactorySPI;

public class WeblogicNOSUserSessionPersistIdPrincipalFactory implements NOSUserSessionPersistIdPrincipalFactorySPI {

    @Override
    public NOSUserSessionPersistIdPrincipal build(long persistId) {
        return new PersistIdPrincipal(Long.toString(persistId));
    }

    static final class PersistIdPrincipal extends NamedPrincipal implements NOSUserSessionPersistIdPrincipal {

        private static final long serialVersionUID = 1L;

        PersistIdPrincipal(String name) {
            super("NOSUserSessionPersistId", name);
        }
    }
}
