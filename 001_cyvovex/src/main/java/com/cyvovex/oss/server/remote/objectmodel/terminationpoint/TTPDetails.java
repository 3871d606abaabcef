package com.cyvovex.oss.server.remote.objectmodel.terminationpoint;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.TTP;

import java.util.Map;

/**
 * Entity wrapper for TTP-level Termination-point.
 */
@Deprecated
public final class TTPDetails extends TPDetails {
    /**
     * Generated SerialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Traditional constructor with actual {@link TTPPK}.
     */
    public TTPDetails(final TTPPK pk, final String entityVersion, final Map entityAttributesMap)
	    throws IllegalArgumentException {
	// The type is always TTP.UNKNOWN here, whatever the attributes hold. Use the other constructor
	// to keep a specific type.
	super(pk, TTP.UNKNOWN  /* hard-coded type */, entityVersion,
		entityAttributesMap);
    }

    /**
     * Re-casted constructor with "flat" {@link ManagedObjectDetails} and
     * Entity-Attributes-map. The primary key of {@code mod} must be a {@link TTPPK}.
     */
    public TTPDetails(final ManagedObjectDetails mod, final Map entityAttributesMap)
	    throws IllegalArgumentException {
	// Type and version come from mod. If the PK of mod is not a TTPPK, this throws
	// ClassCastException, not IllegalArgumentException.
	super((TTPPK)mod.getPK(), mod.getType(), mod.getVersion(),
		entityAttributesMap);
    }

}
