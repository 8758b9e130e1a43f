/*
 * Describes to the ArC container a singleton SecurityConstrainer bean, which SecurityHandler_Bean
 * injects into its handlers. On first use, the active Singleton context calls create. create
 * builds the object and fills its identity field with a SecurityIdentity and its storage field
 * with a SecurityCheckStorage. Each is obtained from the provider that the matching constructor
 * supplier returns, under a child of the context passed to create.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class SecurityConstrainer_Bean implements InjectableBean<SecurityConstrainer>, Supplier {

    private final Supplier<InjectableReferenceProvider<SecurityIdentity>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<SecurityCheckStorage>> injectProviderSupplier2;
    private final Set<Type> types;

    public SecurityConstrainer_Bean(Supplier<InjectableReferenceProvider<SecurityIdentity>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<SecurityCheckStorage>> injectProviderSupplier2) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // The advertised types are the class and Object, so the bean matches lookups by
            // either.
            this.types = Set.of(Class.forName("io.quarkus.security.runtime.interceptor.SecurityConstrainer", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            // rethrow raises class-loading errors without declaring them; the throw keyword marks
            // the constructor path as ending abruptly.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "20276a2662fe9c7954a4032e0bcede55c7a12722";
    }

    public Object get() {
        return this;
    }

    public SecurityConstrainer create(CreationalContext ctx) {
        SecurityConstrainer out = new SecurityConstrainer();
        InjectableReferenceProvider identityProvider = this.injectProviderSupplier1.get();
        // Both references are resolved once, when the singleton is created, and kept for the rest
        // of its life.
        out.identity = ((SecurityIdentity) identityProvider.get(CreationalContextImpl.child(identityProvider, ctx)));
        InjectableReferenceProvider storageProvider = this.injectProviderSupplier2.get();
        out.storage = ((SecurityCheckStorage) storageProvider.get(CreationalContextImpl.child(storageProvider, ctx)));
        return out;
    }

    public SecurityConstrainer get(CreationalContext context) {
        // The given context is not used. A new context bound to this bean goes to the Singleton
        // context, so later callers get the same instance and its dependents belong to the bean.
        return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return SecurityConstrainer.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        // Fixed hash; equals compares identifiers only.
        return -1505135745;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
