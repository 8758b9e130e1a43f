/*
 * Runs each call to log through a fixed chain of one interceptor invocation before reaching
 * AuditLogService.log. The bindings set tells the interceptor which annotation applied. The bean
 * supplies the invocation, and the chain and bindings are fixed at construction.
 */
package io.apicurio.common.apps.logging.audit;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.control.ActivateRequestContext_Shared_AnnotationLiteral;

/**
 * Intercepted subclass: log runs through the request context activation interceptor.
 */
public class AuditLogService_Subclass extends AuditLogService implements Subclass {

    private final List<InterceptorInvocation> chain;
    private final Set<Annotation> bindings;

    public AuditLogService_Subclass(InterceptorInvocation activateRequestContext) {
        this.chain = List.of(activateRequestContext);
        this.bindings = Set.of(new ActivateRequestContext_Shared_AnnotationLiteral());
    }

    public void log(String action, String result, Map<String, String> metadata) {
        try {
            InvocationContexts.performAroundInvoke(this, AuditLogService.class.getMethod("log", String.class, String.class, Map.class), ctx -> {
                Object[] params = ctx.getParameters();
                // Arguments are read back from the invocation context, so values changed by an
                // interceptor reach the real method.
                super.log((String) params[0], (String) params[1], (Map<String, String>) params[2]);
                return null;
            }, new Object[] { action, result, metadata }, chain, bindings);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // log declares no checked exceptions, so checked ones are wrapped while runtime ones
            // pass through unchanged.
            throw new ArcUndeclaredThrowableException(e);
        }
    }

}
