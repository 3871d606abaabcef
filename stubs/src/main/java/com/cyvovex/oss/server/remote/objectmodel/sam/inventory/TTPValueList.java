// Stand-in for the NMS server's result of a TTP search (SAM inventory): the TTPs found.
package com.cyvovex.oss.server.remote.objectmodel.sam.inventory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class TTPValueList implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection<TTPValue> values;

    public TTPValueList(Collection<TTPValue> values) {
        this.values = new ArrayList<>(values);
    }

    public Collection<TTPValue> getValues() {
        return values;
    }
}
