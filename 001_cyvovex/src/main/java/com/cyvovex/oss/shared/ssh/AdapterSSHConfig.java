/*
 * Holds SSH session settings in one private HashMap keyed by the public string constants: key
 * exchange timing, rekey limits, ignore-message transfer bounds, cipher and MAC lists for each
 * direction, host key algorithms, authentication timeout and an algorithm-matching flag. Every
 * typed setter stores its value through setAttr, and every getter reads through getAttr and casts
 * back to the type. Values are untyped inside the map and typed only at the accessors. Calls can
 * come in any order: a later set replaces an earlier one, and a key never set reads back as null.
 */
package com.cyvovex.oss.shared.ssh;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AdapterSSHConfig implements Serializable{

	private static final long serialVersionUID = 1L;
	 
	/**
	 * Key exchange settings
	 */
	public final static String keyExchangeAlgorithms               = "config.ssh.key.exchange.algorithms";
	public final static String keyExchangeTimeout 			       = "config.ssh.keyexchangetimeout";     		
	public final static String maxMinutesKeyReExchange  	       = "config.ssh.max.minutes.key.reexchange"; 
	public final static String maxDataKeyReExchange     	       = "config.ssh.max.data.key.reexchange";    
	public final static String clientIgnoreMsgMinTransfer 	       = "config.ssh.ignore.msg.min.transfer";          	
	public final static String clientIgnoreMsgMaxTransfer 	       = "config.ssh.ignore.msg.max.transfer";        	
	
	/**
	 * Encryption algorithms
	 */
	public final static String ClientToServer_EncryptionAlgorithms = "config.ssh.c2s.encrypt.algorithms";
	public final static String ServerToClient_EncryptionAlgorithms = "config.ssh.s2c.encrypt.algorithms";
	
	/**
	 * Applied on the packet data and a key corresponding to the MAC which
	 * is negotiated in the MAC Algorithm Negotiation
	 */
	public final static String ClientToServer_MACAlgorithms        = "config.ssh.c2s.mac.algorithms";  
	public final static String ServerToClient_MACAlgorithms        = "config.ssh.s2c.mac.algorithms";
	
	
	/**
	 * To Enable/Disable same algorithm checking between SSH client and Server
	 */
	public final static String matchBWServerAndClient              = "config.ssh.match.algorithms";         

	/**
	 * Server host key algorithms
	 */
	public final static String hostKeyAlgorithms                   = "config.ssh.host.key.algorithms"; 
	
	/**
	 * Authentication timeout
	 */
	public final static String authTimeout                         = "config.ssh.auth.timeout";  	        
	
	/**
	 * Single store for every setting. A missing key and a key set to null both read back as null,
	 * because HashMap accepts null values and get returns null for absent keys.
	 */
	private final Map<String, Object> map = new HashMap<String, Object>();
	
	public Integer getKeyExchangeTimeout() {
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
	
    /**
     * The unchecked cast holds because only setKeyExchangeAlgorithms writes this key, and it
     * accepts just a Collection of SSHKeyExchangeAlgorithm. The collection reference is stored as
     * passed, so later changes the caller makes to it show through here.
     */
    public Collection<SSHKeyExchangeAlgorithm> getKeyExchangeAlgorithms() {
    	return (Collection<SSHKeyExchangeAlgorithm>) getAttr(keyExchangeAlgorithms);
	}

	public void setKeyExchangeTimeout(Integer timeout) {
		setAttr(keyExchangeTimeout, timeout);
	}

	public void setMaxMinutesKeyReExchange(Integer minutes) {
		setAttr(maxMinutesKeyReExchange, minutes);
	}

	public void setMaxDataKeyReExchange(Integer data) {
		setAttr(maxDataKeyReExchange, data);
	}

	public void setIgnoreMsgMinTransfer(Integer min) {
		setAttr(clientIgnoreMsgMinTransfer, min);
	}

	public void setIgnoreMsgMaxTransfer(Integer max) {
		setAttr(clientIgnoreMsgMaxTransfer, max);
	}
    
	public void setKeyExchangeAlgorithms(Collection<SSHKeyExchangeAlgorithm> algorithms) {
		setAttr(keyExchangeAlgorithms, algorithms);
	}

	public void setMatchBetweenServerAndClient(Boolean matchAlgorithms) {
		setAttr(matchBWServerAndClient, matchAlgorithms);
	}

	/**
	 * Returns a Boolean object, which is null when the flag was never set; unboxing that into a
	 * boolean throws NullPointerException.
	 */
	public Boolean getMatchBetweenServerAndClient() {
		return (Boolean) getAttr(matchBWServerAndClient);
	}

	public void setServerHostKeyAlgorithms(Collection<SSHHostKeyAlgorithm> algorithm) {
		setAttr(hostKeyAlgorithms, algorithm);
	}

	public void setAuthenticationTimeout(Integer timeout) {
		setAttr(authTimeout, timeout);
	}

	@SuppressWarnings("unchecked")
	public Collection<SSHHostKeyAlgorithm> getServerHostKeyAlgorithms() {
		return (Collection<SSHHostKeyAlgorithm>) getAttr(hostKeyAlgorithms);
	}

	public Integer getAuthenticationTimeout() {
		return (Integer)getAttr(authTimeout);
	}

	/**
	 * Server-to-client and client-to-server lists live under separate keys, so setting one
	 * direction never fills the other.
	 */
	public Collection<SSHEncryptionAlgorithm> getServerToClientEncryptionAlgorithms() {
		return (Collection<SSHEncryptionAlgorithm>) getAttr(ServerToClient_EncryptionAlgorithms);
	}

	public Collection<SSHMACAlgorithm> getServerToClientMACAlgorithms() {
		return (Collection<SSHMACAlgorithm>) getAttr(ServerToClient_MACAlgorithms);
	}

	public void setClientToServerEncryptionAlgorithms(Collection<SSHEncryptionAlgorithm> algorithms) {
		setAttr(ClientToServer_EncryptionAlgorithms, algorithms);
	}

	public void setClientToServerMACAlgorithms(Collection<SSHMACAlgorithm> algorithms) {
		setAttr(ClientToServer_MACAlgorithms, algorithms);
	}
	
	public Collection<SSHEncryptionAlgorithm> getClientToServerEncryptionAlgorithms() {
		return (Collection<SSHEncryptionAlgorithm>)getAttr(ClientToServer_EncryptionAlgorithms);
	}
	
	public Collection<SSHMACAlgorithm> getClientToServerMACAlgorithms() {
		return (Collection<SSHMACAlgorithm>)getAttr(ClientToServer_MACAlgorithms);
	}

	public void setServerToClientEncryptionAlgorithms(Collection<SSHEncryptionAlgorithm> algorithms) {
		setAttr(ServerToClient_EncryptionAlgorithms, algorithms);
	}

	public void setServerToClientMACAlgorithms(Collection<SSHMACAlgorithm> algorithms) {
		setAttr(ServerToClient_MACAlgorithms, algorithms);
	}


	/**
	 * Overwrites any earlier value for the key without checking its type, so the typed setters are
	 * what keep each getter's cast valid.
	 */
	private void setAttr(String key, Object value){
		map.put(key, value);
	}
	
	/**
	 * Returns null for any key not yet set, and every Integer, Boolean and Collection getter
	 * passes that null through unchanged.
	 */
	private Object getAttr(String key){
		return map.get(key);
	}
}
