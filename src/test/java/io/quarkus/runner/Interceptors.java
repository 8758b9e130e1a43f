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
 * Runs a method through the container's one interceptor for a binding, as a generated subclass does.
 */
class Interceptors {

    static Object invoke(Annotation binding, Object target, Method method, Function<InvocationContext, Object> forward) throws Exception {
        List<javax.enterprise.inject.spi.Interceptor<?>> found = Arc.container().beanManager().resolveInterceptors(InterceptionType.AROUND_INVOKE, binding);
        InjectableInterceptor<?> interceptor = (InjectableInterceptor<?>) found.get(0);
        Object instance = Arc.container().instance(interceptor).get();
        return InvocationContexts.performAroundInvoke(target, method, forward, new Object[0], List.of(InterceptorInvocation.aroundInvoke(interceptor, instance)), Set.of(binding));
    }
}
