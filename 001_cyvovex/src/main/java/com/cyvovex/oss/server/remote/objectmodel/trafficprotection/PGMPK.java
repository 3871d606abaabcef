package com.cyvovex.oss.server.remote.objectmodel.trafficprotection;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

/**
 * Composition of {@link PrimaryKey} to uniquely identify {@link PGMDetails}
 * object.
 * <p>
 * The key is built as {@code <pg-pk-str>.PGM-<entity-id>}.
 * </p>
 */
@Deprecated
public final class PGMPK extends PrimaryKey {
    /**
     * Generated SerialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Standard constructor.
     */
    public PGMPK(final PGPK parentPK, final String entityId) {
	// e.g. PG key "NE-1.PG-2" with id "7" gives "NE-1.PG-2.PGM-7".
	super(new StringBuffer(parentPK.toString()).append('.').append("PGM-").append(entityId));
    }

    /**
     * @param pkBufferStr
     *            is the name string of this primary key.
     */
    public PGMPK(final StringBuffer pkBufferStr) {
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
	// A member's parent is always its protection group, never the managed element directly.
	return new PGPK(new StringBuffer(getParentPKString()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEntityIdIndexString() {
	// Takes the text after the last "PGM-"; offset 4 is its length, so "NE-1.PG-2.PGM-7" gives
	// "7".
	return pkStr.substring(pkStr.lastIndexOf("PGM-") + 4);
    }

}
