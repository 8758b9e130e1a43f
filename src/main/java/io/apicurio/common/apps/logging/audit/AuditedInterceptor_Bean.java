/*
 * Describes AuditedInterceptor to the container as an interceptor bound by Audited at application
 * priority. create builds a new interceptor and fills its two package-private fields, the audit
 * service and the caller's security identity, from injected providers. get calls create on each
 * request and registers the result with the caller's creational context when that context tracks
 * dependent instances. The container uses intercepts and getInterceptorBindings to place the
 * interceptor, and intercept to call auditMethod around each bound method.
 */
package io.apicurio.common.apps.logging.audit;

import io.apicurio.common.apps.logging.audit.Audited_Shared_AnnotationLiteral;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class AuditedInterceptor_Bean implements InjectableInterceptor<AuditedInterceptor>, Supplier {

    private final Supplier<InjectableReferenceProvider<AuditLogService>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<SecurityIdentity>> injectProviderSupplier2;
    private final Set<Type> types;
    /**
     * Holds the single Audited literal that bound methods and classes must carry.
     */
    private final Set<Annotation> bindings;

    public AuditedInterceptor_Bean(Supplier<InjectableReferenceProvider<AuditLogService>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<SecurityIdentity>> injectProviderSupplier2) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.types = Set.of(Class.forName("io.apicurio.common.apps.logging.audit.AuditedInterceptor", true, loader));
            this.bindings = Set.of(new Audited_Shared_AnnotationLiteral());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "e0b4136ea1c6f5952e6beb438eb2b895f33c8266";
    }

    public Object get() {
        return this;
    }

    public AuditedInterceptor create(CreationalContext ctx) {
        AuditedInterceptor out = new AuditedInterceptor();
        InjectableReferenceProvider auditLogServiceProvider = this.injectProviderSupplier1.get();
        // The service is looked up through its bean, so every interceptor instance shares the
        // application-scoped AuditLogService.
        out.auditLogService = ((AuditLogService) auditLogServiceProvider.get(CreationalContextImpl.child(auditLogServiceProvider, ctx)));
        InjectableReferenceProvider securityIdentityProvider = this.injectProviderSupplier2.get();
        // The identity is looked up once, when the interceptor is built; auditMethod reads it on
        // each call.
        out.securityIdentity = ((SecurityIdentity) securityIdentityProvider.get(CreationalContextImpl.child(securityIdentityProvider, ctx)));
        return out;
    }

    public AuditedInterceptor get(CreationalContext context) {
        AuditedInterceptor instance = create(context);
        // Registration happens only when the context tracks dependents, which ties the
        // interceptor's release to that context.
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return AuditedInterceptor.class;
    }

    public Set<Annotation> getInterceptorBindings() {
        return this.bindings;
    }

    public boolean intercepts(InterceptionType type) {
        return InterceptionType.AROUND_INVOKE.equals(type);
    }

    public Object intercept(InterceptionType type, AuditedInterceptor instance, InvocationContext ctx) throws Exception {
        // Any other interception type returns null and skips auditMethod, in line with intercepts.
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return null;
        }
        return instance.auditMethod(ctx);
    }

    public int getPriority() {
        return Interceptor.Priority.APPLICATION;
    }

    public boolean equals(Object other) {
        // Equal to any InjectableBean carrying the same identifier string, whatever its class.
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1318603805;
    }

    /**
     * After erasure the cast to T is unchecked, so the caught throwable leaves unchanged even if
     * it is checked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
