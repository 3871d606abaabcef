/*
 * Builds JNDI InitialContext objects from a properties file and derives the JNDI names and
 * subcontexts under which a service is bound. The singleton caches one Properties set with its
 * file path and load time. Under the instance lock it reloads the set when nothing is cached, when
 * given another path, or when ten minutes have passed. getInitialContext and
 * getLoadBalancedInitialContext both run that check first. The load-balanced variant copies the
 * cache and rewrites Context.PROVIDER_URL through JndiLoadBalancer before creating the context.
 * The static helpers compose names of the form root/agentId/service-host and create a nested
 * subcontext path one level at a time.
 */
package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.shared.exception.ResourceException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

public class ContextUtil {
 
    public static final String JNDI_ROOT_CONTEXT_NAME = "cyvovex";
    /**
     * Created eagerly at class load; getInstance always returns this one object, whose lock guards
     * the cached fields below.
     */
    private static ContextUtil _instance = new ContextUtil();

    // cached local hostname value
    private static String _myHostName = null;
    private   String jndiPropertiesFile = null;
    private   Properties _jndiProperties = null;

    /**
     * Timestamp of the last refresh of the cached jndi environment information
     * from the file system.
     * 
     * Volatile, since this may be accessed by several threads.
     */
    private volatile long lastJndiFileReadTimestamp = 0;

    protected ContextUtil() {
    }

    public static ContextUtil getInstance() {
        return _instance;
    }
    
    
    private void updateJndiProperties(String propertiesFileString)
		throws FileNotFoundException, IOException {
	   // The path is recorded before the file is opened, and the stream is closed in finally
	   // whether or not loading succeeds.
	   jndiPropertiesFile = propertiesFileString;
	    File propertiesFile = new File(jndiPropertiesFile);
	    FileInputStream fis = null;
	    try {
	        fis = new FileInputStream(propertiesFile);
	        synchronized (this) {
	            // A fresh Properties object replaces the cached one, so keys from a previous file
	            // do not survive a reload.
	            this._jndiProperties = new Properties();
	            _jndiProperties.load(fis);
	        }
	    } finally {
	        if (fis != null) {
	            fis.close();
	        }
	    }
    }
    
    /**
     * Checks whether we should refresh the cached JNDI properties. This happens
     * when one of the following is the case:
     * <ol>
     * <li>The {@link #_jndiProperties} were not yet initialized.</li>
     * <li>There is a new jndi property file location</li>
     * <li>The refresh interval of ten minutes has passed.</li>
     * </ol>
     * If we'll refresh the properties, we will also "touch"
     * {@link #lastJndiFileReadTimestamp}.
     * 
     * @param jndiPropertiesFileString
     * @throws ResourceException
     */
    private void checkUpdateJndiProperties(String jndiPropertiesFileString) throws ResourceException {

       // The lock is reentrant, so callers that already hold it, such as getInitialContext, pass
       // straight through.
       synchronized (this) {
            
           // The interval is 10 * 60 * 1000 = 600000 ms: with a read at time T, a call at T +
           // 600001 reloads.
           if( ( this._jndiProperties == null) ||
        		( jndiPropertiesFileString != this.jndiPropertiesFile) ||
        		( ( System.currentTimeMillis() - lastJndiFileReadTimestamp > 10 * 60 * 1000) ) ){
    	
        	try {
 			
        			updateJndiProperties(jndiPropertiesFileString);

        		// The timestamp moves only after a successful load; on failure it stays unchanged,
        		// so the next call tries again.
        		this.lastJndiFileReadTimestamp = System.currentTimeMillis();

		 }
        	catch (FileNotFoundException e) {
		        // Both failures are wrapped in ResourceException with the cause kept, so callers
		        // handle a single checked type.
		        String msg = "Can not create user initial context.";
		        throw new ResourceException(msg, e);
		    } catch (IOException e) {
		        String msg = "Can not create user initial context.";
		        throw new ResourceException(msg, e);
		    }
          }
        
       }
        
    } // ENDOF checkUpdateJndiProperties 
    
    /**
	 * returns the jndi properties in a file.
	 * 
	 * @param propertiesFileString
	 * @return
	 * 
	 * @throws java.io.FileNotFoundException
	 * @throws java.io.IOException
	 */
	public Properties getJndiProperties(String propertiesFileString) throws FileNotFoundException,
			IOException {
		// Reads the file fresh on each call without touching the cached properties, path or
		// timestamp, and returns a new Properties each time.
		Properties returnProperties = null;
		
		File propertiesFile = new File(propertiesFileString);

		FileInputStream fis = null;
		try {

			fis = new FileInputStream(propertiesFile);
			synchronized (this) {
				returnProperties = new Properties();
				returnProperties.load(fis);
			}

		} finally {
			if (fis != null) {
				fis.close();
			}
		}
		return returnProperties;
	}

    
    public InitialContext getInitialContext(String jndiPropertiesFile) throws ResourceException {

       InitialContext iCtx;
       synchronized (this) {
           // Check and creation share one hold of the lock, so the context is built from the
           // properties the check just left in place.
           this.checkUpdateJndiProperties(jndiPropertiesFile);
           iCtx = createInitialContext(_jndiProperties);
       }
       return iCtx;
    }

