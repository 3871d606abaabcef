package com.cyvovex.oss.server.local.service.filetransfer.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.cyvovex.adapter.impl.framework.agent.filetransfer.client.TestTls;
import com.cyvovex.agent.application.ftweb.FileTransferWebApp;
import com.cyvovex.oss.server.local.service.filetransfer.exception.FileTransferException;

/**
 * Job: move files to and from an agent's file-transfer web app over HTTPS with HTTPClient, against
 * the stand-in web app serving a temporary directory on 127.0.0.1 with a test certificate.
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class HTTPClientTest {

    /**
     * Holds the keystore and the served root in separate subdirectories, so files the client
     * serves never include the keystore.
     */
    @TempDir
    static Path tmp;

    private static Path served;
    private static FileTransferWebApp webApp;
    private static SSLSocketFactory savedFactory;
    private static HTTPClient client;

    @BeforeAll
    static void start() throws Exception {
        File keystore = TestTls.createKeystore(Files.createDirectories(tmp.resolve("tls")).toFile());
        served = Files.createDirectories(tmp.resolve("served"));
        // Port 0 lets the operating system pick a free port, which getPort reports to the client.
        webApp = new FileTransferWebApp(served.toFile(), TestTls.context(keystore, false),
                new InetSocketAddress("127.0.0.1", 0));
        webApp.start();
        // HTTPClient uses the JVM's default trust; trust the test certificate for these tests only.
        savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(TestTls.context(keystore, true).getSocketFactory());
        client = new HTTPClient("127.0.0.1", webApp.getPort());
    }

    @AfterAll
    static void stop() {
        // The null checks keep stop from failing when start threw before these fields were set.
        if (savedFactory != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
        }
        if (webApp != null) {
            webApp.stop();
        }
    }

    @Test
    void https() throws Exception {
        // A fixed seed gives the same 40000 bytes on every run, and binary content shows that
        // nothing is altered in transit.
        byte[] binary = new byte[40000];
        new Random(9).nextBytes(binary);
        File local = Files.writeString(tmp.resolve("notes.txt"), "agent notes\n").toFile();

        client.makeDir("/out/sub");
        assertTrue(Files.isDirectory(served.resolve("out/sub")));
        // The last argument selects append. With false the file is created or replaced, and with
        // true text is added, so b.txt ends as "agent notes\nmore\n".
        client.uploadFile(binary, "/out/sub/a.bin", false);
        client.uploadFile(local, "/out/sub/b.txt", false);
        client.uploadFile("more\n", "/out/sub/b.txt", true);
        assertArrayEquals(binary, Files.readAllBytes(served.resolve("out/sub/a.bin")));
        assertEquals("agent notes\nmore\n", Files.readString(served.resolve("out/sub/b.txt")));

        // The expected listing is the bare names, a.bin before b.txt.
        assertArrayEquals(new String[] { "a.bin", "b.txt" }, client.listDir("/out/sub"));
        assertArrayEquals(binary, client.downloadFile("/out/sub/a.bin"));
        String copy = client.downloadFile("/out/sub/b.txt", tmp.resolve("copy.txt").toString());
        assertEquals("agent notes\nmore\n", Files.readString(Path.of(copy)));

        // Zip entries are named by their path without the leading slash, for example
        // out/sub/a.bin.
        String zip = client.batchDownloadZipFile(new String[] { "/out/sub/a.bin", "/out/sub/b.txt" },
                tmp.resolve("batch.zip").toString(), true);
        Map<String, byte[]> entries = new HashMap<String, byte[]>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                entries.put(e.getName(), in.readAllBytes());
            }
        }
        assertArrayEquals(binary, entries.get("out/sub/a.bin"));
        assertEquals("agent notes\nmore\n", new String(entries.get("out/sub/b.txt"), StandardCharsets.UTF_8));

        // no destination: the zip goes to a new temp directory
        File unnamed = new File(client.batchDownloadZipFile(new String[] { "/out/sub/b.txt" }, null));
        try {
            assertTrue(unnamed.length() > 0);
        } finally {
            // Deletes the zip, then its parent, which is the temporary directory the client
            // created for it.
            unnamed.delete();
            unnamed.getAbsoluteFile().getParentFile().delete();
        }

        // names with characters that mean something in a query string
        client.uploadFile("x", "/out/sub/R&D #1+50%.txt", false);
        assertTrue(Files.exists(served.resolve("out/sub/R&D #1+50%.txt")));
        client.deleteFile("/out/sub/R&D #1+50%.txt");

        client.deleteFile("/out/sub/a.bin");
        client.deleteFile("/out/sub/b.txt");
        // The files are deleted first, because removeDir on a non-empty directory fails, as
        // errorPaths shows with /full.
        client.removeDir("/out/sub");
        assertFalse(Files.exists(served.resolve("out/sub")));
    }

    @Test
    void errorPaths() throws Exception {
        // A non-empty directory and a regular file give the failing cases for removeDir and
        // makeDir below.
        Files.createDirectories(served.resolve("full"));
        Files.writeString(served.resolve("full/keep.txt"), "x");
        assertThrows(FileTransferException.class, () -> client.downloadFile("/no/such.txt"));
        // A failed download to a local path leaves no file behind.
        assertThrows(FileTransferException.class,
                () -> client.downloadFile("/no/such.txt", tmp.resolve("never.txt").toString()));
        assertFalse(Files.exists(tmp.resolve("never.txt")));
        // One missing path fails the whole batch, even though keep.txt exists.
        assertThrows(FileTransferException.class,
                () -> client.batchDownloadZipFile(new String[] { "/full/keep.txt", "/no/such.txt" },
                        tmp.resolve("never.zip").toString()));
        assertThrows(FileTransferException.class, () -> client.listDir("/no/such/dir"));
        assertThrows(FileTransferException.class, () -> client.deleteFile("/no/such.txt"));
        assertThrows(FileTransferException.class, () -> client.removeDir("/full"));
        // makeDir below a regular file fails and leaves the file in place.
        assertThrows(FileTransferException.class, () -> client.makeDir("/full/keep.txt/sub"));
        assertTrue(Files.exists(served.resolve("full/keep.txt")));
        // With nothing listening, the connection failure is reported as FileTransferException, not
        // as a raw I/O error.
        assertThrows(FileTransferException.class,
                () -> new HTTPClient("127.0.0.1", 1).makeDir("/x"), "nothing listens on port 1");
    }
}
