/*
 * Static helpers for rectangular motion regions given by bottomLeft and topRight corners. copy
 * builds new corner objects, the getters read one coordinate and clamp it to 0..1, and the setters
 * clamp the input to 0..1 before writing it into the region's existing corner object.
 */
package ru.quadenex.videocomfort.camerasettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CoordinatesType;
import io.swagger.server.network.models.MotionRegionType;

public final class MotionRegionUtils {
  /**
   * Deep copy of {@link MotionRegionType}.
   * @return a copy of original motion region, null if something is wrong with <code>srcArg</code>
   */
  @Nullable
  public static MotionRegionType copy(@NonNull MotionRegionType srcArg) {
    MotionRegionType regionOut = null;
    // Any exception, such as one from a null corner or coordinate, is swallowed and leaves
    // regionOut null; color and preset name are passed through as the same values, and only the
    // corners are new objects.
    try {
      final CoordinatesType bottomLeft =
          new CoordinatesType(srcArg.getBottomLeft().getX(), srcArg.getBottomLeft().getY());
      final CoordinatesType topRight =
          new CoordinatesType(srcArg.getTopRight().getX(), srcArg.getTopRight().getY());
      regionOut = new MotionRegionType(bottomLeft, topRight, srcArg.getColor(), srcArg.getPresetName());
    } catch (Exception e) {
    }
    return regionOut;
  }

  /**
   * bottomLeft.y clamped to [0, 1].
   */
  public static double getBottomY(@NonNull MotionRegionType regionArg) {
    // Clamping maps 1.3 to 1.0 and -0.2 to 0.0; NaN passes through unchanged because Math.min and
    // Math.max both return NaN for it.
    return Math.max(Math.min(regionArg.getBottomLeft().getY().doubleValue(), 1.0), 0.0);
  }

  /**
   * bottomLeft.x clamped to [0, 1].
   */
  public static double getBottomX(@NonNull MotionRegionType regionArg) {
    return Math.max(Math.min(regionArg.getBottomLeft().getX().doubleValue(), 1.0), 0.0);
  }

  /**
   * topRight.x clamped to [0, 1].
   */
  public static double getTopX(@NonNull MotionRegionType regionArg) {
    return Math.max(Math.min(regionArg.getTopRight().getX().doubleValue(), 1.0), 0.0);
  }

  /**
   * topRight.y clamped to [0, 1].
   */
  public static double getTopY(@NonNull MotionRegionType regionArg) {
    return Math.max(Math.min(regionArg.getTopRight().getY().doubleValue(), 1.0), 0.0);
  }

  public static void setBottomX(@NonNull MotionRegionType region, double bottomX) {
    // Each setter changes one coordinate in place; keeping bottomLeft and topRight in order is
    // left to the caller.
    region.getBottomLeft().setX(Math.max(Math.min(bottomX, 1.0), 0.0));
  }

  public static void setTopX(@NonNull MotionRegionType region, double topX) {
    region.getTopRight().setX(Math.max(Math.min(topX, 1.0), 0.0));
  }

  public static void setTopY(@NonNull MotionRegionType region, double topY) {
    region.getTopRight().setY(Math.max(Math.min(topY, 1.0), 0.0));
  }

  public static void setBottomY(@NonNull MotionRegionType region, double bottomY) {
    region.getBottomLeft().setY(Math.max(Math.min(bottomY, 1.0), 0.0));
  }
}
