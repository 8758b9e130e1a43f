/*
 * Describes to the ArC container a singleton SecurityHandler bean, the handler that all three
 * interceptor beans inject. create builds the handler and sets its constrainer field to the
 * SecurityConstrainer obtained from the provider that the constructor supplier returns. get leaves
 * instance reuse to the active Singleton context, so create runs only when that context holds no
 * handler yet.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class SecurityHandler_Bean implements InjectableBean<SecurityHandler>, Supplier {

    private final Supplier<InjectableReferenceProvider<SecurityConstrainer>> injectProviderSupplier1;
    private final Set<Type> types;

    public SecurityHandler_Bean(Supplier<InjectableReferenceProvider<SecurityConstrainer>> injectProviderSupplier1) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Types resolved through the context class loader: the handler class and Object.
            this.types = Set.of(Class.forName("io.quarkus.security.runtime.interceptor.SecurityHandler", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            // Class-loading errors propagate unchecked and undeclared through rethrow.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "c0a4a0bcb4fe9fab090277d77752bad39d5502f6";
    }

    public Object get() {
        return this;
    }

    public SecurityHandler create(CreationalContext ctx) {
        SecurityHandler out = new SecurityHandler();
        InjectableReferenceProvider constrainerProvider = this.injectProviderSupplier1.get();
        // The constrainer is fetched under a child of the given context, so the handler's context
        // tracks it as a dependency.
        out.constrainer = ((SecurityConstrainer) constrainerProvider.get(CreationalContextImpl.child(constrainerProvider, ctx)));
        return out;
    }

    public SecurityHandler get(CreationalContext context) {
        // A fresh context for this bean replaces the caller's, so the shared handler is not bound
        // to whoever asked first.
        return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return SecurityHandler.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 2008422485;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
