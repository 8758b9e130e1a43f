/*
 * A Logged annotation instance, used to match interceptor bindings at runtime.
 */
package io.apicurio.common.apps.logging;

import javax.enterprise.util.AnnotationLiteral;

public class Logged_Shared_AnnotationLiteral extends AnnotationLiteral<Logged> implements Logged {
}
