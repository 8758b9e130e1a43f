/*
 * Describes LoggerProducer to the ArC container as an application-scoped bean, with its types,
 * scope and identity. The container calls get, which looks the instance up in the active
 * application context. That context calls create once and returns the same instance afterwards.
 */
package io.apicurio.common.apps.logging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class LoggerProducer_Bean implements InjectableBean<LoggerProducer>, Supplier {

    private final Set<Type> types;

    public LoggerProducer_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // Both lookups use the thread's context class loader and initialise the classes. A
            // failed lookup ends construction.
            this.types = Set.of(Class.forName("io.apicurio.common.apps.logging.LoggerProducer", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            // rethrow passes the caught throwable on unchanged, checked or not, without wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "02e7000b9d2ad7f7f381686ec41c26204802a562";
    }

    public Object get() {
        return this;
    }

    public LoggerProducer create(CreationalContext ctx) {
        return new LoggerProducer();
    }

    /**
     * The passed context is not used: the application context owns the instance and gets a fresh
     * creational context tied to this bean.
     */
    public LoggerProducer get(CreationalContext context) {
        return Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return LoggerProducer.class;
    }

    /**
     * Equality goes only by identifier, so any InjectableBean with the same identifier string
     * counts as equal, whatever its class.
     */
    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1150509622;
    }

    /**
     * After erasure the cast to T is unchecked, so a checked throwable leaves as is while the
     * signature declares nothing checked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
