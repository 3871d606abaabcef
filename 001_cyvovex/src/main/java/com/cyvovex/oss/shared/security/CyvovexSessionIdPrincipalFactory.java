/*
 * Hands out session id principals through a replaceable SPI implementation held in a
 * SingletonSupport. build asks getImpl for the current implementation on every call, so an
 * implementation passed to setImpl is used by later builds.
 */
package com.cyvovex.oss.shared.security;

import com.cyvovex.oss.shared.singleton.SingletonSupport;

public class CyvovexSessionIdPrincipalFactory
{

    private static final String DEFAULT_IMPLEMENTATION = "com.cyvovex.oss.shared.security.weblogic.WeblogicCyvovexSessionIdPrincipalFactory";

    /**
     * Created with the default implementation's class name and this class's own class loader.
     */
    private static final SingletonSupport<CyvovexSessionIdPrincipalFactorySPI> support = SingletonSupport.withDefaultClass(DEFAULT_IMPLEMENTATION, CyvovexSessionIdPrincipalFactory.class.getClassLoader());

    /**
     * Returns a reference to the implementation class.
     */
    public static final CyvovexSessionIdPrincipalFactorySPI getImpl()
    {
        return support.get();
    }

    /**
     * Sets the implementation class.
     */
    public static final void setImpl(CyvovexSessionIdPrincipalFactorySPI impl)
    {
        support.set(impl);
    }

    public static CyvovexSessionIdPrincipal build(String name)
    {
        return getImpl().build(name);
    }

}
