// Stand-in for the registry server: serves the v1 REST API calls that the export makes, from a
// folder: artifacts/{id}/{version} (content), artifacts/{id}/rules/{RULE} and rules/{RULE} (config).
// Run: java stubs/RegistryServer.java PORT DATA_DIR
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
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

    private static Path data;

    public static void main(String[] args) throws IOException {
        data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", RegistryServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getPath().replaceAll("^/|/$", "").split("/");
        byte[] body = null;
        String type = "application/json";
        if (p[0].equals("rules")) {
            body = p.length == 1 ? names(data.resolve("rules")) : rule(data.resolve("rules"), p[1]);
        } else if (p[0].equals("artifacts")) {
            Path artifact = p.length > 1 ? data.resolve("artifacts").resolve(p[1]) : null;
            if (p.length == 1) {
                body = names(data.resolve("artifacts"));
            } else if (p.length == 3 && p[2].equals("versions") && Files.isDirectory(artifact)) {
                body = json(versions(artifact).stream().map(Path::getFileName).map(String::valueOf).collect(Collectors.joining(",", "[", "]")));
            } else if (p.length == 4 && p[2].equals("versions") && Files.isRegularFile(artifact.resolve(p[3]))) {
                body = Files.readAllBytes(artifact.resolve(p[3]));
                type = "application/octet-stream";
            } else if (p.length == 5 && p[2].equals("versions") && p[4].equals("meta") && Files.isRegularFile(artifact.resolve(p[3]))) {
                body = meta(artifact.resolve(p[3]));
            } else if (p.length == 3 && p[2].equals("rules")) {
                body = names(artifact.resolve("rules"));
            } else if (p.length == 4 && p[2].equals("rules")) {
                body = rule(artifact.resolve("rules"), p[3]);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    // Version files of one artifact, in numeric order.
    private static List<Path> versions(Path artifact) throws IOException {
        try (Stream<Path> files = Files.list(artifact)) {
            return files.filter(Files::isRegularFile)
                    .sorted(Comparator.comparingLong(f -> Long.parseLong(f.getFileName().toString())))
                    .collect(Collectors.toList());
        }
    }

    private static byte[] names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return json("[]");
        }
        try (Stream<Path> files = Files.list(dir)) {
            return json(files.map(f -> quote(f.getFileName().toString())).sorted().collect(Collectors.joining(",", "[", "]")));
        }
    }

    private static byte[] rule(Path dir, String name) throws IOException {
        Path file = dir.resolve(name);
        if (!Files.isRegularFile(file)) {
            return null;
        }
        return json("{\"type\":" + quote(name) + ",\"config\":" + quote(Files.readString(file).trim()) + "}");
    }

    // The globalId numbers every version of every artifact, in sorted order, from 1.
    private static byte[] meta(Path version) throws IOException {
        List<Path> all = new ArrayList<>();
        try (Stream<Path> artifacts = Files.list(data.resolve("artifacts"))) {
            for (Path artifact : artifacts.sorted().collect(Collectors.toList())) {
                all.addAll(versions(artifact));
            }
        }
        return json("{\"id\":" + quote(version.getParent().getFileName().toString())
                + ",\"version\":" + version.getFileName()
                + ",\"globalId\":" + (all.indexOf(version) + 1)
                + ",\"createdOn\":" + Files.getLastModifiedTime(version).toMillis() + "}");
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
    }

    private static byte[] json(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
