/*
 * Builds the request-scoped SecurityIdentityAssociation, also exposed as
 * CurrentIdentityAssociation, and injects its IdentityProviderManager field. The manager's
 * provider comes from a supplier passed to the constructor and is resolved in create, not earlier.
 * get hands creation to the active request context, which keeps one instance per request.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityIdentityAssociation_Bean implements InjectableBean<SecurityIdentityAssociation>, Supplier {

    private final Supplier<InjectableReferenceProvider<IdentityProviderManager>> injectProviderSupplier1;
    private final Set<Type> types;

    public SecurityIdentityAssociation_Bean(Supplier<InjectableReferenceProvider<IdentityProviderManager>> injectProviderSupplier1) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // These types decide which injection points this bean satisfies: its own class,
            // CurrentIdentityAssociation and Object.
            this.types = Set.of(Class.forName("io.quarkus.security.runtime.SecurityIdentityAssociation", true, loader), Class.forName("io.quarkus.security.identity.CurrentIdentityAssociation", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "aba1c02763d7b5960e5b4bb68a012c84567f5f56";
    }

    public Object get() {
        return this;
    }

    public SecurityIdentityAssociation create(CreationalContext ctx) {
        SecurityIdentityAssociation out = new SecurityIdentityAssociation();
        InjectableReferenceProvider identityProviderManagerProvider = this.injectProviderSupplier1.get();
        // The manager is fetched through a child context derived from the manager's provider and
        // this bean's context.
        out.identityProviderManager = ((IdentityProviderManager) identityProviderManagerProvider.get(CreationalContextImpl.child(identityProviderManagerProvider, ctx)));
        return out;
    }

    public SecurityIdentityAssociation get(CreationalContext context) {
        // The passed context is unused. The request context receives a new context for this bean
        // and returns the existing instance when one was already made for the request.
        return Arc.container().getActiveContext(RequestScoped.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class<?> getBeanClass() {
        return SecurityIdentityAssociation.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -2084252288;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
