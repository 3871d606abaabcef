/*
 * Enumerates the kinds of file-server connectivity check, each carrying a fixed human-readable
 * label that getLabel and toDisplayString both return unchanged.
 */
package com.cyvovex.shared.type.fileserver;

public enum ConnectivityTestType {
    LOGIN_ONLY ("Login only"),
    @Deprecated
    LOGIN_AND_TEST_READ_ACCESS ("Login and test read access"),
    @Deprecated
    LOGIN_AND_TEST_WRITE_ACCESS ("Login and test write access"),
    LOGIN_AND_TEST_READ_WRITE_ACCESS ("Login and test read/write access");

    private String label;

    private ConnectivityTestType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String toDisplayString() {
        return label;
    }
}
