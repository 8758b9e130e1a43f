/*
 * Instance of RolesAllowed holding a role array. value returns that same array, not a copy.
 */
package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

public class RolesAllowed_Shared_AnnotationLiteral extends AnnotationLiteral<RolesAllowed> implements RolesAllowed {

    private final String[] value;

    public RolesAllowed_Shared_AnnotationLiteral(String[] value) {
        this.value = value;
    }

    public String[] value() {
        return value;
    }

}
