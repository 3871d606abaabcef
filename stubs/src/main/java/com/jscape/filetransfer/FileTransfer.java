// Replacement for the commercial JSCAPE file transfer library (not served): the part common to FTP,
// FTPS and SFTP. The protocol classes supply the primitives (connect, list, retrieve, store, ...);
// whole-file, directory and wildcard transfers are built here from them.
package com.jscape.filetransfer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.output.CountingOutputStream;

public abstract class FileTransfer {

    public static final int ASCII = 0;
    public static final int BINARY = 1;

    protected String hostname;
    protected String username;
    protected String password;
    protected int port;
    /** Milliseconds; 0 waits without limit. */
    protected int timeout;
    protected boolean passive = true;
    protected int mode = BINARY;
    protected boolean debug;
    protected PrintStream debugStream = System.out;
    protected File localDir = new File(System.getProperty("user.dir"));
    private volatile boolean interrupted;
    private final List<FileTransferListener> listeners = new ArrayList<FileTransferListener>();

    protected FileTransfer(String hostname, String username, String password, int port) {
        this.hostname = hostname;
        this.username = username;
        this.password = password;
        this.port = port;
    }

    // ---- primitives of the protocol ----

    public abstract void connect() throws FileTransferException;

    public abstract void disconnect() throws FileTransferException;

    public abstract boolean isConnected();

    public abstract String getDir() throws FileTransferException;

    public abstract void setDir(String dir) throws FileTransferException;

    public abstract void makeDir(String dir) throws FileTransferException;

    public abstract void deleteDir(String dir) throws FileTransferException;

    public abstract void deleteFile(String file) throws FileTransferException;

    public abstract void renameFile(String oldName, String newName) throws FileTransferException;

    public abstract long getFilesize(String file) throws FileTransferException;

    public abstract Date getFileTimestamp(String file) throws FileTransferException;

    /** The entries of a directory (null: the current one), without "." and "..". */
    protected abstract List<FileTransferRemoteFile> list(String dir) throws FileTransferException;

    /** The listing as the server words it. */
    protected abstract String listRaw(String dir) throws FileTransferException;

    /** Writes the remote file from byte offset on to out. */
    protected abstract void retrieve(String remote, OutputStream out, long offset) throws FileTransferException;

    /** Writes in to the remote file, replacing it or, with append, adding to its end. */
    protected abstract void store(String remote, InputStream in, boolean append) throws FileTransferException;

    /** Tells the connection the current mode. */
    protected abstract void applyMode() throws FileTransferException;

    // ---- directories ----

    public void setDirUp() throws FileTransferException {
        setDir("..");
    }

    public void deleteDir(String dir, boolean recursive) throws FileTransferException {
        if (recursive) {
            for (FileTransferRemoteFile f : list(dir)) {
                String child = dir + "/" + f.getFilename();
                if (f.isDirectory()) {
                    deleteDir(child, true);
                } else {
                    deleteFile(child);
                }
            }
        }
        deleteDir(dir);
    }

    public Enumeration getDirListing() throws FileTransferException {
        return Collections.enumeration(list(null));
    }

    public Enumeration getDirListing(String filter) throws FileTransferException {
        return Collections.enumeration(list(filter));
    }

    public String getDirListingAsString() throws FileTransferException {
        return listRaw(null);
    }

    public String getDirListingAsString(String filter) throws FileTransferException {
        return listRaw(filter);
    }

    public Enumeration getNameListing() throws FileTransferException {
        return getNameListing(null);
    }

    public Enumeration getNameListing(String dir) throws FileTransferException {
        Vector<String> names = new Vector<String>();
        for (FileTransferRemoteFile f : list(dir)) {
            names.add(f.getFilename());
        }
        return names.elements();
    }

    // ---- downloads ----

    public File download(String remoteFile) throws FileTransferException {
        return download(remoteFile, baseName(remoteFile));
    }

