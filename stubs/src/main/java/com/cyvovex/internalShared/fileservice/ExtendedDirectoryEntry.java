// Stand-in for the NMS server's file-service entry of a remote directory listing.
package com.cyvovex.internalShared.fileservice;

import java.io.Serializable;

public class ExtendedDirectoryEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String entryName;

    private final boolean directory;

    private final long entrySize;

    public ExtendedDirectoryEntry(String entryName, boolean directory, long entrySize) {
        this.entryName = entryName;
        this.directory = directory;
        this.entrySize = entrySize;
    }

    public String getEntryName() {
        return entryName;
    }

    public boolean isDirectory() {
        return directory;
    }

    public long getEntrySize() {
        return entrySize;
    }
}
