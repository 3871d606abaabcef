// Stand-in for the application server's JNDI naming service: an in-memory InitialContextFactory.
// Select it with the system property java.naming.factory.initial (Context.INITIAL_CONTEXT_FACTORY)
// and fill it with bind(); every InitialContext then sees the same flat name space. Only lookup,
// bind, rebind, unbind, close and getEnvironment are supported.
package com.cyvovex.oss.server.appserver.naming;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class InMemoryInitialContextFactory implements InitialContextFactory {

    private static final Map<String, Object> BINDINGS = new ConcurrentHashMap<>();

    /** Binds obj under name, replacing any earlier binding. */
    public static void bind(String name, Object obj) {
        BINDINGS.put(name, obj);
    }

    public static void unbind(String name) {
        BINDINGS.remove(name);
    }

    public static void clear() {
        BINDINGS.clear();
    }

    /** Sets java.naming.factory.initial to this class. */
    public static void install() {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, InMemoryInitialContextFactory.class.getName());
    }

    @Override
    public Context getInitialContext(Hashtable<?, ?> environment) {
        final Hashtable<Object, Object> env = new Hashtable<>();
        if (environment != null) {
            env.putAll(environment);
        }
        InvocationHandler handler = (proxy, method, args) -> {
            String name = (args != null && args.length > 0 && args[0] != null) ? args[0].toString() : null;
            switch (method.getName()) {
            case "lookup":
                Object obj = BINDINGS.get(name);
                if (obj == null) {
                    throw new NameNotFoundException(name);
                }
                return obj;
            case "bind":
            case "rebind":
                BINDINGS.put(name, args[1]);
                return null;
            case "unbind":
                BINDINGS.remove(name);
                return null;
            case "close":
                return null;
            case "getEnvironment":
                return env;
            case "toString":
                return "InMemoryContext" + BINDINGS.keySet();
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            default:
                throw new OperationNotSupportedException(method.getName());
            }
        };
        return (Context) Proxy.newProxyInstance(InMemoryInitialContextFactory.class.getClassLoader(),
                new Class<?>[] { Context.class }, handler);
    }
}
