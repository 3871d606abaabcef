package com.cyvovex.oss.server.remote.objectmodel.dn;

/**
 * RDN of a termination point (TTP or CTP): its value is made of the TP layer and the instance id
 * within that layer, e.g. layer "OCH" and instance "1".
 */
public class TPRDN extends RDN {

    private static final long serialVersionUID = 6626424400860221932L;

    private final String layer;

    private final String instanceId;

    TPRDN(final RDNType rdnType, final String layer, final String instanceId) {
        super(rdnType, layer + '-' + instanceId);
        this.layer = layer;
        this.instanceId = instanceId;
    }

    public String getLayer() {
        return layer;
    }

    public String getInstanceId() {
        return instanceId;
    }

    /**
     * e.g. "OCH-1": the layer is the key segment's prefix.
     */
    @Override
    public String toPKSegment() {
        return getValue();
    }
}
