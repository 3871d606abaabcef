package com.cyvovex.adapter;

import com.cyvovex.oss.shared.adapter.AdapterException;

/**
 * The request profile of an adapter as its clients read it: which interface of the NE a request
 * goes through.
 */
public interface AdapterRequestProfileInterface {

    /**
     * @return the name of the interface the request uses; may be null or empty when the profile
     *         names none
     */
    String getInterfaceName() throws AdapterException;
}
