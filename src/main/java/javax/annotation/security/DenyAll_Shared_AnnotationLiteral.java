/*
 * Instance of the DenyAll annotation, for code that needs it as an object.
 */
package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

public class DenyAll_Shared_AnnotationLiteral extends AnnotationLiteral<DenyAll> implements DenyAll {
}
