package com.cyvovex.oss.shared.adapter;

import java.io.Serializable;

/**
 * The release an adapter is written for, as given by the adapterVersion field of its
 * adapterInfo.xml, such as "R6.1". Callers read the release from the text itself: the character
 * after the "R" is the major release, and "R4"/"R5" prefixes mark adapters that follow the
 * pre-release-6 rules.
 */
public class AdapterVersion implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String myVersion;

    public AdapterVersion(String version) {
        myVersion = version;
    }

    /**
     * @return the version text exactly as given
     */
    @Override
    public String toString() {
        return myVersion;
    }
}
