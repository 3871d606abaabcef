package com.cyvovex.oss.server.remote.objectmodel.trafficprotection;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

/**
 * Composition of {@link PrimaryKey} to uniquely identify {@link PGDetails}
 * object.
 * <p>
 * The key is built as {@code <root-pk-str>.PG-<entity-id>}.
 * </p>
 */
@Deprecated
public final class PGPK extends PrimaryKey {
    /**
     * Generated SerialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Standard constructor.
     */
    public PGPK(final ManagedElementPK rootParentPK, final String entityId) {
	// e.g. "NE-1" with id "2" gives "NE-1.PG-2"; the group hangs directly off the managed element.
	super(new StringBuffer(rootParentPK.toString()).append('.').append("PG-").append(entityId));
    }

    /**
     * @param pkBufferStr
     *            is the name string of this primary key.
     */
    public PGPK(final StringBuffer pkBufferStr) {
	super(pkBufferStr);
    }

    /**
     * {@inheritDoc}
     */
    protected PrimaryKey initRootPK() {
	return new ManagedElementPK(new StringBuffer(getRootPKString()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PrimaryKey getParentPK() {
	// Parent and root are the same managed element, so the root key is returned as the parent.
	return getRootPK();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEntityIdIndexString() {
	// Offset 3 is the length of "PG-", so "NE-1.PG-2" gives "2".
	return pkStr.substring(pkStr.lastIndexOf("PG-") + 3);
    }

}
