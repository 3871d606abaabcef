/*
 * Gives out the adapter local service in one of two ways, depending on the application server
 * type. In spring-container and DB-migrate modes, it returns the service that was stored on the
 * onlyInstance() singleton through setAdapterLService. That setter must be called before
 * lookupAdapterLocalService, or the lookup returns null. In every other mode, the stored service
 * is ignored and a local bean is looked up through ResourceLocator.
 */
package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.server.local.service.adapter.AdapterLocalServiceLocal;
import com.cyvovex.oss.server.local.service.adapter.IAdapterLocalService;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.framework.AppServerType;
import com.cyvovex.oss.shared.util.ResourceInfo;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;

public class AdapterServiceBeanLocator {
	private static AdapterServiceBeanLocator me = null;

	private IAdapterLocalService localService;

	private AdapterServiceBeanLocator() {
		me = this;
	}

	public static AdapterServiceBeanLocator onlyInstance() {

		if (me == null) {
			me = new AdapterServiceBeanLocator();
		}

		return me;
	}
	
	public void setAdapterLService(IAdapterLocalService service) {
		this.localService = service;
	}

	public IAdapterLocalService getAdapterLService() {
		return localService;
	}
	
	public static IAdapterLocalService lookupAdapterLocalService()
    throws ResourceException {
        
        // In the spring container or the DB migration the service is held by
        // this locator instead of being looked up through JNDI.
        if (AppServer.getAppServerType()== AppServerType.SPRINGCONTAINER 
        		|| AppServer.getAppServerType() == AppServerType.DBMIGRATE)
        	
        return AdapterServiceBeanLocator.onlyInstance().getAdapterLService();
        
        //below is the usual lookup method.
        else {
        	
        	// This fixed name is wrapped in a ResourceInfoImpl and resolved by the ResourceLocator
        	// singleton.
        	String adapterJNDIName = "AdapterLocalServiceLocalHome";
    		ResourceLocator locator = ResourceLocator.getInstance();
            ResourceInfo info = new ResourceInfoImpl(adapterJNDIName);
            // The located bean is cast to AdapterLocalServiceLocal, so a bean of any other type
            // makes this throw ClassCastException.
            AdapterLocalServiceLocal as = (AdapterLocalServiceLocal) locator.getLocalBean(info);
            return as;
        }
    }

    
}
