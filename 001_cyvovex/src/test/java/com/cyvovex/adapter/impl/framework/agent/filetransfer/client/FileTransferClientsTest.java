/*
 * Runs the agent's FTP, FTPS, SFTP and TFTP clients, taken from AgentServiceLocator, against
 * servers on the loopback address that are started once for the class, and checks each transfer by
 * reading the server's or the local directory directly. startServers must run before any test. It
 * builds a key store for the FTPS listener, starts both FTP servers and the SSH server on ports
 * the system picks, and chooses a free UDP port for the TFTP server. The static port fields it
 * fills are what the tests connect to. The three FTP-style tests share one scenario, exercise,
 * built on the connect, root, write and randomBytes helpers, while tftp and errorPaths drive the
 * clients directly.
 */
package com.cyvovex.adapter.impl.framework.agent.filetransfer.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.apache.commons.net.tftp.TFTPServer;
import org.apache.ftpserver.FtpServer;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferException;
import com.cyvovex.adapter.api.agent.filetransfer.client.RemoteFile;
import com.cyvovex.adapter.api.agent.filetransfer.client.TftpClientInterface;
import com.cyvovex.adapter.api.type.FileTransferProtocol;

/**
 * Jobs: move files with the agent's FTP, FTPS, SFTP and TFTP clients (AgentServiceLocator) to and
 * from real servers on 127.0.0.1: Apache FtpServer (plain and explicit TLS), MINA SSHD with SFTP,
 * and commons-net's TFTP server. Each server serves its own temporary directory and listens on a
 * port picked at run time.
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class FileTransferClientsTest {

    /**
     * These are the credentials that all three login-based servers accept; errorPaths relies on
     * any other password being refused.
     */
    private static final String USER = "agent";
    private static final String PASSWORD = "s3cret";
    private static final String HOST = "127.0.0.1";

    @TempDir
    static Path tmp;

    private static FtpServer ftpServer;
    private static FtpServer ftpsServer;
    private static SshServer sshServer;
    private static TFTPServer tftpServer;
    /**
     * These ports are filled in by startServers. The SFTP port is not stored here; it is read from
     * sshServer instead.
     */
    private static int ftpPort;
    private static int ftpsPort;
    private static int tftpPort;

    @BeforeAll
    static void startServers() throws Exception {
        // The key store is made first because create reads it into the FTPS listener's SSL
        // configuration; the plain FTP server gets null and so no TLS.
        File keystore = TestTls.createKeystore(Files.createDirectories(tmp.resolve("tls")).toFile());
        ftpServer = TestFtpServer.create(root("ftp"), USER, PASSWORD, null);
        ftpsServer = TestFtpServer.create(root("ftps"), USER, PASSWORD, keystore);
        ftpServer.start();
        ftpsServer.start();
        // Ports are read only after start because the listeners are configured with port 0, and
        // the real port exists only once they are bound.
        ftpPort = TestFtpServer.port(ftpServer);
        ftpsPort = TestFtpServer.port(ftpsServer);

        sshServer = SshServer.setUpDefaultServer();
        sshServer.setHost(HOST);
        // Port 0 lets the system choose; the tests read the chosen port with getPort after start.
        sshServer.setPort(0);
        sshServer.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Only the one configured user and password pass, which the SFTP wrong-password case in
        // errorPaths depends on.
        sshServer.setPasswordAuthenticator((user, password, session) -> USER.equals(user) && PASSWORD.equals(password));
        sshServer.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        // Each session sees the sftp server directory as its root, so a client path /a/b is
        // server-sftp/a/b on disk, which exercise checks.
        sshServer.setFileSystemFactory(new VirtualFileSystemFactory(root("sftp").toPath()));
        sshServer.start();

        // TFTPServer needs a fixed port, so a free one is found by binding a UDP socket to port 0
        // and closing it before the server binds that port.
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName(HOST))) {
            tftpPort = probe.getLocalPort();
        }
        File tftpRoot = root("tftp");
        // The same directory serves reads and writes, and GET_AND_PUT allows both, so a file
        // uploaded in tftp can be downloaded again; no start call follows, so the tests rely on
        // the server serving once constructed.
        tftpServer = new TFTPServer(tftpRoot, tftpRoot, tftpPort, InetAddress.getByName(HOST),
                TFTPServer.ServerMode.GET_AND_PUT, null, null);
    }

    @AfterAll
    static void stopServers() throws Exception {
        // The null checks let cleanup run even when startServers stopped part way.
        if (ftpServer != null) {
            ftpServer.stop();
        }
        if (ftpsServer != null) {
            ftpsServer.stop();
        }
        if (sshServer != null) {
            // Passing true stops the server at once instead of waiting for open sessions to close.
            sshServer.stop(true);
        }
        if (tftpServer != null) {
            tftpServer.close();
        }
    }

    @Test
    void ftp() throws Exception {
        // Each FTP-style test passes its server directory so exercise can check uploaded files on
        // disk.
        exercise(FileTransferProtocol.FTP, ftpPort, root("ftp"));
    }

    @Test
    void ftps() throws Exception {
        exercise(FileTransferProtocol.FTPS, ftpsPort, root("ftps"));
    }

    @Test
    void sftp() throws Exception {
        exercise(FileTransferProtocol.SFTP, sshServer.getPort(), root("sftp"));
    }

    @Test
    void tftp() throws Exception {
        // 70000 bytes spans many 512-byte TFTP blocks (70000 / 512 = 136.7, so 137 data packets),
        // and seed 4 makes the content the same on every run.
        byte[] data = randomBytes(70000, 4);
        File local = write(tmp.resolve("tftp-local/up.bin"), data);
        TftpClientInterface tftp = AgentServiceLocator.onlyInstance().getTftpClient(HOST);
        tftp.setPort(tftpPort);
        tftp.setMode(1);

        tftp.upload(local.getPath(), "up.bin");
        // The TFTP server may still be flushing the file after its last ACK.
        Path uploaded = root("tftp").toPath().resolve("up.bin");
        // Polls up to 50 times at 100 ms, about 5 seconds, until the file reaches full length,
        // stopping early once it does; the assertion then compares the content.
        for (int i = 0; i < 50 && Files.size(uploaded) < data.length; i++) {
            Thread.sleep(100);
        }
        assertArrayEquals(data, Files.readAllBytes(uploaded));

        File back = tmp.resolve("tftp-local/down.bin").toFile();
        // With overwrite false this download succeeds because down.bin does not exist yet.
        tftp.download(back.getPath(), "up.bin", false);
        assertArrayEquals(data, Files.readAllBytes(back.toPath()));

        // Writes a one-byte file so the download with overwrite true has something to replace; the
        // content check shows the old byte was neither kept nor appended.
        Files.write(back.toPath(), new byte[] { 1 });
        tftp.download(back.getPath(), "up.bin", true);
        assertArrayEquals(data, Files.readAllBytes(back.toPath()));
    }

    @Test
    void errorPaths() throws Exception {
        AgentServiceLocator locator = AgentServiceLocator.onlyInstance();
        // TFTP has its own client type, so the FTP-style factory must return null for it.
        assertNull(locator.getFileTransferClient(FileTransferProtocol.TFTP, HOST, ftpPort, USER, PASSWORD),
                "no FTP-style client for TFTP");

        // bad login
        for (Object[] server : new Object[][] { { FileTransferProtocol.FTP, ftpPort },
                { FileTransferProtocol.FTPS, ftpsPort }, { FileTransferProtocol.SFTP, sshServer.getPort() } }) {
            FileTransferClientInterface client = locator.getFileTransferClient((FileTransferProtocol) server[0], HOST,
                    (Integer) server[1], USER, "wrong");
            // Bounds each login attempt so a stalled server fails the call rather than the
            // class-wide 60-second timeout.
            client.setTimeout(10000);
            assertThrows(FileTransferException.class, client::connect, server[0] + " with a wrong password");
            // A failed connect must leave the client disconnected.
            assertFalse(client.isConnected());
        }

        // missing remote file: nothing is written locally
        File target = tmp.resolve("missing.txt").toFile();
        for (Object[] server : new Object[][] { { FileTransferProtocol.FTP, ftpPort },
                { FileTransferProtocol.SFTP, sshServer.getPort() } }) {
            // Both protocols download to the same target path, so the exists check after each pass
            // also shows the first pass left nothing behind for the second.
            FileTransferClientInterface client = connect((FileTransferProtocol) server[0], (Integer) server[1]);
            try {
                assertThrows(FileTransferException.class, () -> client.download("no-such-file.txt", target.getPath()));
                assertThrows(FileTransferException.class, () -> client.getFilesize("no-such-file.txt"));
                assertFalse(client.fileOrDirExists("/no/such/dir"));
            } finally {
                client.disconnect();
            }
            assertFalse(target.exists(), server[0] + " left a local file behind");
        }
        TftpClientInterface tftp = locator.getTftpClient(HOST);
        tftp.setPort(tftpPort);
        // A small timeout keeps the failing download below short.
        tftp.setTimeout(1);
        // no-such-file.bin is never created on the server, so this download must fail.
        assertThrows(FileTransferException.class, () -> tftp.download(target.getPath(), "no-such-file.bin", true));

        // existing local file without overwrite
        File existing = write(tmp.resolve("existing.bin"), new byte[] { 7 });
        // With overwrite false, an existing local file must make the download fail, and the next
        // line checks that its single byte 7 is untouched.
        assertThrows(FileTransferException.class, () -> tftp.download(existing.getPath(), "up.bin", false));
        assertArrayEquals(new byte[] { 7 }, Files.readAllBytes(existing.toPath()));
    }

    /** The FTP-style job: directories, uploads, listing, queries, rename, downloads, trees, deletes. */
    private static void exercise(FileTransferProtocol protocol, int port, File serverRoot) throws Exception {
        // The lower-cased label names the local scratch folders, so the three protocols never
        // share files under tmp.
        String name = protocol.getLabel().toLowerCase();
        byte[] text = ("hello over " + name + "\n").getBytes(StandardCharsets.US_ASCII);
        // The protocol id seeds the generator, giving each protocol its own repeatable 50000
        // bytes.
        byte[] binary = randomBytes(50000, protocol.getId());
        File local = write(tmp.resolve(name + "-local/x.txt"), text);

        FileTransferClientInterface client = connect(protocol, port);
        assertTrue(client.isConnected());
        try {
            // The relative start is made in the root; then makeDir with the absolute /a/b must
            // create both levels and leave the current directory at /start.
            client.makeDir("start");
            client.setDir("start");
            client.makeDir("/a/b");
            assertEquals("/start", client.getDir(), "makeDir returns to where it started");
            assertTrue(new File(serverRoot, "a/b").isDirectory());

            client.setDir("/a/b");
            // upload with a path keeps the local name x.txt, and the byte-array overload writes
            // y.bin from memory; both land in the current directory, /a/b.
            client.upload(local.getPath());
            client.upload(binary, "y.bin");
            assertArrayEquals(text, Files.readAllBytes(serverRoot.toPath().resolve("a/b/x.txt")));
            assertArrayEquals(binary, Files.readAllBytes(serverRoot.toPath().resolve("a/b/y.bin")));

            // Maps each name to its size. The loop rejects directories and the map comparison
            // rejects any extra or missing entry, so the listing must hold exactly these two
            // files.
            Map<String, Long> listing = new HashMap<String, Long>();
            for (Object o : client.getDirListing()) {
                RemoteFile f = (RemoteFile) o;
                assertFalse(f.isDirectory());
                listing.put(f.getFilename(), f.getFileSize());
            }
            assertEquals(Map.of("x.txt", (long) text.length, "y.bin", (long) binary.length), listing);

            // isDir and fileOrDirExists take absolute paths while the current directory is /a/b,
            // and the getDir check afterwards shows they restore it.
            assertTrue(client.isDir("/a/b"));
            assertTrue(client.isDir("/a"), "a folder in the root");
            assertFalse(client.isDir("/a/b/x.txt"));
            assertTrue(client.fileOrDirExists("/a/b/x.txt"));
            assertFalse(client.fileOrDirExists("/a/b/nothing.txt"));
            assertEquals("/a/b", client.getDir(), "fileOrDirExists returns to where it started");
            // The relative name resolves in /a/b. For FTP the text is "hello over ftp" plus a
            // newline, 11 + 3 + 1 = 15 bytes, and for FTPS and SFTP it is 16.
            assertEquals(text.length, client.getFilesize("x.txt"));

            client.renameFile("x.txt", "z.txt");
            // download returns the local File it wrote, so the check reads that file.
            File copy = client.download("z.txt", tmp.resolve(name + "-local/copy.txt").toString());
            assertArrayEquals(text, Files.readAllBytes(copy.toPath()));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The stream overload writes into memory without creating a local file.
            client.download(stream, "y.bin");
            assertArrayEquals(binary, stream.toByteArray());

            client.deleteFile("z.txt");
            client.deleteFile("y.bin");
            assertFalse(client.fileOrDirExists("z.txt"));

            // whole trees
            File tree = Files.createDirectories(tmp.resolve(name + "-local/tree/sub")).getParent().toFile();
            write(tree.toPath().resolve("top.txt"), text);
            write(tree.toPath().resolve("sub/deep.bin"), binary);
            client.setDir("/");
            // uploadDir recreates tree by its own name below the current directory, /, with sub
            // inside it, and must not change the current directory.
            client.uploadDir(tree);
            assertEquals("/", client.getDir());
            assertArrayEquals(binary, Files.readAllBytes(serverRoot.toPath().resolve("tree/sub/deep.bin")));
            File downloads = Files.createDirectories(tmp.resolve(name + "-local/downloads")).toFile();
            client.setLocalDir(downloads);
            client.downloadDir("tree");
            assertArrayEquals(text, Files.readAllBytes(downloads.toPath().resolve("tree/top.txt")));
            assertArrayEquals(binary, Files.readAllBytes(downloads.toPath().resolve("tree/sub/deep.bin")));
            // With true the non-empty tree goes with its contents. The calls below pass no flag
            // and delete already empty directories bottom first: /a/b before /a.
            client.deleteDir("tree", true);

            client.deleteDir("/a/b");
            client.deleteDir("/a");
            client.deleteDir("start");
            assertFalse(client.fileOrDirExists("a"));
            assertFalse(new File(serverRoot, "tree").exists());
            assertFalse(new File(serverRoot, "start").exists());
        } finally {
            client.disconnect();
        }
        // After the disconnect in finally, the client must report itself disconnected.
        assertFalse(client.isConnected());
    }

    /**
     * Creates the client through the locator, which must support the protocol, sets a timeout and
     * connects; callers must disconnect it themselves.
     */
    private static FileTransferClientInterface connect(FileTransferProtocol protocol, int port) throws Exception {
        FileTransferClientInterface client = AgentServiceLocator.onlyInstance().getFileTransferClient(protocol, HOST,
                port, USER, PASSWORD);
        assertNotNull(client);
        client.setTimeout(10000);
        client.connect();
        return client;
    }

    /**
     * Returns the same directory for the same name and creates it if needed, so startServers and
     * the tests agree on each server's root.
     */
    private static File root(String name) throws Exception {
        return Files.createDirectories(tmp.resolve("server-" + name)).toFile();
    }

    private static File write(Path path, byte[] data) throws Exception {
        // Parent folders are created first because the scratch paths are nested and may not exist
        // yet.
        Files.createDirectories(path.getParent());
        return Files.write(path, data).toFile();
    }

    /**
     * The same seed always yields the same bytes, so expected content can be rebuilt on every run.
     */
    private static byte[] randomBytes(int n, long seed) {
        byte[] b = new byte[n];
        new Random(seed).nextBytes(b);
        return b;
    }
}