    public InitialContext getLoadBalancedInitialContext(String jndiPropertiesFile) throws ResourceException {
       
        InitialContext iCtx = null;
    	String newjndiprop = null;

        // A copy is filled under the lock so that rewriting PROVIDER_URL below never alters the
        // cached properties, and the load balancer runs without holding the lock.
        Properties properties = new Properties();
        synchronized (this) {
            this.checkUpdateJndiProperties(jndiPropertiesFile);
            for (String s : _jndiProperties.stringPropertyNames())
               properties.setProperty(s, _jndiProperties.getProperty(s));
        }

        String jndiprop = properties.getProperty(Context.PROVIDER_URL);
        // Without Context.PROVIDER_URL there is nothing to balance, so the call fails with a
        // ResourceException that lists the properties.
        if (jndiprop == null)
            throw new ResourceException("getLoadBalancedInitialContext failed to lookup Context.PROVIDER_URL [java.naming.provider.url], properties="+properties);
        // The first use of JndiLoadBalancer loads its implementation class, so a failure there
        // surfaces here as an unchecked error.
        newjndiprop = JndiLoadBalancer.getInstance().getLoadBalancedJndiProperty(jndiprop);
        
        properties.setProperty(Context.PROVIDER_URL, newjndiprop);
        iCtx = createInitialContext(properties);
        return iCtx;
    }

    private InitialContext createInitialContext(Properties properties) throws ResourceException {
        
    	InitialContext iCtx = null;
        try {
            synchronized (this)
            {
                iCtx = new InitialContext(properties);
            }
        } catch (NamingException ex) {
            throw new ResourceException("Can not create user initial context. Properties:" + properties, ex);
        }
        return iCtx;
    }

    // no-op
    public static void close(Context c) {
        return;
    }
    
    
    /**
     * Keeps the text before the first dot: "a.b.c" gives "a", a name without dots is returned
     * whole, and null throws NullPointerException.
     */
    public static String getNodeNameFromFQDN(String fullyQualifiedDomainName) {
        String[] s = fullyQualifiedDomainName.split("\\.");
        return s[0];
    }
    
    //this gets the nodeName to be used in JNDI.
    public static String getNodeNameForJNDI(String nameOrAddress) {
    	//first, resolve to hostname.
    	String hostname = null;
		// If the name cannot be resolved, the failure is logged and the input is returned
		// unchanged.
		try {
			hostname = Util.getHostNameShort(nameOrAddress);
		} catch (UnknownHostException e1) {
			Trace.error(ContextUtil.class, "could not lookup hostname", e1);
			hostname = nameOrAddress;
		}
		
		return hostname;
    }
    
        
    public static String getJNDIFullPathForAgent(String agentId, String serviceName) {
        String path = getSubContextPath(agentId);
        if (path == null) {
            // this service needs to be bound only at root
            return serviceName;
        }

        // The short local host name is resolved once and kept in a static field; when the lookup
        // fails nothing is cached, so this call's name ends in "-null" and the next call retries.
        if (_myHostName == null) {
            try {
                _myHostName = Util.getLocalHostNameShort();
                 _myHostName = getNodeNameForJNDI(_myHostName);
                
            } catch (UnknownHostException e) {
                Trace.error(ContextUtil.class, "could not look up hostname", e);
                return path + "/" + serviceName + "-null";
            }
        }
        // For example, agentId "a1", serviceName "svc" and host "h" give "cyvovex/a1/svc-h".
        String jndiName = path + "/" + serviceName + "-" + _myHostName;
        return jndiName;
    }

    /**
     * A null or empty agentId gives "cyvovex"; "a1" gives "cyvovex/a1".
     */
    public static String getSubContextPath(String agentId) {
        String ctx = JNDI_ROOT_CONTEXT_NAME;

        if ((agentId == null) || agentId.equals("")) {
            return ctx;
        }

        ctx = JNDI_ROOT_CONTEXT_NAME + '/' + agentId;
        
        return ctx;
    }
    
    public static Context recursiveCreateSubcontext(Context startingContext, String path) throws ResourceException {
        // A null context or path returns startingContext unchanged, as does a path with no tokens,
        // such as "" or "/".
        if (startingContext == null || path == null) {
            return startingContext;
        }
        
        StringTokenizer jndiNameTokenizer = new StringTokenizer(path, "/");
        Context currentContext, nextContext;
        currentContext = nextContext = startingContext;
        String itemContextName;
        // Accumulates the full path so far, because lookups after NameAlreadyBoundException go
        // through startingContext, not currentContext.
        StringBuffer contextName = new StringBuffer();
                        
        while (jndiNameTokenizer.hasMoreElements()) {
	        itemContextName = jndiNameTokenizer.nextToken();
	
	        if (contextName.length() != 0) {
	            contextName.append("/");
	        }
	        
	        contextName.append(itemContextName);
            try {
                // For "cyvovex/a1": create cyvovex under the start, then a1 under it; if cyvovex
                // exists, "cyvovex" is looked up from the start and a1 is created under the
                // result.
                nextContext = currentContext.createSubcontext(itemContextName);
 
            } catch (NameAlreadyBoundException e) {
	            try {
	                // context already bound, look it up from the starting context
	                nextContext = (Context) startingContext.lookup(contextName.toString());
	                
	            } catch (NamingException nex) {
                    throw new ResourceException("Can not find resource from JNDI tree with name " 
                                                                + contextName.toString() + "!", nex);
	            }
            } catch (NamingException nex) {
                // NameAlreadyBoundException is a NamingException, so it must be caught first; any
                // other naming failure aborts the walk.
                throw new ResourceException("Exception during create JNDI context: " 
                                                                + itemContextName + "!", nex);
            }
            currentContext = nextContext;
        }
        return nextContext;
    }

}
