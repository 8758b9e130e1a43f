/*
 * Provides the command-line arguments to injection points qualified with @CommandLineArguments.
 * The bean is typed as String[] and Object, carries that qualifier plus @Any, and reports kind
 * SYNTHETIC. It holds no instance of its own: create looks up a supplier in
 * ArcRecorder.supplierMap under the bean's identifier and returns what that supplier yields. That
 * supplier must therefore be registered before the first lookup.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments_Shared_AnnotationLiteral;

import java.lang.Object;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;

public class Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean implements InjectableBean<Object>, Supplier {

    private final Set<Type> types;
    private final Set<Annotation> qualifiers;

    public Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // "[Ljava.lang.String;" is the binary name Class.forName expects for String[].
            this.types = Set.of(Class.forName("[Ljava.lang.String;", true, loader), Class.forName("java.lang.Object", true, loader));
            this.qualifiers = Set.of(new CommandLineArguments_Shared_AnnotationLiteral(), Any.Literal.INSTANCE);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "1db071b8dcb8b723de56cb86df6920a2d21e0e9c";
    }

    public Object get() {
        return this;
    }

    public Object create(CreationalContext ctx) {
        // The key must equal getIdentifier(). GeneratedMain.start registers the arguments supplier
        // under this same string before the container is initialized.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("1db071b8dcb8b723de56cb86df6920a2d21e0e9c");
        // If no supplier has been registered, injection fails with CreationException instead of
        // yielding null.
        if (supplier == null) {
            throw new CreationException("The command-line arguments were not set");
        }
        return supplier.get();
    }

    public Object get(CreationalContext context) {
        // Each call asks the supplier again. The result is attached to the parent context only if
        // that context already tracks dependent instances.
        Object instance = create(context);
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return Object.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Set<Annotation> getQualifiers() {
        return this.qualifiers;
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -409783088;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
