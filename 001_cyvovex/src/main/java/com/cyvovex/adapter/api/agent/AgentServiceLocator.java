/*
 * Holds one process-wide locator that hands out the agent's request, NE and event services and
 * builds file-transfer clients. The lazily created instance fills all three service fields with
 * the framework implementations; protected setters let same-package code or a subclass replace
 * them, and the getters return whatever is currently set. File-transfer clients are built new on
 * each call.
 */
package com.cyvovex.adapter.api.agent;

import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferException;
import com.cyvovex.adapter.api.agent.filetransfer.client.TftpClientInterface;
import com.cyvovex.adapter.api.type.FileTransferProtocol;
import com.cyvovex.adapter.impl.framework.agent.AgentEventManagerImpl;
import com.cyvovex.adapter.impl.framework.agent.AgentNEServiceImpl;
import com.cyvovex.adapter.impl.framework.agent.AgentRequestServiceImpl;
import com.cyvovex.adapter.impl.framework.agent.filetransfer.client.FtpClient;
import com.cyvovex.adapter.impl.framework.agent.filetransfer.client.FtpsClient;
import com.cyvovex.adapter.impl.framework.agent.filetransfer.client.SftpClient;
import com.cyvovex.adapter.impl.framework.agent.filetransfer.client.TftpClient;

public class AgentServiceLocator
{
    private static AgentServiceLocator _instance = null;
    
    AgentRequestService m_agentRequestService = null;
    
    AgentNEService m_agentNEService = null;
    
    AgentEventManager m_agentEventManager = null;
    
    int m_appServerType = 4;
    
    private AgentServiceLocator()
    {
        m_agentRequestService = new AgentRequestServiceImpl();
        m_agentNEService = new AgentNEServiceImpl();
        m_agentEventManager = new AgentEventManagerImpl();
    }
    
    /**
     * Synchronized so that concurrent first calls cannot create two locators, each with its own
     * service implementations.
     */
    public static synchronized AgentServiceLocator onlyInstance()
    {
        if(_instance == null)
        {
            _instance = new AgentServiceLocator();
        }
        
        return _instance;
    }
    
    protected void setAgentRequestService(AgentRequestService service)
    {
        m_agentRequestService = service;
    }
    
    protected void setAgentNEService(AgentNEService service)
    {
        m_agentNEService = service;
    }
    
    protected void setAgentEventManager(AgentEventManager service)
    {
        m_agentEventManager = service;
    }
    
    public AgentRequestService getAgentRequestService()
    {
        return m_agentRequestService;
    }
    
    public AgentNEService getAgentNEService()
    {
        return m_agentNEService;
    }
    
    public AgentEventManager getAgentEventManager() {
    	return m_agentEventManager;
    }
   
	/**
	 * Returns null for an unrecognised protocol id and when the FTPS constructor throws
	 * FileTransferException, so callers must check for null; exceptions from the FTP and SFTP
	 * constructors are not caught.
	 */
	public FileTransferClientInterface getFileTransferClient(FileTransferProtocol protocol, String hostname, int port, String username, String passw) {
		// 101 = FTP, 102 = FTPS, 103 = SFTP
		switch(protocol.getId()) {
			case 101:
				return new FtpClient(hostname, username, passw, port);
			case 102:
				try {
					return new FtpsClient(hostname, username, passw, port);
				} catch (FileTransferException e) {
					return null;
				}
			case 103:
				return new SftpClient(hostname, username, passw, port);
			default:
				return null;
		}
	}
	
	/**
	 * Only the hostname is given, with no port or credentials.
	 */
	public TftpClientInterface getTftpClient(String hostname) {
		return new TftpClient(hostname);
	}

}
