/*
 * Read-only view of a request sent to a network element. It exposes the request's arguments and
 * naming (message type, request, interface and command strings), the target element by name and
 * key, and the protocol adapter and management and connection protocols used to reach it.
 */
package com.cyvovex.oss.netagent.remote.request;

import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.Map;

public interface RequestInterface {


  Map getArguments();

  String getDestination();

  String getMessageType();
  
  String getRequestName();

  String getInterfaceName();

  String getCommandString();
  
  String getNePKString();

  String getMessageString();

  String getNeName();

  ManagedElementPK getNePK();

  ProtocolAdapter getProtocolAdapter();

  ManagementProtocol getManagementProtocol();

  ConnectionProtocol getConnectionProtocol();
}
