package com.cyvovex.adapter;

import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.shared.adapter.AdapterException;

import java.util.regex.Pattern;

/**
 * An adapter as its clients (the NMS server, the agent's raw events) hold it.
 */
public interface AdapterClientInterface extends AdapterInterface {

    /**
     * @return the profile of the named request, or null if the adapter has none for it
     */
    AdapterRequestProfileInterface getRequestProfile(String requestName) throws AdapterException;

    /**
     * @return whether the adapter has a profile named exactly requestName
     */
    boolean hasRequestProfile(String requestName);

    /**
     * The patterns an NE's vendor and model must match for the adapter to manage it (the NE version
     * must match getVersionPattern()).
     */
    Pattern getVendorPattern();

    Pattern getModelPattern();
}
