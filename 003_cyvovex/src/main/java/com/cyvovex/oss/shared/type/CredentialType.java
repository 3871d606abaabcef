/*
 * Distinguishes two credential kinds, an account (id 1, label "Acct") and a community string (id
 * 2, label "CommunStr"), which are the only instances of this final class.
 */
package com.cyvovex.oss.shared.type;

public final class CredentialType extends EnumSet {

    public static final int ACCOUNT_ID = 1;
    public static final int COMMUNITY_STRING_ID = 2;
    
    public static final CredentialType ACCOUNT = new CredentialType
        (ACCOUNT_ID, "Acct");
    public static final CredentialType COMMUNITY_STRING = new CredentialType
        (COMMUNITY_STRING_ID, "CommunStr");
    
    private CredentialType(int i, String label) {
        super(i, label);
    }
}
