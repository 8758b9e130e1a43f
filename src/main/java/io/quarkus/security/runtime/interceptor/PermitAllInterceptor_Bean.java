/*
 * Describes to the ArC container the interceptor bound to PermitAll, and builds its instances.
 * create makes a new PermitAllInterceptor and sets its handler field to the SecurityHandler taken
 * from the supplied provider. It uses a child of the caller's creational context, so dependents
 * stay tied to that context. Calls reach the instance through intercept, and only for
 * around-invoke, the one type intercepts accepts.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.security.PermitAll_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class PermitAllInterceptor_Bean implements InjectableInterceptor<PermitAllInterceptor>, Supplier {

    private final Supplier<InjectableReferenceProvider<SecurityHandler>> injectProviderSupplier1;
    private final Set<Type> types;
    private final Set<Annotation> bindings;

    public PermitAllInterceptor_Bean(Supplier<InjectableReferenceProvider<SecurityHandler>> injectProviderSupplier1) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.types = Set.of(Class.forName("io.quarkus.security.runtime.interceptor.PermitAllInterceptor", true, loader));
            // The PermitAll literal has no members, so any two instances compare equal and this
            // single entry stands for every PermitAll use.
            this.bindings = Set.of(new PermitAll_Shared_AnnotationLiteral());
        } catch (Throwable thrown) {
            // Rethrows a class-loading failure unchecked; the throw keyword keeps the final fields
            // definitely assigned on the normal path.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "38f8d8236185b49c0930cebf3bcba9b17b8726ac";
    }

    public Object get() {
        return this;
    }

    public PermitAllInterceptor create(CreationalContext ctx) {
        PermitAllInterceptor out = new PermitAllInterceptor();
        InjectableReferenceProvider handlerProvider = this.injectProviderSupplier1.get();
        out.handler = ((SecurityHandler) handlerProvider.get(CreationalContextImpl.child(handlerProvider, ctx)));
        return out;
    }

    public PermitAllInterceptor get(CreationalContext context) {
        PermitAllInterceptor instance = create(context);
        // A new interceptor is made per call. It is attached to the parent context only when that
        // context already holds dependents, so that it is destroyed along with them.
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return PermitAllInterceptor.class;
    }

    public Set<Annotation> getInterceptorBindings() {
        return this.bindings;
    }

    public boolean intercepts(InterceptionType type) {
        return InterceptionType.AROUND_INVOKE.equals(type);
    }

    public Object intercept(InterceptionType type, PermitAllInterceptor instance, InvocationContext ctx) throws Exception {
        // Non-around-invoke types return null and never reach the instance.
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return null;
        }
        return instance.intercept(ctx);
    }

    public int getPriority() {
        // The Authenticated and RolesAllowed interceptors use this same LIBRARY_BEFORE priority.
        return Interceptor.Priority.LIBRARY_BEFORE;
    }

    public boolean equals(Object other) {
        // Matches any InjectableBean with the same identifier. hashCode returns a fixed number, so
        // the hash never changes.
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 223209937;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
