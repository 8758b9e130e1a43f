package io.apicurio.registry.rest;

import javax.ws.rs.Path;

/**
 * The registry's lookup by global id; the export does not call it.
 */
@Path("/ids")
public interface IdsResource {
}
