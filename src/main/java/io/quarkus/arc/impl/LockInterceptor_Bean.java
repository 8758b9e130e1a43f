/*
 * Registers LockInterceptor with the container as an around-invoke interceptor bound by the Lock
 * annotation. The container matches methods against the binding literal and gets a new
 * LockInterceptor from each call to get. It then calls intercept, which passes the invocation
 * context to that instance's lock method.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Lock;
import io.quarkus.arc.Lock_Shared_AnnotationLiteral;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class LockInterceptor_Bean implements InjectableInterceptor<LockInterceptor>, Supplier {

    private final Set<Type> types;
    private final Set<Annotation> bindings;

    public LockInterceptor_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("io.quarkus.arc.impl.LockInterceptor", true, loader));
            // A Lock literal has no defaults of its own, so the binding is built with explicit
            // member values: -1, MILLISECONDS and WRITE.
            this.bindings = Set.of(new Lock_Shared_AnnotationLiteral(-1L, TimeUnit.MILLISECONDS, Lock.Type.WRITE));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "265f70500b5c319107189b4d187fe5f30f2cb0f4";
    }

    public Object get() {
        return this;
    }

    public LockInterceptor create(CreationalContext ctx) {
        return new LockInterceptor();
    }

    public LockInterceptor get(CreationalContext context) {
        LockInterceptor instance = create(context);
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return LockInterceptor.class;
    }

    public Set<Annotation> getInterceptorBindings() {
        return this.bindings;
    }

    /**
     * Only around-invoke is reported, so the container does not route lifecycle callbacks here.
     */
    public boolean intercepts(InterceptionType type) {
        return InterceptionType.AROUND_INVOKE.equals(type);
    }

    public Object intercept(InterceptionType type, LockInterceptor instance, InvocationContext ctx) throws Exception {
        // Other interception types get null, and the lock method is not called.
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return null;
        }
        return instance.lock(ctx);
    }

    public int getPriority() {
        // Exactly PLATFORM_BEFORE, which is 100 below the request-context interceptor. With both
        // bound, this one runs first, and the request context is activated inside the locked call.
        return Interceptor.Priority.PLATFORM_BEFORE;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -1340146276;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