    public File download(String remoteFile, String localFile) throws FileTransferException {
        File target = localFile(localFile);
        boolean existed = target.exists();
        try (OutputStream out = new FileOutputStream(target)) {
            download(out, remoteFile);
        } catch (IOException e) {
            throw new FileTransferException("Cannot write " + target, e);
        } catch (FileTransferException e) {
            if (!existed) {
                // no empty file left behind for a remote file that could not be read
                target.delete();
            }
            throw e;
        }
        return target;
    }

    public void download(OutputStream out, String remoteFile) throws FileTransferException {
        download(out, remoteFile, 0);
    }

    private void download(OutputStream out, String remoteFile, long offset) throws FileTransferException {
        CountingOutputStream counting = new CountingOutputStream(out);
        retrieve(remoteFile, counting, offset);
        notifyListeners(remoteFile, counting.getByteCount(), false);
    }

    public void downloadDir(String remoteDir) throws FileTransferException {
        File saved = localDir;
        File target = makeLocalDir(baseName(remoteDir));
        try {
            localDir = target;
            for (FileTransferRemoteFile f : list(remoteDir)) {
                checkInterrupted();
                String child = remoteDir + "/" + f.getFilename();
                if (f.isDirectory()) {
                    downloadDir(child);
                } else {
                    download(child, f.getFilename());
                }
            }
        } finally {
            localDir = saved;
        }
    }

    /** Downloads the files of the current directory whose names match the wildcard mask. */
    public void mdownload(String mask) throws FileTransferException {
        for (FileTransferRemoteFile f : list(null)) {
            if (!f.isDirectory() && FilenameUtils.wildcardMatch(f.getFilename(), mask)) {
                checkInterrupted();
                download(f.getFilename());
            }
        }
    }

    public void mdownload(Enumeration files) throws FileTransferException {
        while (files.hasMoreElements()) {
            checkInterrupted();
            download((String) files.nextElement());
        }
    }

    public void resumeDownload(String remoteFile, long offset) throws FileTransferException {
        resumeDownload(remoteFile, baseName(remoteFile), offset);
    }

    public void resumeDownload(String remoteFile, String localFile, long offset) throws FileTransferException {
        File target = localFile(localFile);
        try (OutputStream out = new FileOutputStream(target, true)) {
            download(out, remoteFile, offset);
        } catch (IOException e) {
            throw new FileTransferException("Cannot write " + target, e);
        }
    }

    // ---- uploads ----

    public void upload(byte[] data, String remoteFile) throws FileTransferException {
        upload(data, remoteFile, false);
    }

    public void upload(byte[] data, String remoteFile, boolean append) throws FileTransferException {
        store(remoteFile, new ByteArrayInputStream(data), append);
        notifyListeners(remoteFile, data.length, true);
    }

    public void upload(File localFile) throws FileTransferException {
        upload(localFile, localFile.getName(), false);
    }

    public void upload(File localFile, boolean append) throws FileTransferException {
        upload(localFile, localFile.getName(), append);
    }

    public void upload(File localFile, String remoteFile) throws FileTransferException {
        upload(localFile, remoteFile, false);
    }

    public void upload(File localFile, String remoteFile, boolean append) throws FileTransferException {
        uploadFrom(localFile, remoteFile, 0, append);
    }

    public void upload(String localFile) throws FileTransferException {
        upload(localFile(localFile));
    }

    public void upload(String localFile, boolean append) throws FileTransferException {
        upload(localFile(localFile), append);
    }

    public void upload(String localFile, String remoteFile) throws FileTransferException {
        upload(localFile(localFile), remoteFile, false);
    }

    public void upload(String localFile, String remoteFile, boolean append) throws FileTransferException {
        upload(localFile(localFile), remoteFile, append);
    }

