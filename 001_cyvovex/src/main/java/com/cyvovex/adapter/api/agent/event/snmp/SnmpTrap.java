package com.cyvovex.adapter.api.agent.event.snmp;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.connection.address.NetworkAddress;
import com.cyvovex.oss.agent.connection.address.OSIAddress;

import java.util.HashMap;
import java.util.Map;

/**
 *  The SNMP Trap object is used by the NetAgent class to communicate the occurrence of a trap from the (SNMP based) network element 
 *	to the agent adapter. The request correlator is not used.
*/
public class SnmpTrap extends ParsedProtocolResponse
{

	/**
	 * This is the trap from the agent protocol layer. Every accessor delegates to it, so a null
	 * here fails on first use.
	 */
	com.cyvovex.oss.agent.protocol.snmp.SnmpTrap m_origTrap = null;
	
	/**
	 * Constructor.
	 * 
	 * @param origTrap Original trap object. 
	 */
	public SnmpTrap(com.cyvovex.oss.agent.protocol.snmp.SnmpTrap origTrap)
	{
		m_origTrap = origTrap;
	}
	
	/** 
	 * Returns the source address for the SNMP agent where this trap came from; the returned
	 * object is a Map which contains the following entries:
	 * <p>
	 * if the key contains <code>"ipAddress"</code>, then the value will be of type String and represents the IP address
	 * of the agent;
	 * <p>
	 * if the key contains <code>"ipPort"</code>, then the value will be of type Integer and represents the port of the
	 * agent where the trap came from;
	 * <p>
	 * if the key contains <code>"neOSIAddr"</code>, then the value will be of type 
	 * {@link com.cyvovex.oss.agent.connection.address.OSIAddress OSIAddress}, and represents the OSI address for the
	 * agent;
	 * 
	 * @return a Map containing the entries as described above
	 */
	public Map getSourceAddress() 
	{
		NetworkAddress addr = m_origTrap.getSourceAddress();
		
		//Return a HashMap with address info
		HashMap map = new HashMap();
		// An address that is not an IPAddress is cast to OSIAddress. Another NetworkAddress type
		// throws ClassCastException. A null address also lands here and gives a map with
		// "neOSIAddr" mapped to null.
		if ( addr instanceof IPAddress )
		{
			IPAddress ipAddr = (IPAddress)addr;
			map.put("ipAddress", ipAddr.getAddress());
			// IP sources fill only "ipAddress" and "ipPort", and OSI sources fill only
			// "neOSIAddr", so callers must check which keys are present.
			map.put("ipPort", new Integer(ipAddr.getPort()));
		}
		else
		{
			//It must be an OSI address
			OSIAddress osiAddr = (OSIAddress)addr;
			map.put("neOSIAddr", osiAddr);
		}

		return map; 
	}

	/**
	 * Returns the trap name (e.g.,linkDown)
	 * @return trap name
	 */
	public String getMessageName() {
		 return m_origTrap.getMessageName();
	}

	/** 
	 * Not used.
	 */
	public Ctag getRequestCorrelator() {
		// Traps are unsolicited, so there is no request to correlate with and this is always null.
		return null;
	}

	/**
	 * Returns a string representation of the message 
	 * @return a string representation of this message request 
	 */
	public String toString(){
		return m_origTrap.toReadableString();
	}
	
	/** 
	 * @return String    The Agent Adapter should return the source address from the trap
	 */
	public String getNEIdentifier()
	{
		return m_origTrap.getNEId();
	}
	
	/**
	 * @return byte[]    raw protocol specific message description - the raw inbound message
	 */
	public byte[] getRawProtocolMessage()
	{
		return m_origTrap.getProtocolMessage().array();
	}
	
	/**
	 * Returns a Map which contains the variable bindings of the trap's SNMP response. The Key in
	 * the Map represents the OID of the variable binding, the Value represents its value;
	 * 
	 * @return a Map represents the variable bindings of the SNMP trap
	 */
	@SuppressWarnings("unchecked")
	public Map getParsedResponse()
	{
		// This is a raw Map. SnmpProtocolEventImpl reads it as OID strings mapped to value
		// strings.
		return m_origTrap.getVBMap();
	}
	
	/** 
	 * Returns The raw PDU.
	 * @return The raw PDU.
	 */
	public byte[] getRawPDU(){
		return m_origTrap.getRawPDU();
	}
}
