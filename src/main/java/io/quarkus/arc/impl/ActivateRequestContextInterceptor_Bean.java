/*
 * Registers ActivateRequestContextInterceptor with the container as an interceptor bound by
 * @ActivateRequestContext. The container reads getInterceptorBindings to match the interceptor to
 * methods and asks intercepts which kinds of interception it handles. It orders the interceptor by
 * getPriority and calls intercept with an instance obtained from get. get creates a new
 * interceptor object on every call.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.control.ActivateRequestContext_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor<ActivateRequestContextInterceptor>, Supplier {

    private final Set<Type> types;
    private final Set<Annotation> bindings;

    public ActivateRequestContextInterceptor_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("io.quarkus.arc.impl.ActivateRequestContextInterceptor", true, loader));
            // The binding set holds the single annotation literal that a method or class must
            // carry for this interceptor to apply.
            this.bindings = Set.of(new ActivateRequestContext_Shared_AnnotationLiteral());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def";
    }

    public Object get() {
        return this;
    }

    public ActivateRequestContextInterceptor create(CreationalContext ctx) {
        return new ActivateRequestContextInterceptor();
    }

    public ActivateRequestContextInterceptor get(CreationalContext context) {
        ActivateRequestContextInterceptor instance = create(context);
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return ActivateRequestContextInterceptor.class;
    }

    public Set<Annotation> getInterceptorBindings() {
        return this.bindings;
    }

    /**
     * Only around-invoke interception is handled; lifecycle callbacks and constructor interception
     * are reported as not intercepted.
     */
    public boolean intercepts(InterceptionType type) {
        return InterceptionType.AROUND_INVOKE.equals(type);
    }

    public Object intercept(InterceptionType type, ActivateRequestContextInterceptor instance, InvocationContext ctx) throws Exception {
        // Any other interception type returns null without touching the instance, which matches
        // what intercepts reports.
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return null;
        }
        return instance.aroundInvoke(ctx);
    }

    public int getPriority() {
        // PLATFORM_BEFORE + 100 places this interceptor after LockInterceptor, which uses
        // PLATFORM_BEFORE itself. Lower priority values run first in an interceptor chain, so when
        // both apply, the lock is taken before the request context is activated.
        return Interceptor.Priority.PLATFORM_BEFORE + 100;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1168956763;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
