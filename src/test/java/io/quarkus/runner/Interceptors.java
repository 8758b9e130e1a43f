/*
 * Finds the first around-invoke interceptor that the bean manager resolves for a binding
 * annotation, gets its instance from the container and runs the given method through it as a
 * one-interceptor chain with no arguments. If the interceptor proceeds, the forward function
 * receives the invocation context and its return value becomes the result.
 */
package io.quarkus.runner;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

/**
 * Runs a method through the container's interceptor for a binding, as a generated subclass does.
 */
class Interceptors {

    static InjectableInterceptor<?> resolve(Annotation binding) {
        // When no interceptor is resolved for the binding, get(0) on the empty list throws
        // IndexOutOfBoundsException.
        return (InjectableInterceptor<?>) Arc.container().beanManager().resolveInterceptors(InterceptionType.AROUND_INVOKE, binding).get(0);
    }

    static Object invoke(Annotation binding, Object target, Method method, Function<InvocationContext, Object> forward) throws Exception {
        InjectableInterceptor<?> interceptor = resolve(binding);
        Object instance = Arc.container().instance(interceptor).get();
        return InvocationContexts.performAroundInvoke(target, method, forward, new Object[0], List.of(InterceptorInvocation.aroundInvoke(interceptor, instance)), Set.of(binding));
    }
}
