/*
 * Service-effect flag with exactly two values built through a private constructor: ID 0 labelled
 * "NSA" and ID 1 labelled "SA".
 */
package com.cyvovex.oss.shared.type;

public class ServiceEffect extends EnumSet {

    public static final int NON_SERVICE_AFFECT_ID = 0;

    public static final int SERVICE_AFFECT_ID = 1;

    public static final ServiceEffect NON_SERVICE_AFFECT = new ServiceEffect(
            NON_SERVICE_AFFECT_ID, "NSA");

    public static final ServiceEffect SERVICE_AFFECT = new ServiceEffect(
            SERVICE_AFFECT_ID, "SA");

    private ServiceEffect(int ID, String label) {
        super(ID, label);
    }
}
