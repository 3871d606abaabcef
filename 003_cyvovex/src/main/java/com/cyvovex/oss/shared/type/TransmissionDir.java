package com.cyvovex.oss.shared.type;

/**
 * This class defines the transmission directions.
 */
public class TransmissionDir extends EnumSet {

    public static final int TX_ID = 1;

    public static final int RX_ID = 2;

    /**
     * The labels are Transmit and Receive, not TX and RX, so a lookup by label must use the full
     * words.
     */
    public static final TransmissionDir TX = new TransmissionDir(TX_ID, "Transmit");

    public static final TransmissionDir RX = new TransmissionDir(RX_ID, "Receive");

    /**
     * Class constructor.  Constructors for all enumerated type implementations should be protected
     * and the type should be made available as publicly accessible static final objects. 
     * @param ID The numerical ID of the enumerated value.
     * @param label The string label that describes the value. 
     */
    protected TransmissionDir(int ID, String label) {
        // The constructor is protected, so subclasses may add directions, but they must use IDs
        // other than 1 and 2.
        super(ID, label);
    }
}
