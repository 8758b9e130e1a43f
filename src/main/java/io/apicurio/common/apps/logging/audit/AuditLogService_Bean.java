/*
 * Describes AuditLogService to the container as an application-scoped bean whose instance is an
 * intercepted subclass. create first obtains the request-context activation interceptor and builds
 * AuditLogService_Subclass around it. It then sets the context and log fields on that subclass
 * instance. get routes through the application context, so create runs once and later calls return
 * the same object. The Logger provider is wrapped at construction, so the logger is produced as if
 * it were injected into AuditLogService's log field.
 */
package io.apicurio.common.apps.logging.audit;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.Qualifiers;
import org.slf4j.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class AuditLogService_Bean implements InjectableBean<AuditLogService>, Supplier {

    /**
     * Supplies the AuditHttpRequestContext, a client proxy, so the single stored reference follows
     * whichever request is active.
     */
    private final Supplier<InjectableReferenceProvider<AuditHttpRequestContext>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<Logger>> injectProviderSupplier2;
    private final Supplier<InjectableReferenceProvider<ActivateRequestContextInterceptor>> injectProviderSupplier3;
    private final Set<Type> types;

    public AuditLogService_Bean(Supplier<InjectableReferenceProvider<AuditHttpRequestContext>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<Logger>> injectProviderSupplier2, Supplier<InjectableReferenceProvider<ActivateRequestContextInterceptor>> injectProviderSupplier3) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier3 = injectProviderSupplier3;
            this.types = Set.of(Class.forName("io.apicurio.common.apps.logging.audit.AuditLogService", true, loader), Class.forName("java.lang.Object", true, loader));
            // getDeclaredField throws if AuditLogService has no field named log, and the catch
            // then ends construction.
            Field logField = AuditLogService.class.getDeclaredField("log");
            // The wrapper reports the log field as the current injection point, so produceLogger
            // reads AuditLogService as the declaring class and returns that class's logger.
            // FixedValueSupplier returns the same wrapper on every get.
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier2, Logger.class, Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), logField, -1));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "d0cd8c754e24aecc211b9d5d1add80b63d1dc8c2";
    }

    public Object get() {
        return this;
    }

    public AuditLogService create(CreationalContext ctx) {
        InjectableInterceptor interceptorProvider = ((InjectableInterceptor) this.injectProviderSupplier3.get());
        Object interceptorInstance = interceptorProvider.get(CreationalContextImpl.child(interceptorProvider, ctx));
        // The interceptor must exist before the subclass, because the subclass's constructor fixes
        // its interceptor chain.
        AuditLogService out = new AuditLogService_Subclass(InterceptorInvocation.aroundInvoke(interceptorProvider, interceptorInstance));
        InjectableReferenceProvider contextProvider = this.injectProviderSupplier1.get();
        // Fields are set after construction, so the subclass's constructor must not call log.
        out.context = ((AuditHttpRequestContext) contextProvider.get(CreationalContextImpl.child(contextProvider, ctx)));
        InjectableReferenceProvider logProvider = this.injectProviderSupplier2.get();
        out.log = ((Logger) logProvider.get(CreationalContextImpl.child(logProvider, ctx)));
        return out;
    }

    public AuditLogService get(CreationalContext context) {
        return Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return AuditLogService.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1633671675;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
