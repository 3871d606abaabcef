/*
 * Stop condition with three values: Nothing at ID 1, Success at ID 2 and Error at ID 3. The
 * private constructor keeps these three the only instances built through it.
 */
package com.cyvovex.oss.shared.type;

/**
 * Condition on which to stop.
 */
public class StopOnType extends EnumSet {

    public static final int NOTHING_ID = 1;

    public static final int SUCCESS_ID = 2;

    public static final int ERROR_ID = 3;

    public static final StopOnType NOTHING = new StopOnType(NOTHING_ID, "Nothing");

    public static final StopOnType SUCCESS = new StopOnType(SUCCESS_ID, "Success");

    public static final StopOnType ERROR = new StopOnType(ERROR_ID, "Error");

    private StopOnType(int ID, String label) {
        super(ID, label);
    }
}
