/*
 * Holds the @Authenticated annotation as an object usable at run time.
 */
package io.quarkus.security;

import javax.enterprise.util.AnnotationLiteral;

public class Authenticated_Shared_AnnotationLiteral extends AnnotationLiteral<Authenticated> implements Authenticated {
}
