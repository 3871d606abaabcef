/*
 * Holds the credentials for reaching a device: either a user login (user name, password,
 * authentication method, SSH private key) or SNMP community strings, never both at once. Every
 * constructor except the private no-argument one, and every setter, assigns its values first and
 * then calls validateUserVsSnmp, which throws when a user name exists alongside any community
 * field. Only the user-login constructors also run the method-specific checks in
 * validateUserAuthInfo. toString masks secrets so it can go into exception messages, getAttributes
 * flattens the set fields into a key map, and equals and hashCode compare the same eight
 * credential fields while ignoring the encrypted flag.
 */
package com.cyvovex.oss.shared.type;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AuthenticationInfo implements Serializable {
	
	public static final long serialVersionUID = 1L;
	/**
	 * getAttributes writes the user name, password, authentication method and SSH private key
	 * entries under these four keys.
	 */
	public static final String USERNAME_KEY = "userName";
	public static final String PASSWORD_KEY = "password";
	public static final String AUTHENTICATION_METHOD_KEY = "authenticationMethod";
	public static final String SSHPRIVATEKEY_KEY = "sshPrivateKey";
	public static final String SNMP_COMMUNITY_KEY = "communityString";
	/**
	 * getAttributes still writes the three deprecated per-operation keys below; SNMP_COMMUNITY_KEY
	 * is never written by it.
	 */
	@Deprecated
	public static final String SNMP_READCOMMUNITY_KEY = "snmpReadCommunityString";
	@Deprecated
	public static final String SNMP_WRITECOMMUNITY_KEY = "snmpWriteCommunityString";
	@Deprecated
	public static final String SNMP_TRAPCOMMUNITY_KEY = "snmpTrapCommunityString";

	public static enum AuthenticationMethod { NONE, PASSWORD, PUBLICKEY, KEYBOARDINTERACTIVE }

	
	private String userName = null;
	
	private String passWord = null;
	
	/**
	 * Null means no method was given, which makes validateUserAuthInfo skip its per-method checks.
	 */
	private AuthenticationMethod authenticationMethod = null;
	
	private String sshPrivateKey = null;
	
	// legacy snmp string
	private String communityString = null;
	
	// Community for SNMP Get operations
	private String readCommunity = null;
	
	// Community for receiving SNMP Traps
	private String trapCommunity = null;
	
	// Community for SNMP Set operations
	private String writeCommunity = null;
	
	/**
	 * Starts true; only setPassWord(String, boolean) and the copy constructor change it, and it
	 * takes no part in equals or hashCode.
	 */
	private boolean encrypted = true;
	

	
	/**
	 * Leaves every field null and encrypted true, and runs no validation.
	 */
	private AuthenticationInfo() {
		
	}
	
	/**
	 * Delegates with a null method and key, so validateUserAuthInfo returns after the
	 * user-versus-SNMP check and the password may be null or empty.
	 */
	public AuthenticationInfo(String userName, String passWord) {
		this(userName, passWord, null, null);
	}

	public AuthenticationInfo(String userName, String passWord, AuthenticationMethod authenticationMethod, String sshPrivateKey) {
		super();
		this.userName = userName;
		this.passWord = passWord;
		this.authenticationMethod = authenticationMethod;
		this.sshPrivateKey = sshPrivateKey;
		validateUserAuthInfo();
	}

	/**
	 * Legacy three-community form: communityString mirrors the write community, so toString shows
	 * the write value under "community" whenever it is non-null.
	 */
	@Deprecated
	public AuthenticationInfo(String readCommunity, String trapCommunity, String writeCommunity) {
		super();
		
		this.communityString = writeCommunity; // legacy
		this.readCommunity = readCommunity;
		this.trapCommunity = trapCommunity;
		this.writeCommunity = writeCommunity;
		validateUserVsSnmp();
	}

	/**
	 * Fills all four community fields with one value, e.g. "public" makes the read, trap, write
	 * and legacy strings all "public".
	 */
	public AuthenticationInfo(String communityString) {
		super();
		
		this.communityString = communityString;
		this.readCommunity = communityString;
		this.trapCommunity = communityString;
		this.writeCommunity = communityString;
		validateUserVsSnmp();
	}

	/**
	 * Copies the eight credential fields and the encrypted flag, and rechecks only the user-versus-SNMP rule, not the
	 * auth-method rules.
	 */
	public AuthenticationInfo(AuthenticationInfo ai) {
		super();
		
		this.userName = ai.userName;
		this.passWord = ai.passWord;
		this.authenticationMethod = ai.authenticationMethod;
		this.sshPrivateKey = ai.sshPrivateKey;
		this.encrypted = ai.encrypted;
		this.communityString = ai.communityString;
		this.readCommunity = ai.readCommunity;
		this.trapCommunity = ai.trapCommunity;
		this.writeCommunity = ai.writeCommunity;
		validateUserVsSnmp();
	}
	
	/**
	 * Same field mapping as the three-community constructor, with communityString again taken from
	 * the write value.
	 */
	@Deprecated
	public void setSnmpCredentials(String rcomm, String tcomm, String wcomm) {
		this.readCommunity = rcomm;
		this.trapCommunity = tcomm;
		this.writeCommunity = wcomm;
		this.communityString = wcomm; // legacy
		validateUserVsSnmp();
	}
	

	/**
	 * Any non-null community field counts, so a user name "admin" plus only a trap community
	 * "traps" throws; the message uses toString, which masks the values. Fields are assigned
	 * before this runs, so a caller that catches the exception is left holding the conflicting
	 * values.
	 */
	private void validateUserVsSnmp() {
		if (this.userName != null && (communityString != null || readCommunity != null || trapCommunity != null || writeCommunity != null)) {
			throw new RuntimeException("Invalid authentication info; cannot have username + SNMP community: " + toString());
		}
	}
	

	/**
	 * Runs the shared check first, then applies method rules only when both user name and method
	 * are set. Example: user "u", method PASSWORD, password "" throws; PUBLICKEY with an empty key
	 * throws whatever the password is; NONE still needs a non-empty password.
	 */
	private void validateUserAuthInfo() {
		validateUserVsSnmp();
		if (this.userName == null || this.authenticationMethod == null) { return; }
		if (this.authenticationMethod == AuthenticationMethod.PUBLICKEY && (this.sshPrivateKey == null || this.sshPrivateKey.isEmpty())) {
			throw new RuntimeException("Invalid authentication info; sshPrivateKey must be specified when the authentication method is PUBLICKEY");
		}
		if ((this.authenticationMethod == AuthenticationMethod.PASSWORD || this.authenticationMethod == AuthenticationMethod.KEYBOARDINTERACTIVE || this.authenticationMethod == AuthenticationMethod.NONE) && (this.passWord == null || this.passWord.isEmpty())) {
			throw new RuntimeException("Invalid authentication info; password must be specified when the authentication method is PASSWORD, KEYBOARDINTERACTIVE or NONE");
		}
	}
	
	
	public String getPassWord() {
		return passWord;
	}

	/**
	 * Only the shared check runs here, so a password can be cleared even when the stored method
	 * would require one.
	 */
	public void setPassWord(String passWord) {
		this.passWord = passWord;
		validateUserVsSnmp();
	}

	public void setPassWord(String passWord, boolean encrypted) {
		this.passWord = passWord;
		this.encrypted = encrypted;
		validateUserVsSnmp();
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public String getCommunityString() {
		return communityString;
	}

	/**
	 * Overwrites read, trap and write with the one value, discarding any separate values set
	 * before.
	 */
	public void setCommunityString(String communityString) {
		this.communityString = communityString;
		this.readCommunity = communityString;
		this.trapCommunity = communityString;
		this.writeCommunity = communityString;
		validateUserVsSnmp();
	}

	public String getReadCommunity() {
		return readCommunity;
	}

	@Deprecated // Please use setSnmpCredentials
	public void setReadCommunity(String readCommunity) {
		this.readCommunity = readCommunity;
		validateUserVsSnmp();
	}

	@Deprecated
	public String getTrapCommunity() {
		return trapCommunity;
	}

	@Deprecated // Please use setSnmpCredentials
	public void setTrapCommunity(String trapCommunity) {
		this.trapCommunity = trapCommunity;
		validateUserVsSnmp();
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Setting a user name while any community field is non-null throws; clear them first, e.g.
	 * with setCommunityString(null).
	 */
	public void setUserName(String userName) {
		this.userName = userName;
		validateUserVsSnmp();
	}
	
	public AuthenticationMethod getAuthenticationMethod() {
		return authenticationMethod;
	}

	public String getSshPrivateKey() {
		return sshPrivateKey;
	}

	@Deprecated
	public String getWriteCommunity() {
		return writeCommunity;
	}

	@Deprecated // Please use setSnmpCredentials
	public void setWriteCommunity(String writeCommunity) {
		this.writeCommunity = writeCommunity;
		validateUserVsSnmp();
	}

	/**
	 * The regex "." matches any character except line terminators, so "abc" becomes "***" and the
	 * mask keeps the length.
	 */
	private String toStars(String str) {
		if (str == null) 
			return "null";
		else
			return str.replaceAll(".", "*");
	}
	
	/**
	 * Returns the same mask for every non-null value, so the key's length is not shown.
	 */
	private String toFixedStars(String str) {
		if (str == null) 
			return "null";
		else
			return "*****...";
	}

	private String authMethodString() {

		if (this.authenticationMethod == null)
			return "null";
		else
			return this.authenticationMethod.name();
	}


	/**
	 * Picks one form by what is set: a user name wins, then the legacy community string, then the
	 * read community; with none set, the fallback prints the user name as null and the masked
	 * password.
	 */
	public String toString() {
		if (userName != null) {
			return String.format("[user:%s,pw:%s,authMethod:%s,sshPrivateKey:%s]", this.userName, this.toStars(this.passWord), this.authMethodString(), this.toFixedStars(this.sshPrivateKey));
		}
		if (communityString != null) {
			return String.format("[community:%s]", this.toStars(this.communityString));
		}
		if (readCommunity != null) {
			return String.format("[readCommunity:%s,writeCommunity:%s,trapCommunity:%s]", this.toStars(this.readCommunity), this.toStars(this.writeCommunity), this.toStars(this.trapCommunity));
		}
		return String.format("[user:%s,pw:%s]", this.userName, this.toStars(this.passWord));
	}

	
	/**
	 * Builds a new map on each call. The user block writes the password and key even when they are
	 * null; the community block is gated on readCommunity alone. communityString never appears as
	 * an entry, and the map is empty when neither user name nor read community is set.
	 */
	public Map<String, String> getAttributes() {
		HashMap<String, String> result = new HashMap<String, String>();
		if (userName != null) {
			result.put(USERNAME_KEY, userName);
			result.put(PASSWORD_KEY, passWord);
			result.put(AUTHENTICATION_METHOD_KEY, authenticationMethod == null ? null : authenticationMethod.name());
			result.put(SSHPRIVATEKEY_KEY, sshPrivateKey);
		}
		if (readCommunity != null) {
			result.put(SNMP_READCOMMUNITY_KEY, readCommunity);
			result.put(SNMP_WRITECOMMUNITY_KEY, writeCommunity);
			result.put(SNMP_TRAPCOMMUNITY_KEY, trapCommunity);
		}
		return result;
	}


	public String toString1() {
		return String.format("AuthenticationInfo [userName=%s, passWord=%s, authenticationMethod=%s, sshPrivateKey=%s, communityString=%s, readCommunity=%s, trapCommunity=%s, writeCommunity=%s, encrypted=%s]", 
												userName, passWord, authenticationMethod, sshPrivateKey, communityString, readCommunity, trapCommunity, writeCommunity, encrypted);
	}

	/**
	 * Folds the eight fields that equals compares with a multiplier of 31; encrypted is left out
	 * of both, so two objects that differ only in that flag are equal and hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((passWord == null) ? 0 : passWord.hashCode());
		result = prime * result + ((userName == null) ? 0 : userName.hashCode());
		result = prime * result + ((authenticationMethod == null) ? 0 : authenticationMethod.hashCode());
		result = prime * result + ((sshPrivateKey == null) ? 0 : sshPrivateKey.hashCode());
		result = prime * result + ((communityString == null) ? 0 : communityString.hashCode());
		result = prime * result + ((readCommunity == null) ? 0 : readCommunity.hashCode());
		result = prime * result + ((trapCommunity == null) ? 0 : trapCommunity.hashCode());
		result = prime * result + ((writeCommunity == null) ? 0 : writeCommunity.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AuthenticationInfo other = (AuthenticationInfo) obj;
		if (passWord == null) {
			if (other.passWord != null)
				return false;
		} else if (!passWord.equals(other.passWord))
			return false;
		if (communityString == null) {
			if (other.communityString != null)
				return false;
		} else if (!communityString.equals(other.communityString))
			return false;
		if (readCommunity == null) {
			if (other.readCommunity != null)
				return false;
		} else if (!readCommunity.equals(other.readCommunity))
			return false;
		if (trapCommunity == null) {
			if (other.trapCommunity != null)
				return false;
		} else if (!trapCommunity.equals(other.trapCommunity))
			return false;
		if (userName == null) {
			if (other.userName != null)
				return false;
		} else if (!userName.equals(other.userName))
			return false;
		if (writeCommunity == null) {
			if (other.writeCommunity != null)
				return false;
		} else if (!writeCommunity.equals(other.writeCommunity))
			return false;
		if (authenticationMethod == null) {
			if (other.authenticationMethod != null)
				return false;
		} else if (!authenticationMethod.equals(other.authenticationMethod)) {
			return false;
		}
		if (sshPrivateKey == null) {
			if (other.sshPrivateKey != null)
				return false;
		} else if (!sshPrivateKey.equals(other.sshPrivateKey)) {
			return false;
		}
		return true;
	}
}
