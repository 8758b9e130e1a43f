/*
 * Makes SecurityIdentityProxy injectable, including as SecurityIdentity, in request scope. Unlike
 * the other scoped beans here, get returns a new client proxy instead of asking the context. An
 * injection point therefore holds the proxy, and each call on it finds the instance for the
 * current request. create builds that per-request instance and fills its association field.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityIdentityProxy_Bean implements InjectableBean<SecurityIdentityProxy>, Supplier {

    private final Supplier<InjectableReferenceProvider<SecurityIdentityAssociation>> injectProviderSupplier1;
    private final Set<Type> types;

    public SecurityIdentityProxy_Bean(Supplier<InjectableReferenceProvider<SecurityIdentityAssociation>> injectProviderSupplier1) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Listing SecurityIdentity lets injection points of that interface receive the proxy.
            this.types = Set.of(Class.forName("io.quarkus.security.runtime.SecurityIdentityProxy", true, loader), Class.forName("io.quarkus.security.identity.SecurityIdentity", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "3fe7767cea7608ae785d5ac61e84fcc0f58d1622";
    }

    public Object get() {
        return this;
    }

    public SecurityIdentityProxy create(CreationalContext ctx) {
        SecurityIdentityProxy out = new SecurityIdentityProxy();
        InjectableReferenceProvider associationProvider = this.injectProviderSupplier1.get();
        // The association is resolved when the per-request instance is created, through a child
        // context of the one passed in.
        out.association = ((SecurityIdentityAssociation) associationProvider.get(CreationalContextImpl.child(associationProvider, ctx)));
        return out;
    }

    public SecurityIdentityProxy get(CreationalContext context) {
        // No instance is created here. The proxy only keeps this bean and delegates later, so get
        // itself needs no active request.
        return new SecurityIdentityProxy_ClientProxy(this);
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class<?> getBeanClass() {
        return SecurityIdentityProxy.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -946022112;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
