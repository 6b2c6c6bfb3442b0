/*
 * Wraps a RoleType so it can sit in an ArrayAdapter-backed spinner. toString supplies the shown
 * label, which is empty when the name is null, and getRoleId exposes the id, which may itself be
 * null.
 */
package ru.quadenex.videocomfort.screens.user.manage;

import io.swagger.server.network.models.RoleType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoleItem {
    private final RoleType roleType;

    public RoleItem(@NotNull RoleType roleType) {
        this.roleType = roleType;
    }

    @Nullable
    public final Integer getRoleId() {
        return roleType.getId();
    }

    @NotNull
    @Override
    public String toString() {
        String name = roleType.getName();
        return name == null ? "" : name;
    }
}
