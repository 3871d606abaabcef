package com.cyvovex.oss.agent.connection.address;

import com.cyvovex.oss.shared.util.Trace;

import java.io.Serializable;
import java.util.Locale;

/**
 * OSI (NSAP) network address.
 */
public class OSIAddress extends NetworkAddress implements Serializable {
    
    static final long serialVersionUID = 3424283303231323319L;
    
    /**
     * Sentinel text. setOSIAddress skips parsing when given exactly this value, so area and system
     * identifier are not derived from it.
     */
    protected static String UnknownAddressString = "Unknown";
    
    /**
     * One instance shared by all callers. Calling setOSIAddress on it changes it for every holder.
     */
    public static OSIAddress UnknownAddress = new OSIAddress(UnknownAddressString);
    
    /** 
     * Area address: the NSAP without the system identifier (12 digits)
     * and the NSel (2 digits).
     */
    protected String areaAddress;
    
    /** System identifier of the node - 12 digits.
     */ 
    protected String systemIdentifier;
    
    /**
     * The full NSAP as given, or area + sysId + "00" when built from parts.
     */
    protected String fullAddress;
    
    /**
     * Constructor for OSIAddress which sets up the the OSIAddress to the
     * String string provided.
     *
     * @param fullOSIAddress the full OSI address as a String
     */
    public OSIAddress (String fullOSIAddress) {
        areaAddress = null;
        systemIdentifier = null;
        fullAddress = null;
        setOSIAddress (fullOSIAddress);
    } /* OSIAddress */
    
    /**
     * Constructor for OSIAddress which sets up the OSI address from the area
     * address and system identifier provided.
     *
     * @param area the area address
     * @param sysId the sysId is the system identifer of the node
     */
    public OSIAddress (String area, String sysId) {
        areaAddress = null;
        systemIdentifier = null;
        fullAddress = null;
        setOSIAddress(area, sysId);
    }
    
    /**
     * Sets the OSI address to the area address and system identifier provided.
     * It makes a guess at the full NSAP. This is likely to be erroneous
     * if there is a NSel on the end of the NSAP.
     *
     * @param area the area address
     * @param sysId the system identifier
     */
    public void setOSIAddress(String area, String sysId)
    {
        //warn if the system identifier is null or the string "null" or "NULL"
        areaAddress = area;
        systemIdentifier = sysId;
        // Assumes an NSel of "00". For example, area "4900" and sysId "112233445566" give
        // "490011223344556600". A null sysId is concatenated as the text "null", which is why the
        // checks below also look for that string.
        fullAddress = area + sysId + "00";
        if (systemIdentifier==null) {
            Trace.warn (getClass(), "setOSIAddress(area+sysId): systemIdentifer is a null string; full address: " + fullAddress);
        }
        else if (systemIdentifier.equals("null") || systemIdentifier.equals("NULL")) {
            Trace.warn (getClass(), "setOSIAddress(area+sysId): systemIdentifer = " + systemIdentifier + ", full address: " + fullAddress);
        }
    } /* setOSIAddress */
    
    /**
     * Set the OSI address to the full OSI address provided. It makes no assumptions about 
     * the contents of the OSI address - calling code has to know - but does take a
     * guess at the sysId.
     *
     * @param fullOSIAddress the full OSI address as a String
     */
    public void setOSIAddress(String fullOSIAddress)
    {
        fullAddress = fullOSIAddress;
        if (!fullAddress.equals(UnknownAddressString)) {
            // Strips the trailing 12-character system identifier and 2-character NSel. For an
            // 18-character address the area is the first 4 characters. A string shorter than 14
            // characters makes substring throw StringIndexOutOfBoundsException.
            areaAddress = fullOSIAddress.substring(0,fullAddress.length()-14);
            //now have area address; assume sysId 
            systemIdentifier = fullOSIAddress.substring(areaAddress.length(),areaAddress.length()+12);
        }
        else {
            areaAddress = null;
            systemIdentifier = null;
        }
        // For the "Unknown" sentinel the area and identifier are cleared to null.
        if (systemIdentifier==null) {
            Trace.warn (getClass(), "setOSIAddress(fullOSIAddress): systemIdentifer is a null string; full address: " + fullAddress);
        }
        else if (systemIdentifier.equals("null") || systemIdentifier.equals("NULL")) {
            Trace.warn (getClass(), "setOSIAddress(fullOSIAddress): systemIdentifer = " + systemIdentifier + ", full address: " + fullAddress);
        }
    } /* setOSIAddress */
    
    /**
     * Returns the full OSI address, or "Unknown" if none is set.
     *
     * @return the value of the OSI address
     */
    public String getOSIAddress()
    {
        if (fullAddress==null) {
            // Same text as UnknownAddressString.
            return "Unknown";
        } 
        else {
            return fullAddress;
        }
    } /* getOSIAddress */
    
    /**
     * Returns the area address.
     *
     * @return the area address as a String
     */
    public String getAreaAddress()
    {
        return areaAddress;
    } /* getAreaAddress */
    
    /**
     * Returns the system identifier.
     *
     * @return the system identifier as a String
     */
    public String getSysid()
    {
        return systemIdentifier;
    } /* getSysId */
    
    /**
     * Tests if this address is the same as another.
     *
     * @param address the address to compare with
     * @return true if the addresses are equal
     */
    @Override
    public boolean addressEquals (NetworkAddress address) {
    	return this.equals(address);
    }
    
    @Override
    public String toString () {
        return "NSAP: " + this.fullAddress;
    } /* toString */
    
    /**
     * Tests for equality
     *
     * @param obj the Object being compared to
     * @return a bolean as to equality
     */
    @Override
    public boolean equals (Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof OSIAddress)) {
            return false;
        }
        boolean result = false;
        // Only the full address is compared, ignoring case, so hex digits in upper or lower case
        // match.
        result = fullAddress.equalsIgnoreCase (((OSIAddress)obj).getOSIAddress());
        return result;
    } /* equals */
    
    /**
     *  returns the hash code
     *
     * @return the hash code
     */
    @Override
    public int hashCode ()
    {
        return fullAddress.toLowerCase(Locale.ROOT).hashCode();
    } /* hashCode */
} /* OSIAddress */
