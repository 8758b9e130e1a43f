/*
 * Describes DenyAllInterceptor to the ArC container as an injectable interceptor. It reports the
 * interceptor's types, its DenyAll binding and its priority. It builds each instance by injecting
 * an AuthorizationController and a SecurityHandler obtained from suppliers passed to the
 * constructor. Around-invoke calls are forwarded to the instance's own intercept method. Equality
 * rests on a fixed identifier string, and hashCode returns a fixed constant.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.security.DenyAll_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class DenyAllInterceptor_Bean implements InjectableInterceptor<DenyAllInterceptor>, Supplier {
    
    /**
     * The suppliers are only stored here; create calls them each time it builds an instance.
     */
    private final Supplier<InjectableReferenceProvider<AuthorizationController>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<SecurityHandler>> injectProviderSupplier2;
    private final Set<Type> types;
    private final Set<Annotation> bindings;
    
    public DenyAllInterceptor_Bean(Supplier<InjectableReferenceProvider<AuthorizationController>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<SecurityHandler>> injectProviderSupplier2) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            Set types = new HashSet();
            // Loads and initializes the class through the thread's context class loader. A
            // failure, for example ClassNotFoundException, leaves the constructor unchanged
            // through rethrow.
            types.add(Class.forName("io.quarkus.security.runtime.interceptor.DenyAllInterceptor", true, loader));
            // Callers of getTypes receive a read-only view of the type set.
            this.types = Collections.unmodifiableSet(types);
            Set bindings = new HashSet();
            bindings.add(new DenyAll_Shared_AnnotationLiteral());
            this.bindings = bindings;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    public String getIdentifier() {
        return "dc1f9d562c46e25f52b400256442636df8fc3d50";
    }
    
    /**
     * Returns the bean itself, so the bean can be handed over wherever a Supplier of it is
     * expected.
     */
    public Object get() {
        return this;
    }
    
    /**
     * Each field gets a child creational context tied to ctx. A RuntimeException during injection
     * is wrapped in a message naming the field; the outer catch then passes that exception on as
     * it is.
     */
    public DenyAllInterceptor create(CreationalContext ctx) {
        try {
            DenyAllInterceptor out = new DenyAllInterceptor();
            try {
                InjectableReferenceProvider controllerProvider = this.injectProviderSupplier1.get();
                out.controller = ((AuthorizationController) controllerProvider.get(CreationalContextImpl.child(controllerProvider, ctx)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.security.spi.runtime.AuthorizationController io.quarkus.security.runtime.interceptor.DenyAllInterceptor.controller", e);
            }
            try {
                InjectableReferenceProvider handlerProvider = this.injectProviderSupplier2.get();
                out.handler = ((SecurityHandler) handlerProvider.get(CreationalContextImpl.child(handlerProvider, ctx)));
                return out;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.security.runtime.interceptor.SecurityHandler io.quarkus.security.runtime.interceptor.DenyAllInterceptor.handler", e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Casts context to CreationalContextImpl, so any other CreationalContext implementation fails
     * here. The new instance is registered with its parent only when dependent instances were
     * created for it.
     */
    public DenyAllInterceptor get(CreationalContext context) {
        DenyAllInterceptor instance = create(context);
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }
    
    public Set<Type> getTypes() {
        return this.types;
    }
    
    public Class<?> getBeanClass() {
        return DenyAllInterceptor.class;
    }
    
    public Set<Annotation> getInterceptorBindings() {
        return this.bindings;
    }
    
    /**
     * Only AROUND_INVOKE returns true; for example, AROUND_CONSTRUCT returns false.
     */
    public boolean intercepts(InterceptionType type) {
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return false;
        }
        return true;
    }
    
    /**
     * For any type other than AROUND_INVOKE it returns null without touching the instance.
     */
    public Object intercept(InterceptionType type, DenyAllInterceptor instance, InvocationContext ctx) throws Exception {
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return null;
        }
        return instance.intercept(ctx);
    }
    
    public int getPriority() {
        // LIBRARY_BEFORE sets where this interceptor runs relative to the other interceptors.
        return Interceptor.Priority.LIBRARY_BEFORE;
    }
    
    /**
     * Any InjectableBean that reports the same identifier counts as equal, whatever its class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return "dc1f9d562c46e25f52b400256442636df8fc3d50".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }
    
    public int hashCode() {
        // Every instance returns the same value, which agrees with equals, since equals compares
        // only the identifier.
        return -996053499;
    }
    
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
