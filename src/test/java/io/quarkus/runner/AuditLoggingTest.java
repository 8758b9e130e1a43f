/*
 * Exercises the audit, logging and lock interceptors by capturing every log record as text and
 * comparing the list with exact expected lines. Each test starts the application through
 * GeneratedMain and attaches a capturing handler to the root logger. Afterwards it detaches the
 * handler and shuts the container down, so the next test starts fresh.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.apicurio.common.apps.logging.Logged_Shared_AnnotationLiteral;
import io.apicurio.common.apps.logging.audit.AuditLogService;
import io.apicurio.common.apps.logging.audit.Audited_Shared_AnnotationLiteral;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Lock;
import io.quarkus.arc.Lock_Shared_AnnotationLiteral;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityIdentityAssociation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jboss.logmanager.ExtHandler;
import org.jboss.logmanager.ExtLogRecord;
import org.jboss.logmanager.Level;
import org.jboss.logmanager.Logger;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AuditLoggingTest {

    /**
     * Every expected audit line begins with this prefix: AuditLogService's logger name, the INFO
     * level and the action key, matching the layout the handler writes.
     */
    static final String AUDIT = AuditLogService.class.getName() + " INFO action=";
    final List<String> lines = new ArrayList<>();
    final ExtHandler handler = new ExtHandler() {
        @Override
        protected void doPublish(ExtLogRecord record) {
            // Each record becomes logger name, level and formatted message joined by spaces. Any
            // record reaching the root logger is kept, so stray output during a test would break
            // the exact-list checks.
            lines.add(record.getLoggerName() + " " + record.getLevel() + " " + record.getFormattedMessage());
        }
    };

    @BeforeEach
    void start() {
        GeneratedMain.start();
        // The handler is added after start, so log output from startup is not captured.
        Logger.getLogger("").addHandler(handler);
    }

    @AfterEach
    void stop() {
        Logger.getLogger("").removeHandler(handler);
        Arc.shutdown();
    }

    @Test
    void auditedCallsWriteOneLineEach() throws Exception {
        Method method = Object.class.getMethod("toString");
        Arc.container().requestContext().activate();
        // Alice is set as the identity in the first request context only. The failing call runs in
        // a new context without her, which is why its expected line has error_msg but no
        // principal_id.
        Arc.container().instance(SecurityIdentityAssociation.class).get().setIdentity(
                QuarkusSecurityIdentity.builder().setPrincipal(new QuarkusPrincipal("alice")).build());
        assertEquals("done", Interceptors.invoke(new Audited_Shared_AnnotationLiteral(), this, method, ctx -> "done"));
        Arc.container().requestContext().terminate();
        Arc.container().requestContext().activate();
        assertThrows(IllegalStateException.class, () -> Interceptors.invoke(new Audited_Shared_AnnotationLiteral(), this, method, ctx -> {
            throw new IllegalStateException("no such artifact");
        }));
        Arc.container().requestContext().terminate();
        assertEquals(List.of(AUDIT + "\"toString\" result=\"success\" src_ip=\"null\" principal_id=\"alice\"",
                AUDIT + "\"toString\" result=\"failure\" src_ip=\"null\" error_msg=\"no such artifact\""), lines);
    }

    @Test
    void auditLogActivatesARequestOnlyForItsCall() {
        // No request context is active here; the final assertion checks that log leaves none
        // active after returning.
        Arc.container().instance(AuditLogService.class).get().log("export", "success", Map.of("artifacts", "2"));
        assertEquals(List.of(AUDIT + "\"export\" result=\"success\" src_ip=\"null\" artifacts=\"2\""), lines);
        assertFalse(Arc.container().requestContext().isActive());
    }

    @Test
    void loggedAndLockedCallsProceed() throws Exception {
        Method method = Object.class.getMethod("toString");
        String log = getClass().getName() + " DEBUG ";
        // DEBUG is enabled for this class's logger because the expected ENTERING and LEAVING lines
        // are written under the target's class name at DEBUG.
        Logger.getLogger(getClass().getName()).setLevel(Level.DEBUG);
        assertEquals("done", Interceptors.invoke(new Logged_Shared_AnnotationLiteral(), this, method, ctx -> "done"));
        assertEquals(List.of(log + "ENTERING method [toString] with 0 parameters", log + "LEAVING method [toString] with result done"), lines);
        // The lock call checks only that the body runs and its result is returned.
        assertEquals("done", Interceptors.invoke(new Lock_Shared_AnnotationLiteral(-1L, TimeUnit.MILLISECONDS, Lock.Type.WRITE), this, method, ctx -> "done"));
    }
}