    /** Creates the directory remotely under the current one and uploads its tree into it. */
    public void uploadDir(File dir) throws FileTransferException {
        boolean exists = false;
        for (FileTransferRemoteFile f : list(null)) {
            exists |= f.isDirectory() && f.getFilename().equals(dir.getName());
        }
        if (!exists) {
            makeDir(dir.getName());
        }
        setDir(dir.getName());
        try {
            File[] children = dir.listFiles();
            for (File child : children == null ? new File[0] : children) {
                checkInterrupted();
                if (child.isDirectory()) {
                    uploadDir(child);
                } else {
                    upload(child);
                }
            }
        } finally {
            setDirUp();
        }
    }

    /** Uploads the files of the local directory whose names match the wildcard mask. */
    public void mupload(String mask) throws FileTransferException {
        File[] files = localDir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isFile() && FilenameUtils.wildcardMatch(f.getName(), mask)) {
                checkInterrupted();
                upload(f);
            }
        }
    }

    public void mupload(Enumeration files) throws FileTransferException {
        while (files.hasMoreElements()) {
            checkInterrupted();
            upload((String) files.nextElement());
        }
    }

    /** Sends the local file from byte offset on, appended to the remote file of the same name. */
    public void resumeUpload(File localFile, long offset) throws FileTransferException {
        uploadFrom(localFile, localFile.getName(), offset, true);
    }

    public void resumeUpload(String localFile, long offset) throws FileTransferException {
        resumeUpload(localFile(localFile), offset);
    }

    private void uploadFrom(File localFile, String remoteFile, long offset, boolean append)
            throws FileTransferException {
        try (InputStream in = new FileInputStream(localFile)) {
            in.skipNBytes(offset);
            store(remoteFile, in, append);
        } catch (IOException e) {
            throw new FileTransferException("Cannot read " + localFile, e);
        }
        notifyListeners(remoteFile, localFile.length() - offset, true);
    }

    // ---- local side ----

    public File getLocalDir() {
        return localDir;
    }

    public void setLocalDir(File localDir) {
        this.localDir = localDir;
    }

    public File makeLocalDir(String dir) {
        File f = localFile(dir);
        f.mkdirs();
        return f;
    }

    public Enumeration getLocalDirListing() {
        String[] names = localDir.list();
        Vector<String> v = new Vector<String>();
        Collections.addAll(v, names == null ? new String[0] : names);
        return v.elements();
    }

    // ---- settings ----

    public int getMode() {
        return mode;
    }

    public void setAscii() throws FileTransferException {
        mode = ASCII;
        if (isConnected()) {
            applyMode();
        }
    }

    public void setBinary() throws FileTransferException {
        mode = BINARY;
        if (isConnected()) {
            applyMode();
        }
    }

    public boolean getPassive() {
        return passive;
    }

    public void setPassive(boolean passive) {
        this.passive = passive;
    }

    public boolean getDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public PrintStream getDebugStream() {
        return debugStream;
    }

    public void setDebugStream(PrintStream debugStream) {
        this.debugStream = debugStream;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** Stops a directory or wildcard transfer before its next file. */
    public void interrupt() {
        interrupted = true;
    }

    public boolean interrupted() {
        return interrupted;
    }

    /** Clears an interrupt, so transfers run again. */
    public void reset() {
        interrupted = false;
    }

    public void addFileTransferListener(FileTransferListener listener) {
        listeners.add(listener);
    }

    public void removeFileTransferListener(FileTransferListener listener) {
        listeners.remove(listener);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + username + "@" + hostname + ":" + port;
    }

    // ---- helpers ----

    protected void debug(String line) {
        if (debug && debugStream != null) {
            debugStream.println(line);
        }
    }

    private void checkInterrupted() throws FileTransferException {
        if (interrupted) {
            throw new FileTransferException("Transfer interrupted");
        }
    }

    private void notifyListeners(String remoteFile, long bytes, boolean upload) {
        for (FileTransferListener l : new ArrayList<FileTransferListener>(listeners)) {
            l.fileTransferred(remoteFile, bytes, upload);
        }
    }

    private File localFile(String name) {
        File f = new File(name);
        return f.isAbsolute() ? f : new File(localDir, name);
    }

    private static String baseName(String path) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return p.substring(p.lastIndexOf('/') + 1);
    }
}
