/*
 * Declares camera group operations as RxJava results: listing cameras and groups, and creating a
 * group from a name, an optional user id and camera uids. It also covers updating a group's name
 * and cameras by id, and deleting a group by id. Updates and deletes report only completion or
 * error, while the other operations emit one value.
 */
package ru.quadenex.videocomfort.domain.interactor.camera;

import io.reactivex.Single;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CameraGroupInteractor {
    @NotNull
    io.reactivex.Completable updateCameraGroup(int id, @Nullable String name, @NotNull List<String> cameraUids);

    @NotNull
    io.reactivex.Completable deleteCameraGroup(@Nullable Integer cameraGroupId);

    @NotNull
    Single<List<CameraType>> getCameras();

    @NotNull
    Single<CameraGroupType> createCameraGroup(@NotNull String nameGroup, @Nullable Integer userId,
                                         @NotNull List<String> cameraUids);

    @NotNull
    Single<List<CameraGroupType>> getCameraGroups();
}
