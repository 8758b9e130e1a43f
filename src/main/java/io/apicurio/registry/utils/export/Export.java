/*
 * Connects to a registry through two REST clients that share one base URL, and copies everything
 * into a zip file in a single pass. Each artifact's versions are written as a content entry and a
 * metadata entry, followed by its rules; the global rules come last. run returns 1 when no URL is
 * given and 0 on success. Any REST or file error propagates out of run.
 */
package io.apicurio.registry.utils.export;

import io.apicurio.registry.rest.ArtifactsResource;
import io.apicurio.registry.rest.RulesResource;
import io.quarkus.runtime.QuarkusApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.microprofile.rest.client.RestClientBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exports a registry's artifacts, their versions with content and metadata, their rules and the
 * global rules into a zip. Arguments: the registry's v1 API URL, then the zip file.
 */
public class Export implements QuarkusApplication {

    private static final Logger log = LoggerFactory.getLogger(Export.class);

    @Override
    public int run(String... args) throws Exception {
        if (args.length == 0) {
            log.error("Missing required argument: the registry URL");
            return 1;
        }
        URI url = URI.create(args[0]);
        // Without a second argument, the zip goes to registry-export.zip in the working directory.
        String file = args.length > 1 ? args[1] : "registry-export.zip";
        ArtifactsResource artifacts = RestClientBuilder.newBuilder().baseUri(url).build(ArtifactsResource.class);
        RulesResource rules = RestClientBuilder.newBuilder().baseUri(url).build(RulesResource.class);
        log.info("Exporting {} to {}", url, file);
        int versions = 0;
        // The artifact list is fetched before the file is opened, so a failed first call creates
        // no file.
        List<String> ids = artifacts.listArtifacts();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String id : ids) {
                for (long version : artifacts.listArtifactVersions(id)) {
                    // For artifact orders and version 3, this gives
                    // artifacts/orders/versions/3.data and artifacts/orders/versions/3.meta.json.
                    String path = "artifacts/" + id + "/versions/" + version;
                    write(zip, path + ".data", artifacts.getArtifactVersion(id, version));
                    write(zip, path + ".meta.json", artifacts.getArtifactVersionMetaData(id, version));
                    versions++;
                }
                for (String rule : artifacts.listArtifactRules(id)) {
                    write(zip, "artifacts/" + id + "/rules/" + rule + ".json", artifacts.getArtifactRuleConfig(id, rule));
                }
            }
            for (String rule : rules.listGlobalRules()) {
                write(zip, "rules/" + rule + ".json", rules.getGlobalRuleConfig(rule));
            }
        }
        // The zip is closed by now, so the counts are logged only once the file is complete. The
        // count covers versions across all artifacts, not rules.
        log.info("Exported {} artifacts and {} versions", ids.size(), versions);
        return 0;
    }

    private static void write(ZipOutputStream zip, String name, byte[] data) throws IOException {
        // Adding a name already used in this zip throws a ZipException.
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }
}
