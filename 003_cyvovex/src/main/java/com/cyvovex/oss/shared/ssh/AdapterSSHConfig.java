/*
 * Holds SSH server and client settings in one private map, keyed by the public string constants,
 * with a typed getter and setter for each setting. Values are written only through the setters, so
 * each key holds the type its setter accepts and the getter's cast succeeds. A getter for a key
 * that was never set returns null. The setters for algorithm lists first pass the list through
 * SSHAlgorithmsHelper, which strips null and unsupported entries from that same collection before
 * it is stored. The caller's collection is therefore changed, and it is shared with this config.
 */
package com.cyvovex.oss.shared.ssh;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Set of various key / value pairs which are used to configure adapter's SSH transport server and SSH client.
 */
public class AdapterSSHConfig implements Serializable
{

    private static final long serialVersionUID = 1L;

    // SSH transport server and SSH client configuration parameters
    public static final String keyExchangeAlgorithms = "config.ssh.key.exchange.algorithms";
    /**
     * These strings are the map keys; two settings must never share one, or the second setter
     * would overwrite the first.
     */
    public static final String keyExchangeTimeout = "config.ssh.keyexchangetimeout";

    // Client SSH configuration parameters
    public static final String maxMinutesKeyReExchange =	"config.ssh.max.minutes.key.reexchange";
    public static final String maxDataKeyReExchange = 	"config.ssh.max.data.key.reexchange";
    public static final String clientIgnoreMsgMinTransfer =	"config.ssh.ignore.msg.min.transfer";
    public static final String clientIgnoreMsgMaxTransfer =	"config.ssh.ignore.msg.max.transfer";

    // Server SSH configuration parameters
    public static final String ClientToServer_EncryptionAlgorithms = "config.ssh.c2s.encrypt.algorithms";
    public static final String ServerToClient_EncryptionAlgorithms = "config.ssh.s2c.encrypt.algorithms";
    public static final String ClientToServer_MACAlgorithms= "config.ssh.c2s.mac.algorithms";
    public static final String ServerToClient_MACAlgorithms= "config.ssh.s2c.mac.algorithms";
    public static final String matchBWServerAndClient = "config.ssh.match.algorithms";
    public static final String hostKeyAlgorithms = "config.ssh.host.key.algorithms";
    public static final String authTimeout="config.ssh.auth.timeout";

    /**
     * Configuration is being saved here.
     */
    private final Map<String, Object> map = new HashMap<String, Object>();

    public Integer getKeyExchangeTimeout() {
    	// Returns null when the timeout was never set, so callers must check for null before
    	// unboxing to an int.
    	return (Integer) getAttr(keyExchangeTimeout);
    }
   
    public Integer getMaxMinutesKeyReExchange() {
    	return (Integer) getAttr(maxMinutesKeyReExchange);
    }

    public Integer getMaxDataKeyReExchange() {
    	return (Integer) getAttr(maxDataKeyReExchange);
    }
    
    public Integer getIgnoreMsgMinTransfer() {
    	return (Integer) getAttr(clientIgnoreMsgMinTransfer);
    }
    
    public Integer getIgnoreMsgMaxTransfer() {
    	return (Integer) getAttr(clientIgnoreMsgMaxTransfer);
    }

	@SuppressWarnings("unchecked")
	public Collection<SSHKeyExchangeAlgorithm> getKeyExchangeAlgorithms() {
    	// Returns the same collection object that was passed to the setter, after filtering.
    	return (Collection<SSHKeyExchangeAlgorithm>) getAttr(keyExchangeAlgorithms);
    }

    public void setKeyExchangeTimeout(Integer i) {
    	setAttr(keyExchangeTimeout, i);
    }

    public void setMaxMinutesKeyReExchange(Integer i) {
    	setAttr(maxMinutesKeyReExchange, i);
    }

    public void setMaxDataKeyReExchange(Integer i) {
    	setAttr(maxDataKeyReExchange, i);
    }
    
    public void setIgnoreMsgMinTransfer(Integer i) {
    	setAttr(clientIgnoreMsgMinTransfer, i);
    }
    
    public void setIgnoreMsgMaxTransfer(Integer i) {
    	setAttr(clientIgnoreMsgMaxTransfer, i);
    }

