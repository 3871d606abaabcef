package com.cyvovex.adapter.api.responsedata.sessionmanagement;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;

import java.util.List;

/**
 * The neighbours of an NE, each nested as its own entry. No entries means none are known.
 */
public class NeighbourResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String NEIGHBOUR_ENTRIES = "neighbourEntries";

    public NeighbourResponseData() {
        super();
    }

    public void setNeighbourResponseDataEntry(List<NeighbourResponseDataEntry> entries) {
        putNestedAdapterDataList(NEIGHBOUR_ENTRIES, entries);
    }

    /**
     * @throws InvalidDataException when one of the entries is invalid
     */
    @Override
    public void validateData() throws InvalidDataException {
        List<NeighbourResponseDataEntry> entries = getNestedAdapterDataListOrEmpty(NEIGHBOUR_ENTRIES);
        for (NeighbourResponseDataEntry entry : entries) {
            entry.validateData();
        }
    }
}
