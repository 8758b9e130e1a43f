/*
 * Declares the read-only calls the export makes, each mapped to a GET path under /artifacts.
 * RestClientBuilder turns the interface into a client.
 */
package io.apicurio.registry.rest;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * The registry's artifacts, their versions and their rules, as the v1 REST API serves them.
 */
@Path("/artifacts")
@Produces(MediaType.APPLICATION_JSON)
public interface ArtifactsResource {

    @GET
    List<String> listArtifacts();

    @GET
    @Path("/{artifactId}/versions")
    List<Long> listArtifactVersions(@PathParam("artifactId") String artifactId);

    /**
     * The wildcard media type overrides the interface's JSON default, so content of any type comes
     * back as raw bytes.
     */
    @GET
    @Path("/{artifactId}/versions/{version}")
    @Produces(MediaType.WILDCARD)
    byte[] getArtifactVersion(@PathParam("artifactId") String artifactId, @PathParam("version") long version);

    /**
     * Metadata arrives as raw JSON bytes, which are written unchanged into the export.
     */
    @GET
    @Path("/{artifactId}/versions/{version}/meta")
    byte[] getArtifactVersionMetaData(@PathParam("artifactId") String artifactId, @PathParam("version") long version);

    @GET
    @Path("/{artifactId}/rules")
    List<String> listArtifactRules(@PathParam("artifactId") String artifactId);

    @GET
    @Path("/{artifactId}/rules/{rule}")
    byte[] getArtifactRuleConfig(@PathParam("artifactId") String artifactId, @PathParam("rule") String rule);
}
