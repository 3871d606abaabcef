package com.cyvovex.oss.shared.ssh;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * SSH key state.
 */
public class SSHKeyState extends EnumSet {

    private static final long serialVersionUID = 1L;

    /** Unverified. */
    public static final int UNVERIFIED_ID = 0;

    /** Accepted. */
    public static final int ACCEPTED_ID = 1;

    /** Rejected. */
    public static final int REJECTED_ID = 2;

    /**
     * Ids run 0 to 2, and UNVERIFIED holds id 0. The constructor is protected, so subclasses may
     * add states with new ids.
     */
    public static final SSHKeyState UNVERIFIED =
            new SSHKeyState(UNVERIFIED_ID, "Unverified");

    public static final SSHKeyState ACCEPTED =
            new SSHKeyState(ACCEPTED_ID, "Accepted");

    public static final SSHKeyState REJECTED =
            new SSHKeyState(REJECTED_ID, "Rejected");


    /**
     * Creates SSH key state enum for the supplied label.
     * @param   id Unique numeric identifier for SSH key state.
     * @param   label Name of the SSH key state.
     */
    protected SSHKeyState
      (final int id,
       final String label) {
        super (id, label);
    }
}
