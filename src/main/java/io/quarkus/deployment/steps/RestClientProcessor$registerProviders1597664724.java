/*
 * Builds two sets of provider class names for the REST client and passes them to
 * RestClientRecorder.initializeResteasyProviderFactory: a full set of providers and a separate
 * contributed set. It also passes the injector factory stored under "proxykey35" by the
 * ResteasyCommonProcessor.setupResteasyInjection task, so that task has to run before this one.
 * Intermediate values travel between steps through slots of a five-element Object array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.restclient.runtime.RestClientRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class RestClientProcessor$registerProviders1597664724 implements StartupTask {
    
    /**
     * Records the step name on the context, then calls deploy_0 with a five-slot scratch array:
     * slot 0 holds the recorder, slots 1 and 2 the provider set, and slots 3 and 4 the contributed
     * set.
     */
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RestClientProcessor.registerProviders");
        deploy_0(context, new Object[5]);
    }
    
    public void deploy_0(StartupContext context, Object[] stack) {
        // Because the names go into a HashSet, adding a name twice keeps one copy, and iteration
        // order does not follow the order of the adds below.
        stack[1] = new HashSet<>();
        Collection providers = (Collection) stack[1];
        providers.add("org.jboss.resteasy.plugins.providers.IIOImageProvider");
        providers.add("org.jboss.resteasy.plugins.providers.sse.SseEventProvider");
        providers.add("org.jboss.resteasy.plugins.providers.DefaultTextPlain");
        providers.add("org.jboss.resteasy.client.jaxrs.internal.CompletionStageRxInvokerProvider");
        providers.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        providers.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        providers.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        providers.add("org.jboss.resteasy.plugins.providers.FormUrlEncodedProvider");
        // HttpRequestsAuditFilter is listed here among all providers and again as the only entry
        // of the contributed set built below.
        providers.add("io.apicurio.common.apps.logging.audit.HttpRequestsAuditFilter");
        providers.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        providers.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        providers.add("io.quarkus.resteasy.common.runtime.providers.ServerFormUrlEncodedProvider");
        providers.add("org.jboss.resteasy.plugins.providers.DefaultNumberWriter");
        providers.add("org.jboss.resteasy.plugins.providers.SourceProvider");
        providers.add("org.jboss.resteasy.plugins.providers.FileProvider");
        providers.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        providers.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        providers.add("org.jboss.resteasy.plugins.providers.DocumentProvider");
        providers.add("org.jboss.resteasy.plugins.providers.DefaultBooleanWriter");
        providers.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        providers.add("org.jboss.resteasy.plugins.providers.StringTextStar");
        providers.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        providers.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        providers.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        providers.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        providers.add("org.jboss.resteasy.plugins.providers.JaxrsFormProvider");
        providers.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        providers.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        providers.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        stack[2] = providers;
        // The contributed set is a separate HashSet, so it shares no entries by reference with the
        // full provider set.
        stack[3] = new HashSet<>();
        Collection contributedProviders = (Collection) stack[3];
        contributedProviders.add("io.apicurio.common.apps.logging.audit.HttpRequestsAuditFilter");
        stack[4] = contributedProviders;
        stack[0] = new RestClientRecorder();
        // Reads the value that the setupResteasyInjection task put under the same key; the key
        // strings in the two tasks must match.
        Object injectorFactory = context.getValue("proxykey35");
        Boolean useBuiltIn = true;
        Object providersArg = stack[2];
        // Both sets are passed as Set, which holds because each slot was filled with a HashSet
        // above.
        Object contributedProvidersArg = stack[4];
        ((RestClientRecorder) stack[0]).initializeResteasyProviderFactory((RuntimeValue) injectorFactory, useBuiltIn, (Set) providersArg, (Set) contributedProvidersArg);
    }
    
}
