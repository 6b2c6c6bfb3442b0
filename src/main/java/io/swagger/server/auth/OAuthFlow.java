/*
 * Four OAuth flow kinds, as plain constants carrying no data.
 */
package io.swagger.server.auth;

public enum OAuthFlow {
    accessCode, implicit, password, application
}
