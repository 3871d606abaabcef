package com.cyvovex.adapter.api.responsedatabuilder.topology;

import com.cyvovex.adapter.api.responsedata.sessionmanagement.NeighbourResponseDataEntry;
import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;

/**
 * Builds the entry for one neighbour NE; further attributes are added as raw attributes.
 */
public class NeighbourResponseDataEntryBuilder extends ResponseDataBuilder {

    private final String neighbourNEName;
    private final String neighbourIPAddress;

    /**
     * Either value may be null when the NE does not report it.
     */
    public NeighbourResponseDataEntryBuilder(String neighbourNEName, String neighbourIPAddress) {
        super();
        this.neighbourNEName = neighbourNEName;
        this.neighbourIPAddress = neighbourIPAddress;
    }

    /**
     * @return a new entry holding a copy of the raw attributes added so far
     */
    public NeighbourResponseDataEntry getNeighbourResponseDataEntry() {
        return new NeighbourResponseDataEntry(neighbourNEName, neighbourIPAddress, getRawAttrs());
    }
}
