package com.cyvovex.oss.shared.security;

import com.cyvovex.oss.shared.singleton.SingletonSupport;

/**
 * Static interface through which instances of {@link NOSUserSessionPersistIdPrincipal}s are obtained/built.
 */
public abstract class NOSUserSessionPersistIdPrincipalFactory
{

    /**
     * Fully qualified name of the implementation used when setImpl has not been called; it is
     * resolved with this factory's class loader.
     */
    private static final String DEFAULT_IMPLEMENTATION = "com.cyvovex.oss.shared.security.weblogic.WeblogicNOSUserSessionPersistIdPrincipalFactory";

    private static final SingletonSupport<NOSUserSessionPersistIdPrincipalFactorySPI> support = SingletonSupport.withDefaultClass(DEFAULT_IMPLEMENTATION, NOSUserSessionPersistIdPrincipalFactory.class.getClassLoader());

    /**
     * Returns a reference to the implementation class.
     */
    public static final NOSUserSessionPersistIdPrincipalFactorySPI getImpl()
    {
        return support.get();
    }

    /**
     * Sets the implementation class.
     */
    public static final void setImpl(NOSUserSessionPersistIdPrincipalFactorySPI impl)
    {
        support.set(impl);
    }

    /**
     * Delegates to whatever implementation getImpl returns at call time, so a setImpl call changes
     * what later builds produce.
     */
    public static NOSUserSessionPersistIdPrincipal build(long persistId)
    {
        return getImpl().build(persistId);
    }

}
