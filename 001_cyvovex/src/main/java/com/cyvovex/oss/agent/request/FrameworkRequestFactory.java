package com.cyvovex.oss.agent.request;

import com.cyvovex.oss.netagent.remote.request.RequestInterface;

import java.util.Map;

/**
 * Builds the framework requests that a running request issues on the agent.
 */
public final class FrameworkRequestFactory {

  private FrameworkRequestFactory() {}

  /**
   * A framework request for the same NE, adapter, association and gateway as the given one, with
   * its own message type, command and arguments. It keeps the request id, and doRequest runs it
   * without taking a request lock (unless it is Login_REQ or Logout_REQ), since the request that
   * issues it already holds one.
   *
   * @throws IllegalArgumentException if the request is not an agent Request
   */
  public static RequestInterface buildApplicationRequest(RequestInterface requestInterface, String messageType,
      String command, Map arguments) throws IllegalArgumentException {
    if (!(requestInterface instanceof Request)) {
      throw new IllegalArgumentException("Not an agent request: " + requestInterface);
    }
    Request request = new Request((Request) requestInterface);
    request.messageType = messageType;
    request.command = command;
    request.setArgs(arguments);
    request.setFrameworkRequest();
    return request;
  }
}
