/*
 * Describes to the ArC container a singleton bean whose instances are plain X509IdentityProvider
 * objects with no injected dependencies. The constructor resolves the advertised types once,
 * through the thread's context class loader: the class itself, IdentityProvider parameterized by
 * CertificateAuthenticationRequest, and Object. A lookup by any of these types therefore matches
 * this bean. get(CreationalContext) hands creation to the active Singleton context, which calls
 * create only when it holds no instance yet.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class X509IdentityProvider_Bean implements InjectableBean<X509IdentityProvider>, Supplier {

    private final Set<Type> types;

    public X509IdentityProvider_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("io.quarkus.security.runtime.X509IdentityProvider", true, loader), new ParameterizedTypeImpl(Class.forName("io.quarkus.security.identity.IdentityProvider", true, loader), Class.forName("io.quarkus.security.identity.request.CertificateAuthenticationRequest", true, loader)), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            // rethrow lets a checked ClassNotFoundException escape undeclared, and the throw
            // keyword tells the compiler that this path never leaves types unassigned.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "9da2729e68d675a9ef5ce0d8a7169968b3905185";
    }

    public Object get() {
        return this;
    }

    public X509IdentityProvider create(CreationalContext ctx) {
        return new X509IdentityProvider();
    }

    public X509IdentityProvider get(CreationalContext context) {
        // The caller's context is ignored: a fresh context bound to this bean is passed, so
        // whatever the singleton creates belongs to the singleton.
        return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return X509IdentityProvider.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        // The hash is a fixed number, so it never changes over the bean's life.
        return -451584263;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
