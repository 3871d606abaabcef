package com.cyvovex.adapter.api.responsedata.sessionmanagement;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;

import java.util.HashMap;
import java.util.Map;

/**
 * One NE the NE knows as its neighbour: its name, its IP address and any further attributes.
 */
public class NeighbourResponseDataEntry extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String NEIGHBOUR_NE_NAME = "neighbourNEName";
    protected static final String NEIGHBOUR_IP_ADDRESS = "neighbourIPAddress";
    protected static final String RAW_ATTRS = "rawAttrs";

    /**
     * For rebuilding from a data map only.
     */
    private NeighbourResponseDataEntry() {
        super();
    }

    /**
     * @param rawAttrs copied, so later changes to the given map do not show here
     */
    public NeighbourResponseDataEntry(String neighbourNEName, String neighbourIPAddress, Map<String, String> rawAttrs) {
        super();
        put(NEIGHBOUR_NE_NAME, neighbourNEName);
        put(NEIGHBOUR_IP_ADDRESS, neighbourIPAddress);
        put(RAW_ATTRS, new HashMap<String, String>(rawAttrs));
    }

    /**
     * @throws InvalidDataException when the neighbour has neither a name nor an IP address
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (get(NEIGHBOUR_NE_NAME) == null && get(NEIGHBOUR_IP_ADDRESS) == null) {
            throw new InvalidDataException("Neighbour entry without name and IP address");
        }
    }
}
