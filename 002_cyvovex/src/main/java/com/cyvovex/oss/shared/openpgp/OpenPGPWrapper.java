package com.cyvovex.oss.shared.openpgp;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.shared.util.CollectionFactory;
import com.cyvovex.oss.shared.util.FilesUtil;
import com.cyvovex.oss.shared.util.Pair;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.BCPGOutputStream;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.jcajce.JcaPGPObjectFactory;
import org.bouncycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;

/**
 * Creates and verifies detached OpenPGP signatures using the BouncyCastle provider.
 */
public class OpenPGPWrapper
{
    public OpenPGPWrapper()
    {
        // Registers BouncyCastle under the provider name "BC", which the verifier, decryptor and
        // signer builders below select by name. Security.addProvider returns -1 and changes
        // nothing if "BC" is already installed, so creating many wrappers does not stack
        // providers.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Load a public key ring file and find the encryption key matching the passed in key id.
     */
    public PGPPublicKey readPublicKey(String publicKeyFileName, Long keyId) throws IOException, PGPException
    {
        PGPPublicKey pubKey = null;
        // try-with-resources closes the file even when the lookup throws because no key matched.
        try (InputStream keyIn = new BufferedInputStream(new FileInputStream(publicKeyFileName)))
        {
            pubKey = readPublicKey(keyIn, keyId);
        }
        return pubKey;
    }

    /**
     * Load a public key ring file and find the encryption key matching the passed in user id.
     */
    public PGPPublicKey readPublicKey(String publicKeyFileName, String userId) throws IOException, PGPException
    {
        PGPPublicKey pubKey = null;
        try (InputStream keyIn = new BufferedInputStream(new FileInputStream(publicKeyFileName)))
        {
            pubKey = readPublicKey(keyIn, userId);
        }
        return pubKey;
    }

    /**
     * Loads the first available key suitable for encryption whose key id matches keyId (any key if keyId is null).
     *
     * @param input data stream containing the public key data
     * @return the first matching public key found.
     * @exception IOException
     * @exception PGPException
     */
    public PGPPublicKey readPublicKey(InputStream input, Long keyId) throws IOException, PGPException
    {
        // getDecoderStream accepts both armored and binary key ring data.
        PGPPublicKeyRingCollection pgpPub = new PGPPublicKeyRingCollection(
                PGPUtil.getDecoderStream(input), new JcaKeyFingerprintCalculator());

        //
        // We just loop through the collection till we find a key suitable for encryption, in the real
        // world you would probably want to be a bit smarter about this.
        //
        Iterator<PGPPublicKeyRing> keyRingIter = pgpPub.getKeyRings();
        while (keyRingIter.hasNext())
        {
            PGPPublicKeyRing keyRing = keyRingIter.next();

            Iterator<PGPPublicKey> keyIter = keyRing.iterator();
            while (keyIter.hasNext())
            {
                PGPPublicKey key = keyIter.next();

                // Only encryption-capable keys qualify. With a null keyId, the first such key in
                // ring order is returned.
                if (key.isEncryptionKey())
                {
                    if (keyId == null || keyId.equals(key.getKeyID()))
                        return key;
                }
            }
        }

        // Reached only when nothing matched, so this method never returns null.
        throw new IllegalArgumentException("Can't find encryption key in key ring.");
    }

    /**
     * Loads the encryption key matching the specified userId.
     *
     * @param publicKeyInput data stream containing the public key data
     * @return the first matching public key found.
     * @exception IOException
     * @exception PGPException
     */
    private PGPPublicKey readPublicKey(InputStream publicKeyInput, String userId) throws IOException, PGPException
    {
        PGPPublicKeyRingCollection pgpPub = new PGPPublicKeyRingCollection(
                PGPUtil.getDecoderStream(publicKeyInput), new JcaKeyFingerprintCalculator());

        //
        // We just loop through the collection till we find a key suitable for encryption, in the real
        // world you would probably want to be a bit smarter about this.
        //
        Iterator<PGPPublicKeyRing> keyRingIter = pgpPub.getKeyRings();
        while (keyRingIter.hasNext())
        {
            PGPPublicKeyRing keyRing = keyRingIter.next();

            Iterator<PGPPublicKey> keyIter = keyRing.iterator();
            while (keyIter.hasNext())
            {
                PGPPublicKey key = keyIter.next();

                if (key.isEncryptionKey())
                {
                    Iterator<String> userIds = key.getUserIDs();
                    while (userIds.hasNext())
                    {
                        String keyUserId = userIds.next();
                        // This is an exact, case-sensitive comparison. userId is dereferenced
                        // here, so it must not be null.
                        if (userId.equals(keyUserId))
                            return key;
                    }
                }
            }
        }

        throw new IllegalArgumentException("Can't find encryption key in key ring.");
    }

    /**
     * Load a secret key ring collection from a file and find the signing key matching by userId
     *
     * @param fileName file containing a key ring collection.
     * @param userId the user ID we want to match.
     * @return the secret key.
     * @exception IOException
     * @exception PGPException
     */
    public PGPSecretKey readSecretKey(String fileName, String userId) throws IOException, PGPException
    {
        PGPSecretKey secKey = null;
        try (InputStream keyIn = new BufferedInputStream(new FileInputStream(fileName)))
        {
            secKey = readSecretKey(keyIn, userId);
        }
        return secKey;
    }
    /**
     * Load a secret key ring collection from input and find the signing key matching
     * keyId (any signing key if keyId is null).
     *
     * @param input input stream representing a key ring collection.
     * @param keyId keyId we want to match.
     * @return the secret key.
     * @exception IOException
     * @exception PGPException
     */
    private PGPSecretKey readSecretKey(InputStream input, Long keyId) throws IOException, PGPException
    {
        PGPSecretKeyRingCollection pgpSec = new PGPSecretKeyRingCollection(PGPUtil.getDecoderStream(input), new JcaKeyFingerprintCalculator());

        //
        // we just loop through the collection till we find a key suitable for signing, in the real
        // world you would probably want to be a bit smarter about this.
        //

        @SuppressWarnings("unchecked")
        Iterator<PGPSecretKeyRing> keyRingIter = pgpSec.getKeyRings();
        while (keyRingIter.hasNext())
        {
            PGPSecretKeyRing keyRing = keyRingIter.next();

            @SuppressWarnings("unchecked")
            Iterator<PGPSecretKey> keyIter = keyRing.getSecretKeys();
            while (keyIter.hasNext())
            {
                PGPSecretKey key = keyIter.next();

                // Only signing-capable secret keys qualify. With a null keyId, the first one in
                // ring order is used.
                if (key.isSigningKey())
                {
                    if (keyId == null || keyId.equals(key.getKeyID()))
                        return key;
                }
            }
        }

        throw new IllegalArgumentException("Can't find signing key in key ring.");
    }

    /**
     * Load a secret key ring collection from input and find the signing key matching
     * userId.
     *
     * @param input input stream representing a key ring collection.
     * @param userId the user ID we want to match.
     * @return the secret key.
     * @exception IOException
     * @exception PGPException
     */
    private PGPSecretKey readSecretKey(InputStream input, String userId) throws IOException, PGPException
    {
        PGPSecretKeyRingCollection pgpSec = new PGPSecretKeyRingCollection(PGPUtil.getDecoderStream(input), new JcaKeyFingerprintCalculator());

        //
        // we just loop through the collection till we find a key suitable for signing, in the real
        // world you would probably want to be a bit smarter about this.
        //

        @SuppressWarnings("unchecked")
        Iterator<PGPSecretKeyRing> keyRingIter = pgpSec.getKeyRings();
        while (keyRingIter.hasNext())
        {
            PGPSecretKeyRing keyRing = keyRingIter.next();

            @SuppressWarnings("unchecked")
            Iterator<PGPSecretKey> keyIter = keyRing.getSecretKeys();
            while (keyIter.hasNext())
            {
                PGPSecretKey key = keyIter.next();

                if (key.isSigningKey())
                {
                    Iterator<String> userIds = key.getUserIDs();
                    while (userIds.hasNext())
                    {
                        String keyUserId = userIds.next();
                        if (userId.equals(keyUserId))
                            return key;
                    }
                }
            }
        }

        throw new IllegalArgumentException("Can't find signing key in key ring.");
    }

    /**
     * Verify the signature in sigFileName against the data in fileName.
     */
    public boolean verifyDetachedSignature(String fileName, String sigFileName, String publicKeyFileName) throws GeneralSecurityException, IOException,
            PGPException
    {
        try (InputStream in = new BufferedInputStream(new FileInputStream(sigFileName)))
        {
            try (InputStream keyIn = new BufferedInputStream(new FileInputStream(publicKeyFileName)))
            {
                return verifyDetachedSignature(fileName, in, keyIn);
            }
        }
    }

    /**
     * Verify the signature (which must be a detached signature over a file). Provide the public key to
     * verify against along with the computed signature. The trick here is that the 'sig' is the detached
     * signature layer, and the publicKeyInputStream provides the key library that includes the public key
     * matching to sig.
     */
    private boolean verifyDetachedSignature(String fileName, InputStream sigIn, InputStream publicKeyInput) throws GeneralSecurityException, IOException,
            PGPException
    {
        // The signature file may be ASCII-armored or binary.
        sigIn = PGPUtil.getDecoderStream(sigIn);

        JcaPGPObjectFactory pgpFact = new JcaPGPObjectFactory(sigIn);

        Object object = pgpFact.nextObject();
        PGPSignatureList signatureList;
        // The signature packets may be wrapped in one compressed-data packet. Only that single
        // level is unwrapped before the signature list is read.
        if (object instanceof PGPCompressedData)
        {
            PGPCompressedData compressedData = (PGPCompressedData) object;
            pgpFact = new JcaPGPObjectFactory(compressedData.getDataStream());

            signatureList = (PGPSignatureList) pgpFact.nextObject();
        }
        else
        {
            signatureList = (PGPSignatureList) object;
        }

        // Only the first signature is checked. Any further signatures in the file are ignored.
        PGPSignature signature = signatureList.get(0); // get first signature object

        // read the public key.
        PGPPublicKeyRingCollection pgpPubRingCollection = new PGPPublicKeyRingCollection(PGPUtil.getDecoderStream(publicKeyInput), new JcaKeyFingerprintCalculator());
        // The key is looked up by the signature's issuer key id across every ring in the
        // collection, so the key file may hold many keys.
        PGPPublicKey publicKey = pgpPubRingCollection.getPublicKey(signature.getKeyID());

        if (publicKey == null)
        {
            // A missing key throws instead of returning false. In verifySignaturesByExtension this
            // aborts the whole run rather than recording one file error.
            throw new PGPException("Public key not found in key ring for given signature");
        }

        signature.init(new JcaPGPContentVerifierBuilderProvider().setProvider("BC"), publicKey);

        try (InputStream fileDataInputStream = new BufferedInputStream(new FileInputStream(fileName)))
        {
            int ch;
            while ((ch = fileDataInputStream.read()) >= 0)
            {
                signature.update((byte) ch);
            }
        }

        // False means the data and the signature do not match under this key.
        return signature.verify();
    }

    /**
     * Find all the files in directory matching the given file extensions, then verify each one against its detached
     * signature file (file path plus signagureExt).
     *
     * @param directory         the base directory searched for files with the matching extensions. Files without a
     *                          matching extension will be ignored.
     * @param recursive         if true, sub directories are searched as well.
     * @param stopOnFirstFail   if true, halt upon first failure found.
     * @param ignorePatterns    if not null, files whose absolute path matches any pattern in this list will not be considered in the
     *                          verification scope.
     * @return true with the verified files, or false with the errors found.
     */
    public Pair<Boolean, List<String>> verifySignaturesByExtension(File directory, String publicKeyFileName, List<String> extensions, String signagureExt, List<String> ignorePatterns, boolean recursive,
            boolean stopOnFirstFail) throws ApplicationException
    {
        List<String> errors = new ArrayList<String>();
        try
        {
            List<String> verifiedFiles = new ArrayList<String>();
            Collection<File> filesWithExtension = FilesUtil.findFilesWithExtensions(directory, extensions, recursive);
            for (File targetFile : filesWithExtension)
            {
                String targetFilePath = targetFile.getPath();
                // Ignored files are neither verified nor listed in the result.
                if (matchesIgnorePattern(targetFile, ignorePatterns))
                  continue;
                // The signature path is the data path plus the suffix, e.g. "lib/a.jar" + ".sig"
                // gives "lib/a.jar.sig".
                String sigFilePath = targetFilePath + signagureExt;
                File sigFile = new File(sigFilePath);
                // A missing signature file counts as a failure, not as a skip.
                if (!sigFile.exists())
                {
                    errors.add(String.format("No signature file: %s", targetFilePath));
                    if (stopOnFirstFail)
                    {
                        break;
                    }
                    continue;
                }
                if (verifyDetachedSignature(targetFilePath, sigFilePath, publicKeyFileName))
                {
                    verifiedFiles.add(targetFilePath);
                }
                else
                {
                    errors.add(String.format("Signature verification failed: %s", targetFilePath));
                    if (stopOnFirstFail)
                    {
                        break;
                    }
                    continue;
                }
            }  

            // The result holds either the verified paths or the errors, never both. A directory
            // with no matching files yields true with an empty list.
            if (errors.isEmpty())
            {
                return new Pair<Boolean, List<String>>(true, verifiedFiles);
            }
            else
            {
                return new Pair<Boolean, List<String>>(false, errors);
            }
        }
        catch (GeneralSecurityException  | IOException | PGPException e)
        {
            // Exceptions from reading keys or signatures end the whole scan. The errors collected
            // so far are kept in the message.
            throw new ApplicationException(String.format("Verify signatures operation failed in directory: %s, unexpected exception, contents of 'errors': %s", directory, errors), e);
        }
    }

    /**
     * Signature support for .jar/.class files, similar to verifySignaturesByExtension, except we only need to specify the lib directory. We use the convention
     * that any *.jar/*.class file plus '.sig' match the naming pattern for detached signatures.
     */
    public Pair<Boolean, List<String>> verifyLibDirectory(File directory, String publicKeyFileName, List<String> ignorePatterns, boolean stopOnFirstFail) throws ApplicationException {
        Pair<Boolean, List<String>> result = verifySignaturesByExtension(directory, publicKeyFileName, CollectionFactory.newArrayList(".jar", ".class"), ".sig", ignorePatterns, true, stopOnFirstFail);
        return result;
    }


    private boolean matchesIgnorePattern(File targetFile, List<String> ignorePatterns)
    {
        // A null or empty list ignores nothing.
        if ((ignorePatterns == null) || ignorePatterns.isEmpty()) {
            return false;
        }
        for (String ignorePattern : ignorePatterns) {
            String filePath = targetFile.getAbsolutePath();
            // String.matches must match the whole absolute path, not a substring, so patterns
            // usually begin with ".*". For example "(.*)_wl_cls_gen.jar" matches
            // "/d/app_wl_cls_gen.jar". A malformed regex throws PatternSyntaxException.
            if (filePath.matches(ignorePattern)) {
                return true;
            }
        }
      return false;
    }

    /**
     * Create a detached signature of inputFileName using the secret key in keyFileName, written to outputFileName.
     */
    private void createSignature(String inputFileName, String keyFileName,
            String outputFileName, char[] pass, boolean armor)
            throws GeneralSecurityException, IOException, PGPException
    {
        InputStream keyIn = new BufferedInputStream(new FileInputStream(keyFileName));
        OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFileName));
        createSignature(inputFileName, keyIn, out, pass, armor);
        out.close();
        keyIn.close();
    }

    /**
     * Create a detached binary-document signature over fileName, using the first signing key read from keyIn
     * unlocked with pass, optionally ascii-armored.
     */
    private void createSignature(String fileName, InputStream keyIn,
            OutputStream out, char[] pass, boolean armor)
            throws GeneralSecurityException, IOException, PGPException
    {
        if (armor)
        {
            out = new ArmoredOutputStream(out);
        }

        // The cast selects the keyId overload. Passing null takes the first signing key found.
        PGPSecretKey pgpSec = readSecretKey(keyIn, (Long) null);
        // pass must unlock this key; a wrong pass makes extractPrivateKey throw PGPException.
        PGPPrivateKey pgpPrivKey = pgpSec.extractPrivateKey(new JcePBESecretKeyDecryptorBuilder().setProvider("BC").build(pass));
        PGPSignatureGenerator sGen = new PGPSignatureGenerator(
                new JcaPGPContentSignerBuilder(pgpSec.getPublicKey().getAlgorithm(), PGPUtil.SHA1).setProvider("BC"));
         // BINARY_DOCUMENT signs the raw bytes with no line-ending canonicalization.
         sGen.init(PGPSignature.BINARY_DOCUMENT, pgpPrivKey);

         BCPGOutputStream bOut = new BCPGOutputStream(out);

         InputStream fIn = new BufferedInputStream(new FileInputStream(fileName));
         int ch;
         while ((ch = fIn.read()) >= 0)
         {
             sGen.update((byte)ch);
         }

         fIn.close();

         // Only the signature packet is written, with no literal data, which is what makes the
         // signature detached.
         sGen.generate().encode(bOut);

         // Closing the ArmoredOutputStream writes the armor checksum and end line, and closes the
         // wrapped stream. Binary output is left open for the caller to close.
         if (armor)
         {
             out.close();
         }
    }

    private byte[] compressFile(String fileName, int algorithm) throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        PGPCompressedDataGenerator comData = new PGPCompressedDataGenerator(algorithm);
        // The file goes into a binary literal-data packet inside the compressed-data packet.
        PGPUtil.writeFileToLiteralData(comData.open(bOut), PGPLiteralData.BINARY,
            new File(fileName));
        // Closing finishes the compressed stream; bytes taken before this would be incomplete.
        comData.close();
        return bOut.toByteArray();
    }

    private PGPPrivateKey findSecretKey(PGPSecretKeyRingCollection pgpSec, long keyID, char[] pass)
      throws PGPException, NoSuchProviderException
    {
        // Returns null when keyID is absent, unlike readSecretKey, which throws.
        PGPSecretKey pgpSecKey = pgpSec.getSecretKey(keyID);

        if (pgpSecKey == null)
        {
            return null;
        }

        return pgpSecKey.extractPrivateKey(new JcePBESecretKeyDecryptorBuilder().setProvider("BC").build(pass));
    }
}
