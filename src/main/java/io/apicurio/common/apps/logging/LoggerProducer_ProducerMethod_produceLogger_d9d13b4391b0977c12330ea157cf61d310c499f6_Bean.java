/*
 * Describes the produceLogger method of LoggerProducer as a bean of type Logger, so that
 * produceLogger serves each Logger injection point. Every request for a logger goes through get,
 * which calls create. create obtains the LoggerProducer instance through the injected provider and
 * passes it the injection point being served, so each logger is named after the class that
 * declares the field or parameter. get keeps no instance of its own, so each call runs
 * produceLogger again. LoggerProducer's per-class cache then returns the same logger for the same
 * class.
 */
package io.apicurio.common.apps.logging;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import org.slf4j.Logger;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class LoggerProducer_ProducerMethod_produceLogger_d9d13b4391b0977c12330ea157cf61d310c499f6_Bean implements InjectableBean<Logger>, Supplier {

    /**
     * Supplies the LoggerProducer whose produceLogger is called; getDeclaringBean casts the same
     * provider to a bean.
     */
    private final Supplier<InjectableReferenceProvider<LoggerProducer>> injectProviderSupplier1;
    private final Set<Type> types;

    public LoggerProducer_ProducerMethod_produceLogger_d9d13b4391b0977c12330ea157cf61d310c499f6_Bean(Supplier<InjectableReferenceProvider<LoggerProducer>> injectProviderSupplier1) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.types = Set.of(Class.forName("org.slf4j.Logger", true, loader), Class.forName("java.lang.Object", true, loader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "e0343b65bd955f396f8778a1661eccde5475bf36";
    }

    public Object get() {
        return this;
    }

    public Logger create(CreationalContext ctx) {
        InjectableReferenceProvider declaringProvider = this.injectProviderSupplier1.get();
        // The child creational context ties the LoggerProducer lookup to the caller's context.
        LoggerProducer declaringInstance = ((LoggerProducer) declaringProvider.get(CreationalContextImpl.child(declaringProvider, ctx)));
        // InjectionPointProvider.get returns the injection point currently being served. If it has
        // no member, produceLogger falls back to LoggerProducer's own logger.
        return declaringInstance.produceLogger(InjectionPointProvider.get());
    }

    public Logger get(CreationalContext context) {
        Logger instance = create(context);
        // The logger is registered with the parent only when that context tracks dependent
        // instances, so it is released along with them.
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<?> getBeanClass() {
        return LoggerProducer.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean<?> getDeclaringBean() {
        return ((InjectableBean) this.injectProviderSupplier1.get());
    }

    public boolean equals(Object other) {
        return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -354274744;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
