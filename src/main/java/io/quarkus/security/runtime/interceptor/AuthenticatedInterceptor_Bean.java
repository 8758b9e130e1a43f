/*
 * Describes to the ArC container the interceptor that carries the Authenticated binding, and
 * builds its instances. Each create makes a new AuthenticatedInterceptor and sets two fields:
 * controller to an AuthorizationController and handler to a SecurityHandler. Each value comes from
 * the provider that a constructor supplier returns, resolved under a child of the caller's
 * creational context. The container asks intercepts which interception kinds apply, then routes
 * calls through intercept, which forwards only around-invoke calls to the instance.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.Authenticated_Shared_AnnotationLiteral;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class AuthenticatedInterceptor_Bean implements InjectableInterceptor<AuthenticatedInterceptor>, Supplier {

    private final Supplier<InjectableReferenceProvider<AuthorizationController>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<SecurityHandler>> injectProviderSupplier2;
    private final Set<Type> types;
    private final Set<Annotation> bindings;

    public AuthenticatedInterceptor_Bean(Supplier<InjectableReferenceProvider<AuthorizationController>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<SecurityHandler>> injectProviderSupplier2) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.types = Set.of(Class.forName("io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", true, loader));
            // The single Authenticated literal is the binding that decides which annotated classes
            // or methods this interceptor wraps.
            this.bindings = Set.of(new Authenticated_Shared_AnnotationLiteral());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "ed7e602de88faf73d24caad56857c960e3bdedb5";
    }

    public Object get() {
        return this;
    }

    public AuthenticatedInterceptor create(CreationalContext ctx) {
        AuthenticatedInterceptor out = new AuthenticatedInterceptor();
        // The suppliers are called inside create, not in the constructor, so each provider is
        // looked up only when an instance is actually built.
        InjectableReferenceProvider controllerProvider = this.injectProviderSupplier1.get();
        out.controller = ((AuthorizationController) controllerProvider.get(CreationalContextImpl.child(controllerProvider, ctx)));
        InjectableReferenceProvider handlerProvider = this.injectProviderSupplier2.get();
        out.handler = ((SecurityHandler) handlerProvider.get(CreationalContextImpl.child(handlerProvider, ctx)));
        return out;
    }

    public AuthenticatedInterceptor get(CreationalContext context) {
        AuthenticatedInterceptor instance = create(context);
        // Every call makes a new instance without consulting any scope context. When the context
        // already tracks dependent objects, the instance is registered with the parent so that it
        // is destroyed along with it.
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return AuthenticatedInterceptor.class;
    }

    public Set<Annotation> getInterceptorBindings() {
        return this.bindings;
    }

    public boolean intercepts(InterceptionType type) {
        return InterceptionType.AROUND_INVOKE.equals(type);
    }

    public Object intercept(InterceptionType type, AuthenticatedInterceptor instance, InvocationContext ctx) throws Exception {
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            // Any type other than around-invoke returns null without touching the instance. Since
            // intercepts accepts only around-invoke, this branch is reached only by callers that
            // skip that check.
            return null;
        }
        return instance.intercept(ctx);
    }

    public int getPriority() {
        // LIBRARY_BEFORE is 1000 in javax.interceptor. Lower priorities run first, so this
        // interceptor runs ahead of application interceptors, which start at 2000.
        return Interceptor.Priority.LIBRARY_BEFORE;
    }

    public boolean equals(Object other) {
        // Equality rests only on the identifier, so any InjectableBean with the same identifier
        // string counts as equal, whatever its class.
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1644583455;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
