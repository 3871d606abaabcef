package com.cyvovex.oss.agent.connection.address;

import java.io.Serializable;

/**
 * Base class of network addresses.
 */
public abstract class NetworkAddress implements Serializable
{
    
    /**
     * Subclasses define equality through addressEquals. This base class holds no state of its own.
     */
    public NetworkAddress ()
    {
        
    } /* NetworkAddress */
 
    /**
     * Tests if this address is the same as another.
     *
     * @param address the address to compare with
     * @return true if the addresses are equal
     */
    public abstract boolean addressEquals (NetworkAddress address);
    
} /* NetworkAddress */
