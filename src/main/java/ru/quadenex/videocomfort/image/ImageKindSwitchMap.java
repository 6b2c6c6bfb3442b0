/*
 * Fills a table at class initialization that gives each ImageRequestFactory.Kind ordinal a case
 * number from 1 to 3, and any unlisted constant keeps 0.
 */
package ru.quadenex.videocomfort.image;

public final class ImageKindSwitchMap {
    // Maps ImageRequestFactory.Kind ordinals to switch case indices.
    public static final int[] $EnumSwitchMapping$0 = new int[ImageRequestFactory.Kind.values().length];

    static {
        $EnumSwitchMapping$0[ImageRequestFactory.Kind.PRECISE.ordinal()] = 1;
        $EnumSwitchMapping$0[ImageRequestFactory.Kind.SMART.ordinal()] = 2;
        $EnumSwitchMapping$0[ImageRequestFactory.Kind.TIMELINE.ordinal()] = 3;
    }
}
