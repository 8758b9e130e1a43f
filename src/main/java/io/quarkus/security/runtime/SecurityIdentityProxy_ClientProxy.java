/*
 * Stands in for the current request's SecurityIdentityProxy. It extends that class so it can be
 * injected wherever one is expected, and it keeps only the bean. On each delegated call it
 * resolves the real instance through ClientProxies.getDelegate rather than caching it.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.credential.Credential;
import io.smallrye.mutiny.Uni;

import java.security.Permission;
import java.security.Principal;
import java.util.Map;
import java.util.Set;

/**
 * Client proxy: every call goes to the SecurityIdentityProxy of the current request.
 */
public class SecurityIdentityProxy_ClientProxy extends SecurityIdentityProxy implements ClientProxy {

    /**
     * The bean is the only state and no instance is stored, so one proxy can serve many requests.
     */
    private final SecurityIdentityProxy_Bean bean;

    public SecurityIdentityProxy_ClientProxy(SecurityIdentityProxy_Bean bean) {
        this.bean = bean;
    }

    private SecurityIdentityProxy arc$delegate() {
        // The delegate is looked up from the bean on each call, so successive calls may reach
        // different instances when the request changes.
        return ClientProxies.getDelegate(bean);
    }

    public Object arc_contextualInstance() {
        // Returns the current delegate, not this proxy.
        return arc$delegate();
    }

    public InjectableBean<?> arc_bean() {
        return bean;
    }

    public Principal getPrincipal() {
        return arc$delegate().getPrincipal();
    }

    public boolean isAnonymous() {
        return arc$delegate().isAnonymous();
    }

    public Set<String> getRoles() {
        return arc$delegate().getRoles();
    }

    public boolean hasRole(String role) {
        return arc$delegate().hasRole(role);
    }

    public <T extends Credential> T getCredential(Class<T> credentialType) {
        return arc$delegate().getCredential(credentialType);
    }

    public Set<Credential> getCredentials() {
        return arc$delegate().getCredentials();
    }

    public <T> T getAttribute(String name) {
        return arc$delegate().getAttribute(name);
    }

    public Map<String, Object> getAttributes() {
        return arc$delegate().getAttributes();
    }

    public Uni<Boolean> checkPermission(Permission permission) {
        return arc$delegate().checkPermission(permission);
    }

    public boolean checkPermissionBlocking(Permission permission) {
        return arc$delegate().checkPermissionBlocking(permission);
    }

}
