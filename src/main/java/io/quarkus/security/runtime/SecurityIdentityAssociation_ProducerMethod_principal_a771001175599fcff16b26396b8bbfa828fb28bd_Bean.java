/*
 * Exposes SecurityIdentityAssociation.principal() as a request-scoped java.security.Principal bean
 * of kind PRODUCER_METHOD. create fetches the association through the supplied provider and asks
 * it for the principal. get goes through the active request context, so within one request
 * principal() runs only when no Principal has been stored yet. Later injections in that request
 * receive the same object.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.security.Principal;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean implements InjectableBean<Principal>, Supplier {

    private final Supplier<InjectableReferenceProvider<SecurityIdentityAssociation>> injectProviderSupplier1;
    private final Set<Type> types;

    public SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean(Supplier<InjectableReferenceProvider<SecurityIdentityAssociation>> injectProviderSupplier1) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Only Principal and Object are listed, so this bean does not satisfy injection points
            // declared with more specific principal types.
            this.types = Set.of(Class.forName("java.security.Principal", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0";
    }

    public Object get() {
        return this;
    }

    public Principal create(CreationalContext ctx) {
        InjectableReferenceProvider declaringProvider = this.injectProviderSupplier1.get();
        // The association is resolved on each create through the supplier, with a child context
        // built from its provider and the context passed in.
        SecurityIdentityAssociation declaringInstance = ((SecurityIdentityAssociation) declaringProvider.get(CreationalContextImpl.child(declaringProvider, ctx)));
        return declaringInstance.principal();
    }

    public Principal get(CreationalContext context) {
        return Arc.container().getActiveContext(RequestScoped.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class<?> getBeanClass() {
        // The bean class names the declaring class, SecurityIdentityAssociation, not Principal.
        return SecurityIdentityAssociation.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean<?> getDeclaringBean() {
        // Returns the supplied provider cast to InjectableBean; the cast requires that the
        // provider also be a bean.
        return ((InjectableBean) this.injectProviderSupplier1.get());
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 580061243;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
