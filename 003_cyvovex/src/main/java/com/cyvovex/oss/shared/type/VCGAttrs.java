package com.cyvovex.oss.shared.type;

import java.util.HashMap;
import java.util.Map;


/**
 * This class contains the vcg and virtual concatenation parameters common across
 * CTP trails.  There is a one-to-one relationship between VCG and envelope
 * layer network.  VCGs are defined by multiple CTP trails all of the same
 * type (NetworkLayerRate).
 * <br>
 * <br>
 *
 * <b>enabled            </b> - determines if vcat / lcas is enabled / disabled for this layer
 * <br>
 * <br>
 *
 * <b>maxNumberOfMembers </b> - the maximum number of link connection (CTP trails) in this VCG
 * <br>
 * <br>
 *
 * <b>memberRate         </b> - the type rates of the tunnels used to create the VCG in this envelope layer
 * <br>
 * <br>
 *
 * <b>gfpFCS             </b> - determines if Generic Framing Protocol Frame Check Sequence is in use
 * for this particular vcg
 * <br>
 * <br>
 *
 * <b>vcgFramingMode     </b> - the framing mode in use ( Point to Point(PPP), LAPS Frame Mode
 * (Service Aware), LAPS Transparent Mode (non-service aware), Generic Frame Procedure (GFP) Framed
 * Mode, and Generic Framed Proceedure (GFP) Transparenet Mode.
 * <br>
 * <br>
 *
 * <b>lcasEnabled        </b> - determines if Link Capacity Adjustment Scheme is turned on / off
 * for this VCG
 * <br>
 */
@Deprecated
public class VCGAttrs {

  // attributes stay null unless set; only non null values are exported by getAllAsStrings
  protected Boolean enabled            = null;
  protected Integer maxNumberOfMembers = null;
  protected NetworkLayerRate memberRate           = null;
  protected Boolean gfpFCS             = null;
  protected VCGFramingMode vcgFramingMode     = null;
  protected Boolean lcasEnabled        = null;

  /**
   * Empty constructor that initializes the class with defaults.
   *
   */
  public VCGAttrs() {
    this.enabled            = Boolean.TRUE;
    this.maxNumberOfMembers = new Integer(1);
    this.memberRate         = NetworkLayerRate.STS1;
    this.gfpFCS             = Boolean.FALSE;
    this.vcgFramingMode     = VCGFramingMode.PPP;
    this.lcasEnabled        = Boolean.FALSE;
  }

  /**
   * Accepts Map of String value pairs and parses out String values that are castable to value
   * classes that store relevant data.
   *
   * @param attrs
   */
  public VCGAttrs(Map attrs) {
    try {
      if (attrs.containsKey("vcatEnabled"))
        this.enabled = Boolean.valueOf((String) attrs.get("vcatEnabled"));
      if (attrs.containsKey("maxNumberOfMembers"))
        this.maxNumberOfMembers = Integer.valueOf((String) attrs.get("maxNumberOfMembers"));
      if (attrs.containsKey("memberRate")) {
        this.memberRate = (NetworkLayerRate) NetworkLayerRate.lookup(NetworkLayerRate.class,(String) attrs.get("memberRate"));
        if (this.memberRate == null) {
          throw new IllegalArgumentException("Invalid memberRate: " + attrs.get("memberRate"));
        }
      }
      if (attrs.containsKey("gfpFCS"))
        this.gfpFCS = Boolean.valueOf((String) attrs.get("gfpFCS"));
      if (attrs.containsKey("vcgFramingMode")) {
        this.vcgFramingMode = (VCGFramingMode) VCGFramingMode.lookup(VCGFramingMode.class, (String) attrs.get("vcgFramingMode"));
        if (this.vcgFramingMode == null) {
          throw new IllegalArgumentException("Invalid vcgFramingMode: " + attrs.get("vcgFramingMode"));
        }
      }
      if (attrs.containsKey("lcasEnabled"))
        this.lcasEnabled = Boolean.valueOf((String) attrs.get("lcasEnabled"));
    } catch (Exception e) {
        throw new IllegalArgumentException("Error in VCG attributes: " + e.getMessage() + " Attributes: " + attrs);
    }
  }


