/*
 * Describes AuditHttpRequestContext to the container as a request-scoped bean. Callers get a
 * client proxy rather than the object itself. The request context calls create to build a separate
 * instance for each request. As a result, one proxy held by an application-scoped bean such as
 * AuditLogService reaches the data of whichever request is current.
 */
package io.apicurio.common.apps.logging.audit;

import io.quarkus.arc.InjectableBean;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class AuditHttpRequestContext_Bean implements InjectableBean<AuditHttpRequestContext>, Supplier {

    private final Set<Type> types;

    public AuditHttpRequestContext_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("io.apicurio.common.apps.logging.audit.AuditHttpRequestContext", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "2a09906fd39fd0aef14a19fa63a1535208c22166";
    }

    public Object get() {
        return this;
    }

    public AuditHttpRequestContext create(CreationalContext ctx) {
        // The real instance is kept by the request context until the request ends; its source
        // address starts null and its flag false.
        return new AuditHttpRequestContext();
    }

    public AuditHttpRequestContext get(CreationalContext context) {
        // A new proxy is built on each call, and every proxy delegates to the same per-request
        // instance.
        return new AuditHttpRequestContext_ClientProxy(this);
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class<?> getBeanClass() {
        return AuditHttpRequestContext.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -1749749692;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
