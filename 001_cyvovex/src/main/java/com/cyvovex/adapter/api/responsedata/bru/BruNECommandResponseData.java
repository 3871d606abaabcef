package com.cyvovex.adapter.api.responsedata.bru;

import com.cyvovex.adapter.api.responsedata.RawTextResponseData;

/**
 * The raw text the NE answered to a backup/restore NE command.
 */
public class BruNECommandResponseData extends RawTextResponseData {

    private static final long serialVersionUID = 1L;

    /**
     * For rebuilding from a data map only.
     */
    private BruNECommandResponseData() {
        super();
    }

    public BruNECommandResponseData(String neResponse) {
        super(neResponse);
    }
}
