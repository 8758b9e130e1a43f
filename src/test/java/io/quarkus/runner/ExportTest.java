/*
 * Runs a full export against a registry server launched as a separate Java process, then checks
 * the resulting zip entry by entry. A second test checks the exit code when no registry URL is
 * given.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportTest {

    @Test
    void exportsTheRegistryIntoAZip(@TempDir Path dir) throws Exception {
        int port;
        // A free loopback port is found by binding port 0 and closing the socket, then it is
        // handed to the server.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // Runs the server's single source file with the current JDK's java launcher, passing the
        // port and data directory. inheritIO sends the server's output to the test console.
        Process server = new ProcessBuilder(java, "stubs/RegistryServer.java", String.valueOf(port), "stubs/registry-data").inheritIO().start();
        try {
            // Polls until the server accepts a connection. The assertion fails when i reaches 300,
            // so the test gives up after about 300 × 100 ms = 30 s of waiting.
            for (int i = 0; ; i++) {
                try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
                    break;
                } catch (Exception notYet) {
                    assertTrue(i < 300, "registry stand-in did not start");
                    Thread.sleep(100);
                }
            }
            Path zip = dir.resolve("export.zip");
            assertEquals(0, GeneratedMain.run("http://127.0.0.1:" + port, zip.toString()));
            Map<String, byte[]> entries = new HashMap<>();
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    entries.put(entry.getName(), in.readAllBytes());
                }
            }
            // Each version is expected as a .data and .meta.json pair. An artifact's rules sit
            // under its rules folder, and global rules sit under the top-level rules folder.
            assertEquals(Set.of("artifacts/orders/versions/1.data", "artifacts/orders/versions/1.meta.json",
                    "artifacts/petstore/versions/1.data", "artifacts/petstore/versions/1.meta.json",
                    "artifacts/petstore/versions/2.data", "artifacts/petstore/versions/2.meta.json",
                    "artifacts/petstore/rules/VALIDITY.json", "rules/COMPATIBILITY.json"), entries.keySet());
            assertArrayEquals(Files.readAllBytes(Path.of("stubs/registry-data/artifacts/petstore/2")), entries.get("artifacts/petstore/versions/2.data"));
            assertTrue(new String(entries.get("artifacts/petstore/versions/2.meta.json")).matches("\\{\"id\":\"petstore\",\"version\":2,\"globalId\":3,.*"));
            assertEquals("{\"type\":\"VALIDITY\",\"config\":\"FULL\"}", new String(entries.get("artifacts/petstore/rules/VALIDITY.json")));
            assertEquals("{\"type\":\"COMPATIBILITY\",\"config\":\"BACKWARD\"}", new String(entries.get("rules/COMPATIBILITY.json")));
        } finally {
            // The server is destroyed in finally so it cannot outlive a failing test.
            server.destroy();
        }
    }

    @Test
    void failsWithoutTheRegistryUrl() throws Exception {
        // With no arguments, run returns 1 instead of 0.
        assertEquals(1, GeneratedMain.run());
    }
}
