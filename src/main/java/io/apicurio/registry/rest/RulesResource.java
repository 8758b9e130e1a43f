package io.apicurio.registry.rest;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * The registry's global rules, as the v1 REST API serves them.
 */
@Path("/rules")
@Produces(MediaType.APPLICATION_JSON)
public interface RulesResource {

    @GET
    List<String> listGlobalRules();

    /**
     * Config comes back as raw bytes and is written to the zip unparsed.
     */
    @GET
    @Path("/{rule}")
    byte[] getGlobalRuleConfig(@PathParam("rule") String rule);
}
