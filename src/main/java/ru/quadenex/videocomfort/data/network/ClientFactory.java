/*
 * Keeps one shared factory object, and every call to its get() builds a new
 * MockResponseInterceptor, with no dependencies to resolve.
 */
package ru.quadenex.videocomfort.data.network;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<MockResponseInterceptor> {
    private static final ClientFactory INSTANCE = new ClientFactory();

    public static ClientFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MockResponseInterceptor get() {
        return new MockResponseInterceptor();
    }
}
