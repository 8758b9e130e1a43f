/*
 * Builds the application-scoped IdentityProviderManagerCreator. The constructor prepares one
 * InstanceProvider for each of the target's two Instance fields, using reflection only to locate
 * those fields. create makes the object and fills both fields through child creational contexts.
 * get never builds the object directly; it asks the active application context, which calls create
 * when it holds no instance and otherwise returns the existing one.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.SecurityIdentityAugmentor;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

public class IdentityProviderManagerCreator_Bean implements InjectableBean<IdentityProviderManagerCreator>, Supplier {

    private final Set<Type> types;
    private final InstanceProvider identityProvidersProvider;
    private final InstanceProvider augmentorsProvider;

    public IdentityProviderManagerCreator_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("io.quarkus.security.runtime.IdentityProviderManagerCreator", true, loader), Class.forName("java.lang.Object", true, loader));
            Field identityProvidersField = IdentityProviderManagerCreator.class.getDeclaredField("identityProviders");
            // identityProviders is typed Instance<IdentityProvider<?>>, so the nested type needs a
            // wildcard argument. augmentors needs only Instance<SecurityIdentityAugmentor>.
            Type identityProvidersType = new ParameterizedTypeImpl(Instance.class, new ParameterizedTypeImpl(IdentityProvider.class, WildcardTypeImpl.defaultInstance()));
            // Each provider receives the field's generic type, the default qualifiers, this bean
            // and the field itself, with no extra annotations.
            this.identityProvidersProvider = new InstanceProvider(identityProvidersType, Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(), identityProvidersField, -1);
            Field augmentorsField = IdentityProviderManagerCreator.class.getDeclaredField("augmentors");
            this.augmentorsProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, SecurityIdentityAugmentor.class), Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(), augmentorsField, -1);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "bf95b11b50e8ebfa6249399d0da133fd4dca1905";
    }

    public Object get() {
        return this;
    }

    public IdentityProviderManagerCreator create(CreationalContext ctx) {
        IdentityProviderManagerCreator out = new IdentityProviderManagerCreator();
        // Each field gets its own child context, so any dependent objects a provider creates are
        // tracked under this instance's context.
        out.identityProviders = this.identityProvidersProvider.get(CreationalContextImpl.child(ctx));
        out.augmentors = this.augmentorsProvider.get(CreationalContextImpl.child(ctx));
        return out;
    }

    public IdentityProviderManagerCreator get(CreationalContext context) {
        // The caller's context is ignored. The application context receives a fresh
        // CreationalContextImpl for this bean, which it needs only when it has to create the
        // instance.
        return Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -245285163;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
