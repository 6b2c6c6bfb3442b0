package ru.quadenex.videocomfort.welcome;

import dagger.MembersInjector;

import unnamed.ServerConfig;

public final class WelcomeFragmentInjector implements MembersInjector<WelcomeFragment> {
    public static void injectPresenter(WelcomeFragment instance, ServerConfig presenter) {
        instance.presenter = presenter;
    }
}
