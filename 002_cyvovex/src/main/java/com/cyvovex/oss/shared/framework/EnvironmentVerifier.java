package com.cyvovex.oss.shared.framework;

import com.cyvovex.oss.shared.util.Trace;

/**
 * <p>
 * This is a simple class that provides methods for verifying the server runtime environment, such
 * as which version of the JVM is being used.
 * </p>
 * 
 */
public class EnvironmentVerifier {

    /**
     * <p>
     * This method checks the JVM version system properties to see if either starts with the same
     * characters as the given version string. If neither does, an error is traced.
     * </p>
     * <p>
     * Both "java.version" and "java.vm.version" are checked, as some JVMs report the version in a
     * different system property.
     * 
     * @param startsWithString
     *            - which should match.
     * @param shutdownOnError
     *            - not used.
     * @return always true; a mismatch is only traced.
     */
    public static boolean checkJvmVersion(String startsWithString, boolean shutdownOnError) {
        // This is a plain prefix match; for example, "1.8" accepts "1.8.0_292".
        CheckResult result = checkJvmVersion("java.version", startsWithString);
        if (result.isSuccess()) {
            return true;
        } // else check the vm version property
        CheckResult result2 = checkJvmVersion("java.vm.version", startsWithString);
        if (result2.isSuccess()) {
            return true;
        }
        // Reached only when neither property matches. A missing property shows as null in the
        // message.
        Trace.error(EnvironmentVerifier.class, "JAVA VM VERSION IS NOT VALID, java.version="
                + result.getVersion() + ", java.vm.version=" + result2.getVersion()
                + ", expected version starts with '" + startsWithString + "'");
        // Callers cannot detect a mismatch from the return value; it appears only in the error
        // trace.
        return true;
    }

    /**
     * Check Java version as specified
     * 
     * @param propertyName
     *            Java Property Name
     * @param startsWithString
     *            Start of version string
     * 
     */
    private static CheckResult checkJvmVersion(String propertyName, String startsWithString) {
        String javaVmVersion = System.getProperty(propertyName);
        boolean success = true;
        // A missing property is traced on its own and counts as a mismatch.
        if (javaVmVersion == null) {
            Trace.error(EnvironmentVerifier.class, "could not get property: " + propertyName);
            success = false;
        } else if (!javaVmVersion.startsWith(startsWithString)) {
            success = false;
        }
        return new CheckResult(success, javaVmVersion);
    }


    /**
     * 
     * Immutable class containing state of the JVM check.
     * Success and Value
     * 
     * 
     */
    private static class CheckResult {
        private final boolean success;
        private final String version;

        public CheckResult(boolean success, String version) {
            this.success = success;
            this.version = version;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getVersion() {
            return version;
        }


    }
}
