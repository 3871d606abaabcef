/*
 * Wraps an XML string in a serializable value held in a final field; toString returns the raw XML,
 * and equality and hashing both depend only on that string.
 */
package com.cyvovex.oss.shared.ppt;

import java.io.Serializable;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class PPTData implements Serializable
{
    private static final long serialVersionUID = 1L;
    protected final String xmlString;

    public PPTData(String xmlString)
    {
        this.xmlString = xmlString;
    }

    public String getXML()
    {
        return xmlString;
    }
    
    @Override
    public String toString() {
    	
    	return xmlString;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof PPTData))
        {
            return false;
        }
        PPTData data = (PPTData) obj;
        // This throws NullPointerException if this instance's string is null, and any subclass
        // instance with equal XML compares equal.
        return xmlString.equals(data.xmlString);
    }
    
    @Override
    public int hashCode()
    {
        // Hashes the same field that equals compares, so equal objects share a hash code.
        return new HashCodeBuilder(171,1).append(xmlString).toHashCode();
    }

}
