/*
 * Declares ten QoS kinds, each pairing an int id with a CamelCase label given to the EnumSet
 * constructor; the private constructor keeps other code from creating more.
 */
package com.cyvovex.oss.shared.qos;

import com.cyvovex.oss.shared.type.EnumSet;

public class QosType extends EnumSet {

    /**
     * Fixed at 1L, so serialized instances keep the same version id while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public static final int BANDWIDTHPROFILE_ID = 1;
    public static final int MARKER_ID = 2;
    public static final int TRAFFICCLASSIFICATION_ID = 3;
    public static final int TRAFFICDESCRIPTOR_ID = 4;
    public static final int QOSMAPPING_ID = 5;
    public static final int CTPQOSMAPPING_ID = 6;
    public static final int TTPQOSMAPPING_ID = 7;
    /**
     * Ids 1 to 10 are each used once, but not in declaration order: the TTP control-protocol id is
     * 8, ahead of the general one at 9 and the CTP one at 10.
     */
    public static final int CONTROLPROTOCOLPROCESSING_ID = 9;
    public static final int CTPCONTROLPROTOCOLPROCESSING_ID = 10;
    public static final int TTPCONTROLPROTOCOLPROCESSING_ID = 8;

    public static final QosType BANDWIDTHPROFILE = new QosType(BANDWIDTHPROFILE_ID, "BandwidthProfile");
    public static final QosType MARKER = new QosType(MARKER_ID, "Marker");
    public static final QosType TRAFFICCLASSIFICATION = new QosType(TRAFFICCLASSIFICATION_ID,
            "TrafficClassification");
    public static final QosType TRAFFICDESCRIPTOR = new QosType(TRAFFICDESCRIPTOR_ID, "TrafficDescriptor");
    public static final QosType QOSMAPPING = new QosType(QOSMAPPING_ID, "QosMapping");

    /**
     * The CTP and TTP mapping kinds sit right after QOSMAPPING with ids 6 and 7, matching their
     * declaration order.
     */
    public static final QosType CTPQOSMAPPING = new QosType(CTPQOSMAPPING_ID, "CtpQosMapping");
    public static final QosType TTPQOSMAPPING = new QosType(TTPQOSMAPPING_ID, "TtpQosMapping");

    /**
     * These three constants take their ids from the fields above, so their order here differs from
     * their numeric order of 9, 10 and 8.
     */
    public static final QosType CONTROLPROTOCOLPROCESSING = new QosType(CONTROLPROTOCOLPROCESSING_ID,
            "ControlProtocolProcessing");
    public static final QosType CTPCONTROLPROTOCOLPROCESSING = new QosType(CTPCONTROLPROTOCOLPROCESSING_ID,
            "CtpControlProtocolProcessing");
    public static final QosType TTPCONTROLPROTOCOLPROCESSING = new QosType(TTPCONTROLPROTOCOLPROCESSING_ID,
            "TtpControlProtocolProcessing");

    private QosType(int id, String label) {
        super(id, label);
    }

}
