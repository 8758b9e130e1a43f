package io.apicurio.common.apps.logging.audit;

import javax.enterprise.context.RequestScoped;

/**
 * The current request's caller address, and whether the request already has an audit entry.
 */
@RequestScoped
public class AuditHttpRequestContext {

    /**
     * Null until the request filter sets it, and null when X-Forwarded-For is absent.
     */
    private String sourceIp;
    /**
     * False at request start; set once an audit line is written in this context.
     */
    private boolean auditEntryGenerated;

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public boolean isAuditEntryGenerated() {
        return auditEntryGenerated;
    }

    public void setAuditEntryGenerated(boolean auditEntryGenerated) {
        this.auditEntryGenerated = auditEntryGenerated;
    }
}
