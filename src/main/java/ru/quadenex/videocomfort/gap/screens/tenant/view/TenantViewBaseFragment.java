/*
 * Abstract subtype of DiffableItem that adds no members of its own.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view;

import unnamed.DiffableItem;

public abstract class TenantViewBaseFragment extends DiffableItem {

}
