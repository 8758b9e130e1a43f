/*
 * Describes to the ArC container a synthetic, application-scoped SecurityCheckStorage bean. Its
 * instance is not constructed here: create returns whatever SecurityCheckRecorder.getStorage
 * holds. get asks the active ApplicationScoped context, which calls create only when it has no
 * instance yet. SecurityConstrainer_Bean injects this storage.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.runtime.SecurityCheckRecorder;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean implements InjectableBean<SecurityCheckStorage>, Supplier {

    private final Set<Type> types;

    public SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("io.quarkus.security.spi.runtime.SecurityCheckStorage", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "84cbd2ae13479f83a9da8fc62d01e9160ab03322";
    }

    public Object get() {
        return this;
    }

    public SecurityCheckStorage create(CreationalContext ctx) {
        // No constructor is called; the storage object comes from SecurityCheckRecorder, so it
        // must be in place before the first lookup.
        return SecurityCheckRecorder.getStorage();
    }

    public SecurityCheckStorage get(CreationalContext context) {
        // The passed context is unused. The application-scoped context receives a fresh one bound
        // to this bean.
        return Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return SecurityCheckStorage.class;
    }

    public Kind getKind() {
        // SYNTHETIC marks a bean that the container defines itself rather than one declared on a
        // class.
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1428079739;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
