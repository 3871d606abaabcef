/*
 * Holds one shared registry of the adapter server services and the request-details factory. Each
 * getter returns the injected implementation if one was set. Otherwise it builds a default on
 * first use and caches it in the field, so later calls return that same object. A setter can be
 * called at any time and replaces what later getters return, but callers that already hold the
 * earlier object keep it. Passing null to a setter makes the next getter build a fresh default.
 */
package com.cyvovex.adapter.api.server;

import com.cyvovex.adapter.impl.framework.server.BTFileManagementServiceImpl;
import com.cyvovex.adapter.impl.framework.server.BTInventoryServiceImpl;
import com.cyvovex.adapter.impl.framework.server.BTNEServiceImpl;
import com.cyvovex.adapter.impl.framework.server.BTRequestServiceImpl;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.framework.AppServerType;
import com.cyvovex.oss.shared.request.AdapterRequestDetailsFactory;
import com.cyvovex.oss.shared.request.AdapterRequestDetailsFactoryInterface;

public class AdapterServiceLocator {
	
	/**
	 * Stays null until the first onlyInstance call creates the registry.
	 */
	private static AdapterServiceLocator _instance;
	BTRequestService m_requestService;
	BTFileManagementService m_fileManagementService;
	BTInventoryService m_inventoryService;
	BTNEService m_neService;
	AdapterRequestDetailsFactoryInterface m_adapterRequestDetailsFactory;
	
	static {
		_instance = null;
	}

	/**
	 * Private, so the only instance is the one onlyInstance creates.
	 */
	private AdapterServiceLocator() {
		m_requestService = null;
		m_fileManagementService = null;
		m_inventoryService = null;
		m_neService = null;
		m_adapterRequestDetailsFactory = null;
	}

	/**
	 * Synchronized on the class, so concurrent first calls still create just one registry.
	 */
	public static synchronized AdapterServiceLocator onlyInstance() {
		if (_instance == null)
			_instance = new AdapterServiceLocator();
		return _instance;
	}

	public void setRequestService(BTRequestService service) {
		m_requestService = service;
	}

	public void setFileManagementService(BTFileManagementService service) {
		m_fileManagementService = service;
	}

	public void setInventoryService(BTInventoryService service) {
		m_inventoryService = service;
	}

	public void setNEService(BTNEService service) {
		m_neService = service;
	}
	
	public void setAdapterRequestDetailsFactory(AdapterRequestDetailsFactoryInterface factory) {
		m_adapterRequestDetailsFactory = factory;
	}

	public BTRequestService getRequestService() {
		if (m_requestService == null)
			m_requestService = new BTRequestServiceImpl();
		return m_requestService;
	}

	public BTFileManagementService getFileManagementService() {
		if (m_fileManagementService == null)
			m_fileManagementService = new BTFileManagementServiceImpl();
		return m_fileManagementService;
	}

	public BTInventoryService getInventoryService() {
		if (m_inventoryService == null)
			m_inventoryService = new BTInventoryServiceImpl();
		return m_inventoryService;
	}

	public BTNEService getNEService() {
		// In the adapter SDK the NE service is the in-memory SDK one.
		if (m_neService == null)
			m_neService = AppServer.getAppServerType() == AppServerType.ADAPTER_SDK
					? new com.cyvovex.adapter.impl.sdk.server.BTNEServiceImpl() : new BTNEServiceImpl();
		return m_neService;
	}
	
	public AdapterRequestDetailsFactoryInterface getAdapterRequestDetailsFactory() {
		if (m_adapterRequestDetailsFactory == null)
			m_adapterRequestDetailsFactory = AdapterRequestDetailsFactory.getInstance();
		return m_adapterRequestDetailsFactory;
	}
}
