/*
 * Exposes the result of IdentityProviderManagerCreator.ipm() as an application-scoped
 * IdentityProviderManager bean of kind PRODUCER_METHOD. It reaches the declaring bean through a
 * supplier passed to the constructor and resolved only when needed, so the declaring bean need not
 * exist when this object is built. create obtains the declaring instance and calls ipm. get goes
 * through the active application context, so ipm runs when that context has no instance yet, and
 * its result is reused afterwards.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean implements InjectableBean<IdentityProviderManager>, Supplier {

    private final Supplier<InjectableReferenceProvider<IdentityProviderManagerCreator>> injectProviderSupplier1;
    private final Set<Type> types;

    public IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean(Supplier<InjectableReferenceProvider<IdentityProviderManagerCreator>> injectProviderSupplier1) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.types = Set.of(Class.forName("io.quarkus.security.identity.IdentityProviderManager", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "37649690a7c829cbe64bf9c20b28df60672899be";
    }

    public Object get() {
        return this;
    }

    public IdentityProviderManager create(CreationalContext ctx) {
        // The supplier is read on each create rather than in the constructor. The declaring
        // instance is fetched through a child context built from its provider and the context
        // passed in.
        InjectableReferenceProvider declaringProvider = this.injectProviderSupplier1.get();
        IdentityProviderManagerCreator declaringInstance = ((IdentityProviderManagerCreator) declaringProvider.get(CreationalContextImpl.child(declaringProvider, ctx)));
        return declaringInstance.ipm();
    }

    public IdentityProviderManager get(CreationalContext context) {
        return Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        // The bean class is the declaring class, not IdentityProviderManager.
        return IdentityProviderManagerCreator.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean<?> getDeclaringBean() {
        // Returns the supplied provider itself, cast to InjectableBean and resolved from the
        // supplier on each call.
        return ((InjectableBean) this.injectProviderSupplier1.get());
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -1318651418;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
