/*
 * Assigns three dependencies onto a fragment instance through separate static methods, each
 * writing one field without a null check, so they can be called in any order.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.MembersInjector;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import ru.quadenex.videocomfort.model.SessionState;

/**
 * Static setters that assign the fragment's injected fields directly. Those fields must stay
 * non-private so these assignments still compile.
 */
public abstract class CameraNotificationsSettingsFragment_MembersInjector implements MembersInjector<CameraNotificationsSettingsFragment> {
    public static void injectUsercamerasApi(CameraNotificationsSettingsFragment instance,
            UsercamerasApi usercamerasApi) {
        instance.usercamerasApi = usercamerasApi;
    }

    /**
     * The SessionState argument is stored unchanged in the field named cameraModel.
     */
    public static void injectCameraModel(CameraNotificationsSettingsFragment instance,
            SessionState cameraModel) {
        instance.cameraModel = cameraModel;
    }

    /**
     * Writes the field named repository rather than one matching the method name, so renaming that
     * field means changing this assignment.
     */
    public static void injectUserCamerasApiRepository(CameraNotificationsSettingsFragment instance,
            UserCamerasApiRepository repository) {
        instance.repository = repository;
    }
}
