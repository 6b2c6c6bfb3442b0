package ru.quadenex.videocomfort.screens.user.manage;

import com.google.gson.Gson;

import dagger.MembersInjector;

import io.swagger.server.rxapi.UseruserGroupApi;

import ru.quadenex.videocomfort.model.SessionState;

public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {

    public static void injectUserApi(UserFragment instance, UseruserGroupApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectAccountModel(UserFragment instance, SessionState accountModel) {
        instance.accountModel = accountModel;
    }

    public static void injectGson(UserFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
