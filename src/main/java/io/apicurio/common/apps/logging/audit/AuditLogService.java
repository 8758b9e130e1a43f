/*
 * Builds each audit line from quoted key-value pairs and logs it at info level. It then marks the
 * current request as audited, so HttpRequestsAuditFilter adds no second entry.
 */
package io.apicurio.common.apps.logging.audit;

import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.control.ActivateRequestContext;
import javax.inject.Inject;

import org.slf4j.Logger;

/**
 * Writes audit lines: action, result, caller address and the given metadata, one line each.
 */
@ApplicationScoped
public class AuditLogService {

    @Inject
    Logger log;

    @Inject
    AuditHttpRequestContext context;

    @ActivateRequestContext
    public void log(String action, String result, Map<String, String> metadata) {
        // For example, action "a", result "success" and no address give action="a"
        // result="success" src_ip="null".
        StringBuilder line = new StringBuilder();
        line.append("action=\"").append(action).append("\" result=\"").append(result)
                .append("\" src_ip=\"").append(context.getSourceIp()).append('"');
        metadata.forEach((key, value) -> line.append(' ').append(key).append("=\"").append(value).append('"'));
        log.info(line.toString());
        context.setAuditEntryGenerated(true);
    }
}
