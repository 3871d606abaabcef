// Stand-in for the agent's HTTPS file-transfer web app (context "ftweb", action
// "fileTransferAction.do"), the server side of
// com.cyvovex.oss.server.local.service.filetransfer.client.HTTPClient. It serves one local
// directory over the JDK's HttpsServer: the operation comes in the submitKey parameter, the path in
// target (relative to the directory; a leading "/" counts as the directory itself, and nothing
// outside it is served). makeDir, removeDir, deleteFile and listDir answer with the actionState
// header ("success" or "failure"), listDir with a serialized String[] of the entry names as well;
// downloadFile, batchDownloadZipFile (a zip of the '|'-separated targets, sent as a form POST) and
// uploadFile (the request body, appended when append=true) answer with the HTTP status.
package com.cyvovex.agent.application.ftweb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class FileTransferWebApp {

    public static final String PATH = "/ftweb/fileTransferAction.do";

    private final Path root;
    private final HttpsServer server;

    /**
     * @param rootDir the directory served
     * @param ssl the server's TLS context (its key and certificate)
     * @param address where to listen; port 0 picks a free port, see getPort()
     */
    public FileTransferWebApp(File rootDir, SSLContext ssl, InetSocketAddress address) throws IOException {
        root = rootDir.toPath().toAbsolutePath().normalize();
        server = HttpsServer.create(address, 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(PATH, this::handle);
    }

    public void start() {
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (!params.containsKey("submitKey") && contentType != null
                    && contentType.startsWith("application/x-www-form-urlencoded")) {
                params = parse(new String(body, StandardCharsets.UTF_8));
            }
            String key = String.valueOf(params.get("submitKey"));
            String target = params.get("target");
            switch (key) {
            case "makeDir":
                state(ex, target != null && makeDir(resolve(target)));
                break;
            case "removeDir":
                state(ex, target != null && delete(resolve(target), true));
                break;
            case "deleteFile":
                state(ex, target != null && delete(resolve(target), false));
                break;
            case "listDir":
                listDir(ex, target == null ? null : resolve(target));
                break;
            case "downloadFile":
                download(ex, target == null ? null : resolve(target));
                break;
            case "batchDownloadZipFile":
                batchDownload(ex, target, "true".equals(params.get("compression")));
                break;
            case "uploadFile":
                upload(ex, target == null ? null : resolve(target), "true".equals(params.get("append")), body);
                break;
            default:
                ex.sendResponseHeaders(400, -1);
            }
        } finally {
            ex.close();
        }
    }

    /** The form-encoded query or form body as name/value pairs. */
    private static Map<String, String> parse(String text) {
        Map<String, String> params = new HashMap<String, String>();
        if (text == null) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The served path of a target, or null when it would leave the served directory. */
    private Path resolve(String target) {
        String relative = target.trim();
        while (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        Path p = root.resolve(relative).normalize();
        return p.startsWith(root) ? p : null;
    }

    private static boolean makeDir(Path dir) {
        try {
            Files.createDirectories(dir);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private boolean delete(Path p, boolean directory) {
        if (p == null || p.equals(root) || (directory ? !Files.isDirectory(p) : !Files.isRegularFile(p))) {
            return false;
        }
        try {
            Files.delete(p);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void state(HttpExchange ex, boolean success) throws IOException {
        ex.getResponseHeaders().set("actionState", success ? "success" : "failure");
        ex.sendResponseHeaders(200, -1);
    }

    private static void listDir(HttpExchange ex, Path dir) throws IOException {
        if (dir == null || !Files.isDirectory(dir)) {
            state(ex, false);
            return;
        }
        String[] names;
        try (Stream<Path> entries = Files.list(dir)) {
            names = entries.map(e -> e.getFileName().toString()).sorted().toArray(String[]::new);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(names);
        }
        ex.getResponseHeaders().set("actionState", "success");
        send(ex, bytes.toByteArray());
    }

    private static void download(HttpExchange ex, Path file) throws IOException {
        if (file == null || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        send(ex, Files.readAllBytes(file));
    }

    private void batchDownload(HttpExchange ex, String targets, boolean compression) throws IOException {
        if (targets == null) {
            ex.sendResponseHeaders(400, -1);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setLevel(compression ? Deflater.DEFAULT_COMPRESSION : Deflater.NO_COMPRESSION);
            for (String target : targets.split("\\|")) {
                Path file = resolve(target);
                if (file == null || !Files.isRegularFile(file)) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                zip.putNextEntry(new ZipEntry(root.relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, zip);
                zip.closeEntry();
            }
        }
        send(ex, bytes.toByteArray());
    }

    private static void upload(HttpExchange ex, Path file, boolean append, byte[] data) throws IOException {
        if (file == null || Files.isDirectory(file)) {
            ex.sendResponseHeaders(400, -1);
            return;
        }
        try {
            Files.write(file, data, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                    append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            ex.sendResponseHeaders(500, -1);
            return;
        }
        ex.getResponseHeaders().set("actionState", "success");
        ex.sendResponseHeaders(200, -1);
    }

    private static void send(HttpExchange ex, byte[] data) throws IOException {
        ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
