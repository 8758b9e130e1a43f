/*
 * Instance of ActivateRequestContext as an object; there are no members to set.
 */
package javax.enterprise.context.control;

import javax.enterprise.util.AnnotationLiteral;

public class ActivateRequestContext_Shared_AnnotationLiteral extends AnnotationLiteral<ActivateRequestContext> implements ActivateRequestContext {
}
