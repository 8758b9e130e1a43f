/*
 * Starts the application with two arguments and checks four things. The container can produce
 * every registered bean. A removed bean has ArtifactsResource among its types. The arguments are
 * injectable as a String array. HttpRequestsAuditFilter is registered with the REST client
 * provider factory.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.apicurio.common.apps.logging.audit.HttpRequestsAuditFilter;
import io.apicurio.registry.rest.ArtifactsResource;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.RemovedBean;
import io.quarkus.arc.impl.ArcContainerImpl;
import io.quarkus.arc.setup.Default_ComponentsProvider;
import io.quarkus.restclient.runtime.RestClientRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments_Shared_AnnotationLiteral;

import org.junit.jupiter.api.Test;

class ContainerTest {

    @Test
    void startJoinsEveryBeanTheStartupTasksAndTheArguments() {
        GeneratedMain.start("http://127.0.0.1:8081", "out.zip");
        ArcContainer container = Arc.container();
        // The request context is activated so that request-scoped beans can be produced in the
        // loop; the finally block ends it and shuts the container down.
        container.requestContext().activate();
        try {
            for (InjectableBean<?> bean : new Default_ComponentsProvider().getComponents().getBeans()) {
                // Each bean is looked up by its identifier, which also serves as the failure
                // message naming the bean that could not be produced.
                assertNotNull(container.instance(container.bean(bean.getIdentifier())).get(), bean.getIdentifier());
            }
            assertTrue(ArcContainerImpl.instance().getRemovedBeans().stream().map(RemovedBean::getTypes)
                    .anyMatch(types -> types.contains(ArtifactsResource.class)));
            assertArrayEquals(new String[] { "http://127.0.0.1:8081", "out.zip" },
                    container.instance(String[].class, new CommandLineArguments_Shared_AnnotationLiteral()).get());
            assertTrue(RestClientRecorder.providerFactory.getProviderClasses().contains(HttpRequestsAuditFilter.class));
        } finally {
            container.requestContext().terminate();
            Arc.shutdown();
        }
    }
}
