/*
 * Names six kinds of pieces a credential can be made of, such as username, password, community
 * string, index or key. Each constant has a camel-case label.
 */
package com.cyvovex.oss.shared.type;

public final class CredentialPieceType extends EnumSet {

    /**
     * Ids step by ten from 10 to 60 rather than by one, so code that maps an id to a value must
     * use these constants and not assume a dense range starting at 1.
     */
    public static final int USERNAME_ID = 10;
    public static final int PASSWORD_ID = 20;
    public static final int SECOND_PASSWORD_ID = 30;
    public static final int COMMUNITY_STRING_ID = 40;
    public static final int INDEX_ID = 50;
    public static final int KEY_ID = 60;
    
    public static final CredentialPieceType USERNAME = new CredentialPieceType
        (USERNAME_ID, "Username");
    public static final CredentialPieceType PASSWORD = new CredentialPieceType
        (PASSWORD_ID, "Password");
    public static final CredentialPieceType SECOND_PASSWORD = new CredentialPieceType
        (SECOND_PASSWORD_ID, "SecondPassword");
    public static final CredentialPieceType COMMUNITY_STRING = new CredentialPieceType
        (COMMUNITY_STRING_ID, "CommunityString");
    public static final CredentialPieceType INDEX = new CredentialPieceType
        (INDEX_ID, "Index");
    public static final CredentialPieceType KEY = new CredentialPieceType
        (KEY_ID, "Key");
    
    private CredentialPieceType(int i, String label) {
        super(i, label);
    }
}
