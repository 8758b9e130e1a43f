package io.apicurio.common.apps.logging.audit;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.ext.Provider;

/**
 * Records the caller's address of each request, and audits failed requests that no other entry
 * covers. Only a server runs container filters: registered with the REST client, it stays inert.
 */
@Provider
public class HttpRequestsAuditFilter implements ContainerRequestFilter, ContainerResponseFilter {

    @Inject
    AuditHttpRequestContext auditContext;

    @Inject
    AuditLogService auditLog;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        // Only the raw X-Forwarded-For header is kept, which may list several addresses or be
        // absent.
        auditContext.setSourceIp(requestContext.getHeaderString("X-Forwarded-For"));
    }

    @Override
    public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
        // Statuses of 400 and up, for example 404, are audited unless a line was already written
        // for this request.
        if (responseContext.getStatus() >= 400 && !auditContext.isAuditEntryGenerated()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put("method", requestContext.getMethod());
            metadata.put("path", requestContext.getUriInfo().getPath());
            metadata.put("response_code", String.valueOf(responseContext.getStatus()));
            auditLog.log("request", "failure", metadata);
        }
    }
}
