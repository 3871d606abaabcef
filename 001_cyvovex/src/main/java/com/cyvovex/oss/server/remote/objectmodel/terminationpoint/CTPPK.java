package com.cyvovex.oss.server.remote.objectmodel.terminationpoint;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.inventory.CircuitPackPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.PortPK;

/**
 * Composition of {@link PrimaryKey} to uniquely identify
 * {@link CTPDetails} object.
 * <p>
 * The key is built from the parent key (a {@link TTPPK} or another {@link CTPPK})
 * followed by {@code .<level-type>-<level-instance>}.
 * </p>
 */
@Deprecated
public final class CTPPK extends TPPK {
    /**
     * Generated SerialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Appends ".<levelType>-<levelInstance>" to the TTP key, e.g. parent "NE-1.PT-3.TTP-4" with
     * "STS" and "2" gives "NE-1.PT-3.TTP-4.STS-2".
     */
    public CTPPK(final TTPPK parentPK, final String levelType, final String levelInstance) {
	super(new StringBuffer(parentPK.toString()).append('.').append(levelType).append('-').append(levelInstance));
    }

    /**
     * For Lower-type CTPs.
     */
    public CTPPK(final CTPPK parentPK, final String levelType, final String levelInstance) {
	// Uses the same layout as the TTP-parent form, so CTP levels can nest to any depth.
	super(new StringBuffer(parentPK.toString()).append('.').append(levelType).append('-').append(levelInstance));
    }

    /**
     * @param pkBuffer
     *            is the name string of this primary key.
     */
    public CTPPK(final StringBuffer pkBuffer) {
	super(pkBuffer);
    }

    /**
     * The Entity-Parent is resolved from the prefix of the last component of the parent
     * key string: {@link PortPK}, {@link CircuitPackPK} or {@link ManagedElementPK};
     * a parent whose own parent is not one of those is taken as a {@link CTPPK}, anything else as
     * a {@link TTPPK}.
     */
    @Override
    public PrimaryKey getParentPK() {
	final String parentPKStr = getParentPKString();
	// The text after the last dot picks a port, circuit pack or NE parent; otherwise the segment
	// above it decides between CTP and TTP. With no dot, lastIndexOf gives -1 and the whole
	// string is taken.
	String entityId = parentPKStr.substring(parentPKStr.lastIndexOf('.') + 1);
	if (entityId.startsWith("PT-")) {
	    return new PortPK(new StringBuffer(parentPKStr));
	} else if (entityId.startsWith("CP-")) {
	    return new CircuitPackPK(new StringBuffer(parentPKStr));
	} else if (entityId.startsWith("NE-")) {
	    return new ManagedElementPK(new StringBuffer(parentPKStr));
	}
	// A TTP sits directly on a port, circuit pack or NE, so a parent that sits on another level
	// is itself a CTP.
	String aboveParent = parentPKStr.substring(0, Math.max(parentPKStr.lastIndexOf('.'), 0));
	aboveParent = aboveParent.substring(aboveParent.lastIndexOf('.') + 1);
	if (!aboveParent.isEmpty() && !aboveParent.startsWith("PT-") && !aboveParent.startsWith("CP-")
		&& !aboveParent.startsWith("NE-")) {
	    return new CTPPK(new StringBuffer(parentPKStr));
	} else { // If NOT Root parent then it is composition by mandate.
	    // Any remaining prefix falls through to TTPPK.
	    return new TTPPK(new StringBuffer(parentPKStr));
	}
    }

}
