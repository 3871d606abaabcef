/*
 * Records where credential data came from: DATA_MINED (id 1, label "Data Mined") or INFERRED (id
 * 2). The private constructor keeps these two as the only instances.
 */
package com.cyvovex.oss.shared.type;

public final class CredentialDataOrigin extends EnumSet {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    public static final int DATA_MINED_ID = 1;
    public static final int INFERRED_ID = 2;
    
    public static final CredentialDataOrigin DATA_MINED = new CredentialDataOrigin
        (DATA_MINED_ID, "Data Mined");
    public static final CredentialDataOrigin INFERRED = new CredentialDataOrigin
        (INFERRED_ID, "Inferred");
    
    private CredentialDataOrigin(int i, String label) {
        super(i, label);
    }
}
