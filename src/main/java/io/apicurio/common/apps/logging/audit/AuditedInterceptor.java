/*
 * Each call that returns, or throws an Exception, gives one audit entry through AuditLogService.
 * The entry is written after the method finishes, which also marks the request as audited.
 */
package io.apicurio.common.apps.logging.audit;

import io.quarkus.security.identity.SecurityIdentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Priority;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

/**
 * Audits each call to an @Audited method: its name, success or failure, the caller and the error.
 */
@Interceptor
@Audited
@Priority(Interceptor.Priority.APPLICATION)
public class AuditedInterceptor {

    @Inject
    AuditLogService auditLogService;

    @Inject
    SecurityIdentity securityIdentity;

    @AroundInvoke
    public Object auditMethod(InvocationContext context) throws Exception {
        Map<String, String> metadata = new HashMap<>();
        // Anonymous callers get no principal_id pair.
        if (!securityIdentity.isAnonymous()) {
            metadata.put("principal_id", securityIdentity.getPrincipal().getName());
        }
        String action = context.getMethod().getName();
        try {
            Object result = context.proceed();
            auditLogService.log(action, "success", metadata);
            return result;
        } catch (Exception e) {
            metadata.put("error_msg", e.getMessage());
            auditLogService.log(action, "failure", metadata);
            throw e;
        }
    }
}
