/*
 * Supplies the network element id, user name, password, IP address and port, the port as a String.
 */
package com.cyvovex.adapter.api.type.ssh;

public interface SSHKeyboardInteractiveCredentialData {
	public String getNEId();

	public String getUserName();

	public String getPassword();

	public String getNEIPPort();

	public String getNEIPAddress();
}
