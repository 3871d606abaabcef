package com.cyvovex.shared.type.inventory.service;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * The bandwidth profile configuration for Ethernet service/endpoint classes of service.
 *
 */
public class EthernetBandwidthProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The profile name representing a disabled profile */
    public static final String DISABLED = "disabled";
    /** The profile name representing an unlimited profile */
    public static final String UNLIMITED = "unlimited";
    /** The special bandwidth value (-1) representing unlimited bandwidth */
    public static final Long UNLIMITED_RATE = -1L;
    /** The special burst value (n/a) representing unlimited burst */
    public static final Long UNLIMITED_CBS = null;
    /** The special bandwidth value (0) representing disabled bandwidth */
    public static final Long DISABLED_RATE = 0L;
    /** The special burst value (0) representing disabled burst */
    public static final Long DISABLED_CBS = 0L;

    /** A pre-built disabled profile instance */
    public static final EthernetBandwidthProfile DISABLED_PROFILE = new EthernetBandwidthProfile(DISABLED, DISABLED_RATE, DISABLED_CBS) {
        private static final long serialVersionUID = 1L;

        @Override
        public boolean equals(Object obj) {
            // Matches any profile for which isDisabled() holds, ignoring EIR, EBS, color mode,
            // coupling flag and class.
            return (obj instanceof EthernetBandwidthProfile) ? (((EthernetBandwidthProfile) obj).isDisabled()) : false;
        }
    };

    /** A pre-built unlimited profile instance */
    public static final EthernetBandwidthProfile UNLIMITED_PROFILE = new EthernetBandwidthProfile(UNLIMITED, UNLIMITED_RATE, UNLIMITED_CBS) {
        private static final long serialVersionUID = 1L;

        @Override
        public boolean equals(Object obj) {
            // Matches any profile for which isUnlimited() holds, ignoring EIR, EBS, color mode,
            // coupling flag and class.
            return (obj instanceof EthernetBandwidthProfile) ? (((EthernetBandwidthProfile) obj).isUnlimited()) : false;
        }
    };

    /** The name of the profile */
    private String name;
    /** The committed information rate */
    private Long cir;
    /** The committed burst size */
    private Long cbs;
    /** The excess information rate, or n/a */
    private Long eir;
    /** The excess burst size, or n/a */
    private Long ebs;
    /** The color mode (blind or aware) */
    private EthernetPolicingColorMode cm;
    /** The coupling flag specifying default or uses EBS */
    private EthernetPolicingCouplingFlag cf;

    /**
     * Constructor for creating a profile with a name, CIR, and CBS.  The instance
     * will use default values for the remaining values.
     *
     * @param name  the name of the profile
     * @param cir  the committed information rate
     * @param cbs  the committed burst value
     */
    public EthernetBandwidthProfile(String name, Long cir, Long cbs) {
        // Defaults are EIR 0, EBS 0, color-blind and coupling flag DEFAULT. Name, CIR and CBS may
        // be null.
        this(name, cir, cbs, Long.valueOf(0L), Long.valueOf(0L), EthernetPolicingColorMode.COLOR_BLIND, EthernetPolicingCouplingFlag.DEFAULT);
    }

    /**
     * Standard constructor for creating a fully specified profile.
     *
     * @param name  the name of the profile
     * @param cir  the committed information rate
     * @param cbs  the committed burst value
     * @param eir  the excess information rate
     * @param ebs  the excess burst value
     * @param cm  the color mode (blind or aware)
     * @param cf  the coupling flag setting
     */
    public EthernetBandwidthProfile(String name, Long cir, Long cbs, Long eir, Long ebs, EthernetPolicingColorMode cm, EthernetPolicingCouplingFlag cf) {
        // Only the color mode and coupling flag are required. Validate throws
        // IllegalArgumentException when either is null.
        Validate.notNull(cm);
        Validate.notNull(cf);

        this.name = name;
        this.cir = cir;
        this.cbs = cbs;
        this.eir = eir;
        this.ebs = ebs;
        this.cm = cm;
        this.cf = cf;
    }

    /**
     * Default constructor
     */
    private EthernetBandwidthProfile() {
        // Default constructor
    }

    /**
     * Produces seven colon-separated fields that parse() reads back. A null name or number becomes
     * an empty field, and enums print their constant names. Example: name "gold", CIR 1000 and CBS
     * 64 from the three-argument constructor give "gold:1000:64:0:0:COLOR_BLIND:DEFAULT".
     */
    @Override
    public String toString() throws IllegalArgumentException {
        // Legacy format:
        // <name>:<cir>:<cbs>:<eir>:<ebs>:<cm>:<cf>

        // TODO: Add support for other standard definition formats.

        if ((name != null) && (name.indexOf(":") != -1)) {
            // A colon in the name would shift every later field and break parse().
            throw new IllegalArgumentException("Invalid profile name: " + name);
        }

        StringBuilder s = new StringBuilder();
        s.append(name != null ? name : "")
         .append(":")
         .append(cir != null ? cir : "")
         .append(":")
         .append(cbs != null ? cbs : "")
         .append(":")
         .append(eir != null ? eir : "")
         .append(":")
         .append(ebs != null ? ebs : "")
         .append(":")
         .append(cm)
         .append(":")
         .append(cf);
        return s.toString();
    }

    /**
     * Reads a bandwidth profile in a legacy string format.  Static factory method for creating a profile from
     * a legacy single line string.  This currently supports only one format.
     *
     * Note:  Support for various string formats may be added later.
     *
     * @param s  the encoded string
     * @return a bandwidth profile, or null if the specified string is empty
     * @throws IllegalArgumentException if the content of the string is formatted incorrectly
     */
    public static EthernetBandwidthProfile parse(String s) throws IllegalArgumentException {
        // A null string is handled like an empty one and yields null rather than an exception.
        if ((s != null) && !s.isEmpty()) {
            String[] values = s.split(":");
            // split drops trailing empty fields. The last two fields are enum names that must be
            // non-empty, so a valid string always yields exactly seven. In
            // "unlimited:-1::0:0:COLOR_BLIND:DEFAULT" the empty CBS field is kept and later
            // becomes null.
            if (values.length != 7) {
                throw new IllegalArgumentException("Invalid profile string: " + s);
            }

            // Otherwise attempt to parse the string.
            try {
                // The private constructor skips the null checks; the color mode and coupling flag
                // are assigned below.
                EthernetBandwidthProfile b = new EthernetBandwidthProfile();

                // Parse the name
                if (!values[0].isEmpty()) {
                    // Here and below, an empty field leaves the value null, matching how
                    // toString() writes nulls.
                    b.name = values[0];
                }

                // Parse the CIR
                if (!values[1].isEmpty()) {
                    b.cir = Long.valueOf(values[1]);
                }

                // Parse the CBS
                if (!values[2].isEmpty()) {
                    b.cbs = Long.valueOf(values[2]);
                }

                // Parse the EIR
                if (!values[3].isEmpty()) {
                    b.eir = Long.valueOf(values[3]);
                }

                // Parse the EBS
                if (!values[4].isEmpty()) {
                    b.ebs = Long.valueOf(values[4]);
                }

                // Parse the CM flag
                b.cm = EthernetPolicingColorMode.valueOf(values[5]);

                // Parse the CF flag
                b.cf = EthernetPolicingCouplingFlag.valueOf(values[6]);

                // Return the completed object
                return b;
            } catch (Throwable e) {
                // Bad numbers and unknown enum names both surface as IllegalArgumentException,
                // with the cause attached.
                throw new IllegalArgumentException("Invalid profile string: " + s, e);
            }
        }

        // If we get here, then the provided string was empty
        return null;
    }

    /**
     * @return the committed information rate
     */
    public Long getCIR() {
        return cir;
    }

    /**
     * @return the committed burst size
     */
    public Long getCBS() {
        return cbs;
    }

    /**
     * @return the excess information rate
     */
    public Long getEIR() {
        return eir;
    }

    /**
     * @return the excess burst size
     */
    public Long getEBS() {
        return ebs;
    }

    /**
     * @return the color mode (blind or aware)
     */
    public EthernetPolicingColorMode getCM() {
        return cm;
    }

    /**
     * @return the coupling flag setting
     */
    public EthernetPolicingCouplingFlag getCF() {
        return cf;
    }

    /**
     * Sets the committed information rate.
     *
     * @param cir  the CIR value
     */
    public void setCIR(Long cir) {
        this.cir = cir;
    }

    /**
     * Sets the committed burst size.
     *
     * @param cbs  the CBS value
     */
    public void setCBS(Long cbs) {
        this.cbs = cbs;
    }

    /**
     * Sets the excess information rate.
     *
     * @param eir  the EIR value
     */
    public void setEIR(Long eir) {
        this.eir = eir;
    }

    /**
     * Sets the excess burst value.
     *
     * @param ebs  the EBS value
     */
    public void setEBS(Long ebs) {
        this.ebs = ebs;
    }

    /**
     * Sets the color mode.
     *
     * @param cm  the color mode (blind or aware)
     */
    public void setCM(EthernetPolicingColorMode cm) {
        // Accepts null, unlike the constructor. toString() then writes "null", which parse()
        // rejects.
        this.cm = cm;
    }

    /**
     * Sets the coupling flag setting.
     *
     * @param cf  the coupling flag setting
     */
    public void setCF(EthernetPolicingCouplingFlag cf) {
        this.cf = cf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Covers all seven fields, the same set that equals compares.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cbs == null) ? 0 : cbs.hashCode());
        result = prime * result + ((cf == null) ? 0 : cf.hashCode());
        result = prime * result + ((cir == null) ? 0 : cir.hashCode());
        result = prime * result + ((cm == null) ? 0 : cm.hashCode());
        result = prime * result + ((ebs == null) ? 0 : ebs.hashCode());
        result = prime * result + ((eir == null) ? 0 : eir.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class check, so instances are only compared field by field against the same class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EthernetBandwidthProfile other = (EthernetBandwidthProfile) obj;
        if (cbs == null) {
            if (other.cbs != null) {
                return false;
            }
        } else if (!cbs.equals(other.cbs)) {
            return false;
        }
        // Enums compare by identity.
        if (cf != other.cf) {
            return false;
        }
        if (cir == null) {
            if (other.cir != null) {
                return false;
            }
        } else if (!cir.equals(other.cir)) {
            return false;
        }
        if (cm != other.cm) {
            return false;
        }
        if (ebs == null) {
            if (other.ebs != null) {
                return false;
            }
        } else if (!ebs.equals(other.ebs)) {
            return false;
        }
        if (eir == null) {
            if (other.eir != null) {
                return false;
            }
        } else if (!eir.equals(other.eir)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true if the profile configuration is a disabled profile, otherwise returns false.
     *
     * @return true if the profile configuration represents a disabled profile
     */
    public boolean isDisabled() {
        // Only the name, CIR and CBS count; EIR, EBS and the flags are ignored. Example:
        // "disabled", 0, 0 qualifies, but "disabled", 0, null does not.
        boolean disabled = (DISABLED_RATE.equals(cir) &&
                            DISABLED_CBS.equals(cbs) &&
                            DISABLED.equals(name));
        return disabled;
    }

    /**
     * Returns true if the profile configuration is an unlimited profile, otherwise returns false.
     *
     * @return true if the profile configuration represents an unlimited profile
     */
    public boolean isUnlimited() {
        // True only when CBS is null, because UNLIMITED_CBS is null. The name must also be
        // "unlimited" and the CIR -1.
        boolean disabled = (UNLIMITED_RATE.equals(cir) &&
                            (UNLIMITED_CBS == cbs) &&
                            UNLIMITED.equals(name));
        return disabled;
    }

    /**
     * Returns a copy of this bandwidth profile configuration.
     *
     * @return a copy of this bandwidth profile configuration
     */
    public EthernetBandwidthProfile copy() {
        // Goes through the validating constructor, so a null color mode or coupling flag set
        // through the setters throws here. The copy is always the base class, so a copy of
        // DISABLED_PROFILE is compared field by field.
        return new EthernetBandwidthProfile(name, cir, cbs, eir, ebs, cm, cf);
    }

    public long getCir() {
        // Primitive form: a null CIR reads as 0, and the unlimited value -1 passes through
        // unchanged.
        return (null != cir) ? cir.longValue() : 0L;
    }

    public long getEir() {
        // A null EIR reads as 0.
        return (null != eir) ? eir.longValue() : 0L;
    }

}
