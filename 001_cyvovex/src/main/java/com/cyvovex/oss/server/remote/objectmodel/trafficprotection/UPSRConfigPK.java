package com.cyvovex.oss.server.remote.objectmodel.trafficprotection;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

/**
 * Composition of {@link PrimaryKey} to uniquely identify {@link UPSRConfigDetails}
 * object.
 * <p>
 * The key is built as {@code <root-pk-str>.CONFIG-<entity-id>}.
 * </p>
 */
@Deprecated 
public final class UPSRConfigPK extends PrimaryKey {
    /**
     * Generated SerialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Standard constructor.
     */
    public UPSRConfigPK(final ManagedElementPK rootParentPK, final String entityId) {
	// e.g. "NE-1" with id "4" gives "NE-1.CONFIG-4"; the config hangs directly off the managed
	// element.
	super(new StringBuffer(rootParentPK.toString()).append('.').append("CONFIG-").append(entityId));
    }

    /**
     * @param pkBufferStr
     *            is the name string of this primary key.
     */
    public UPSRConfigPK(final StringBuffer pkBufferStr) {
	super(pkBufferStr);
    }

    /**
     * {@inheritDoc}
     */
    protected PrimaryKey initRootPK() {
	// The root is always the managed element that prefixes the key.
	return new ManagedElementPK(new StringBuffer(getRootPKString()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PrimaryKey getParentPK() {
	// As in PGPK, the parent is the root managed element itself.
	return getRootPK();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEntityIdIndexString() {
	return pkStr.substring(pkStr.lastIndexOf("CONFIG-") + 7);
    }

}
