// Stand-in for the NMS server's file service (the business interface of its EJB, JNDI
// "FileServiceLocalLocalHome"): operations on the remote file servers the server knows by name.
package com.cyvovex.oss.server.application.fileservice.service;

import com.cyvovex.internalShared.fileservice.ExtendedDirectoryEntry;
import com.cyvovex.oss.common.application.fileservice.FileServiceApplicationException;
import com.cyvovex.shared.type.fileserver.ExistingFileAction;

import java.util.Collection;

public interface FileServiceLocalInterface {

    /** A null parent path means the file server's login directory. */
    void createRemoteFileServerDirectory(String fileServerName, String parentPath, String directoryName)
            throws FileServiceApplicationException;

    void renameRemoteFileServerFile(String fileServerName, String sourceDirectory, String sourceName, String targetDirectory,
            String targetName, ExistingFileAction existingFileAction) throws FileServiceApplicationException;

    void copyRemoteFileServerFile(String fileServerName, String sourceDirectory, String sourceName, String targetDirectory,
            String targetName, ExistingFileAction existingFileAction) throws FileServiceApplicationException;

    byte[] downloadFileFromRemoteFileServer(String fileServerName, String directory, String fileName)
            throws FileServiceApplicationException;

    void uploadFileToRemoteFileServer(byte[] content, String fileServerName, String directory, String fileName,
            ExistingFileAction existingFileAction) throws FileServiceApplicationException;

    /** False when the file server refused to delete the file. */
    boolean deleteRemoteFileServerFile(String fileServerName, String directory, String fileName)
            throws FileServiceApplicationException;

    Collection<ExtendedDirectoryEntry> downloadDirectoryListingFromRemoteFileServer(String fileServerName, String path)
            throws FileServiceApplicationException;
}
