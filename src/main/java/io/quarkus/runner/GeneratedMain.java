/*
 * Boots logging and the container in a fixed order, then runs Export as a command-line program and
 * returns its exit code. run calls start, resolves Export from the container and passes it the
 * same arguments. The container is shut down in finally, so shutdown happens even when Export.run
 * throws.
 */
package io.quarkus.runner;

import io.apicurio.registry.utils.export.Export;
import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.deployment.steps.ResteasyCommonProcessor$setupResteasyInjection131820800;
import io.quarkus.deployment.steps.RestClientProcessor$registerProviders1597664724;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks_364299317;
import io.quarkus.restclient.runtime.RestClientRecorder;
import io.quarkus.runtime.StartupContext;

import java.util.Map;
import java.util.function.Supplier;

import org.jboss.logmanager.Level;
import org.jboss.logmanager.Logger;
import org.jboss.logmanager.formatters.PatternFormatter;
import org.jboss.logmanager.handlers.ConsoleHandler;

/**
 * Starts the program as the generated application does: logging, the command-line arguments,
 * the container and the startup tasks, then runs the export.
 */
public class GeneratedMain {

    /**
     * Keeps start from adding a second console handler when it runs more than once in one JVM.
     * Because start is synchronized, the check and the set cannot interleave.
     */
    private static boolean consoleAdded;

    public static void main(String... args) throws Exception {
        // The JVM exits with the value that Export.run returned.
        System.exit(run(args));
    }

    public static int run(String... args) throws Exception {
        start(args);
        try {
            return Arc.container().instance(Export.class).get().run(args);
        } finally {
            Arc.shutdown();
        }
    }

    public static synchronized void start(String... args) {
        // An existing logging-manager setting is left as it is.
        if (System.getProperty("java.util.logging.manager") == null) {
            System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        }
        if (!consoleAdded) {
            ConsoleHandler console = new ConsoleHandler(new PatternFormatter("%d{HH:mm:ss,SSS} %-5p [%c{3.}] %s%e%n"));
            console.setLevel(Level.INFO);
            Logger.getLogger("").addHandler(console);
            consoleAdded = true;
        }
        // The @CommandLineArguments bean reads this supplier under its identifier.
        new ArcRecorder().initStaticSupplierBeans(Map.of("1db071b8dcb8b723de56cb86df6920a2d21e0e9c", (Supplier<String[]>) () -> args));
        // The supplier map is filled before Arc.initialize, so the arguments supplier is in place
        // before any bean can be looked up.
        Arc.initialize();
        StartupContext context = new StartupContext();
        // The startup steps run after the container exists and all share one StartupContext.
        new ResteasyCommonProcessor$setupResteasyInjection131820800().deploy(context);
        new RestClientProcessor$registerProviders1597664724().deploy(context);
        new RestClientRecorder().setRestClientBuilderResolver();
        new SecurityProcessor$gatherSecurityChecks_364299317().deploy(context);
    }
}
