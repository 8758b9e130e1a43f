/*
 * Tells the dependency-injection container how to provide Export. The constructor resolves the
 * bean's types once, through the thread's context class loader. get(CreationalContext) builds a
 * new Export on each call. When the context already holds dependent instances, get also hands the
 * new object to CreationalContextImpl.addDependencyToParent. Two beans are treated as equal
 * whenever their identifier strings match.
 */
package io.apicurio.registry.utils.export;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class Export_Bean implements InjectableBean<Export>, Supplier {

    private final Set<Type> types;

    public Export_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // Class.forName initializes each type through the context class loader, so the set
            // holds the classes the running application sees. Any failure is rethrown unchanged
            // rather than wrapped.
            this.types = Set.of(Class.forName("io.apicurio.registry.utils.export.Export", true, loader), Class.forName("io.quarkus.runtime.QuarkusApplication", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "5a631e7c00045ea2cb505867ce361186862a6212";
    }

    public Object get() {
        return this;
    }

    public Export create(CreationalContext ctx) {
        return new Export();
    }

    public Export get(CreationalContext context) {
        Export instance = create(context);
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return Export.class;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -213341639;
    }

    /**
     * Casting to the type parameter lets a checked exception escape without a throws clause,
     * because generic casts are erased. The method never returns normally; its RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
