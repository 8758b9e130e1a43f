/*
 * Describes to the ArC container the interceptor bound to RolesAllowed, and builds its instances.
 * create makes a new RolesAllowedInterceptor and sets its controller field to an
 * AuthorizationController, then its handler field to a SecurityHandler. Both come from providers
 * returned by the constructor suppliers, resolved under children of the caller's creational
 * context. intercepts accepts only around-invoke, and intercept passes just those calls on to the
 * instance's own intercept method.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.security.RolesAllowed_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class RolesAllowedInterceptor_Bean implements InjectableInterceptor<RolesAllowedInterceptor>, Supplier {

    private final Supplier<InjectableReferenceProvider<AuthorizationController>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<SecurityHandler>> injectProviderSupplier2;
    private final Set<Type> types;
    private final Set<Annotation> bindings;

    public RolesAllowedInterceptor_Bean(Supplier<InjectableReferenceProvider<AuthorizationController>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<SecurityHandler>> injectProviderSupplier2) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.types = Set.of(Class.forName("io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", true, loader));
            // RolesAllowed requires a value array, so the binding literal is built with a
            // one-element array to satisfy it.
            this.bindings = Set.of(new RolesAllowed_Shared_AnnotationLiteral(new String[] { "" }));
        } catch (Throwable thrown) {
            // Class-loading failures leave the constructor unchecked through rethrow, without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "a0028189bbfee9a777e7b9f502ef7043a7f66703";
    }

    public Object get() {
        return this;
    }

    public RolesAllowedInterceptor create(CreationalContext ctx) {
        RolesAllowedInterceptor out = new RolesAllowedInterceptor();
        // Each supplier is called at creation time, and each child context records the dependency
        // under the interceptor's own context.
        InjectableReferenceProvider controllerProvider = this.injectProviderSupplier1.get();
        out.controller = ((AuthorizationController) controllerProvider.get(CreationalContextImpl.child(controllerProvider, ctx)));
        InjectableReferenceProvider handlerProvider = this.injectProviderSupplier2.get();
        out.handler = ((SecurityHandler) handlerProvider.get(CreationalContextImpl.child(handlerProvider, ctx)));
        return out;
    }

    public RolesAllowedInterceptor get(CreationalContext context) {
        RolesAllowedInterceptor instance = create(context);
        // No scope is consulted, so each call yields a new interceptor. It is registered with the
        // parent only when the context already tracks dependents.
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return RolesAllowedInterceptor.class;
    }

    public Set<Annotation> getInterceptorBindings() {
        return this.bindings;
    }

    public boolean intercepts(InterceptionType type) {
        return InterceptionType.AROUND_INVOKE.equals(type);
    }

    public Object intercept(InterceptionType type, RolesAllowedInterceptor instance, InvocationContext ctx) throws Exception {
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            // Returns null for anything but around-invoke; the instance is not called.
            return null;
        }
        return instance.intercept(ctx);
    }

    public int getPriority() {
        // Priority 1000 runs before application interceptors, which start at 2000.
        return Interceptor.Priority.LIBRARY_BEFORE;
    }

    public boolean equals(Object other) {
        // Equal to any InjectableBean sharing the identifier string; the constant hash stays
        // stable for that reason.
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1500794321;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
