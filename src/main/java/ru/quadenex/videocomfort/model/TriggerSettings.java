/*
 * Plain holder that groups line-crossing settings, motion trigger parameters and presets; each
 * public field stays null until it is assigned.
 */
package ru.quadenex.videocomfort.model;

import io.swagger.server.network.models.LineCrossingTriggerSettingsType;
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType;

import java.util.List;

import ru.quadenex.videocomfort.network.Preset;

public class TriggerSettings {
    public LineCrossingTriggerSettingsType lineCrossingSettings;
    public UserCamerasMotionTriggersParamsType motionTriggerParams;
    public List<Preset> presets;
}
