/*
 * Lists three request logging modes, with ids 1 to 3, as EnumSet values with labels.
 */
package com.cyvovex.oss.shared.request;

import com.cyvovex.oss.shared.type.EnumSet;

public final class RequestLoggingType extends EnumSet
{

    private static final long serialVersionUID = -7237851696295326239L;
    public static final int DISABLED_ID = 1;
    public static final int ALWAYS_ENABLED_ID = 2;
    public static final int ENABLED_ON_FAILURE_ID = 3;

    
    public static final RequestLoggingType DISABLED = new RequestLoggingType(DISABLED_ID, "Disabled");
    public static final RequestLoggingType ALWAYS_ENABLED = new RequestLoggingType(ALWAYS_ENABLED_ID, "AlwaysEnabled");
    public static final RequestLoggingType ENABLED_ON_FAILURE = new RequestLoggingType(ENABLED_ON_FAILURE_ID, "EnabledOnFailure");
    
    /**
     * Unlike RequestError's, this constructor is public, so code elsewhere can create values
     * beyond the three declared here.
     */
    public RequestLoggingType(int id, String label)
    {
        super(id, label);
    }
}
