// Stand-in for the NMS server's file service EJB (FileServiceLocalInterface as a local bean, with
// its local home): each operation looks the file server up by name in the server's database
// (PersistenceManagerFactory, FileServerBO), logs in with its decrypted password and works on it
// over FTP (commons-net, connected as the FtpTransfer stand-in connects). Only FTP servers are
// served. Bind getHome() under "FileServiceLocalLocalHome" in the in-memory JNDI to have
// ResourceLocator find it.
package com.cyvovex.oss.server.application.fileservice.service;

import com.cyvovex.oss.server.appserver.ejb.InMemoryLocalBean;
import com.cyvovex.internalShared.fileservice.ExtendedDirectoryEntry;
import com.cyvovex.oss.common.application.fileservice.FileServiceApplicationException;
import com.cyvovex.oss.server.application.fileservice.entity.FileServerBO;
import com.cyvovex.oss.server.application.fileservice.entity.FileServerBOSCD;
import com.cyvovex.oss.server.local.service.common.Encrypter;
import com.cyvovex.oss.server.remote.service.common.persistence.QueryFrameworkUtil;
import com.cyvovex.oss.server.remote.service.common.persistence.SearchCriteria;
import com.cyvovex.oss.server.remote.service.common.persistence.SearchCriterionBuilder;
import com.cyvovex.oss.server.remote.service.common.persistence.SearchResult;
import com.cyvovex.oss.server.scontainer.persistence.PersistenceManagerFactory;
import com.cyvovex.oss.shared.type.FileTransferProtocol;
import com.cyvovex.shared.type.fileserver.ExistingFileAction;
import com.jscape.filetransfer.FileTransferException;
import com.jscape.filetransfer.FtpTransfer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class FtpFileServiceLocal extends InMemoryLocalBean implements FileServiceLocalInterface {

    private static final int TIMEOUT_MSEC = 10000;

    @Override
    public void createRemoteFileServerDirectory(String fileServerName, String parentPath, String directoryName)
            throws FileServiceApplicationException {
        run(fileServerName, ftp -> check(ftp.makeDirectory(path(parentPath, directoryName)), ftp, "create directory"));
    }

    @Override
    public void renameRemoteFileServerFile(String fileServerName, String sourceDirectory, String sourceName, String targetDirectory,
            String targetName, ExistingFileAction existingFileAction) throws FileServiceApplicationException {
        run(fileServerName, ftp -> {
            String target = path(targetDirectory, targetName);
            prepareTarget(ftp, target, existingFileAction);
            check(ftp.rename(path(sourceDirectory, sourceName), target), ftp, "rename " + sourceName);
        });
    }

    @Override
    public void copyRemoteFileServerFile(String fileServerName, String sourceDirectory, String sourceName, String targetDirectory,
            String targetName, ExistingFileAction existingFileAction) throws FileServiceApplicationException {
        run(fileServerName, ftp -> {
            byte[] content = retrieve(ftp, path(sourceDirectory, sourceName));
            store(ftp, path(targetDirectory, targetName), content, existingFileAction);
        });
    }

    @Override
    public byte[] downloadFileFromRemoteFileServer(String fileServerName, String directory, String fileName)
            throws FileServiceApplicationException {
        List<byte[]> content = new ArrayList<>();
        run(fileServerName, ftp -> content.add(retrieve(ftp, path(directory, fileName))));
        return content.get(0);
    }

    @Override
    public void uploadFileToRemoteFileServer(byte[] content, String fileServerName, String directory, String fileName,
            ExistingFileAction existingFileAction) throws FileServiceApplicationException {
        run(fileServerName, ftp -> store(ftp, path(directory, fileName), content, existingFileAction));
    }

    @Override
    public boolean deleteRemoteFileServerFile(String fileServerName, String directory, String fileName)
            throws FileServiceApplicationException {
        boolean[] deleted = new boolean[1];
        run(fileServerName, ftp -> deleted[0] = ftp.deleteFile(path(directory, fileName)));
        return deleted[0];
    }

    @Override
    public Collection<ExtendedDirectoryEntry> downloadDirectoryListingFromRemoteFileServer(String fileServerName, String path)
            throws FileServiceApplicationException {
        List<ExtendedDirectoryEntry> entries = new ArrayList<>();
        run(fileServerName, ftp -> {
            if (path != null && !path.isEmpty()) {
                check(ftp.changeWorkingDirectory(path), ftp, "change to directory " + path);
            }
            for (FTPFile f : ftp.listFiles()) {
                entries.add(new ExtendedDirectoryEntry(f.getName(), f.isDirectory(), f.getSize()));
            }
        });
        return entries;
    }

    private static String path(String directory, String name) {
        if (directory == null || directory.isEmpty()) {
            return name;
        }
        return directory.endsWith("/") ? directory + name : directory + "/" + name;
    }

    private static byte[] retrieve(FTPClient ftp, String path) throws IOException, FileServiceApplicationException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        check(ftp.retrieveFile(path, out), ftp, "retrieve " + path);
        return out.toByteArray();
    }

    private static void store(FTPClient ftp, String path, byte[] content, ExistingFileAction action)
            throws IOException, FileServiceApplicationException {
        if (action == ExistingFileAction.APPEND_TO_EXISTING_FILE) {
            check(ftp.appendFile(path, new ByteArrayInputStream(content)), ftp, "append to " + path);
        } else {
            prepareTarget(ftp, path, action);
            check(ftp.storeFile(path, new ByteArrayInputStream(content)), ftp, "store " + path);
        }
    }

    /** Clears the way for a new target file; fails when it exists and the action says so. */
    private static void prepareTarget(FTPClient ftp, String path, ExistingFileAction action)
            throws IOException, FileServiceApplicationException {
        boolean exists = ftp.listFiles(path).length > 0;
        if (exists && action == ExistingFileAction.GENERATE_AN_ERROR) {
            throw new FileServiceApplicationException("File " + path + " already exists");
        }
        if (exists) {
            ftp.deleteFile(path);
        }
    }

    private static void check(boolean ok, FTPClient ftp, String what) throws FileServiceApplicationException {
        if (!ok) {
            throw new FileServiceApplicationException("Cannot " + what + ": " + ftp.getReplyString());
        }
    }

    private static FileServerBO lookupFileServer(String name) throws FileServiceApplicationException {
        try {
            SearchCriteria sc = QueryFrameworkUtil.createSearchCriteria(FileServerBOSCD.getInstance());
            sc.add(SearchCriterionBuilder.get(FileServerBOSCD.NAME).equal(name));
            SearchResult found = PersistenceManagerFactory.getPersistenceManager().executeQuery(sc);
            if (found.getSize() == 0) {
                throw new FileServiceApplicationException("Unknown file server " + name);
            }
            return (FileServerBO) found.getResultList().get(0);
        } catch (FileServiceApplicationException e) {
            throw e;
        } catch (Exception e) {
            throw new FileServiceApplicationException("Cannot look up file server " + name, e);
        }
    }

    private void run(String fileServerName, FtpWork work) throws FileServiceApplicationException {
        FileServerBO fs = lookupFileServer(fileServerName);
        if (!FileTransferProtocol.FTP.equals(fs.getProtocol())) {
            throw new FileServiceApplicationException("File server " + fileServerName + " uses " + fs.getProtocol().getLabel()
                    + "; only FTP is served");
        }
        FileServerSession session = new FileServerSession(fs);
        try {
            session.connect();
            work.run(session.client());
            session.client().logout();
        } catch (FileTransferException e) {
            if (e.getCause() instanceof IOException) {
                throw new FileServiceApplicationException("File server " + fileServerName + ": " + e.getCause().getMessage(), e.getCause());
            }
            throw new FileServiceApplicationException("Cannot log in to file server " + fileServerName + ": " + e.getMessage());
        } catch (IOException e) {
            throw new FileServiceApplicationException("File server " + fileServerName + ": " + e.getMessage(), e);
        } finally {
            try {
                if (session.isConnected()) {
                    session.client().disconnect();
                }
            } catch (IOException e) {
                // already failed or done
            }
        }
    }

    /**
     * Connects, logs in, goes passive and binary as the FTP transfer stand-in does; the work then
     * uses its client directly.
     */
    private static final class FileServerSession extends FtpTransfer {

        FileServerSession(FileServerBO fs) {
            super(fs.getIpAddress(), fs.getUserId(), Encrypter.decrypt(fs.getPassword()), fs.getPort());
            setTimeout(TIMEOUT_MSEC);
        }

        FTPClient client() {
            return ftp;
        }
    }

    private interface FtpWork {
        void run(FTPClient ftp) throws IOException, FileServiceApplicationException;
    }
}
