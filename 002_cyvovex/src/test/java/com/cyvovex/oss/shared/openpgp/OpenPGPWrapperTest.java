/*
 * Creates one RSA signing key for the class and writes its public key as the keyring file. The
 * sign helper writes a detached SHA-256 signature next to a file, in binary or ASCII-armored form.
 * The tests verify good, tampered, unsigned and foreign-signed files, both one by one and through
 * a lib directory scan. An ignore pattern can leave a file out of the scan. The last test starts a
 * child JVM on an unsigned deployment and expects SecureEnvironment to end it with exit code 999.
 * All tests share the static temp directory but use separate subdirectories (lib, bad, foreign,
 * server), so their files never mix.
 */
package com.cyvovex.oss.shared.openpgp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.shared.util.Pair;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPKeyPair;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: verify detached OpenPGP signatures of files and of a lib directory with a key made here;
 * SecureEnvironment refuses an unsigned deployment (checked in a child JVM, which it exits).
 */
class OpenPGPWrapperTest {

    /**
     * Static so the key ring written in setup stays available to every test.
     */
    @TempDir
    static Path dir;
    private static JcaPGPKeyPair signer;
    private static String pubring;

    @BeforeAll
    static void makeTestKey() throws Exception {
        // Registers the BC provider that the content signer selects by name in sign.
        Security.addProvider(new BouncyCastleProvider());
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        signer = new JcaPGPKeyPair(PGPPublicKey.RSA_GENERAL, gen.generateKeyPair(), new Date());
        pubring = dir.resolve("pubring.gpg").toString();
        // Only the public key packet is encoded; that file serves as the keyring passed to every
        // verify call.
        try (OutputStream out = Files.newOutputStream(dir.resolve("pubring.gpg"))) {
            signer.getPublicKey().encode(out);
        }
    }

    /**
     * The signature goes to the file name plus ".sig", which is the name the verify calls and the
     * directory scan look for.
     */
    private static File sign(Path file, JcaPGPKeyPair key, boolean armor) throws Exception {
        PGPSignatureGenerator gen = new PGPSignatureGenerator(
                new JcaPGPContentSignerBuilder(key.getPublicKey().getAlgorithm(), HashAlgorithmTags.SHA256).setProvider("BC"));
        // A binary-document signature covers the exact bytes read next, so any later change to the
        // file breaks it.
        gen.init(PGPSignature.BINARY_DOCUMENT, key.getPrivateKey());
        gen.update(Files.readAllBytes(file));
        File sig = new File(file + ".sig");
        // The armored stream is declared last, so try-with-resources closes it first and its armor
        // trailer is written before the file is closed.
        try (OutputStream fileOut = Files.newOutputStream(sig.toPath());
                OutputStream out = armor ? new ArmoredOutputStream(fileOut) : fileOut) {
            gen.generate().encode(out);
        }
        return sig;
    }

    /**
     * Creates missing parent directories first, so nested paths such as lib/classes work.
     */
    private static Path write(Path file, String content) throws Exception {
        Files.createDirectories(file.getParent());
        return Files.writeString(file, content);
    }

    @Test
    void verifiesSignedFilesAndALibDirectory() throws Exception {
        Path jar = write(dir.resolve("lib/adapter.jar"), "jar bytes");
        Path cls = write(dir.resolve("lib/classes/Probe.class"), "class bytes");
        // It has no signature, yet the scan result lists only the jar and the class file, so this
        // .txt file is outside the scan.
        write(dir.resolve("lib/readme.txt"), "not covered");
        sign(jar, signer, false);
        // The class file gets an armored signature, so both encodings are read.
        sign(cls, signer, true);

        OpenPGPWrapper pgp = new OpenPGPWrapper();
        assertTrue(pgp.verifyDetachedSignature(jar.toString(), jar + ".sig", pubring));
        assertTrue(pgp.verifyDetachedSignature(cls.toString(), cls + ".sig", pubring));
        Pair<Boolean, List<String>> result = pgp.verifyLibDirectory(dir.resolve("lib").toFile(), pubring, null, false);
        assertTrue(result.getFirst());
        // The second element lists the verified files in this order.
        assertEquals(List.of(jar.toString(), cls.toString()), result.getSecond());
        assertEquals(signer.getKeyID(), pgp.readPublicKey(pubring, signer.getKeyID()).getKeyID());
    }

    @Test
    void refusesAlteredUnsignedAndForeignSignedFiles() throws Exception {
        OpenPGPWrapper pgp = new OpenPGPWrapper();
        Path altered = write(dir.resolve("bad/altered.jar"), "original");
        sign(altered, signer, false);
        // The signature still matches the original bytes, so the file now fails to verify.
        Files.writeString(altered, "tampered");
        assertFalse(pgp.verifyDetachedSignature(altered.toString(), altered + ".sig", pubring));

        Path unsigned = write(dir.resolve("bad/unsigned.jar"), "no sig");
        // Both failures are reported, each with its own message and in the order shown, and the
        // flag is false.
        Pair<Boolean, List<String>> result = pgp.verifyLibDirectory(dir.resolve("bad").toFile(), pubring, null, false);
        assertFalse(result.getFirst());
        assertEquals(List.of("Signature verification failed: " + altered, "No signature file: " + unsigned),
                result.getSecond());
        // an ignore pattern takes a file out of scope
        assertEquals(List.of("No signature file: " + unsigned), pgp.verifyLibDirectory(dir.resolve("bad").toFile(),
                pubring, List.of(".*altered\\.jar"), true).getSecond());

        // This key is not in the keyring.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        JcaPGPKeyPair stranger = new JcaPGPKeyPair(PGPPublicKey.RSA_GENERAL, gen.generateKeyPair(), new Date());
        Path foreign = write(dir.resolve("foreign/other.jar"), "other");
        sign(foreign, stranger, false);
        // A signature whose key is missing from the ring throws PGPException instead of returning
        // false; the directory scan raises ApplicationException in that case.
        assertThrows(PGPException.class, () -> pgp.verifyDetachedSignature(foreign.toString(), foreign + ".sig", pubring));
        assertThrows(ApplicationException.class,
                () -> pgp.verifyLibDirectory(dir.resolve("foreign").toFile(), pubring, null, false));
    }

    @Test
    void secureEnvironmentShutsDownOnAnUnsignedDeployment() throws Exception {
        Path work = Files.createDirectories(dir.resolve("server"));
        write(work.resolve("deploy/app.jar"), "unsigned");
        // The child uses the same class path and runs in the server directory, so "deploy"
        // resolves to the unsigned jar written above.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), VerifyDeployment.class.getName(), "deploy")
                .directory(work.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("child.log").toFile())
                .start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // Only the low 8 bits of the exit status come back, so 999 is seen as 231; the child log
        // is the failure message.
        assertEquals(999 & 0xff, p.exitValue(), Files.readString(dir.resolve("child.log")));
    }

    /** Child JVM entry: SecureEnvironment exits with 999 when the deployment does not verify. */
    public static class VerifyDeployment {
        public static void main(String[] args) {
            SecureEnvironment.verifyDeployment(new File(args[0]));
            // Reached only if verifyDeployment returns.
            System.exit(0);
        }
    }
}
