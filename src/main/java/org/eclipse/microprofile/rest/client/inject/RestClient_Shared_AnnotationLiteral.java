/*
 * Instance of RestClient, usable as a qualifier object in lookups.
 */
package org.eclipse.microprofile.rest.client.inject;

import javax.enterprise.util.AnnotationLiteral;

public class RestClient_Shared_AnnotationLiteral extends AnnotationLiteral<RestClient> implements RestClient {
}
