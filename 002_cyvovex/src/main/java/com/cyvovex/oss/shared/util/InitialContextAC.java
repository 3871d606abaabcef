/*
 * InitialContext subclass marked AutoCloseable so try-with-resources can close it; each
 * constructor passes its argument to the matching superclass constructor.
 */
package com.cyvovex.oss.shared.util;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class InitialContextAC extends
        InitialContext implements AutoCloseable {

	    public InitialContextAC() throws NamingException
	    { super(); }
	
	    public InitialContextAC(boolean lazy) throws NamingException
	    { super(lazy); }
	
		public InitialContextAC(Hashtable<?,?> environment)
	            throws NamingException
	    { super(environment); }
}
