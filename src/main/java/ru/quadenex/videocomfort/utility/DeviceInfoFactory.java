/*
 * Dagger factory that builds a fresh ResourceProvider on every get call, taking the Context from
 * the injected provider at that moment rather than when the factory is created.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceInfoFactory implements Factory<ResourceProvider>
{
	private final Provider<Context> contextProvider;

	public DeviceInfoFactory(Provider<Context> contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	public static DeviceInfoFactory create(Provider<Context> contextProvider)
	{
		return new DeviceInfoFactory(contextProvider);
	}

	@Override
	public ResourceProvider get()
	{
		return new ResourceProvider(contextProvider.get());
	}
}
