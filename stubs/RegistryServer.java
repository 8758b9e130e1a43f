// Stand-in for the registry server: serves the v1 REST API calls that the export makes, from a
// folder of artifacts/{id}/{version} (content), artifacts/{id}/rules/{RULE} and rules/{RULE} (config).
// Run: java stubs/RegistryServer.java PORT DATA_DIR
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RegistryServer {

    static Path data;

    public static void main(String[] args) throws IOException {
        data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", RegistryServer::handle);
        server.start();
    }

    static void handle(HttpExchange exchange) throws IOException {
        // Only the request path is read, and the method, query and body are ignored. A POST, PUT
        // or DELETE therefore gets the same reply as a GET, whereas the registry server's API
        // creates, updates or deletes artifacts and rules on those calls.
        String[] p = exchange.getRequestURI().getPath().replaceAll("^/|/$", "").split("/");
        Path dir = data.resolve(p[0]);
        int n = p.length;
        String body = null;
        byte[] content = null;
        if (p[0].equals("rules")) {
            body = n == 1 ? names(dir) : rule(dir.resolve(p[1]));
        } else if (p[0].equals("artifacts") && n == 1) {
            body = names(dir);
        } else if (p[0].equals("artifacts") && Files.isDirectory(dir.resolve(p[1])) && n > 2) {
            Path artifact = dir.resolve(p[1]);
            Path rules = artifact.resolve("rules");
            Path version = n > 3 ? artifact.resolve(p[3]) : artifact;
            if (p[2].equals("rules")) {
                body = n == 3 ? names(rules) : rule(rules.resolve(p[3]));
            } else if (p[2].equals("versions") && n == 3) {
                body = versions(artifact).stream().map(v -> v.getFileName().toString()).collect(Collectors.joining(",", "[", "]"));
            } else if (p[2].equals("versions") && Files.isRegularFile(version) && n == 4) {
                content = Files.readAllBytes(version);
            } else if (p[2].equals("versions") && Files.isRegularFile(version) && p[4].equals("meta")) {
                body = meta(version);
            }
        }
        byte[] bytes = content != null ? content : body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
        exchange.getResponseHeaders().set("Content-Type", content != null ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    // Version files of one artifact, in numeric order.
    static List<Path> versions(Path artifact) throws IOException {
        try (Stream<Path> files = Files.list(artifact)) {
            return files.filter(Files::isRegularFile).sorted(Comparator.comparingLong(f -> Long.parseLong(f.getFileName().toString())))
                    .collect(Collectors.toList());
        }
    }

    static String names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return "[]";
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(f -> quote(f.getFileName().toString())).sorted().collect(Collectors.joining(",", "[", "]"));
        }
    }

    static String rule(Path file) throws IOException {
        return Files.isRegularFile(file) ? "{\"type\":" + quote(file.getFileName().toString()) + ",\"config\":" + quote(Files.readString(file).trim()) + "}" : null;
    }

    // The globalId numbers every version of every artifact, in sorted order, from 1.
    static String meta(Path version) throws IOException {
        List<Path> all = new ArrayList<>();
        try (Stream<Path> artifacts = Files.list(data.resolve("artifacts"))) {
            for (Path artifact : artifacts.sorted().collect(Collectors.toList())) {
                all.addAll(versions(artifact));
            }
        }
        return "{\"id\":" + quote(version.getParent().getFileName().toString()) + ",\"version\":" + version.getFileName()
                + ",\"globalId\":" + (all.indexOf(version) + 1) + ",\"createdOn\":" + Files.getLastModifiedTime(version).toMillis() + "}";
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
    }
}
