package com.nokia.adapter.validator;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The validator checks the example adapter (example/target/example.nak, built before this
 * module), whose capability and request classes extend the ADK carried in ADKCompile.jar.
 */
public class ExampleAdapterTest {

    /**
     * A relative path, resolved against the working directory, so the test must run from the
     * validator module's directory.
     */
    private static final Path EXAMPLE_NAK = Paths.get("..", "example", "target", "example.nak");

    @TempDir
    Path dir;

    @Test
    public void exampleAdapterPassesEveryTest() throws Exception {
        assertTrue(Files.exists(EXAMPLE_NAK), "build the example module first: " + EXAMPLE_NAK.toAbsolutePath());

        assertEquals(0, runValidator(EXAMPLE_NAK));
        String report = Files.readString(dir.resolve("work/report.html"));
        assertEquals(0, count(report, "class=\"result fail\""));
        for (String shown : new String[] { "TL1 over SSH - SSH:22", "SNMP - RAW:161", "MAC (MAC Address)", "SerialNumber (Serial Number)",
                "NE Accounts", "public class ExampleFingerprintStrategy", "public class ExampleRetrieveStrategy" }) {
            assertTrue(report.contains(shown), shown);
        }
    }

    @Test
    public void requestOnAnInterfaceNoCapabilityListsFails() throws Exception {
        // A copy of the example whose RetrieveNE_REQ names the interface CORBA.
        Path nak = dir.resolve("unknown-interface.nak");
        // Every entry is copied byte for byte except requestProfiles.xml.
        try (ZipFile example = new ZipFile(EXAMPLE_NAK.toFile()); ZipOutputStream copy = new ZipOutputStream(Files.newOutputStream(nak))) {
            for (Enumeration<? extends ZipEntry> entries = example.entries(); entries.hasMoreElements();) {
                ZipEntry entry = entries.nextElement();
                byte[] content;
                try (InputStream in = example.getInputStream(entry)) {
                    content = in.readAllBytes();
                }
                if (entry.getName().equals("requestProfiles.xml")) {
                    // [^>]* keeps the match inside RetrieveNE_REQ's own tag, and $1 restores the
                    // text before the value, so only "TL1" becomes "CORBA" there.
                    content = new String(content, UTF_8).replaceFirst("(RetrieveNE_REQ[^>]*interface=)\"TL1\"", "$1\"CORBA\"").getBytes(UTF_8);
                }
                copy.putNextEntry(new ZipEntry(entry.getName()));
                copy.write(content);
                copy.closeEntry();
            }
        }

        // One failure, and the FAIL row's message must name CORBA.
        assertEquals(1, runValidator(nak));
        String report = Files.readString(dir.resolve("work/report.html"));
        assertEquals(1, count(report, "class=\"result fail\""));
        assertTrue(Pattern.compile("<td>Test RetrieveNE_REQ interfaces</td>\\s*<td class=\"result fail\">FAIL</td>\\s*<td>[^<]*CORBA")
                .matcher(report).find());
    }

    /**
     * Runs App in a child JVM in a directory of its own, as "java -jar validator.jar nak report".
     */
    private int runValidator(Path nak) throws IOException, InterruptedException {
        // createDirectories, unlike createDirectory, does not fail if work already exists.
        Path work = Files.createDirectories(dir.resolve("work"));
        // The nak path is made absolute because the child runs in work, where a relative path
        // would resolve differently.
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), App.class.getName(), nak.toAbsolutePath().toString(), "report.html")
                .directory(work.toFile())
                .redirectErrorStream(true)
                .redirectOutput(dir.resolve("validator.log").toFile())
                .start();
        assertTrue(process.waitFor(2, TimeUnit.MINUTES), "validator finished");
        return process.exitValue();
    }

    private static long count(String report, String text) {
        // Pattern.quote makes the quotes and equals sign match literally.
        return Pattern.compile(Pattern.quote(text)).matcher(report).results().count();
    }
}
