package ru.quadenex.videocomfort.screens.video.ptz;

import io.swagger.server.network.models.PtzCapsRangeType;
import io.swagger.server.network.models.PtzCapsSpaceType;
import io.swagger.server.network.models.PtzCapsType;

/**
 * Хранит данные возможностей pan tilt zoom объекта камеры.
 */
public class PtzCaps {

    /**
     * Stays null when caps is null or has neither an absolute nor a continuous space. In that case
     * every has* method returns false and both zoom bounds are 0.
     */
    private Type type;

    private PtzCapsSpaceType space;

    /**
     * The absolute space wins when both are present; the continuous space is used only when
     * absolute is missing.
     */
    public PtzCaps(PtzCapsType caps) {
        if (caps != null) {
            if (caps.getAbsolute() != null) {
                space = caps.getAbsolute();
                type = Type.ABSOLUTE;
            } else if (caps.getContinuous() != null) {
                space = caps.getContinuous();
                type = Type.CONTINUOUS;
            }
        }
    }

    /**
     * A range counts only if both min and max are set.
     */
    private boolean isRangeValid(PtzCapsRangeType range) {
        return range != null && range.getMin() != null && range.getMax() != null;
    }

    /**
     * Возвращает минимальное значение масштабирования.
     *
     * @return Минимальное значение масштабирования
     */
    public int getZoomMin() {
        // Falls back to 0 when zoom or its min is missing. The value is cut to an int by intValue.
        return space != null && space.getZoom() != null && space.getZoom().getMin() != null ?
                space.getZoom().getMin().intValue() : 0;
    }

    /**
     * Проверяет наличие возможности перемещения камеры по горизонтали.
     *
     * @return Есть ли такая возможность
     */
    public boolean hasPan() {
        return space != null && isRangeValid(space.getPan());
    }

    /**
     * Проверяет наличие возможности перемещения камеры по вертикали.
     *
     * @return Есть ли такая возможность
     */
    public boolean hasTilt() {
        return space != null && isRangeValid(space.getTilt());
    }

    /**
     * Проверяет наличие возможности масштабирования изображения.
     *
     * @return Есть ли такая возможность
     */
    public boolean hasZoom() {
        return space != null && isRangeValid(space.getZoom());
    }

    /**
     * Проверяет, поддерживает ли объект абсолютные значения.
     *
     * @return Поддерживает или нет
     */
    public boolean isAbsolute() {
        return type == Type.ABSOLUTE;
    }

    /**
     * Возвращает максимальное значение масштабирования.
     *
     * @return Максимальное значение масштабирования
     */
    public int getZoomMax() {
        // Falls back to 0 when zoom or its max is missing, the same way getZoomMin does.
        return space != null && space.getZoom() != null && space.getZoom().getMax() != null ?
                space.getZoom().getMax().intValue() : 0;
    }

    /**
     * Тип возможностей объекта.
     */
    public enum Type {

        /**
         * Поддерживаются абсолютные значения.
         */
        ABSOLUTE,

        /**
         * Поддерживается непрерывное перемещение.
         */
        CONTINUOUS
    }
}
