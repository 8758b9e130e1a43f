package io.apicurio.common.apps.logging;

import java.lang.reflect.Member;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands out one slf4j logger per class, and produces the logger of the class it is injected into.
 */
@ApplicationScoped
public class LoggerProducer {

    /**
     * One logger per class; computeIfAbsent keeps it to one even when the first lookups race.
     */
    private final Map<Class<?>, Logger> loggers = new ConcurrentHashMap<>();

    public Logger getLogger(Class<?> targetClass) {
        return loggers.computeIfAbsent(targetClass, LoggerFactory::getLogger);
    }

    /**
     * Produces a logger for each injection point, named after the class declaring the field or
     * parameter.
     */
    @Produces
    public Logger produceLogger(InjectionPoint injectionPoint) {
        Member member = injectionPoint.getMember();
        // A lookup by type, with no field or parameter to inject, gets the producer's own logger.
        return getLogger(member == null ? LoggerProducer.class : member.getDeclaringClass());
    }
}
