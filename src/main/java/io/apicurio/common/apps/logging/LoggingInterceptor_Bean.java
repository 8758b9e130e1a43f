/*
 * Describes LoggingInterceptor to the container as an interceptor bound by Logged at application
 * priority. create builds a fresh interceptor and sets its loggerProducer field from the injected
 * provider. get calls create on each request and hands the instance to the caller's creational
 * context when that context tracks dependents. The container uses intercepts and
 * getInterceptorBindings to decide where the interceptor applies. It then calls intercept, which
 * forwards around-invoke calls to logMethodEntry.
 */
package io.apicurio.common.apps.logging;

import io.apicurio.common.apps.logging.Logged_Shared_AnnotationLiteral;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class LoggingInterceptor_Bean implements InjectableInterceptor<LoggingInterceptor>, Supplier {

    private final Supplier<InjectableReferenceProvider<LoggerProducer>> injectProviderSupplier1;
    private final Set<Type> types;
    /**
     * Holds the single Logged literal; a method or class annotated with Logged matches this set.
     */
    private final Set<Annotation> bindings;

    public LoggingInterceptor_Bean(Supplier<InjectableReferenceProvider<LoggerProducer>> injectProviderSupplier1) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.types = Set.of(Class.forName("io.apicurio.common.apps.logging.LoggingInterceptor", true, loader));
            this.bindings = Set.of(new Logged_Shared_AnnotationLiteral());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "9741fe28c8c83294986fdaad65ab5e7705a72f30";
    }

    public Object get() {
        return this;
    }

    public LoggingInterceptor create(CreationalContext ctx) {
        LoggingInterceptor out = new LoggingInterceptor();
        InjectableReferenceProvider loggerProducerProvider = this.injectProviderSupplier1.get();
        // The field is package-private with no setter, so it is set directly. The child context
        // links the LoggerProducer lookup to this interceptor's creation.
        out.loggerProducer = ((LoggerProducer) loggerProducerProvider.get(CreationalContextImpl.child(loggerProducerProvider, ctx)));
        return out;
    }

    public LoggingInterceptor get(CreationalContext context) {
        LoggingInterceptor instance = create(context);
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return LoggingInterceptor.class;
    }

    public Set<Annotation> getInterceptorBindings() {
        return this.bindings;
    }

    /**
     * Only around-invoke is handled; constructor, lifecycle and timeout interception are declined.
     */
    public boolean intercepts(InterceptionType type) {
        return InterceptionType.AROUND_INVOKE.equals(type);
    }

    public Object intercept(InterceptionType type, LoggingInterceptor instance, InvocationContext ctx) throws Exception {
        // Any other type returns null without calling logMethodEntry, in line with intercepts.
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return null;
        }
        return instance.logMethodEntry(ctx);
    }

    public int getPriority() {
        // Interceptors with lower priority values run first; this one sits in the application
        // band.
        return Interceptor.Priority.APPLICATION;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1770828239;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
