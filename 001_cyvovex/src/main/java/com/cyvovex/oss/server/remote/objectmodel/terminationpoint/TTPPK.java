package com.cyvovex.oss.server.remote.objectmodel.terminationpoint;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.inventory.CircuitPackPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.PortPK;

/**
 * Composition of {@link PrimaryKey} to uniquely identify
 * {@link TTPDetails} object.
 * <p>
 * The key is built from the parent {@link PortPK} followed by
 * {@code .<entity-type>-<entity-instance>}.
 * </p>
 */
@Deprecated
public final class TTPPK extends TPPK {
    /**
     * Generated SerialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Regular constructor.
     */
    public TTPPK(final PortPK portPK, final String entityType, final String entityInstance) {
	// e.g. port "NE-1.CP-2.PT-3" with "OCH" and "1" gives "NE-1.CP-2.PT-3.OCH-1".
	super(new StringBuffer(portPK.toString()).append('.').append(entityType).append('-').append(entityInstance));
    }

    /**
     * @param pkBufferStr
     *            is the name-string of the designated {@link PrimaryKey}.
     */
    public TTPPK(final StringBuffer pkBufferStr) {
	super(pkBufferStr);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PrimaryKey getParentPK() {
	final String parentPKStr = getParentPKString();
	// Only the last dot-separated component decides the parent type. With no dot, the whole string
	// is used.
	String entityId = parentPKStr.substring(parentPKStr.lastIndexOf('.') + 1);
	// The order of these checks does not matter, since no component can start with two of these
	// prefixes.
	if (entityId.startsWith("PT-")) {
	    return new PortPK(new StringBuffer(parentPKStr));
	} else if (entityId.startsWith("CP-")) {
	    return new CircuitPackPK(new StringBuffer(parentPKStr));
	} else if (entityId.startsWith("NE-")) {
	    return new ManagedElementPK(new StringBuffer(parentPKStr));
	} else { // If NOT Root parent then it is composition by mandate.
	    // Any unrecognised prefix is treated as a TTP parent.
	    return new TTPPK(new StringBuffer(parentPKStr));
	}
    }

}