	public void setKeyExchangeAlgorithms(Collection<SSHKeyExchangeAlgorithm> algorithms) {
		// The collection must be non-null and modifiable, because removeAll runs on it; a
		// fixed-size or unmodifiable collection can throw UnsupportedOperationException.
		setAttr(keyExchangeAlgorithms, SSHAlgorithmsHelper.removeUnsupportedKeyExchangeAlgorithms(algorithms));
	}

    public void setMatchBetweenServerAndClient(Boolean bool) {
    	setAttr(matchBWServerAndClient, bool);
    }

    public Boolean getMatchBetweenServerAndClient() {
    	// A null Boolean means the setting is unset, and unboxing it directly would throw
    	// NullPointerException.
    	return (Boolean) getAttr(matchBWServerAndClient);
    }

	public void setServerHostKeyAlgorithms(Collection<SSHHostKeyAlgorithm> algorithms) {
    	// For host key algorithms, only null entries are dropped.
    	setAttr(hostKeyAlgorithms, SSHAlgorithmsHelper.removeUnsupportedHostKeyAlgorithms(algorithms));
    }

    public void setAuthenticationTimeout(Integer timeout) {
    	setAttr(authTimeout, timeout);
    }

    @SuppressWarnings("unchecked")
	public Collection<SSHHostKeyAlgorithm> getServerHostKeyAlgorithms() {
    	return (Collection<SSHHostKeyAlgorithm>) getAttr(hostKeyAlgorithms);
    }

    public Integer getAuthenticationTimeout() {
    	return (Integer) getAttr(authTimeout);
    }

	@SuppressWarnings("unchecked")
	public Collection<SSHEncryptionAlgorithm> getServerToClientEncryptionAlgorithms() {
    	return (Collection<SSHEncryptionAlgorithm>) getAttr(ServerToClient_EncryptionAlgorithms);
    }

    @SuppressWarnings("unchecked")
	public Collection<SSHMACAlgorithm> getServerToClientMACAlgorithms() {
    	return (Collection<SSHMACAlgorithm>) getAttr(ServerToClient_MACAlgorithms);
    }

    public void setClientToServerEncryptionAlgorithms(Collection<SSHEncryptionAlgorithm> algorithms) {
    	// For example, a list of aes128-ctr, 3des-ctr and null is stored as just aes128-ctr, and
    	// the caller's list now holds only that entry too.
    	setAttr(ClientToServer_EncryptionAlgorithms, SSHAlgorithmsHelper.removeUnsupportedEncryptionAlgorithms(algorithms));
    }

    public void setClientToServerMACAlgorithms(Collection<SSHMACAlgorithm> algorithms) {
    	setAttr(ClientToServer_MACAlgorithms, SSHAlgorithmsHelper.removeUnsupportedMACAlgorithms(algorithms));
    }

    @SuppressWarnings("unchecked")
	public Collection<SSHEncryptionAlgorithm> getClientToServerEncryptionAlgorithms() {
    	return (Collection<SSHEncryptionAlgorithm>) getAttr(ClientToServer_EncryptionAlgorithms);
    }

    @SuppressWarnings("unchecked")
	public Collection<SSHMACAlgorithm> getClientToServerMACAlgorithms() {
    	return (Collection<SSHMACAlgorithm>) getAttr(ClientToServer_MACAlgorithms);
    }

    public void setServerToClientEncryptionAlgorithms(Collection<SSHEncryptionAlgorithm> algorithms) {
    	// Filters with the same encryption rule as the client-to-server setter, so both directions
    	// drop the same entries.
    	setAttr(ServerToClient_EncryptionAlgorithms,SSHAlgorithmsHelper.removeUnsupportedEncryptionAlgorithms(algorithms));
    }

    public void setServerToClientMACAlgorithms(Collection<SSHMACAlgorithm> algorithms) {
    	setAttr(ServerToClient_MACAlgorithms,SSHAlgorithmsHelper.removeUnsupportedMACAlgorithms(algorithms));
    }

    private void setAttr(String key, Object value) {
    	// Setting null stores a null value, which reads back the same as a key that was never set.
    	map.put(key, value);
    }

    private Object getAttr(String key) {
    	return map.get(key);
    }
}
