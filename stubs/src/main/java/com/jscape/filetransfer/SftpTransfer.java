// Replacement for the commercial JSCAPE file transfer library (not served): SFTP over JSch.
package com.jscape.filetransfer;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

public class SftpTransfer extends FileTransfer {

    private Session session;
    private ChannelSftp sftp;
    public SftpTransfer(String hostname, String username, String password) {
        this(hostname, username, password, 22);
    }

    public SftpTransfer(String hostname, String username, String password, int port) {
        super(hostname, username, password, port);
    }

    /**
     * Host keys are not checked against a known-hosts file: the agent has none, as with the
     * library this replaces.
     */
    @Override
    public void connect() throws FileTransferException {
        try {
            session = new JSch().getSession(username, hostname, port);
            session.setPassword(password);
            Properties config = new Properties();
            config.put("StrictHostKeyChecking", "no");
            session.setConfig(config);
            session.connect(timeout);
            sftp = (ChannelSftp) session.openChannel("sftp");
            sftp.connect(timeout);
        } catch (JSchException e) {
            sftp = null;
            if (session != null) {
                session.disconnect();
                session = null;
            }
            throw new FileTransferException("Cannot connect to " + hostname + ":" + port, e);
        }
    }

    @Override
    public void disconnect() throws FileTransferException {
        if (sftp != null) {
            sftp.disconnect();
            sftp = null;
        }
        if (session != null) {
            session.disconnect();
            session = null;
        }
    }

    @Override
    public boolean isConnected() {
        return sftp != null && sftp.isConnected();
    }

    /** SFTP moves bytes as they are, so the mode is only kept. */
    @Override
    protected void applyMode() {
    }

    /** SFTP has no transfer type, so there is nothing to choose automatically. */
    public void setAuto(boolean auto) {
    }

    @Override
    public String getDir() throws FileTransferException {
        try {
            return sftp.pwd();
        } catch (SftpException e) {
            throw fail("pwd", e);
        }
    }

    @Override
    public void setDir(String dir) throws FileTransferException {
        try {
            sftp.cd(dir);
        } catch (SftpException e) {
            throw fail("cd " + dir, e);
        }
    }

    @Override
    public void makeDir(String dir) throws FileTransferException {
        try {
            sftp.mkdir(dir);
        } catch (SftpException e) {
            throw fail("mkdir " + dir, e);
        }
    }

    @Override
    public void deleteDir(String dir) throws FileTransferException {
        try {
            sftp.rmdir(dir);
        } catch (SftpException e) {
            throw fail("rmdir " + dir, e);
        }
    }

    @Override
    public void deleteFile(String file) throws FileTransferException {
        try {
            sftp.rm(file);
        } catch (SftpException e) {
            throw fail("rm " + file, e);
        }
    }

    @Override
    public void renameFile(String oldName, String newName) throws FileTransferException {
        try {
            sftp.rename(oldName, newName);
        } catch (SftpException e) {
            throw fail("rename " + oldName, e);
        }
    }

    @Override
    public long getFilesize(String file) throws FileTransferException {
        try {
            return sftp.stat(file).getSize();
        } catch (SftpException e) {
            throw fail("stat " + file, e);
        }
    }

    @Override
    public Date getFileTimestamp(String file) throws FileTransferException {
        try {
            return new Date(sftp.stat(file).getMTime() * 1000L);
        } catch (SftpException e) {
            throw fail("stat " + file, e);
        }
    }

    @Override
    protected List<FileTransferRemoteFile> list(String dir) throws FileTransferException {
        List<FileTransferRemoteFile> files = new ArrayList<FileTransferRemoteFile>();
        for (ChannelSftp.LsEntry e : ls(dir)) {
            if (!".".equals(e.getFilename()) && !"..".equals(e.getFilename())) {
                files.add(new FileTransferRemoteFile(e.getFilename(), e.getAttrs().getSize(), e.getAttrs().isDir()));
            }
        }
        return files;
    }

    @Override
    protected String listRaw(String dir) throws FileTransferException {
        StringBuilder text = new StringBuilder();
        for (ChannelSftp.LsEntry e : ls(dir)) {
            text.append(e.getLongname()).append("\r\n");
        }
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private Vector<ChannelSftp.LsEntry> ls(String dir) throws FileTransferException {
        try {
            return sftp.ls(dir == null || dir.isEmpty() ? "." : dir);
        } catch (SftpException e) {
            throw fail("ls " + dir, e);
        }
    }

    @Override
    protected void retrieve(String remote, OutputStream out, long offset) throws FileTransferException {
        try {
            sftp.get(remote, out, null, offset > 0 ? ChannelSftp.RESUME : ChannelSftp.OVERWRITE, offset);
        } catch (SftpException e) {
            throw fail("get " + remote, e);
        }
    }

    @Override
    protected void store(String remote, InputStream in, boolean append) throws FileTransferException {
        try {
            sftp.put(in, remote, append ? ChannelSftp.APPEND : ChannelSftp.OVERWRITE);
        } catch (SftpException e) {
            throw fail("put " + remote, e);
        }
    }

    private FileTransferException fail(String what, SftpException e) {
        debug(what + ": " + e.getMessage());
        return new FileTransferException(what + " failed: " + e.getMessage(), e);
    }
}