  /**
   * Constructor defining all attributes.
   *
   * @param enabled
   * @param maxNumberOfMembers
   * @param memberRate
   * @param gfpFCS
   * @param vcgFramingMode
   * @param lcasEnabled
   */
  public VCGAttrs( final boolean enabled,
                   final int maxNumberOfMembers,
                   final NetworkLayerRate memberRate,
                   final boolean gfpFCS,
                   final VCGFramingMode vcgFramingMode,
                   final boolean lcasEnabled ) {
    super();
    this.enabled            = new Boolean(enabled);
    this.maxNumberOfMembers = new Integer(maxNumberOfMembers);
    this.memberRate         = memberRate;
    this.gfpFCS             = new Boolean(gfpFCS);
    this.vcgFramingMode     = vcgFramingMode;
    this.lcasEnabled        = new Boolean(lcasEnabled);
  }

  /**
   * Returns the class attributes as a Map with String key-value pairs.
   * @return map
   */
  public Map getAllAsStrings() {
    // place all non null values into the map
    Map attrs = new HashMap(6);

    if (this.enabled != null)
      attrs.put("vcatEnabled",this.enabled.toString() );
    if (this.maxNumberOfMembers != null)
      attrs.put("maxNumberOfMembers",this.maxNumberOfMembers.toString() );
    if (this.memberRate != null)
      attrs.put("memberRate",this.memberRate.getLabel());
    if (this.gfpFCS != null)
      attrs.put("gfpFCS", this.gfpFCS.toString() );
    if (this.vcgFramingMode != null)
      attrs.put("vcgFramingMode", vcgFramingMode.getLabel());
    if (this.lcasEnabled != null)
      attrs.put("lcasEnabled", this.lcasEnabled.toString() );

    return attrs;
  }

  /**
   * Sets the enabled boolean.
   * @param enabled boolean indicating enabled status.
   */
  public void setEnabled( final boolean enabled ) {
    this.enabled = new Boolean(enabled);
  }

  /**
   * Sets the maxNumberOfMembers.
   * @param maxNumberOfMembers int indicating maximum number of members.
   */
  public void setMaxNumberOfMembers(int maxNumberOfMembers) {
    this.maxNumberOfMembers = new Integer(maxNumberOfMembers);
  }

  /**
   * Sets the memberRate.
   * @param memberRate NetworkLayerRate for this member
   */
  public void setMemberRate( NetworkLayerRate memberRate ) {
    this.memberRate = memberRate;
  }

  /**
   * Sets the gfpFCS boolean.
   * @param gfpFCS boolean that indicates GFP FCS or not
   */
  public void setGFPFCS( boolean gfpFCS ) {
    this.gfpFCS = new Boolean(gfpFCS);
  }

  /**
   * Sets the VCGFramingMode.
   * @param vcgFramingMode VCGFramingMode enumset
   */
  public void setVCGFramingMode( VCGFramingMode vcgFramingMode) {
    this.vcgFramingMode = vcgFramingMode;
  }

  /**
   * Sets the lcasEnabled boolean.
   * @param lcasEnabled boolean indicating LCAS enabled status
   */
  public void setLCASEnabled( boolean lcasEnabled ) {
    this.lcasEnabled = new Boolean(lcasEnabled);
  }

  /**
   * Gets the enabled.
   * @return enabled flag
   */
  public Boolean getEnabled() {
    return this.enabled;
  }

  /**
   * Gets the maxNumberOfMembers.
   * @return Integer indicating maximum number of members
   */
  public Integer getMaxNumberOfMembers() {
    return this.maxNumberOfMembers;
  }

  /**
   * Gets the memberRate.
   * @return NetworkLayerRate for each member
   */
  public NetworkLayerRate getMemberRate() {
    return this.memberRate;
  }

  /**
   * Gets the GFP FCS flag.
   * @return gfpFCS
   */
  public Boolean getGFPFCS() {
    return this.gfpFCS;
  }

  /**
   * Gets the VCG Framing Mode.
   * @return enum VCGFramingMode
   */
  public VCGFramingMode getVCGFramingMode() {
    return this.vcgFramingMode;
  }

  /**
   * Gets the LCAS enabled flag.
   * @return lcasEnabled
   */
  public Boolean getLCASEnabled() {
    return this.lcasEnabled;
  }

}
