/*
 * Describes a file transfer client that holds its own connection settings (host, port, user,
 * password, timeout, passive and transfer mode) alongside connect() and disconnect(). Remote calls
 * act on a current remote directory that setDir and setDirUp move, so relative paths in later
 * calls depend on earlier ones. Local files are read from or written to a local directory that
 * getLocalDir and setLocalDir manage.
 */
package com.cyvovex.adapter.api.agent.filetransfer.client;

import java.io.File;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;

/**
 * An FTP, FTPS or SFTP client (AgentServiceLocator.getFileTransferClient). Remote paths are
 * relative to the current remote directory unless they start with "/".
 */
public interface FileTransferClientInterface
{
    /**
     * Remote calls declare the checked FileTransferException, whereas the setters and
     * local-directory calls below declare none.
     */
    public void connect() throws FileTransferException;

    public void disconnect() throws FileTransferException;

    /**
     * Declares no exception, so it can be polled without a try block.
     */
    public boolean isConnected();

    public String getDir() throws FileTransferException;

    /**
     * Changes the remote directory one path segment at a time.
     */
    public void setDir(String directory) throws FileTransferException;

    public void setDirUp() throws FileTransferException;

    /**
     * Creates every missing segment of the path.
     */
    public void makeDir(String directory) throws FileTransferException;

    /**
     * Creates the last segment only.
     */
    public void simpleMakeDir(String directory) throws FileTransferException;

    public boolean isDir(String dirName) throws FileTransferException;

    public boolean fileOrDirExists(String filename) throws FileTransferException;

    public void deleteDir(String dir) throws FileTransferException;

    /**
     * The one-argument form takes no recursive flag and leaves that choice to the implementation.
     */
    public void deleteDir(String dir, boolean recursive) throws FileTransferException;

    public void deleteFile(String filename) throws FileTransferException;

    public void renameFile(String oldName, String newName) throws FileTransferException;

    /**
     * Returns a long, so sizes above 2,147,483,647 bytes, the int limit, still fit.
     */
    public long getFilesize(String remoteFile) throws FileTransferException;

    /**
     * RemoteFile entries of the current remote directory.
     */
    public List getDirListing() throws FileTransferException;

    /**
     * Same listing, narrowed by the filter string.
     */
    public List getDirListing(String filter) throws FileTransferException;

    public String getDirListingAsString() throws FileTransferException;

    public String getDirListingAsString(String filter) throws FileTransferException;

    public Enumeration getNameListing() throws FileTransferException;

    /**
     * Downloads into the local directory, under the remote name.
     */
    public File download(String remoteFile) throws FileTransferException;

    public File download(String remoteFile, String localFile) throws FileTransferException;

    /**
     * Writes the remote file into a stream the caller supplies, instead of returning a File.
     */
    public void download(OutputStream out, String remoteFile) throws FileTransferException;

    public void downloadDir(String remoteDir) throws FileTransferException;

    public void upload(byte[] data, String remoteFile) throws FileTransferException;

    /**
     * Each upload source (bytes, File, path) comes with and without an overwrite flag; the forms
     * without it fix no behaviour for an existing remote file.
     */
    public void upload(byte[] data, String remoteFile, boolean overwrite) throws FileTransferException;

    public void upload(File localFile) throws FileTransferException;

    public void upload(File localFile, boolean overwrite) throws FileTransferException;

    public void upload(File localFile, String remoteFile) throws FileTransferException;

    public void upload(File localFile, String remoteFile, boolean overwrite) throws FileTransferException;

    public void upload(String localFile) throws FileTransferException;

    public void upload(String localFile, boolean overwrite) throws FileTransferException;

    public void upload(String localFile, String remoteFile) throws FileTransferException;

    public void upload(String localFile, String remoteFile, boolean overwrite) throws FileTransferException;

    public void uploadDir(File localDir) throws FileTransferException;

    public File getLocalDir();

    public void setLocalDir(File localDir);

    public File makeLocalDir(String localDir);

    public Enumeration getLocalDirListing();

    /**
     * Returns the transfer mode as an int; setAscii, setBinary and setAuto are the declared
     * setters for it.
     */
    public int getMode();

    public void setAscii() throws FileTransferException;

    public void setBinary() throws FileTransferException;

    public void setAuto(boolean auto) throws FileTransferException;

    public boolean getPassive();

    public void setPassive(boolean passive);

    public void setDebug(boolean debug);

    public String getHostname();

    public void setHostname(String hostname);

    public String getUsername();

    public void setUsername(String username);

    public String getPassword();

    public void setPassword(String password);

    public int getPort();

    public void setPort(int port);

    /**
     * Milliseconds.
     */
    public int getTimeout();

    /**
     * Takes milliseconds, e.g. 30000 for thirty seconds.
     */
    public void setTimeout(int timeout);

    /**
     * A listener added here can be removed by passing the same object to
     * removeFileTransferListener.
     */
    public void addFileTransferListener(FileTransferEventListener listener);

    public void removeFileTransferListener(FileTransferEventListener listener);
}
