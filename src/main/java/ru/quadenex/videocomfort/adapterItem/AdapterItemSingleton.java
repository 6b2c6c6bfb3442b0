/*
 * Provides one shared DiffableItem instance through INSTANCE; the private constructor stops any
 * other instance from being created.
 */
package ru.quadenex.videocomfort.adapterItem;

import unnamed.DiffableItem;

public final class AdapterItemSingleton extends DiffableItem {

    public static final AdapterItemSingleton INSTANCE = new AdapterItemSingleton();

    private AdapterItemSingleton() {
    }
}
