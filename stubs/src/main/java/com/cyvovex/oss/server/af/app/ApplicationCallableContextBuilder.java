// Stand-in for the NMS server application framework's lookup of application objects (services
// of other server applications): it looks the name up in the naming context (the in-memory one in
// tests: InMemoryInitialContextFactory) and checks the type.
package com.cyvovex.oss.server.af.app;

import com.cyvovex.oss.client.af.app.ApplicationException;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public final class ApplicationCallableContextBuilder {

    private ApplicationCallableContextBuilder() {
    }

    /**
     * @param caller the class asking, whose NameServiceContextAnnotation names its context
     * @param context the caller's context, or null
     * @throws ApplicationException when the name is not bound, or bound to another type
     */
    public static Object getAndLookupApplicationObject(Class<?> caller, Object context, String name, Class<?> type)
            throws ApplicationException {
        Object found;
        try {
            InitialContext ic = new InitialContext();
            try {
                found = ic.lookup(name);
            } finally {
                ic.close();
            }
        } catch (NamingException e) {
            throw new ApplicationException("Cannot look up " + name + " for " + caller.getName(), e);
        }
        if (!type.isInstance(found)) {
            throw new ApplicationException(name + " is not a " + type.getName());
        }
        return found;
    }
}
