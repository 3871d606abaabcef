package com.cyvovex.oss.server.remote.objectmodel.terminationpoint;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.EnumSet;

import java.util.Map;

/**
 * General class for the Termination-point Entity hierarchy. This class is the
 * super-class for specific sub-classes implementations such as {@link TTPDetails}.
 */
@Deprecated
public abstract class TPDetails extends ManagedObjectDetails {

    /**
     * Builds the details from a {@link TPPK}.
     */
    protected TPDetails(final TPPK tpPK, final EnumSet tpType, final String version, final Map tpAttribsMap)
	    throws IllegalArgumentException {
	// Adds no checks of its own; any IllegalArgumentException comes from ManagedObjectDetails.
	super(tpPK, tpType, version, tpAttribsMap);
    }

}
