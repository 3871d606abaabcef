/*
 * Produces the TLS material for the test servers. createKeystore runs the JDK's keytool as a child
 * process to write a PKCS12 key store, and context loads that file into an SSLContext for either
 * side of a handshake. Both use the one PASSWORD for the store and the key, so a store written by
 * createKeystore opens in context only with it.
 */
package com.cyvovex.adapter.impl.framework.agent.filetransfer.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A throw-away self-signed key for the test servers (CN and subject alternative name 127.0.0.1),
 * made with the JDK's keytool at test time.
 */
public final class TestTls {

    /**
     * Used as both store and key password; TestFtpServer passes it to its SSL configuration as
     * well.
     */
    public static final String PASSWORD = "changeit";

    private TestTls() {
    }

    /** Writes a PKCS12 key store with one key entry to dir/test.p12. */
    public static File createKeystore(File dir) throws Exception {
        File ks = new File(dir, "test.p12");
        // Takes keytool from the running JDK under java.home, so the tool is found without any
        // PATH lookup.
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "test", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", ks.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).redirectOutput(new File(dir, "keytool.log")).start();
        // Waits at most 60 seconds, then kills keytool so a hung process cannot hold up the test
        // run.
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new IllegalStateException("keytool did not finish");
        }
        // Checks both the exit status and the file; keytool's output went to keytool.log, which
        // the message names.
        if (p.exitValue() != 0 || !ks.isFile()) {
            throw new IllegalStateException("keytool failed, see " + new File(dir, "keytool.log"));
        }
        return ks;
    }

    /** A server context holding the key, or, with trustOnly, a client context trusting it. */
    public static SSLContext context(File keystore, boolean trustOnly) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        SSLContext ctx = SSLContext.getInstance("TLS");
        // trustOnly gives a client context trusting the stored certificate; otherwise a server
        // context presents the key. The side passed as null falls back to the installed provider's
        // default.
        if (trustOnly) {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            ctx.init(null, tmf.getTrustManagers(), null);
        } else {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            ctx.init(kmf.getKeyManagers(), null, null);
        }
        return ctx;
    }
}
