/*
 * Carries device login credentials in one of two shapes: a username with a password, or SNMP
 * community strings for read, trap and write. Each constructor and setter assigns its fields and
 * then calls validate, which throws once a username coexists with any community field. toString
 * masks the secrets, and getAttributes exports the group that is present as a string map. equals
 * and hashCode compare the six credential strings and ignore the encrypted flag.
 */
package com.cyvovex.oss.shared.type;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AuthenticationInfo implements Serializable {

    public static final long serialVersionUID = 1;

    public static final String USERNAME_KEY = "userName";
    public static final String PASSWORD_KEY = "password";
    public static final String SNMP_COMMUNITY_KEY = "communityString";
    /** @deprecated */
    public static final String SNMP_READCOMMUNITY_KEY = "snmpReadCommunityString";
    /** @deprecated */
    public static final String SNMP_WRITECOMMUNITY_KEY = "snmpWriteCommunityString";
    /** @deprecated */
    public static final String SNMP_TRAPCOMMUNITY_KEY = "snmpTrapCommunityString";

    private String userName = null;
    private String passWord = null;
    private String communityString = null;
    private String readCommunity = null;
    private String trapCommunity = null;
    private String writeCommunity = null;
    /**
     * Defaults to true. Only the two-argument setPassWord and the copy constructor change it, and
     * equality ignores it.
     */
    private boolean encrypted = true;

    private AuthenticationInfo() {
    	
    }

    public AuthenticationInfo(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
        this.validate();
    }

    /** @deprecated */
    public AuthenticationInfo(String readCommunity, String trapCommunity, String writeCommunity) {
        // communityString mirrors the write community, so getCommunityString returns the write
        // value for objects built this way.
        this.communityString = writeCommunity;
        this.readCommunity = readCommunity;
        this.trapCommunity = trapCommunity;
        this.writeCommunity = writeCommunity;

        this.validate();
    }

    /* single community string used for read, trap and write */
    public AuthenticationInfo(String communityString) {
        this.communityString = communityString;
        this.readCommunity = communityString;
        this.trapCommunity = communityString;
        this.writeCommunity = communityString;

        this.validate();
    }

    /* constructor to clone AuthenticationInfo */
    public AuthenticationInfo(AuthenticationInfo info) {
        // encrypted is copied as well, so the copy keeps the source's flag.
        this.encrypted = info.encrypted;
        this.userName = info.userName;
        this.passWord = info.passWord;
        this.communityString = info.communityString;
        this.readCommunity = info.readCommunity;
        this.trapCommunity = info.trapCommunity;
        this.writeCommunity = info.writeCommunity;

        this.validate();
    }

    /** @deprecated */
    public void setSnmpCredentials(String rcomm, String tcomm, String wcomm) {
        this.readCommunity = rcomm;
        this.trapCommunity = tcomm;
        this.writeCommunity = wcomm;
        this.communityString = wcomm;

        this.validate();
    }

    /**
     * Only the username side is checked: community fields without a username pass, and so does a
     * username without a password. Example: new AuthenticationInfo("public") followed by
     * setUserName("admin") throws, because all four community fields are non-null.
     */
    private void validate() {
        if (userName != null) {
            if (communityString != null || readCommunity != null || trapCommunity != null
                    || writeCommunity != null) {
                throw new RuntimeException("Invalid authentication info; cannot have username + SNMP community: "
                        + this.toString());
            }
        }
    }

    public String getPassWord() {
        return passWord;
    }

    /**
     * Leaves encrypted unchanged, so a password set here keeps whatever flag was set last, which
     * is true by default.
     */
    public void setPassWord(String passWord) {
        this.passWord = passWord;
        this.validate();
    }

    public void setPassWord(String passWord, boolean encrypted) {
        this.passWord = passWord;
        this.encrypted = encrypted;
        this.validate();
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public String getCommunityString() {
        return communityString;
    }

    /**
     * Sets all four community fields together. Passing null clears them all, after which
     * setUserName no longer trips validate.
     */
    public void setCommunityString(String communityString) {
        this.communityString = communityString;
        this.readCommunity = communityString;
        this.trapCommunity = communityString;
        this.writeCommunity = communityString;

        this.validate();
    }

    public String getReadCommunity() {
        return readCommunity;
    }

    /** @deprecated */
    public void setReadCommunity(String readCommunity) {
        // Changes only readCommunity and leaves communityString at its old value, so the two
        // getters can disagree afterwards.
        this.readCommunity = readCommunity;
        this.validate();
    }

    /** @deprecated */
    public String getTrapCommunity() {
        return trapCommunity;
    }

    /** @deprecated */
    public void setTrapCommunity(String trapCommunity) {
        this.trapCommunity = trapCommunity;
        this.validate();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        this.validate();
    }

    /** @deprecated */
    public String getWriteCommunity() {
        return writeCommunity;
    }

    /** @deprecated */
    public void setWriteCommunity(String writeCommunity) {
        this.writeCommunity = writeCommunity;
        this.validate();
    }

    private String toStars(String s) {
        if (s == null)
            return "null";
        // replaceAll treats "." as a regex matching any character except line terminators, so
        // "secret" becomes "******" and the length still shows.
        return s.replaceAll(".", "*");
    }

    @Override
    public String toString() {
        // The order decides the shape: a username wins, then the single community string, then the
        // read community. The last return is reached only when all three are null, and it prints
        // user:null.
        if (userName != null)
            return String.format("[user:%s,pw:%s]", userName, toStars(passWord));
        if (communityString != null)
            return String.format("[community:%s]", toStars(communityString));
        if (readCommunity != null)
            return String.format("[readCommunity:%s,writeCommunity:%s,trapCommunity:%s]", toStars(readCommunity),
                    toStars(writeCommunity), toStars(trapCommunity));
        return String.format("[user:%s,pw:%s]", userName, toStars(passWord));
    }

    /**
     * Builds a fresh map on each call. The password is put whenever a username exists, even if the
     * password is null. The community entries use the deprecated per-role keys and appear only
     * when readCommunity is set.
     */
    public Map<String, String> getAttributes() {
        HashMap<String, String> attributes = new HashMap<String, String>();

        if (userName != null) {
            attributes.put(USERNAME_KEY, userName);
            attributes.put(PASSWORD_KEY, passWord);
        }
        if (readCommunity != null) {
            attributes.put(SNMP_READCOMMUNITY_KEY, readCommunity);
            attributes.put(SNMP_WRITECOMMUNITY_KEY, writeCommunity);
            attributes.put(SNMP_TRAPCOMMUNITY_KEY, trapCommunity);
        }

        return attributes;
    }
    
    /**
     * Unlike toString, prints every field as stored, with no masking, plus the encrypted flag.
     */
    public String toString1() {
        return String.format("AuthenticationInfo [userName=%s, passWord=%s, communityString=%s, readCommunity=%s, trapCommunity=%s, writeCommunity=%s, encrypted=%s]", userName, passWord, communityString, readCommunity, trapCommunity, writeCommunity, encrypted);
	}

	@Override
	public int hashCode() {
		// Mixes the same six strings that equals compares, counting null as 0, so equal objects
		// get equal hashes; encrypted is left out of both methods.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((passWord == null) ? 0 : passWord.hashCode());
		result = prime * result + ((userName == null) ? 0 : userName.hashCode());
		result = prime * result + ((communityString == null) ? 0 : communityString.hashCode());
		result = prime * result + ((readCommunity == null) ? 0 : readCommunity.hashCode());
		result = prime * result + ((trapCommunity == null) ? 0 : trapCommunity.hashCode());
		result = prime * result + ((writeCommunity == null) ? 0 : writeCommunity.hashCode());		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain
		// AuthenticationInfo even when the strings match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		AuthenticationInfo other = (AuthenticationInfo) obj;
		if (passWord == null) {
			if (other.passWord != null) {
				return false;
			}
		} else {
			if (!passWord.equals(other.passWord)) {
				return false;
			}
		}
		if (communityString == null) {
			if (other.communityString != null) {
				return false;
			}
		} else {
			if (!communityString.equals(other.communityString)) {
				return false; 
			}
		}
		if (readCommunity == null) {
			if (other.readCommunity != null) {
				return false;
			}
		} else {
			if (!readCommunity.equals(other.readCommunity)) {
				return false;
			}
		}
		if (trapCommunity == null) {
			if (other.trapCommunity != null) {
				return false;
			}
		} else {
			if (!trapCommunity.equals(other.trapCommunity)) {
				return false;
			}
		}
		
		if (userName == null) {
			if (other.userName != null) {
				return false;
			}
		} else {
			if (!userName.equals(other.userName)) {
				return false;
			}
		}	
		if (writeCommunity == null) {
			if (other.writeCommunity != null) {
				return false;
			}
		} else {
			if (!writeCommunity.equals(other.writeCommunity)) {
				return false;
			}
		}	
		return true;
	}


}
