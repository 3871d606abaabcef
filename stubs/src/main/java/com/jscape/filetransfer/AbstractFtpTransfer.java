// Replacement for the commercial JSCAPE file transfer library (not served): FTP and FTPS over
// commons-net's FTPClient.
package com.jscape.filetransfer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.net.PrintCommandListener;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

abstract class AbstractFtpTransfer extends FileTransfer {

    protected FTPClient ftp;

    AbstractFtpTransfer(String hostname, String username, String password, int port) {
        super(hostname, username, password, port);
    }

    /** A new, unconnected client. */
    protected abstract FTPClient createClient() throws FileTransferException;

    /** Runs after login: FTPS protects the data channel here. */
    protected void afterLogin() throws IOException {
    }

    @Override
    public void connect() throws FileTransferException {
        ftp = createClient();
        if (debug) {
            ftp.addProtocolCommandListener(new PrintCommandListener(new PrintWriter(debugStream, true)));
        }
        try {
            if (timeout > 0) {
                ftp.setConnectTimeout(timeout);
                ftp.setDefaultTimeout(timeout);
            }
            ftp.connect(hostname, port);
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                throw new FileTransferException("Connection refused: " + ftp.getReplyString());
            }
            if (!ftp.login(username, password)) {
                throw new FileTransferException("Login failed: " + ftp.getReplyString());
            }
            afterLogin();
            if (passive) {
                ftp.enterLocalPassiveMode();
            } else {
                ftp.enterLocalActiveMode();
            }
            applyMode();
        } catch (IOException e) {
            closeQuietly();
            throw new FileTransferException("Cannot connect to " + hostname + ":" + port, e);
        } catch (FileTransferException e) {
            closeQuietly();
            throw e;
        }
    }

    /** Drops a half-open connection (refused, bad login). */
    private void closeQuietly() {
        try {
            ftp.disconnect();
        } catch (IOException ignored) {
            // the connection is being dropped anyway
        }
        ftp = null;
    }

    @Override
    public void disconnect() throws FileTransferException {
        if (ftp == null) {
            return;
        }
        try {
            if (ftp.isConnected()) {
                ftp.logout();
                ftp.disconnect();
            }
        } catch (IOException e) {
            throw new FileTransferException("Disconnect failed", e);
        } finally {
            ftp = null;
        }
    }

    @Override
    public boolean isConnected() {
        return ftp != null && ftp.isConnected();
    }

    @Override
    public void setPassive(boolean passive) {
        super.setPassive(passive);
        if (isConnected()) {
            if (passive) {
                ftp.enterLocalPassiveMode();
            } else {
                ftp.enterLocalActiveMode();
            }
        }
    }

    @Override
    protected void applyMode() throws FileTransferException {
        try {
            check(ftp.setFileType(mode == ASCII ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE), "TYPE");
        } catch (IOException e) {
            throw new FileTransferException("TYPE failed", e);
        }
    }

    @Override
    public String getDir() throws FileTransferException {
        try {
            String dir = ftp.printWorkingDirectory();
            if (dir == null) {
                throw new FileTransferException("PWD failed: " + ftp.getReplyString());
            }
            return dir;
        } catch (IOException e) {
            throw new FileTransferException("PWD failed", e);
        }
    }

    @Override
    public void setDir(String dir) throws FileTransferException {
        try {
            check(ftp.changeWorkingDirectory(dir), "CWD " + dir);
        } catch (IOException e) {
            throw new FileTransferException("CWD failed", e);
        }
    }

    @Override
    public void makeDir(String dir) throws FileTransferException {
        try {
            check(ftp.makeDirectory(dir), "MKD " + dir);
        } catch (IOException e) {
            throw new FileTransferException("MKD failed", e);
        }
    }

    @Override
    public void deleteDir(String dir) throws FileTransferException {
        try {
            check(ftp.removeDirectory(dir), "RMD " + dir);
        } catch (IOException e) {
            throw new FileTransferException("RMD failed", e);
        }
    }

    @Override
    public void deleteFile(String file) throws FileTransferException {
        try {
            check(ftp.deleteFile(file), "DELE " + file);
        } catch (IOException e) {
            throw new FileTransferException("DELE failed", e);
        }
    }

    @Override
    public void renameFile(String oldName, String newName) throws FileTransferException {
        try {
            check(ftp.rename(oldName, newName), "RNFR " + oldName);
        } catch (IOException e) {
            throw new FileTransferException("Rename failed", e);
        }
    }

    @Override
    public long getFilesize(String file) throws FileTransferException {
        try {
            String size = ftp.getSize(file);
            if (size == null) {
                throw new FileTransferException("SIZE " + file + " failed: " + ftp.getReplyString());
            }
            return Long.parseLong(size.trim());
        } catch (IOException e) {
            throw new FileTransferException("SIZE failed", e);
        }
    }

    @Override
    public Date getFileTimestamp(String file) throws FileTransferException {
        try {
            FTPFile f = ftp.mdtmFile(file);
            if (f == null) {
                throw new FileTransferException("MDTM " + file + " failed: " + ftp.getReplyString());
            }
            return f.getTimestamp().getTime();
        } catch (IOException e) {
            throw new FileTransferException("MDTM failed", e);
        }
    }

    @Override
    protected List<FileTransferRemoteFile> list(String dir) throws FileTransferException {
        List<FileTransferRemoteFile> files = new ArrayList<FileTransferRemoteFile>();
        for (FTPFile f : listFiles(dir)) {
            if (f != null && !".".equals(f.getName()) && !"..".equals(f.getName())) {
                files.add(new FileTransferRemoteFile(f.getName(), f.getSize(), f.isDirectory()));
            }
        }
        return files;
    }

    @Override
    protected String listRaw(String dir) throws FileTransferException {
        StringBuilder text = new StringBuilder();
        for (FTPFile f : listFiles(dir)) {
            if (f != null) {
                text.append(f.getRawListing()).append("\r\n");
            }
        }
        return text.toString();
    }

    private FTPFile[] listFiles(String dir) throws FileTransferException {
        try {
            return dir == null || dir.isEmpty() ? ftp.listFiles() : ftp.listFiles(dir);
        } catch (IOException e) {
            throw new FileTransferException("LIST failed", e);
        }
    }

    @Override
    protected void retrieve(String remote, OutputStream out, long offset) throws FileTransferException {
        try {
            ftp.setRestartOffset(offset);
            check(ftp.retrieveFile(remote, out), "RETR " + remote);
        } catch (IOException e) {
            throw new FileTransferException("RETR failed", e);
        }
    }

    @Override
    protected void store(String remote, InputStream in, boolean append) throws FileTransferException {
        try {
            check(append ? ftp.appendFile(remote, in) : ftp.storeFile(remote, in), "STOR " + remote);
        } catch (IOException e) {
            throw new FileTransferException("STOR failed", e);
        }
    }

    private void check(boolean ok, String what) throws FileTransferException {
        if (!ok) {
            throw new FileTransferException(what + " failed: " + ftp.getReplyString());
        }
        debug(what + ": " + ftp.getReplyString());
    }
}
