/*
 * An Audited annotation instance, used to match interceptor bindings at runtime.
 */
package io.apicurio.common.apps.logging.audit;

import javax.enterprise.util.AnnotationLiteral;

public class Audited_Shared_AnnotationLiteral extends AnnotationLiteral<Audited> implements Audited {
}
