// Replacement for the commercial JSCAPE file transfer library (not served): one entry of a remote
// directory listing.
package com.jscape.filetransfer;

public class FileTransferRemoteFile {

    private final String filename;
    private final long filesize;
    private final boolean directory;

    public FileTransferRemoteFile(String filename, long filesize, boolean directory) {
        this.filename = filename;
        this.filesize = filesize;
        this.directory = directory;
    }

    public String getFilename() {
        return filename;
    }

    public long getFilesize() {
        return filesize;
    }

    public boolean isDirectory() {
        return directory;
    }

    @Override
    public String toString() {
        return filename;
    }
}
