// Replacement for the commercial JSCAPE file transfer library (not served): the listener the
// transfers notify after each file they moved.
package com.jscape.filetransfer;

public interface FileTransferListener {

    /**
     * @param remoteFile the remote name of the file
     * @param bytes the number of bytes moved
     * @param upload true for an upload, false for a download
     */
    void fileTransferred(String remoteFile, long bytes, boolean upload);
}
