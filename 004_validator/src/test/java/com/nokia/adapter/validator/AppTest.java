/*
 * Each test builds a nak in a fresh temp directory, compiling its one class, zipping it with the
 * XML and build info, then runs the validator, stores the HTML report in a field, and checks the
 * exit code against the number of failing rows.
 */
package com.nokia.adapter.validator;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs App in a child JVM on a small nak, as "java -jar validator.jar nak report" would, and reads
 * its exit code and HTML report. The nak's one class is compiled here, so it is not on the child's
 * classpath: the validator must read it from the nak.
 */
public class AppTest {

    /**
     * The %s slot sits inside the root element. Tests fill it with "" for a valid file, or with an
     * undeclared attribute so that XSD validation fails.
     */
    private static final String ADAPTER_INFO = "<adapterInfo vendor=\"TestVendor\" model=\"TestModel\""
            + " adapterVersion=\"R6.1\" author=\"tester\"%s><neTypes><neType name=\"TestNE\">"
            + "<application name=\"com.cyvovex.oss.shared.type.ApplicationType#ADAPTER_MGMT\"/>"
            + "</neType></neTypes></adapterInfo>";

    // RetrieveNE_REQ names a class that is not in the nak.
    private static final String REQUESTS = "<requestMap>"
            + "<request name=\"Fingerprint_REQ\" class=\"test.NakFingerprint\" executionContext=\"AGENT\"/>"
            + "<request name=\"RetrieveNE_REQ\" class=\"com.example.Missing\" executionContext=\"AGENT\"/>"
            + "</requestMap>";

    @TempDir
    Path dir;

    /**
     * Set by runValidator; failedTests reads it, so it is only valid after a run.
     */
    String report;

    /**
     * Tests may overwrite this before runValidator, which zips whatever it holds at that moment.
     */
    String buildInfo = "PackagerVersion=9.9-test\nAdapterLoad=load-1\n";

    @Test
    public void validatesNakAndWritesReport() throws Exception {
        int exitCode = runValidator(String.format(ADAPTER_INFO, ""));

        // No interfaces, so "Test DB interfaces" fails; RetrieveNE_REQ's class is missing.
        assertEquals(2, exitCode);
        // The exit code is expected to equal the number of FAIL cells in the report.
        assertEquals(exitCode, failedTests());
        assertTrue(report.contains("9.9-test"), "build info");
        assertTrue(report.contains("TestVendor") && report.contains("TestModel"), "vendor and model");
        assertTrue(report.contains("ADAPTER_MGMT"), "NE type");
        // \s* lets the name and result cells be separated by any line breaks or indentation.
        assertTrue(Pattern.compile("<td>Test fingerprint</td>\\s*<td class=\"result pass\">PASS</td>").matcher(report).find());
        assertTrue(report.contains("public class NakFingerprint"), "request class decompiled from the nak");
    }

    @Test
    public void schemaViolationFailsXsdTest() throws Exception {
        int exitCode = runValidator(String.format(ADAPTER_INFO, " colour=\"red\""));

        assertTrue(Pattern.compile("<td>XSD validation</td>\\s*<td class=\"result fail\">FAIL</td>\\s*<td>[^<]*colour")
                .matcher(report).find(), "XSD validation fails on the undeclared attribute");
        // Three failures: the two of the valid nak plus the XSD one.
        assertEquals(3, exitCode);
        assertEquals(exitCode, failedTests());
    }

    @Test
    public void readsBuildInfoWithoutFinalNewline() throws Exception {
        // The last key has no trailing newline, yet its value "load-1" must still appear.
        buildInfo = "PackagerVersion=9.9-test\nAdapterLoad=load-1";
        int exitCode = runValidator(String.format(ADAPTER_INFO, ""));

        assertEquals(2, exitCode);
        assertTrue(report.contains("9.9-test") && report.contains("load-1"), "build info");
    }

    private int runValidator(String adapterInfo) throws IOException, InterruptedException {
        // Without an NE the fingerprint strategy must fail, which the validator counts as a pass.
        Path source = Files.writeString(dir.resolve("NakFingerprint.java"), "package test; public class NakFingerprint {"
                + " public Object getFingerPrintData() { throw new IllegalStateException(\"no NE\"); } }");
        // The javac exit status 0 means compilation succeeded and test/NakFingerprint.class exists
        // under dir.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), source.toString()));

        Path nak = dir.resolve("test.nak");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(nak))) {
            put(zip, "adapterInfo.xml", adapterInfo.getBytes(UTF_8));
            put(zip, "capabilityProfiles.xml", "<capabilityMap/>".getBytes(UTF_8));
            put(zip, "requestProfiles.xml", REQUESTS.getBytes(UTF_8));
            put(zip, "buildInfo.txt", buildInfo.getBytes(UTF_8));
            // The entry path follows the package, so the class can be found as
            // test.NakFingerprint.
            put(zip, "test/NakFingerprint.class", Files.readAllBytes(dir.resolve("test/NakFingerprint.class")));
        }

        // App writes ./tempLibs, so it runs in a directory of its own.
        Path work = Files.createDirectory(dir.resolve("work"));
        // The child reuses this JVM's classpath so App loads, but dir is not on it, so
        // NakFingerprint is reachable only through the nak.
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), App.class.getName(), nak.toString(), "report.html")
                .directory(work.toFile())
                .redirectErrorStream(true)
                .redirectOutput(dir.resolve("validator.log").toFile())
                .start();
        // waitFor returns false when the two minutes pass, failing the test instead of hanging.
        assertTrue(process.waitFor(2, TimeUnit.MINUTES), "validator finished");
        // The report path "report.html" is relative, so it lands in the child's working directory.
        report = Files.readString(work.resolve("report.html"));
        return process.exitValue();
    }

    private int failedTests() {
        // Counts occurrences of the fail class attribute, one per failed row.
        return (int) Pattern.compile("class=\"result fail\"").matcher(report).results().count();
    }

    private static void put(ZipOutputStream zip, String name, byte[] content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content);
        zip.closeEntry();
    }
}
