package com.cyvovex.adapter.impl.framework.agent.event;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;
import com.cyvovex.adapter.api.agent.event.RawEventInterface;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.cli.CLIEventMessage;
import com.cyvovex.oss.agent.protocol.snmp.SnmpTrap;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1AutonomousMessage;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.util.List;

 /**  
 ****************************************************************
 * RawAdapterEventImpl object contains the event name and ProtocolMessage
 * received as a raw autonomous event from an NE by the agent.
 ****************************************************************  
 */
public class RawAdapterEventImpl implements RawEventInterface {
  
  private ProtocolMessage                        m_protocolMsg=null;
  private String                                 m_eventName=null;
  
  /**
   * protocolMsg is not checked for null, yet every accessor except getEventName and
   * getParsedProtocolEvent dereferences it.
   */
  public RawAdapterEventImpl(String eventName, ProtocolMessage protocolMsg) {
      m_protocolMsg = protocolMsg;
      m_eventName = eventName;
  }

  /**
   * Return the parsed protocol event for a TL1, SNMP or CLI autonomous message.
   * Otherwise returns null.
   */
  public ParsedProtocolResponse getParsedProtocolEvent() {

	ParsedProtocolResponse parsedMsg=null;
    // A null message matches no branch and gives a null result.
    if(m_protocolMsg instanceof TL1AutonomousMessage) {
    	Trace.debug(this.getClass(),"getParsedProtocolEvent(): found a TL1AutonomousMessage");
    	TL1AutonomousMessage tl1Msg = (TL1AutonomousMessage)m_protocolMsg;
    	parsedMsg = new com.cyvovex.adapter.api.agent.event.tl1.TL1AutonomousMessage(tl1Msg);
    }else if (m_protocolMsg instanceof SnmpTrap) {
    	Trace.debug(this.getClass(),"getParsedProtocolEvent(): found a SnmpTrap");
    	SnmpTrap snmpMsg = (SnmpTrap)m_protocolMsg;
    	parsedMsg = new com.cyvovex.adapter.api.agent.event.snmp.SnmpTrap(snmpMsg);
    }else if ((Object)m_protocolMsg instanceof CLIEventMessage) {
      Trace.debug(this.getClass(),"getParsedProtocolEvent(): found a CLI Event");
      CLIEventMessage cliEvent = (CLIEventMessage)(Object)m_protocolMsg;
      parsedMsg = new com.cyvovex.adapter.api.agent.event.cli.CLIEventMessage(cliEvent);
    }else
    	Trace.debug(this.getClass(),"getParsedProtocolEvent(): found "+m_protocolMsg);

    return parsedMsg;
  }

  /**
   * Returns NE identifier
   * @return NE identifier
   */
  public String getNEIdentifier() {
	  return m_protocolMsg.getNEId();
  }

  /**
   * Returns the message name of this message.
   * @return String The name of this message.
   */
  public String getMessageName() {
    return m_protocolMsg.getMessageName();
  }

  /**
   * Returns the raw protocol message as a byte array.
   */
  public byte[] getRawProtocolMessage() {
	return m_protocolMsg.getProtocolMessage().array();
  }

  /**
   * Returns Ctag if one exists. 
   * NOTE: This is a tl1 function. Not applicable for event messages.
   */
  public Ctag getRequestCorrelator() {
	return null;
  }
  /**
   * Returns the event name for this message.
   */
  public String getEventName() {
    return m_eventName;
  }

  /**
   * Returns the managed element associated with this request
   * @return ManagedElementPK of the network element that sent the message
   */
  public ManagedElementPK getManagedElementPK() {
	 // The NE id must be registered with the network element manager. A failed lookup is not
	 // checked, so ne is dereferenced directly.
	 NetworkElement ne = 
	     ManagementDataController.onlyInstance().getNetworkElementManager().lookup(m_protocolMsg.getNEId());
	 return ne.getManagedElementPK();
  }

  /**
   * Returns the adapter of the NE named by the message's NE id, which must be a known NE.
   */
  public AdapterInterface getAdapter() {
	return ManagementDataController.onlyInstance().getNetworkElementManager().lookup(m_protocolMsg.getNEId()).getAdapter();
  }

  /**
   * Returns the protocolMessage.
   * @return ProtocolMessage
   */
  public ProtocolMessage getProtocolMessage() {
      return m_protocolMsg;
  }

/**
 * Always returns null; no translation is done for any event name.
 */
public List translateEvent(String portalEventName) {
	return null;
}

}
