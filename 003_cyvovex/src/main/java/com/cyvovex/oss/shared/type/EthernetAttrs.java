/*
 * Holds five Ethernet settings as nullable wrapper fields and converts them to and from a map of
 * strings with fixed text keys. The map constructor sets only the keys that are present, so absent
 * settings stay null, while the no-argument constructor gives every field a default.
 * getAllAsStrings writes only non-null fields and uses getLabel for the two enum values, which is
 * the text the map constructor passes to lookup.
 */
package com.cyvovex.oss.shared.type;

import java.util.HashMap;
import java.util.Map;

/**
 * Holder for Ethernet attributes, convertible to and from a map of strings.
 */
@Deprecated
public class EthernetAttrs {

    protected Integer wireSpeed = null;
    protected Boolean autoNegotiation = null;
    protected DuplexMode duplexMode = null;
    protected Integer mtuSize = null;
    protected EthernetFlowControl flowControl = null;

    /**
     * Defaults are wire speed 100, auto-negotiation on, full duplex, MTU 1522 and passthrough flow
     * control. The map constructor does not apply them, so fields missing from its map stay null.
     */
    public EthernetAttrs() {
        wireSpeed = new Integer(100);
        autoNegotiation = Boolean.TRUE;
        duplexMode = DuplexMode.FULL;
        mtuSize = new Integer(1522);
        flowControl = EthernetFlowControl.PASSTHROUGH;
    }

    public EthernetAttrs(Map attrs) {
        // Every failure in this block, even a null map, a non-numeric speed or MTU, or a
        // non-String value, is rewrapped as one IllegalArgumentException that quotes the original
        // message and the whole map.
        try {
            if (attrs.containsKey("Wire Speed")) {
                wireSpeed = Integer.valueOf((String) attrs.get("Wire Speed"));
            }
            if (attrs.containsKey("Auto Negotiation")) {
                // Boolean.valueOf never fails: "true" in any letter case gives true, and anything
                // else, such as "yes", gives false.
                autoNegotiation = Boolean.valueOf((String) attrs.get("Auto Negotiation"));
            }
            if (attrs.containsKey("Duplex Mode")) {
                duplexMode = (DuplexMode) DuplexMode.lookup(DuplexMode.class, (String) attrs.get("Duplex Mode"));
                // A null from lookup means the label matched no DuplexMode. The code rejects that
                // case instead of leaving the field null.
                if (duplexMode == null) {
                    throw new IllegalArgumentException("Invalid duplexMode: " + attrs.get("Duplex Mode"));
                }
            }
            if (attrs.containsKey("MTU Size")) {
                mtuSize = Integer.valueOf((String) attrs.get("MTU Size"));
            }
            if (attrs.containsKey("Ethernet Flow Control")) {
                flowControl = (EthernetFlowControl) 
                        EthernetFlowControl.lookup(EthernetFlowControl.class, 
                                (String) attrs.get("Ethernet Flow Control"));
                if (flowControl == null) {
                    throw new IllegalArgumentException("Invalid ethernetFlowControl: " + 
                            attrs.get("Ethernet Flow Control"));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Error in Ethernet TTP attributes: " + 
                    e.getMessage() + " Attributes: " + attrs);
        }
        
    }

    public EthernetAttrs(int wireSpeed, boolean autoNegotiation, DuplexMode duplexMode, 
            int mtuSize, EthernetFlowControl flowControl) {
        // The primitive arguments are boxed, so afterwards a field is null only if a null
        // duplexMode or flowControl was passed in.
        this.wireSpeed = new Integer(wireSpeed);
        this.autoNegotiation = new Boolean(autoNegotiation);
        this.duplexMode = duplexMode;
        this.mtuSize = new Integer(mtuSize);
        this.flowControl = flowControl;
    }

    public void setWireSpeed(int wireSpeed) {
        this.wireSpeed = new Integer(wireSpeed);
    }

    public void setAutoNegotiation(boolean autoNegotiation) {
        this.autoNegotiation = new Boolean(autoNegotiation);
    }

    public void setDuplexMode(DuplexMode duplexMode) {
        this.duplexMode = duplexMode;
    }

    public void setMTUSize(int mtuSize) {
        this.mtuSize = new Integer(mtuSize);
    }

    public void setFlowControl(EthernetFlowControl flowControl) {
        this.flowControl = flowControl;
    }

    /**
     * For example, the default instance gives Wire Speed=100, Auto Negotiation=true, Duplex
     * Mode=Full, MTU Size=1522 and Ethernet Flow Control=Passthrough, while an instance built from
     * a map holding only "MTU Size" yields a one-entry map.
     */
    public Map getAllAsStrings() {
        
        Map attrs = new HashMap(5);
        if (wireSpeed != null) {
            attrs.put("Wire Speed", wireSpeed.toString());
        }
        if (autoNegotiation != null) {
            attrs.put("Auto Negotiation", autoNegotiation.toString());
        }
        if (duplexMode != null) {
            attrs.put("Duplex Mode", duplexMode.getLabel());
        }
        if (mtuSize != null) {
            attrs.put("MTU Size", mtuSize.toString());
        }
        if (flowControl != null) {
            attrs.put("Ethernet Flow Control", flowControl.getLabel());
        }
        
        return attrs;
        
    }

    public Integer getWireSpeed() {
        return this.wireSpeed;
    }

    public Boolean getAutoNegotiation() {
        return this.autoNegotiation;
    }

    public DuplexMode getDuplexMode() {
        return this.duplexMode;
    }

    public Integer getMTUSize() {
        return this.mtuSize;
    }

    public EthernetFlowControl getFlowControl() {
        return this.flowControl;
    }

}
