/*
 * Maps each listed SensorSettingsFactory.Setting ordinal to a case number from 1 to 5 for use in a
 * switch. Any Setting constant that is not listed keeps 0.
 */
package ru.quadenex.videocomfort.factory.settings.sensor;

public final class SensorSettingOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping;
        // Sized by values().length so that every ordinal is in range.
        mapping = new int[SensorSettingsFactory.Setting.values().length];
        mapping[SensorSettingsFactory.Setting.LINE_CROSSING_DETECTION.ordinal()] = 1;
        mapping[SensorSettingsFactory.Setting.SOUND_DETECTION.ordinal()] = 2;
        mapping[SensorSettingsFactory.Setting.PIR_TRIGGER_SETTINGS.ordinal()] = 3;
        mapping[SensorSettingsFactory.Setting.MOTION_TRIGGER.ordinal()] = 4;
        mapping[SensorSettingsFactory.Setting.MOTION_TRIGGER_PRESET_LIST.ordinal()] = 5;
        $EnumSwitchMapping$0 = mapping;
    }

}
