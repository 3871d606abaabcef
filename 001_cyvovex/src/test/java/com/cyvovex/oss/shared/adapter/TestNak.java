package com.cyvovex.oss.shared.adapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * Builds adapter packages (.nak zips) for the tests: the example adapter from its sources, and the
 * test adapter "Acme" from the test resources plus a class that only the package holds.
 */
final class TestNak {

    /** The example adapter of the project, relative to this module. */
    static final Path EXAMPLE = Paths.get("..", "example", "src", "main");

    private TestNak() { }

    /**
     * The example package as the example module packs it: its resources and its compiled classes,
     * all at the root.
     */
    static byte[] example(Path tmp) throws IOException {
        Map<String, byte[]> entries = readTree(EXAMPLE.resolve("resources"));
        entries.putAll(compile(EXAMPLE.resolve("java"), tmp.resolve("example-classes")));
        return zip(entries);
    }

    /**
     * The Acme test package, with the files in overrides replacing (or, when null, removing) its
     * entries.
     */
    static byte[] acme(Path tmp, Map<String, String> overrides) throws IOException {
        Map<String, byte[]> entries = acmeEntries(tmp);
        for (Map.Entry<String, String> o : overrides.entrySet()) {
            if (null == o.getValue()) {
                entries.remove(o.getKey());
            } else {
                entries.put(o.getKey(), o.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip(entries);
    }

    static byte[] acme(Path tmp) throws IOException {
        return acme(tmp, Map.of());
    }

    /** The text of one Acme resource. */
    static String acmeFile(String name) throws IOException {
        return Files.readString(acmeDir().resolve(name));
    }

    private static Map<String, byte[]> acmeEntries(Path tmp) throws IOException {
        Map<String, byte[]> entries = readTree(acmeDir());
        Path src = tmp.resolve("nak-src/com/acme");
        Files.createDirectories(src);
        Files.writeString(src.resolve("NakOnlyStrategy.java"),
                "package com.acme;\n"
                + "public class NakOnlyStrategy implements java.util.concurrent.Callable<String> {\n"
                + "    public String call() { return \"only in the nak\"; }\n"
                + "}\n");
        entries.putAll(compile(tmp.resolve("nak-src"), tmp.resolve("nak-classes")));
        return entries;
    }

    private static Path acmeDir() {
        try {
            return Paths.get(TestNak.class.getResource("nak").toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every file under dir, keyed by its path relative to dir with "/" separators. */
    private static Map<String, byte[]> readTree(Path dir) throws IOException {
        Map<String, byte[]> entries = new TreeMap<>();
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                entries.put(dir.relativize(f).toString().replace(File.separatorChar, '/'),
                        Files.readAllBytes(f));
            }
        }
        return entries;
    }

    /** Compiles the sources under src against the test class path; returns the class files. */
    private static Map<String, byte[]> compile(Path src, Path out) throws IOException {
        Files.createDirectories(out);
        List<String> args = new ArrayList<>(List.of("-d", out.toString(),
                "-cp", System.getProperty("java.class.path"), "-proc:none", "-nowarn"));
        try (Stream<Path> files = Files.walk(src)) {
            files.filter(f -> f.toString().endsWith(".java")).forEach(f -> args.add(f.toString()));
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (0 != javac.run(null, null, null, args.toArray(new String[0]))) {
            throw new IllegalStateException("Could not compile " + src);
        }
        return readTree(out);
    }

    private static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
