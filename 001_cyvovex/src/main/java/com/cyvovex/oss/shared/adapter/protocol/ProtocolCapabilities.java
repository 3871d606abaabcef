package com.cyvovex.oss.shared.adapter.protocol;

import com.cyvovex.oss.agent.protocol.ClientProtocol;
import com.cyvovex.oss.agent.protocol.Protocol;
import com.cyvovex.oss.shared.type.ServerProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a server or client's protocols they support together with 
 * technical details about their implementation.
 */
public class ProtocolCapabilities
{
//
// Protected attributes
//
	/** The overall protocol capabilities list. */
	protected ArrayList _protocols;
	
	/** The client protocols within the overall list. */
	protected ArrayList _clientProtocols;
	
	/** The server protocols within the overall list. */
	protected ArrayList _serverProtocols;
	
	/** The name of the list. */
	protected String _name;
	
//
// Public methods
//
	/*
	 * Constructs a new instance.
	 * @param name the list name.
	 */
	public ProtocolCapabilities(String name)
	{
		_clientProtocols = new ArrayList();
		_serverProtocols = new ArrayList();
		// _protocols gets every entry from both addProtocol methods in insertion order, so it
		// always equals the client and server lists combined.
		_protocols = new ArrayList();
		_name = name;
	}
	
	/**
	 * Adds the client protocol implementation to the list.
	 * @param protocol the protocol to add.
	 */
	public void addProtocol(ClientProtocol protocol)
	{
		// Each protocol goes into its role list and the combined list; match reads the role lists
		// and toString reads the combined one.
		_clientProtocols.add(protocol);
		_protocols.add(protocol);
	}

	/**
	 * Adds the server protocol implementation to the list.
	 * @param protocol the protocol to add.
	 */
	public void addProtocol(ServerProtocol protocol)
	{
		_serverProtocols.add(protocol);
		_protocols.add(protocol);
	}

	/**
	 * Gets the client protocols in the list.
	 * @return the client protocols supported.
	 */
	public List getClientProtocols()
	{
		// Returns the internal list itself, so a caller's changes alter this object and later
		// match results.
		return _clientProtocols;
	}
	
	/**
	 * Gets the server protocols in the list.
	 * @return the server protocols supported.
	 */
	public List getServerProtocols()
	{
		return _serverProtocols;
	}
	
	/**
	 * Gets the client and server protocols in the list.
	 * @return the protocols supported.
	 */
	public List getProtocols()
	{
		return _protocols;
	}
	
	/**
	 * Gets the name of the list.
	 */
	public String getName()
	{
		return _name;
	}
	
	/**
	 * Compares two protocol capabilities lists, returning the list of client/ 
	 * server protocol pairs that match, filtering out those that do not pass 
	 * constraint criteria.
	 * @param arg the protocol implementations to compare for a match.
	 * @return the array of matching protocols.
	 */
	public Protocol[] match(ProtocolCapabilities arg)
	{
		// One entry is added per matching client/server pair, so a protocol matching several
		// counterparts appears several times. Our client matches come first, then our server
		// matches; with no matches the array is empty.
		ArrayList retList = new ArrayList();
		
		// See if server list of supported capabilities in arg can serve any of
		// our client protocols.
		List argServers = arg.getServerProtocols();
		for (int i=0; i<_clientProtocols.size(); i++)
		{
			Protocol client = (Protocol)_clientProtocols.get(i);
			for (int j=0; j<argServers.size(); j++)
			{
				Protocol server = (Protocol)argServers.get(j);
				// Each side's constraints are checked against the other list's name, not its own.
				if (client.sameProtocol(server) && 
					client.passesConstraints(arg.getName()) && 
					server.passesConstraints(getName()))
				{
					retList.add(_clientProtocols.get(i));
				}
			}
		}
		
		// See if our list of server capabilities can serve a client in list 
		// arg.
		List argClients = arg.getClientProtocols();
		for (int i=0; i<_serverProtocols.size(); i++)
		{
			Protocol server = (Protocol)_serverProtocols.get(i);
			for (int j=0; j<argClients.size(); j++)
			{
				Protocol client = (Protocol)argClients.get(j);
				if (server.sameProtocol(client) &&
					server.passesConstraints(arg.getName()) && 
					client.passesConstraints(getName()))
				{
					retList.add(_serverProtocols.get(i));				
				}
			}
		}
		return (Protocol[])retList.toArray(new Protocol[retList.size()]);
	}
	
	/*
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		return _protocols.toString();
	}
}
