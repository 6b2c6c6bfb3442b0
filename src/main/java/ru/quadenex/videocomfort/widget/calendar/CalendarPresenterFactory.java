/*
 * Dagger factory for the calendar dialog's view model. It holds providers for the user API
 * repository and the resource provider. On every get it asks both for an instance and builds a new
 * CalendarDialogViewModel from them, so this class caches no view model.
 */
package ru.quadenex.videocomfort.widget.calendar;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.utility.ResourceProvider;

public final class CalendarPresenterFactory implements Factory<CalendarDialogViewModel> {

	private final Provider<UserApiRepository> userRepositoryProvider;
	private final Provider<ResourceProvider> utilityProvider;

	public CalendarPresenterFactory(Provider<UserApiRepository> userRepositoryProvider,
		Provider<ResourceProvider> utilityProvider) {

		this.userRepositoryProvider = userRepositoryProvider;
		this.utilityProvider = utilityProvider;
	}

	public static CalendarPresenterFactory create(Provider<UserApiRepository> userRepositoryProvider,
		Provider<ResourceProvider> utilityProvider) {

		return new CalendarPresenterFactory(userRepositoryProvider, utilityProvider);
	}

	@Override
	public CalendarDialogViewModel get() {

		return new CalendarDialogViewModel(userRepositoryProvider.get(), utilityProvider.get());
	}
}
