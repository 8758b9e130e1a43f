/*
 * Forwards each getter and setter to the instance held by the active request context, looked up
 * anew on every call. The proxy itself keeps no request data.
 */
package io.apicurio.common.apps.logging.audit;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Client proxy: every call goes to the AuditHttpRequestContext of the current request.
 */
public class AuditHttpRequestContext_ClientProxy extends AuditHttpRequestContext implements ClientProxy {

    private final AuditHttpRequestContext_Bean bean;

    public AuditHttpRequestContext_ClientProxy(AuditHttpRequestContext_Bean bean) {
        this.bean = bean;
    }

    private AuditHttpRequestContext arc$delegate() {
        // ClientProxies.getDelegate resolves the bean's instance in its active context and creates
        // it on first use within a request. With no active request context, the lookup fails.
        return ClientProxies.getDelegate(bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean<?> arc_bean() {
        return bean;
    }

    public String getSourceIp() {
        return arc$delegate().getSourceIp();
    }

    public void setSourceIp(String sourceIp) {
        arc$delegate().setSourceIp(sourceIp);
    }

    public boolean isAuditEntryGenerated() {
        return arc$delegate().isAuditEntryGenerated();
    }

    public void setAuditEntryGenerated(boolean auditEntryGenerated) {
        arc$delegate().setAuditEntryGenerated(auditEntryGenerated);
    }

}
