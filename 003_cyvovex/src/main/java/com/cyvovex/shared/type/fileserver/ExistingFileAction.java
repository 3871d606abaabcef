/*
 * Enumerates what to do when a target file already exists, each constant holding a fixed display
 * label returned by both accessors.
 */
package com.cyvovex.shared.type.fileserver;

public enum ExistingFileAction {
    GENERATE_AN_ERROR ("Generate an error"),
    OVERWRITE_EXISTING_FILE ("Overwrite existing file"),
    APPEND_TO_EXISTING_FILE ("Append to existing file");

    private String label;

    private ExistingFileAction(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String toDisplayString() {
        return label;
    }
}
