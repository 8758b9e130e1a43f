package io.apicurio.registry.rest;

import javax.ws.rs.Path;

/**
 * The registry's search; the export does not call it.
 */
@Path("/search")
public interface SearchResource {
}
