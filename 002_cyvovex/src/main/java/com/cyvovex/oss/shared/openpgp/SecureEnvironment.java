package com.cyvovex.oss.shared.openpgp;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.shared.util.CollectionFactory;
import com.cyvovex.oss.shared.util.Pair;
import com.cyvovex.oss.shared.util.Trace;

import java.io.File;
import java.util.List;

/**
 * Static API to implement your own domain validation policy, and to shutdown JVM if not properly secure.
 */
public class SecureEnvironment
{
    private static Trace trace                   = new Trace(SecureEnvironment.class);
    private static final boolean SHUTDOWN = true;
    private static final boolean PROVIDE_WORKAROUND_LOG = false;
    private static final boolean STOP_ON_FIRST_FAIL = false;


    /**
     * Because WLS auto expands the exploded deployment directory, we need to know the values for what it uses. Be sure to
     * specify the domain/server root for convenience.
     */
    public static final String findWeblogicServerDeploymentDirectory(String deploymentBaseName) throws ApplicationException {
        // The path is built from the working directory and the server name. For example, user.dir
        // "/opt/dom" and weblogic.Name "S1" give "/opt/dom/servers/S1/tmp/_WL_user", so the server
        // must run from the domain root.
        File libdir = new File(String.format("%s/servers/%s/tmp/_WL_user", System.getProperty("user.dir"),System.getProperty("weblogic.Name")));
        File[] deployments = libdir.listFiles();
        if (deployments == null) {
            throw new ApplicationException("Could not list deployment directory: " + libdir);
        }
        for (File deploymentExplodedBase : deployments) {
            // This is a prefix match. listFiles order is unspecified, so if two deployments share
            // the prefix, either may be returned.
            if (deploymentExplodedBase.getName().startsWith(deploymentBaseName)) {
                return deploymentExplodedBase.getAbsolutePath();
            }
        }
        throw new ApplicationException("Could not find exploded deployment: " + deploymentBaseName);
     }

    /**
     * Verify the normal signature targets within any installation lib directory against known signatures using
     * the signature public key found in keyFileName.
     *
     * Signature coverage:
     *
     * .jar/.class : standard quality gate
     *
     * @param libdir
     *            - directory to verify, searched recursively
     * @param keyFileName
     *            - public key for signature verification
     * @param ignorePatterns
     *            - file path patterns excluded from verification, may be null
     * @throws ApplicationException
     * @return true with the verified files if all lib files verify against their signatures, otherwise false with the errors
     */
    private static final Pair<Boolean, List<String>> verifyLibDirectory(File libdir, String keyFileName, List<String> ignorePatterns) throws ApplicationException {
        try
        {
            // Recursive scan with stopOnFirstFail false, so every failing file is collected for
            // the log.
            return new OpenPGPWrapper().verifySignaturesByExtension(libdir, keyFileName, CollectionFactory.newArrayList(".jar", ".class"), ".sig", ignorePatterns,
                    true, false);
        }
        catch (Exception e)
        {
            throw new ApplicationException("Verify library operation failed, directory: " + libdir, e);
        }
    }

    /**
     * Simple top level invocation for standard cases, verifying an installation lib directory.
     */
    public static final boolean verifyLibInstall(String installName, File directory, String publicKeyFileName) {
        return verifyLibInstall (installName, directory, publicKeyFileName, null);
    }
    public static final boolean verifyLibInstall(String installName, File directory, String publicKeyFileName, List<String> ignorePatterns) {
        try {
            trace.info(String.format("Verifying %s install from %s", installName, directory));
            Pair<Boolean, List<String>> result = verifyLibDirectory(directory, publicKeyFileName, ignorePatterns);
            if (!result.getFirst())
            {
                // Exit code 999 marks a verification failure; 998 marks an exception during
                // verification.
                fail(String.format("Failed to validate installation of %s, additionalInfo: %s", installName, failureInfoForLog(result.getSecond())), 999);
                return false;
            }
        }
        catch (Exception e) {
            fail(String.format("Failed to validate installation of %s", installName), 998, e);
            return false;
        }
       return true;
    }

    /**
     * Verify standard deployment, default ignore behavior
     */
    public static final boolean verifyDeployment(File deploymentBase) {
        // The pattern must match the whole absolute path of the generated jar.
        List<String> defaultIgnorePatterns = CollectionFactory.newArrayList("(.*)_wl_cls_gen.jar"); // WLS generated deployment jar
        return verifyDeployment(deploymentBase, defaultIgnorePatterns);
    }
    /**
     * Verify standard deployment.
     */
    public static final boolean verifyDeployment(File deploymentBase, List<String> ignorePatterns) {
        try {
            trace.info(String.format("Verifying install from %s", deploymentBase));

            // The key path is relative to the JVM working directory.
            Pair<Boolean, List<String>> result = verifyLibDirectory(deploymentBase, "config/gnupg/pubring.gpg", ignorePatterns);
            if (!result.getFirst())
            {
                fail(String.format("Failed to validate installation of %s [lib], additionalInfo: %s", deploymentBase, failureInfoForLog(result.getSecond())), 999);
                return false;
            }
        }
        catch (Exception e) {
            fail(String.format("Failed to validate installation of %s", deploymentBase), 998, e);
            return false;
        }
       return true;
    }

    /**
     * Provide central policy for how shutdown is controlled for the system. To
     * suppress env vars use these:
     *
     * unset CYVOVEX_DEV
     * unset THIRD_PARTY
     * unset MY_WORKSPACE
     */
    public static final boolean isShutdownEnforced() {
        boolean dev = false;
        // Shutdown whenever we fail unless we are in dev:
        dev = System.getenv("MY_WORKSPACE") != null &&
              System.getenv("CYVOVEX_DEV") != null &&
              System.getenv("THIRD_PARTY") != null &&
              System.getProperty("sun.java.command").equals("weblogic.Server") &&
              System.getProperty("weblogic.Name").equals("CyvovexMain") &&
              System.getProperty("bea.home").contains("3rdparty") &&
              System.getProperty("user.dir").endsWith("main")
        ;

        if (dev) {
            trace.warn("Dev environment detected, NOT SHUTTING DOWN");
            return false;
        }
        return true;
    }

    /**
     * Truncate failure data to a reasonable length to limit the size of logging.
     */
    private static final String failureInfoForLog(List<String> failInfo) {
        // Example: a 300-character list string becomes its first 255 characters plus "...", which
        // is 258 characters.
        String f = failInfo.toString();
        int maxLength = 256;
        if (f.length() > maxLength) {
            return f.substring(0, maxLength - 1) + "...";
        }
        else {
            return f;
        }
    }

    private static final void fail(String msg, int rc) {
        fail(msg, rc, null);
    }
    private static final void fail(String msg, int rc, Exception e) {
        if (isShutdownEnforced()) {
            trace.error(msg + ": SHUTTING DOWN, exit code=" + rc, e);
            // This ends the whole JVM, including any hosting server. The verify methods return
            // false only when shutdown is disabled.
            System.exit(rc);
        }
        else {
            trace.error(msg + ": SHUTDOWN DISABLED, code=" + rc, e);
        }
    }
}
