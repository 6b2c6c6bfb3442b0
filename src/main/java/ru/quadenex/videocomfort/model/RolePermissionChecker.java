/*
 * Answers whether the session's user holds a given access control, checked against the permission
 * names of the user's role.
 */
package ru.quadenex.videocomfort.model;

import io.swagger.server.network.models.RoleType;
import io.swagger.server.network.models.UserProfileGetResponseType;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class RolePermissionChecker implements AccessControlListWrapper {

    private final SessionState session;

    @Inject
    public RolePermissionChecker(@NotNull SessionState session) {
        this.session = session;
    }

    @Override
    public boolean hasAccess(@NotNull AccessControlListWrapper.AccessControl accessControl) {
        // No profile means no access, and a profile without a role grants everything. Otherwise
        // the permission list must contain the control's value; a missing list denies.
        if (!session.hasUserProfile()) return false;

        final UserProfileGetResponseType userProfile = session.getUserProfile();
        if (userProfile == null) return false;

        final RoleType rolelType = userProfile.getRole();

        if (rolelType == null) return true;

        final List<String> permissions = rolelType.getPermissions();

        return permissions != null && permissions.contains(accessControl.getValue());

    }

}
