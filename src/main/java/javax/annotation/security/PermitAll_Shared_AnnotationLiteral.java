/*
 * Instance of PermitAll, used by PermitAllInterceptor_Bean as its binding.
 */
package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

public class PermitAll_Shared_AnnotationLiteral extends AnnotationLiteral<PermitAll> implements PermitAll {
}
