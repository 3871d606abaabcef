/*
 * Builds the example adapter's package as zip bytes, at most once per class loader. The example
 * sources, minus its run package, are compiled with the system Java compiler against the test
 * classpath into a temporary directory; then the resources and the compiled classes are zipped at
 * the root, and the directory is deleted. bytes() caches the result and returns a copy to each
 * caller.
 */
package com.cyvovex.adaptersdk.test.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * The example adapter's package (example/), built as its pom builds example.nak: its classes (not
 * the runner in com.cyvovex.example.run), compiled here against the ADK under test (the example
 * module builds after this one), and its resources, all at the root.
 */
public final class ExampleAdapterNak {

    /**
     * The path is relative to the working directory and resolves to the sibling example module.
     */
    private static final Path EXAMPLE = Paths.get("..", "example", "src", "main");

    private static byte[] nak;

    private ExampleAdapterNak() {
    }

    /**
     * Synchronized so that concurrent callers build only once; the clone keeps callers from
     * changing the cached bytes.
     */
    public static synchronized byte[] bytes() throws IOException {
        if (nak == null) {
            nak = build();
        }
        return nak.clone();
    }

    private static byte[] build() throws IOException {
        Path classes = Files.createTempDirectory("example-nak");
        try {
            List<String> sources;
            try (Stream<Path> files = Files.walk(EXAMPLE.resolve("java"))) {
                // Sources under the run package are left out of the compile.
                sources = files.filter(f -> f.toString().endsWith(".java") && !f.startsWith(EXAMPLE.resolve("java/com/cyvovex/example/run")))
                        .map(Path::toString).collect(Collectors.toList());
            }
            JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
            StringWriter errors = new StringWriter();
            // The test classpath lets the sources compile against the classes under test;
            // -proc:none turns off annotation processing and -nowarn silences warnings.
            List<String> options = List.of("-d", classes.toString(), "-cp", System.getProperty("java.class.path"), "-proc:none", "-nowarn");
            if (!javac.getTask(errors, null, null, options, null, javac.getStandardFileManager(null, null, null).getJavaFileObjectsFromStrings(sources)).call()) {
                throw new IOException("The example adapter does not compile: " + errors);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                // Resources are added before classes; a path that exists in both would make
                // ZipOutputStream throw a duplicate-entry ZipException.
                add(zip, EXAMPLE.resolve("resources"));
                add(zip, classes);
            }
            return bytes.toByteArray();
        } finally {
            try (Stream<Path> files = Files.walk(classes)) {
                // Reverse path order deletes files before the directories that contain them.
                files.sorted((a, b) -> b.compareTo(a)).forEach(f -> f.toFile().delete());
            }
        }
    }

    private static void add(ZipOutputStream zip, Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Backslashes become "/" so that entry names stay valid on Windows.
                zip.putNextEntry(new ZipEntry(root.relativize(f).toString().replace('\\', '/')));
                zip.write(Files.readAllBytes(f));
                zip.closeEntry();
            }
        }
    }
}
