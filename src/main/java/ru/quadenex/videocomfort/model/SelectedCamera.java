/*
 * Holds one nullable camera that callers set directly; clear resets it to null.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

public class SelectedCamera {
    @Nullable
    public CameraType camera;

    public void clear() {
        camera = null;
    }
}
