/*
 * The interceptor asks the shared LoggerProducer for a logger on every call, so loggers are cached
 * per target class rather than per interceptor instance.
 */
package io.apicurio.common.apps.logging;

import javax.annotation.Priority;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

import org.slf4j.Logger;

/**
 * Logs entering and leaving a @Logged method at debug, on the target class's logger.
 */
@Interceptor
@Logged
@Priority(Interceptor.Priority.APPLICATION)
public class LoggingInterceptor {

    @Inject
    LoggerProducer loggerProducer;

    @AroundInvoke
    public Object logMethodEntry(InvocationContext context) throws Exception {
        // The target may be an intercepted subclass such as AuditLogService_Subclass, and its
        // class then names the logger.
        Logger log = loggerProducer.getLogger(context.getTarget().getClass());
        String method = context.getMethod().getName();
        log.debug("ENTERING method [{}] with {} parameters", method, context.getParameters().length);
        // If proceed throws, the exception propagates and no LEAVING line is written.
        Object result = context.proceed();
        log.debug("LEAVING method [{}] with result {}", method, result);
        return result;
    }
}
