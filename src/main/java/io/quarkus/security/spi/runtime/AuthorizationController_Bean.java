/*
 * Describes to the ArC container a singleton AuthorizationController bean that has no injected
 * fields. The Authenticated and RolesAllowed interceptor beans inject it as their controller.
 * create calls the no-argument constructor, and get asks the active Singleton context, which calls
 * create only when it holds no instance yet.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AuthorizationController_Bean implements InjectableBean<AuthorizationController>, Supplier {

    private final Set<Type> types;

    public AuthorizationController_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // The advertised types are the class and Object, loaded and initialized through the
            // thread's context class loader.
            this.types = Set.of(Class.forName("io.quarkus.security.spi.runtime.AuthorizationController", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            // A failed class load is rethrown unchecked through rethrow.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "95c75cc35d8f7066185a00c5635e8717de3eed69";
    }

    public Object get() {
        return this;
    }

    public AuthorizationController create(CreationalContext ctx) {
        return new AuthorizationController();
    }

    public AuthorizationController get(CreationalContext context) {
        // The caller's context is replaced with one bound to this bean, so one shared instance
        // serves every caller.
        return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return AuthorizationController.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1657277168;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
