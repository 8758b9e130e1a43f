/*
 * Tests the four security binding interceptors by calling each one with no target and a forward
 * function that returns a marker string. Getting the marker back means the call was let through,
 * and an exception means it was refused. The container starts once before the class and shuts down
 * after it. Each test runs in its own activated request context, which limits a logged-in identity
 * to that request.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ManagedContext;
import io.quarkus.security.Authenticated_Shared_AnnotationLiteral;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityIdentityAssociation;

import java.lang.annotation.Annotation;

import javax.annotation.security.DenyAll_Shared_AnnotationLiteral;
import javax.annotation.security.PermitAll_Shared_AnnotationLiteral;
import javax.annotation.security.RolesAllowed_Shared_AnnotationLiteral;
import javax.interceptor.InvocationContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SecurityInterceptorsTest {

    static final Annotation DENY_ALL = new DenyAll_Shared_AnnotationLiteral();
    static final Annotation PERMIT_ALL = new PermitAll_Shared_AnnotationLiteral();
    /**
     * The only allowed role is the empty name, which is the role login grants.
     */
    static final Annotation ROLES_ALLOWED = new RolesAllowed_Shared_AnnotationLiteral(new String[] { "" });
    static final Annotation AUTHENTICATED = new Authenticated_Shared_AnnotationLiteral();

    /**
     * This is read when JUnit builds the test instance, which happens after the static start, so
     * the container already exists.
     */
    final ManagedContext request = Arc.container().requestContext();

    @BeforeAll
    static void start() {
        GeneratedMain.start();
    }

    @AfterAll
    static void stop() {
        Arc.shutdown();
    }

    @BeforeEach
    void activate() {
        request.activate();
    }

    @AfterEach
    void terminate() {
        request.terminate();
    }

    // Calls the interceptor's own intercept method: a startup task registered a check for each one.
    static Object call(Annotation binding) throws Exception {
        return Interceptors.invoke(binding, null, Interceptors.resolve(binding).getBeanClass().getMethod("intercept", InvocationContext.class), ctx -> "proceeded");
    }

    static void login() {
        Arc.container().instance(SecurityIdentityAssociation.class).get().setIdentity(
                QuarkusSecurityIdentity.builder().setPrincipal(new QuarkusPrincipal("alice")).addRole("").build());
    }

    @Test
    void anonymousIsRefusedButForPermitAll() throws Exception {
        // With no identity, every refusing check throws UnauthorizedException, while PermitAll
        // lets the call reach the forward function.
        assertThrows(UnauthorizedException.class, () -> call(DENY_ALL));
        assertThrows(UnauthorizedException.class, () -> call(ROLES_ALLOWED));
        assertThrows(UnauthorizedException.class, () -> call(AUTHENTICATED));
        assertEquals("proceeded", call(PERMIT_ALL));
    }

    // The next request starts anonymous again: the singleton constrainer keeps no identity.
    @Test
    void identityWithRolePassesForItsRequestOnlyButDenyAllForbids() throws Exception {
        login();
        assertEquals("proceeded", call(ROLES_ALLOWED));
        assertEquals("proceeded", call(AUTHENTICATED));
        // Once an identity is set, DenyAll refuses with ForbiddenException rather than
        // UnauthorizedException.
        assertThrows(ForbiddenException.class, () -> call(DENY_ALL));
        // Ending and restarting the request context drops the identity that login set, so the same
        // role check fails again.
        request.terminate();
        request.activate();
        assertThrows(UnauthorizedException.class, () -> call(ROLES_ALLOWED));
    }

    @Test
    void methodWithoutCheckProceeds() throws Exception {
        // Object.toString has no registered check, so even the DenyAll interceptor proceeds to the
        // forward function.
        assertEquals("proceeded", Interceptors.invoke(DENY_ALL, null, Object.class.getMethod("toString"), ctx -> "proceeded"));
    }
}
