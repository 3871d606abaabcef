package com.cyvovex.oss.shared.type;

/**
 * The TrafficDirection enum models the TrafficDirection represented by a managed object.
 */
public class TrafficDirection extends EnumSet {
    
    /**
     * Serialization version of the class
     */
     private static final long serialVersionUID = 1L;

    /** Unidirectional value. */  
    public static final int UNIDIRECTIONAL_ID            = 1;
    
    /** Sink value. */  
    public static final int SINK_ID            = 2;
    
    /** Source value. */  
    public static final int SOURCE_ID            = 3;
    
    /** Bidirectional value. */  
    public static final int BIDIRECTIONAL_ID            = 4;

    /** Unidirectional TrafficDirection */
    public static final TrafficDirection   UNIDIRECTIONAL = new TrafficDirection(UNIDIRECTIONAL_ID, "Unidirectional");
    
    /** Sink TrafficDirection */
    public static final TrafficDirection   SINK = new TrafficDirection(SINK_ID, "Sink");
    
    /** Source TrafficDirection */
    public static final TrafficDirection   SOURCE = new TrafficDirection(SOURCE_ID, "Source");
    
    /** Bidirectional TrafficDirection */
    public static final TrafficDirection   BIDIRECTIONAL = new TrafficDirection(BIDIRECTIONAL_ID, "Bidirectional");
    
    /**Private constructor for class
     * @param ID ID of new instance
     * @param label Label of the instance
     */
    private TrafficDirection(int ID, String label){
        // The constructor is private, so these four are the only directions. IDs run from 1 to 4.
        // Labels are capitalised words, for example Sink. A lookup through SupportedEnumHelper
        // upper-cases them, so sink and SINK both find that instance.
        super(ID,label);
    }
}
