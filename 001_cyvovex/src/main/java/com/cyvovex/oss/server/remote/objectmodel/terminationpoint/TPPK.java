package com.cyvovex.oss.server.remote.objectmodel.terminationpoint;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

/**
 * Base primary key for TP-types, extended by {@link TTPPK} and {@link CTPPK}.
 * The root key is always a {@link ManagedElementPK}.
 */
@Deprecated
public abstract class TPPK extends PrimaryKey {

    protected TPPK(final String pkString) throws IllegalArgumentException {
	super(pkString);
    }

    protected TPPK(final StringBuffer pkBuffer) {
	super(pkBuffer);
    }

    /**
     * {@inheritDoc}
     */
    protected PrimaryKey initRootPK() {
	// Every TP key, TTP or CTP, resolves its root to the managed element, whatever entities sit in
	// between.
	return new ManagedElementPK(new StringBuffer(getRootPKString()));
    }

}
