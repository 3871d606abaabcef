package com.cyvovex.oss.shared.type;

/**
 * This EnumSet defines the framing protocol used by the data in the TP, for example TCP or UDP.
 * <br>
 * <br>
 * 
 * If an intra-NE link is established to represent the required transport
 * binding, the TP Type shall be interNELink. Intra-NE links may be null links,
 * in which case they simply indicate the association of a TP endpoint with a
 * CC endpoint within the NE and may not be recorded by the NE.
 * <br>
 * <br>
 */



public class TransportProtocol extends EnumSet {

  private static final long serialVersionUID = 1L;
  
  
  /**
   * OSI id value
   */
  public static final int OSI_ID          = 0;
  /**
   * TCP id value
   */
  public static final int TCP_ID          = 1;
  /**
   * UDP id value
   */
  public static final int UDP_ID          = 2;
  /**
   * INTER_NE id value
   */
  public static final int INTER_NE_ID     = 3;

  /**
   * OSI TransportProtocol
   */
  public static final TransportProtocol OSI      = new TransportProtocol(OSI_ID, "OSI");
  /**
   * TCP TransportProtocol
   */
  public static final TransportProtocol TCP      = new TransportProtocol(TCP_ID, "TCP");
  /**
   * UDP TransportProtocol
   */
  public static final TransportProtocol UDP      = new TransportProtocol(UDP_ID, "UDP");
  /**
   * INTER_NE TransportProtocol
   */
  public static final TransportProtocol INTER_NE = new TransportProtocol(INTER_NE_ID, "INTER_NE");
  
  
  /**
   * Creates a TransportProtocol with the given id and label.
   *
   * @param value
   * @param label
   */
  public TransportProtocol(int value, String label) {
    super(value, label);
  }

}
