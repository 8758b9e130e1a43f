/*
 * Registers security checks for the constructor and the intercept method of four interceptors:
 * RolesAllowed, DenyAll, PermitAll and Authenticated. It first creates eight SecurityCheck objects
 * through SecurityCheckRecorder and stores each on the startup context under its own key, from
 * "proxykey19" to "proxykey26". It then creates one builder under "proxykey28" and makes eight
 * addMethod calls that read back the builder and the matching check. Finally it calls create on
 * the builder. The checks and the builder must be stored before any addMethod call reads them
 * back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {
    
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Eleven slots: slot 0 holds the recorder, slots 1 and 2 hold the two role arrays, and
        // slots 3 to 10 hold the eight parameter-type arrays.
        deploy_0(context, new Object[11]);
    }
    
    public void deploy_0(StartupContext context, Object[] stack) {
        // Holds a single empty-string role. An identical array is built again below, so the
        // constructor entry and the intercept entry each get their own roles-allowed check object.
        String[] initRoles = new String[1];
        initRoles[0] = "";
        stack[1] = initRoles;
        stack[0] = new SecurityCheckRecorder();
        Object initRolesRef = stack[1];
        SecurityCheckRecorder recorder = (SecurityCheckRecorder) stack[0];
        Object rolesAllowedInitCheck = recorder.rolesAllowed((String[]) initRolesRef);
        // Keys 19 to 26 hold the checks in pairs, one for the constructor and one for intercept:
        // 19 and 20 for roles-allowed, 21 and 22 for permit-all, 23 and 24 for authenticated, 25
        // and 26 for deny-all.
        context.putValue("proxykey19", rolesAllowedInitCheck);
        String[] interceptRoles = new String[1];
        interceptRoles[0] = "";
        stack[2] = interceptRoles;
        Object interceptRolesRef = stack[2];
        Object rolesAllowedInterceptCheck = recorder.rolesAllowed((String[]) interceptRolesRef);
        context.putValue("proxykey20", rolesAllowedInterceptCheck);
        Object permitAllInitCheck = recorder.permitAll();
        context.putValue("proxykey21", permitAllInitCheck);
        Object permitAllInterceptCheck = recorder.permitAll();
        context.putValue("proxykey22", permitAllInterceptCheck);
        Object authenticatedInitCheck = recorder.authenticated();
        context.putValue("proxykey23", authenticatedInitCheck);
        Object authenticatedInterceptCheck = recorder.authenticated();
        context.putValue("proxykey24", authenticatedInterceptCheck);
        Object denyAllInitCheck = recorder.denyAll();
        context.putValue("proxykey25", denyAllInitCheck);
        Object denyAllInterceptCheck = recorder.denyAll();
        context.putValue("proxykey26", denyAllInterceptCheck);
        Object builder = recorder.newBuilder();
        // Every addMethod call below fetches the builder from the context again instead of using
        // the local variable, so it has to be stored under "proxykey28" at this point.
        context.putValue("proxykey28", builder);
        // An empty parameter array together with the method name "<init>" identifies the
        // no-argument constructor.
        String[] rolesAllowedInitParams = new String[0];
        stack[3] = rolesAllowedInitParams;
        Object rolesAllowedInitBuilder = context.getValue("proxykey28");
        Object rolesAllowedInitParamsRef = stack[3];
        Object rolesAllowedInitCheckRef = context.getValue("proxykey19");
        // Each entry pairs a class name, a method name and its parameter type names with a check.
        // For example, the RolesAllowedInterceptor constructor is paired with the check stored
        // under "proxykey19".
        recorder.addMethod((RuntimeValue) rolesAllowedInitBuilder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[]) rolesAllowedInitParamsRef, (SecurityCheck) rolesAllowedInitCheckRef);
        String[] rolesAllowedInterceptParams = new String[1];
        // Parameter types are given as fully qualified class-name strings. Here that is the single
        // InvocationContext parameter of intercept.
        rolesAllowedInterceptParams[0] = "javax.interceptor.InvocationContext";
        stack[4] = rolesAllowedInterceptParams;
        Object rolesAllowedInterceptBuilder = context.getValue("proxykey28");
        Object rolesAllowedInterceptParamsRef = stack[4];
        Object rolesAllowedInterceptCheckRef = context.getValue("proxykey20");
        // The intercept entry uses the check under "proxykey20", not the constructor's
        // "proxykey19", even though both were built from the same roles.
        recorder.addMethod((RuntimeValue) rolesAllowedInterceptBuilder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[]) rolesAllowedInterceptParamsRef, (SecurityCheck) rolesAllowedInterceptCheckRef);
        String[] denyAllInitParams = new String[0];
        stack[5] = denyAllInitParams;
        Object denyAllInitBuilder = context.getValue("proxykey28");
        Object denyAllInitParamsRef = stack[5];
        Object denyAllInitCheckRef = context.getValue("proxykey25");
        recorder.addMethod((RuntimeValue) denyAllInitBuilder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[]) denyAllInitParamsRef, (SecurityCheck) denyAllInitCheckRef);
        String[] denyAllInterceptParams = new String[1];
        denyAllInterceptParams[0] = "javax.interceptor.InvocationContext";
        stack[6] = denyAllInterceptParams;
        Object denyAllInterceptBuilder = context.getValue("proxykey28");
        Object denyAllInterceptParamsRef = stack[6];
        Object denyAllInterceptCheckRef = context.getValue("proxykey26");
        // DenyAllInterceptor.intercept is paired with the deny-all check stored under
        // "proxykey26".
        recorder.addMethod((RuntimeValue) denyAllInterceptBuilder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[]) denyAllInterceptParamsRef, (SecurityCheck) denyAllInterceptCheckRef);
        String[] permitAllInitParams = new String[0];
        stack[7] = permitAllInitParams;
        Object permitAllInitBuilder = context.getValue("proxykey28");
        Object permitAllInitParamsRef = stack[7];
        Object permitAllInitCheckRef = context.getValue("proxykey21");
        recorder.addMethod((RuntimeValue) permitAllInitBuilder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[]) permitAllInitParamsRef, (SecurityCheck) permitAllInitCheckRef);
        String[] permitAllInterceptParams = new String[1];
        permitAllInterceptParams[0] = "javax.interceptor.InvocationContext";
        stack[8] = permitAllInterceptParams;
        Object permitAllInterceptBuilder = context.getValue("proxykey28");
        Object permitAllInterceptParamsRef = stack[8];
        Object permitAllInterceptCheckRef = context.getValue("proxykey22");
        recorder.addMethod((RuntimeValue) permitAllInterceptBuilder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[]) permitAllInterceptParamsRef, (SecurityCheck) permitAllInterceptCheckRef);
        String[] authenticatedInitParams = new String[0];
        stack[9] = authenticatedInitParams;
        Object authenticatedInitBuilder = context.getValue("proxykey28");
        Object authenticatedInitParamsRef = stack[9];
        Object authenticatedInitCheckRef = context.getValue("proxykey23");
        recorder.addMethod((RuntimeValue) authenticatedInitBuilder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[]) authenticatedInitParamsRef, (SecurityCheck) authenticatedInitCheckRef);
        String[] authenticatedInterceptParams = new String[1];
        authenticatedInterceptParams[0] = "javax.interceptor.InvocationContext";
        stack[10] = authenticatedInterceptParams;
        Object authenticatedInterceptBuilder = context.getValue("proxykey28");
        Object authenticatedInterceptParamsRef = stack[10];
        Object authenticatedInterceptCheckRef = context.getValue("proxykey24");
        recorder.addMethod((RuntimeValue) authenticatedInterceptBuilder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[]) authenticatedInterceptParamsRef, (SecurityCheck) authenticatedInterceptCheckRef);
        Object finalBuilder = context.getValue("proxykey28");
        // Runs only after all eight methods are on the builder; the value that create returns is
        // not kept here.
        recorder.create((RuntimeValue) finalBuilder);
    }
    
}
