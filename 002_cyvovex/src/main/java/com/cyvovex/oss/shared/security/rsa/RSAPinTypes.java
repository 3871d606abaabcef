/*
 * Lists the PIN rules a SecurID agent can impose and maps a numeric PIN type to one of them by
 * ordinal.
 */
package com.cyvovex.oss.shared.security.rsa;

public enum RSAPinTypes {

    CANNOT_CHOOSE_PIN,
    USER_SELECTABLE,
    MUST_CHOOSE_PIN;

    /**
     * Example: 2 gives MUST_CHOOSE_PIN; numbers outside 0..2 give null. Reordering the constants
     * changes this mapping.
     */
    public static RSAPinTypes valueOf(int pinTypeNumber) {
        RSAPinTypes type = null;
        if (pinTypeNumber == RSAPinTypes.CANNOT_CHOOSE_PIN.ordinal()) {
            type = RSAPinTypes.CANNOT_CHOOSE_PIN;
        } else if (pinTypeNumber == RSAPinTypes.MUST_CHOOSE_PIN.ordinal()) {
            type = RSAPinTypes.MUST_CHOOSE_PIN;
        } else if (pinTypeNumber == RSAPinTypes.USER_SELECTABLE.ordinal()) {
            type = RSAPinTypes.USER_SELECTABLE;
        }
        return type;
    }
}
