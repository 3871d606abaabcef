/*
 * Holds a layer label and a rate label as one value, so the two always travel together. Both are
 * stored as plain strings. The deprecated constructor and accessors convert to and from
 * NetworkLayer and NetworkLayerRate constants through their labels, and each getter falls back to
 * UNKNOWN when no constant matches. equals, hashCode and compareTo all work only on the two
 * strings.
 */
package com.cyvovex.oss.shared.type;

import java.io.Serializable;

/**
 * NetworkLayerAndRateTuple is used to define the layer and rate
 * together.  Since the point of all of this is that not all
 * rates are supported by all layers, the two always go together.
 */
public class NetworkLayerAndRateTuple
	implements Comparable, Serializable
{
	private static final long serialVersionUID = 1L;
	
    private String layer;
    private String rate;

    public NetworkLayerAndRateTuple(
    		 String layer, String rate) 
    {
    	// Nulls are rejected here, but the string setters store whatever they are given, so equals
    	// and hashCode still allow for null fields.
    	if (layer == null) 
    		throw new NullPointerException("argument layer is null");
    	
    	if (rate == null)
    		throw new NullPointerException("argument rate is null");
    	
        this.layer =  layer;
        this.rate = rate;
    }
    
    @Deprecated 
    public NetworkLayerAndRateTuple( 
			NetworkLayer layer, NetworkLayerRate rate) 
	{
		if (layer == null) 
			throw new NullPointerException("argument layer is null");
		
		if (rate == null)
			throw new NullPointerException("argument rate is null");
		
		// Only the labels are kept, so a tuple built from constants equals one built from the same
		// label strings.
		this.layer =  layer.getLabel();
		this.rate = rate.getLabel();
	}

    public String getLayerString() {
		return layer;
	}

	public void setLayer(String layer) {
		this.layer = layer;
	}

	@Deprecated
	public NetworkLayer getLayer() {
		// An unmatched label, for example one stored through setLayer(String), gives UNKNOWN
		// instead of null.
		NetworkLayer result = (NetworkLayer)NetworkLayer.lookup(NetworkLayer.class, layer);
		if(result==null) result = NetworkLayer.UNKNOWN;
		return result;
	}

	@Deprecated
	public void setLayer(NetworkLayer layer) {
		this.layer = layer.getLabel();
	}
	
	public String getRateString() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	@Deprecated
	public NetworkLayerRate getRate() {
		NetworkLayerRate result = (NetworkLayerRate)(NetworkLayerRate.lookup(NetworkLayerRate.class, rate));
		if(result==null) result = NetworkLayerRate.UNKNOWN;
		return result;
	}

	@Deprecated
	public void setRate(NetworkLayerRate rate) {
		this.rate = rate.getLabel();
	}

    @Override
	public String toString() {
    	return "layer=" + layer.toString() +
    		   " rate=" + rate.toString();
	}

	@Override
    public int hashCode() {
        // Hashes only the rate, which stays consistent with equals because equal tuples always
        // have equal rates; tuples that differ only in layer share a hash.
        return (rate == null) ? 0 : rate.hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
    	if (this == obj) return true;
    	
    	if (obj == null || obj.getClass() != this.getClass())
			return false;
    	
    	NetworkLayerAndRateTuple other = (NetworkLayerAndRateTuple)obj;
		
		// Each field matches when both sides are null or both are equal strings; any other mix
		// gives false.
		if (this.layer == null)
		{
			if (other.layer != null) return false;
			if (this.rate == null) return (other.rate == null);
			return this.rate.equals(other.rate);
		}
		
		if (this.rate == null)
		{
			if (other.rate != null) return false;
			return this.layer.equals(other.layer);
		}
		
		return (this.layer.equals(other.layer) &
		        this.rate.equals(other.rate)); 
    }

	/**
	 * Compares first by layer and then rate.
	 */
	public int compareTo(Object obj) 
	{
		if (obj == null)
			throw new NullPointerException();
		
		NetworkLayerAndRateTuple other = (NetworkLayerAndRateTuple)obj;
		// Orders by layer string first and then by rate string, in natural String order; an
		// argument that is not a tuple fails the cast with ClassCastException.
		int x = this.layer.compareTo(other.layer);
		if (x == 0) 
			return this.rate.compareTo(other.rate);
			
		return x;
	}
}
