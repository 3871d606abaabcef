package com.cyvovex.oss.agent.neevent;

import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

/**
 * Interface that should be implemented by classes that want to receive raw events.
 */
public interface RawEventListener {

  /**
   * Pass on a weakly typed event to the initialized event listener
   * @param mePK key of the network element that delivered the event.
   * @param event Raw event message delivered by the NE.
   */
  public void			eventNotify(ManagedElementPK mePK, ProtocolMessage event);
}
