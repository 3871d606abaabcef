/*
 * Adapts the JSCAPE SftpTransfer object to the project's FileTransferClientInterface. Each
 * constructor builds one SftpTransfer, and every method works through it. Most calls that can fail
 * catch the library's FileTransferException and rethrow it wrapped in the project's exception of
 * the same simple name. Only the remote-directory logic is done here rather than passed through:
 * setDir, makeDir and fileOrDirExists split a path on "/" and move through it one component at a
 * time. makeDir and fileOrDirExists save the current remote directory first and set it back before
 * they return normally.
 */
package com.cyvovex.adapter.impl.framework.agent.filetransfer.client;

import com.jscape.filetransfer.FileTransfer;
import com.jscape.filetransfer.FileTransferRemoteFile;
import com.jscape.filetransfer.SftpTransfer;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferEventListener;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferException;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class SftpClient extends FtpClientBase implements FileTransferClientInterface {

    /**
     * The one wrapped SftpTransfer, assigned only by the constructors; connection, current remote
     * directory, listeners and settings all live in this object and are shared by every method.
     */
    protected SftpTransfer client = null;
    
    /**
     * Creates an {@link SftpClient}
     * @param hostname the hostname to which to connect
     * @param username the username to use for authentication
     * @param password the password to use for authentication
     */
    public SftpClient(String hostname, String username, String password) {
        // Host, user and password go straight to SftpTransfer; no port is given, so the port is
        // left to the library.
        client = new SftpTransfer(hostname, username, password);
    }
    
    /**
     * Creates an {@link SftpClient}
     * @param hostname the hostname to which to connect
     * @param username the username to use for authentication
     * @param password the password to use for authentication
     * @param port the port on which to connect
     */
    public SftpClient(String hostname, String username, String password, int port) {
        // Same as the three-argument form but with an explicit port, which setPort can still
        // change later.
        client = new SftpTransfer(hostname, username, password, port);
    }


    @Override
    public void addFileTransferListener(FileTransferEventListener listener) {
        // Listeners are registered directly on the wrapped transfer, so they see the library's
        // events for operations delegated through this class.
        this.client.addFileTransferListener(listener);
    }

    @Override
    public void removeFileTransferListener(FileTransferEventListener listener) {
        this.client.removeFileTransferListener(listener);
    }

    @Override
    public void connect() throws FileTransferException {
        try {
            this.client.connect();
        } catch(com.jscape.filetransfer.FileTransferException e) {
            // Wrapping the library exception keeps callers tied only to the project API; the same
            // catch-and-wrap recurs in the methods below.
            throw new FileTransferException(e);
        }
    }

    @Override
    public void deleteDir(String name) throws FileTransferException {
        try {
            this.client.deleteDir(name);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }
    
    @Override
    public void deleteDir(String name, boolean recurse) throws FileTransferException {
        try {
            // The recurse flag is passed through unchanged; the one-argument overload leaves that
            // choice to the library.
            this.client.deleteDir(name, recurse);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public void deleteFile(String remoteFile) throws FileTransferException {
        try {
            this.client.deleteFile(remoteFile);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public void disconnect() throws FileTransferException {
        try {
            this.client.disconnect();
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public File download(String remoteFile) throws FileTransferException {
        try {
            // No local name is given, so the returned File is whatever the library reports having
            // written.
            return this.client.download(remoteFile);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public File download(String remoteFile, String localFile) throws FileTransferException {
        try {
            return this.client.download(remoteFile, localFile);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }
    
    @Override
    public void downloadDir(String dirname) throws FileTransferException {
        try {
            this.client.downloadDir(dirname);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public boolean getDebug() {
        // The debug accessors do no remote work and need no exception wrapping.
        return this.client.getDebug();
    }

    public PrintStream getDebugStream() {
        return this.client.getDebugStream();
    }

    @Override
    public String getDir() throws FileTransferException {
        try {
            return this.client.getDir();
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public String getDirListingAsString() throws FileTransferException {
        try {
            return this.client.getDirListingAsString();
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public String getDirListingAsString(String path) throws FileTransferException {
        try {
            return this.client.getDirListingAsString(path);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public Date getFileTimestamp(String remoteFile) throws FileTransferException {
        try {
            return this.client.getFileTimestamp(remoteFile);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public long getFilesize(String remoteFile) throws FileTransferException {
        try {
            return this.client.getFilesize(remoteFile);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public String getHostname() {
        return this.client.getHostname();
    }

    @Override
    public File getLocalDir() {
        return this.client.getLocalDir();
    }

    @Override
    public Enumeration getLocalDirListing() {
        return this.client.getLocalDirListing();
    }

    @Override
    public int getMode() {
        return this.client.getMode();
    }

    @Override
    public Enumeration getNameListing() throws FileTransferException {
        try {
            return this.client.getNameListing();
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public Enumeration getNameListing(String path) throws FileTransferException {
        try {
            return this.client.getNameListing(path);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public boolean getPassive() {
        return this.client.getPassive();
    }

    @Override
    public String getPassword() {
        return this.client.getPassword();
    }

    @Override
    public int getPort() {
        return this.client.getPort();
    }

    @Override
    public int getTimeout() {
        return this.client.getTimeout();
    }

    @Override
    public String getUsername() {
        return this.client.getUsername();
    }

    public void interrupt() {
        // interrupt and interrupted forward to the library and are not part of the interface.
        this.client.interrupt();
    }

    public boolean interrupted() {
        return this.client.interrupted();
    }

    @Override
    public boolean isConnected() {
        return this.client.isConnected();
    }

    @Override
    public void makeDir(String path) throws FileTransferException {
        
        try {
            
            // Saved first so the final setDir can return here; it is read even when path turns out
            // to be null.
            String originalDir = this.client.getDir();

            // A null path does nothing.
            if(path == null) {
                return;
            }
            
            // An absolute path is walked from the root: move there, then drop the leading slash so
            // the tokens are relative to it.
            if(path.startsWith("/")) {
                this.setDir("/");
                path = path.substring(1, path.length());
            }
            
            // StringTokenizer skips empty tokens, so "a//b/" yields only "a" and "b".
            StringTokenizer st = new StringTokenizer(path, "/");

            // create each missing path component in turn, descending into it
            while(st.hasMoreTokens()) {
                
                String dir = st.nextToken();

                // fileOrDirExists checks the name against the current directory and restores that
                // directory before returning, so the walk position is unchanged. Example "/x/y"
                // with x present and y absent: go to root, x found and entered, y created and
                // entered, then back to the saved directory.
                if(this.fileOrDirExists(dir) == false) {
                    this.client.makeDir(dir);
                }
                    
                // Descending after each step makes the next component be checked and created
                // inside this one.
                this.setDir(dir);
            }
            
            // setDir walks the saved path component by component, returning to where the caller
            // was.
            this.setDir(originalDir);
                
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }

    }

    @Override
    public void simpleMakeDir(String path) throws FileTransferException {
        if(path == null) {
            return;
        }
        
        try {
            // One library call for the whole path, with no check for or creation of parent
            // directories and no directory walking.
            this.client.makeDir(path);
        } catch (com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    
    @Override
    public File makeLocalDir(String name) {
        return this.client.makeLocalDir(name);
    }

    public void mdownload(String mask) throws FileTransferException {
        try {
            // The mask and Enumeration overloads pass straight to the library's multi-file
            // download; the mask syntax is the library's own.
            this.client.mdownload(mask);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public void mdownload(Enumeration fileVector) throws FileTransferException {
        try {
            this.client.mdownload(fileVector);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public void mupload(String mask) throws FileTransferException {
        try {
            this.client.mupload(mask);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public void mupload(Enumeration fileVector) throws FileTransferException {
        try {
            this.client.mupload(fileVector);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public void renameFile(String oldName, String newName) throws FileTransferException {
        try {
            this.client.renameFile(oldName, newName);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public void reset() {
        this.client.reset();
    }

    public void resumeDownload(String remoteFile, long localPos) throws FileTransferException {
        try {
            // localPos is handed to the library unchanged as the resume point; nothing here checks
            // it against the local file's length.
            this.client.resumeDownload(remoteFile, localPos);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public void resumeDownload(String remoteFile, String localFile, long localPos) throws FileTransferException {
        try {
            this.client.resumeDownload(remoteFile, localFile, localPos);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public void resumeUpload(File upFile, long remotePos) throws FileTransferException {
        try {
            this.client.resumeUpload(upFile, remotePos);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    public void resumeUpload(String localFileName, long remotePos) throws FileTransferException {
        try {
            this.client.resumeUpload(localFileName, remotePos);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public void setAscii() throws FileTransferException {
        try {
            this.client.setAscii();
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public void setAuto(boolean dynamicEnabled) throws FileTransferException {
        // Unlike its neighbours this call has no try block, so nothing is wrapped here even though
        // the project exception is declared.
        this.client.setAuto(dynamicEnabled);
    }

    @Override
    public void setBinary() throws FileTransferException {
        try {
            this.client.setBinary();
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public void setDebug(boolean debug) {
        this.client.setDebug(debug);
        
    }

    public void setDebugStream(PrintStream outStream) {
        this.client.setDebugStream(outStream);
    }

    @Override
    public void setDir(String dir) throws FileTransferException {
        try {

            // dir must not be null, since startsWith is called on it; an empty string matches no
            // token and changes nothing, and "/" alone only moves to the root.
            if(dir.startsWith("/")) {
                this.client.setDir("/");
                dir = dir.substring(1, dir.length());
            }
            
            // Entering one component per call means "a/b" becomes client.setDir("a") then
            // client.setDir("b"), while "/a/b" first moves to "/".
            StringTokenizer st = new StringTokenizer(dir, "/");

            while(st.hasMoreTokens()) {
                String mydir = st.nextToken();
                // Each call is resolved relative to the directory the previous call entered.
                this.client.setDir(mydir);
            }
            
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public void setDirUp() throws FileTransferException {
        try {
            this.client.setDirUp();
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public void setHostname(String hostname) {
        this.client.setHostname(hostname);
    }

    @Override
    public void setLocalDir(File localDir) {
        this.client.setLocalDir(localDir);        
    }

    @Override
    public void setPassive(boolean passive) {
        this.client.setPassive(passive);
    }

    @Override
    public void setPassword(String password) {
        this.client.setPassword(password);
    }

    @Override
    public void setPort(int port) {
        this.client.setPort(port);
    }

    @Override
    public void setTimeout(int timeoutInMillSeconds) {
        // The value is passed through unchanged; its unit is whatever the library uses.
        this.client.setTimeout(timeoutInMillSeconds);        
    }

    @Override
    public void setUsername(String username) {
        this.client.setUsername(username);
    }

    @Override
    public void upload(File upFile) throws FileTransferException {
        try {
            // The upload overloads differ only in source (File, local path or byte array), in
            // whether a remote name is given and in the append flag; each calls the library
            // overload with the same arguments.
            this.client.upload(upFile);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    @Override
    public void upload(File upFile, String filename) throws FileTransferException {
        try {
            this.client.upload(upFile, filename);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    @Override
    public void upload(File upFile, String filename, boolean append)
            throws FileTransferException {
        try {
            this.client.upload(upFile, filename, append);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    @Override
    public void upload(File upFile, boolean append) throws FileTransferException {
        try {
            this.client.upload(upFile, append);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    @Override
    public void upload(String localFileName) throws FileTransferException {
        try {
            this.client.upload(localFileName);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    @Override
    public void upload(String localFileName, String remoteFileName)
            throws FileTransferException {
        try {
            this.client.upload(localFileName, remoteFileName);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    @Override
    public void upload(String localFileName, String remoteFileName, boolean append)
            throws FileTransferException {
        try {
            this.client.upload(localFileName, remoteFileName, append);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }

    @Override
    public void upload(String localFileName, boolean append) throws FileTransferException {
        try {
            this.client.upload(localFileName, append);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    @Override
    public void upload(byte[] data, String remoteFileName) throws FileTransferException {
        try {
            // The byte array is sent as the file's whole content under remoteFileName, with no
            // local file involved.
            this.client.upload(data, remoteFileName);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    @Override
    public void upload(byte[] data, String remoteFileName, boolean append)
            throws FileTransferException {
        try {
            this.client.upload(data, remoteFileName, append);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    @Override
    public void uploadDir(File dirname) throws FileTransferException {
        try {
            this.client.uploadDir(dirname);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
    }

    /* 
     * @see com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface#download(java.io.OutputStream, java.lang.String)
     */
    @Override
    public void download(OutputStream os, String remoteFile) throws FileTransferException {
        try {
            // The content goes into the stream the caller supplies instead of a local file.
            this.client.download(os, remoteFile);
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
    }
    

    /* 
     * @see com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface#fileOrDirExists(java.lang.String)
     */
    @Override
    public boolean fileOrDirExists(String filename) throws FileTransferException {
    
        // Saved so both exits can restore it; getDir and setDir here are this class's wrappers,
        // which already throw the project exception, so the catch below does not rewrap them.
        String originalDir = this.getDir();
        
        // filename must not be null; an absolute name is searched from the root with its leading
        // slash removed.
        if(filename.startsWith("/")) {
            this.setDir("/");            
            filename = filename.substring(1, filename.length());   
        }
        
        // An empty name or "/" alone yields no tokens, so the loop is skipped and the method
        // returns true.
        StringTokenizer st = new StringTokenizer(filename, "/");
        
        try {
            
            // walk the path, checking each component against the current listing
            while(st.hasMoreTokens()) {
            
                String dir = st.nextToken();
                // The current directory is listed again for each component, and names are compared
                // exactly and case-sensitively, so the last component may be either a file or a
                // directory.
                Enumeration files = this.client.getDirListing();
                boolean found = false;
                
                while(files.hasMoreElements()) {
                    FileTransferRemoteFile file = (FileTransferRemoteFile) files.nextElement();
                    if(file.getFilename().equals(dir)) {
    
                        // Only intermediate components are entered; the last match is not, because
                        // it may be a file. Example "a/b.txt": find "a" and enter it, find "b.txt"
                        // with no tokens left, restore, return true.
                        if(st.hasMoreTokens()) {
                            this.setDir(dir);
                        }
    
                        found = true;
                        break;
                    }
                }
                
                if(!found) {
                    // A missing component ends the search, and the saved directory is restored
                    // first so the caller sees no directory change.
                    this.setDir(originalDir);
                    return false; 
                }
    
            }
        } catch(com.jscape.filetransfer.FileTransferException e) {
            throw new FileTransferException(e);
        }
        
        // Every component matched; the directory is restored before reporting success.
        this.setDir(originalDir);
        
        return true;
    
    }


    @Override
    protected FileTransfer getClient() {
        // Returns the wrapped SftpTransfer through the protected FileTransfer-typed method this
        // overrides.
        return this.client;
    }

}
