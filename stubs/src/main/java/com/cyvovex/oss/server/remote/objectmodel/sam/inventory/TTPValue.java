// Stand-in for the NMS server's value object of a trail termination point (SAM inventory): the
// adapter's id and type of the TTP.
package com.cyvovex.oss.server.remote.objectmodel.sam.inventory;

import java.io.Serializable;

public class TTPValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String adapterEntityId;

    private final String adapterEntityType;

    public TTPValue(String adapterEntityId, String adapterEntityType) {
        this.adapterEntityId = adapterEntityId;
        this.adapterEntityType = adapterEntityType;
    }

    public String getAdapterEntityId() {
        return adapterEntityId;
    }

    public String getAdapterEntityType() {
        return adapterEntityType;
    }
}
