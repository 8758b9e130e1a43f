/*
 * Creates the RESTEasy injector factory through ResteasyInjectorFactoryRecorder.setup and
 * publishes it on the startup context under "proxykey35", where the
 * RestClientProcessor.registerProviders task later reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {
    
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(context, new Object[1]);
    }
    
    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new ResteasyInjectorFactoryRecorder();
        Object injectorFactory = ((ResteasyInjectorFactoryRecorder) stack[0]).setup();
        context.putValue("proxykey35", injectorFactory);
    }
    
}
