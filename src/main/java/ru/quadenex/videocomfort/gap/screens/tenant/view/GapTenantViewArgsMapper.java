/*
 * Converts a TenantKeyDomain into a GapTenantKeyItemViewState by copying its id, name, code and
 * the green, red and grey counts.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view;

import org.jetbrains.annotations.NotNull;

import unnamed.TenantKeyDomain;

public final class GapTenantViewArgsMapper {
  @NotNull
  public static GapTenantKeyItemViewState create(@NotNull TenantKeyDomain domain) {
    // Values are passed positionally, so their order must match the view-state constructor.
    return new GapTenantKeyItemViewState(
        domain.getId(),
        domain.getName(),
        domain.getCode(),
        domain.getGreenCount(),
        domain.getRedCount(),
        domain.getGreyCount()
    );
  }
}
