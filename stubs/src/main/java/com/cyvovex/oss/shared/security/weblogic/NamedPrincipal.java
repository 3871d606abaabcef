// Stand-in for the WebLogic security provider's plain principal, the part the session-id and the
// user-session principals its factories build share: a serializable principal that is its name,
// equal to one of the same class with the same name, shown as "Kind[name]".
package com.cyvovex.oss.shared.security.weblogic;

import java.io.Serializable;
import java.security.Principal;

abstract class NamedPrincipal implements Principal, Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String kind;

    NamedPrincipal(String kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && name.equals(((NamedPrincipal) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return kind + "[" + name + "]";
    }
}
