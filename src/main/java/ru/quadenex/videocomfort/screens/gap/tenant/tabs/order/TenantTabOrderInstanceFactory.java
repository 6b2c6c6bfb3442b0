/*
 * Supplies OrderItemMapper objects to dependency injection. create() always hands out one shared
 * factory, which holds no state, and each get() call builds a new mapper.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.order;

import dagger.internal.Factory;

public final class TenantTabOrderInstanceFactory implements Factory<OrderItemMapper> {
    private static final TenantTabOrderInstanceFactory INSTANCE = new TenantTabOrderInstanceFactory();

    public static TenantTabOrderInstanceFactory create() {
        return INSTANCE;
    }

    @Override
    public OrderItemMapper get() {
        return new OrderItemMapper();
    }
}
