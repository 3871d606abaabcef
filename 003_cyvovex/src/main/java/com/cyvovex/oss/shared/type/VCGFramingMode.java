package com.cyvovex.oss.shared.type;

/**
 * This EnumSet represents the frame mode used by the VCG and subsequently the
 * CTP trails that make up the VCG.
 * <br>
 * <br>
 *
 * 
 *
 * <li><b>PPP               </b>    - PPP in HDLC-like framing
 * <li><b>PPP_BAP           </b>    - PPP with BAP in HDLC-like framing
 * <li><b>LAPS              </b>    - Link Access Procedure in SDH
 * <li><b>GFP_FRAMED        </b>    - Generic Frame Procedure (framed mode)
 * <li><b>GFP_TRANSPARENT   </b>    - Generic Frame Procedure (Transparent mode)
 * <li><b>OTHER             </b>    - Other
 * <br>
 * <br>
 * 

 *
 * <br>
 */



public final class VCGFramingMode extends EnumSet {

  private static final long serialVersionUID = 1L;

  /**
   * PPP ID value
   */
  public static final int HDLC_PPP_ID             = 1;
  /**
   * PPP_BAP ID value
   */
  public static final int HDLC_PPP_BAP_ID         = 2;
  /**
   * LAPS ID value
   */
  public static final int HDLC_LAPS_ID            = 3;
  /**
   * GFP_FRAMED ID value
   */
  public static final int GFP_FRAMED_ID      = 4;
  /**
   * GFP_TRANSPARENT ID value
   */
  public static final int GFP_TRANSPARENT_ID = 5;
  /**
   * OTHER ID value
   */
  public static final int OTHER_ID           = 6;

  /**
   * PPP VCGFramingMode
   */
  public static final VCGFramingMode PPP               = new VCGFramingMode(HDLC_PPP_ID, "PPP");
  /**
   * PPP_BAP VCGFramingMode
   */
  public static final VCGFramingMode PPP_BAP           = new VCGFramingMode(HDLC_PPP_BAP_ID, "PPP_BAP");
  /**
   * LAPS VCGFramingMode
   */
  public static final VCGFramingMode LAPS              = new VCGFramingMode(HDLC_LAPS_ID, "LAPS");
  /**
   * GFP_FRAMED VCGFramingMode
   */
  public static final VCGFramingMode GFP_FRAMED        = new VCGFramingMode(GFP_FRAMED_ID, "GFPFramed");
  /**
   * GFP_TRANSPARENT VCGFramingMode
   */
  public static final VCGFramingMode GFP_TRANSPARENT   = new VCGFramingMode(GFP_TRANSPARENT_ID, "GFPTransparent");
  /**
   * OTHER VCGFramingMode
   */
  public static final VCGFramingMode OTHER             = new VCGFramingMode(OTHER_ID, "Other");

  /**
   * Private, defined values client cannot instantiate.
   *
   * @param id
   * @param label
   */
  private VCGFramingMode(int id, String label) {
    super(id, label);
  }
}
