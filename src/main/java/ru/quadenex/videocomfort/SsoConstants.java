/*
 * Holds the default SSO name, fixed to HH_B2B when the class initializes.
 */
package ru.quadenex.videocomfort;

import io.swagger.server.model.SsoName;

public final class SsoConstants {
    public static final SsoName defaultSsoName;

    static {
        SsoName name = SsoName.MAIN;
        defaultSsoName = SsoName.HH_B2B;
    }
}
