/*
 * Turns the server's list of event kinds into lookups of color, name and capability by kind
 * number. The color and name maps are built lazily from the kind list on first request and then
 * reused. Each lookup falls back to DEFAULT_KIND's entry when the requested kind has none.
 * clearCaches drops the maps and the kind list together, after which hasKinds is false.
 */
package ru.quadenex.videocomfort.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.EstoreKindType;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;

public class EventKindCache {

    public static final Integer KIND_SPECIAL_10000 = 10000;

    /**
     * Fallback kind used when a kind has no own color, bitmap or name.
     */
    public static final Integer DEFAULT_KIND = 20000;
    /**
     * The kind that BookmarkItem reports and that EstoreEventItem treats as a bookmark.
     */
    public static final Integer KIND_SPECIAL_40000 = 40000;
    public static final Integer KIND_SPECIAL_60000 = 60000;
    private static final String LOG_TAG = EventKindCache.class.getSimpleName();

    @Nullable
    private SparseArrayCompat<Integer> colorsByKind;

    @Nullable
    private SparseArrayCompat<Bitmap> bitmapsByKind;

    @Nullable
    private List<EstoreKindType> kinds;

    @Nullable
    private SparseArrayCompat<String> namesByKind;

    /**
     * Gives null while no bitmap map exists. Otherwise it returns the kind's bitmap or, failing
     * that, the DEFAULT_KIND bitmap, which may also be null.
     */
    @Nullable
    public Bitmap getBitmap(@Nullable Integer kind) {
        if (bitmapsByKind == null) {
            return null;
        }
        Bitmap ret = null;
        if (kind != null) {
            ret = bitmapsByKind.get(kind);
        }
        if (ret == null) {
            ret = bitmapsByKind.get(DEFAULT_KIND);
        }
        return ret;
    }

    public EventKindCache() {
    }

    @Nullable
    public String getKindName(@Nullable Integer kind) {
        // Built only once. An entry whose kind is null is skipped, since put takes an int and
        // unboxing null throws.
        if (namesByKind == null && kinds != null) {
            namesByKind = new SparseArrayCompat<>();
            for (final EstoreKindType kindType : kinds) {
                try {
                    namesByKind.put(kindType.getKind(), kindType.getName());
                } catch (Exception ignored) {
                }
            }
        }

        if (namesByKind != null) {
            String ret = null;
            if (kind != null) {
                ret = namesByKind.get(kind);
            }
            if (ret == null) {
                ret = namesByKind.get(DEFAULT_KIND);
            }
            return ret;
        } else {
            // Without a kind list no map can be built, so a generic label from resources is
            // returned for any kind.
            return App.getInjector().getContext().getResources().getString(R.string.kind_undefined_label);
        }
    }

    public EventKindCache(@NonNull List<EstoreKindType> kinds) {
        this.kinds = kinds;
    }

    @Nullable
    public List<EstoreKindType> getKinds() {
        return kinds;
    }

    public void clearCaches() {
        colorsByKind = null;
        bitmapsByKind = null;
        kinds = null;
        namesByKind = null;
    }

    @ColorInt
    public int getKindColor(@Nullable Integer kind) {
        // Sized to the kind list. Colors may come with or without a leading #, so ff0000 becomes
        // #ff0000. An empty color is skipped, and an unparsable one is dropped by the catch.
        if (colorsByKind == null && kinds != null) {
            colorsByKind = new SparseArrayCompat<>(kinds.size());
            for (final EstoreKindType kindType : kinds) {
                final String color = kindType.getColor();
                if (!TextUtils.isEmpty(color)) {
                    try {
                        colorsByKind.put(kindType.getKind(), Color.parseColor((color.startsWith("#")) ? color : "#" + color));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        if (colorsByKind != null) {
            Integer ret = null;
            if (kind != null) {
                ret = colorsByKind.get(kind);
            }

            if (ret == null) {
                ret = colorsByKind.get(DEFAULT_KIND);
            }

            if (ret != null) {
                return ret;
            }
        }
        // White when there are no kinds, or when neither the kind nor DEFAULT_KIND has a color.
        return Color.WHITE;
    }

    public boolean hasKinds() {
        return kinds != null;
    }

    /**
     * Keeps the kinds that some camera can produce. Null kinds, 10000, DEFAULT_KIND and kinds
     * without a cap name are skipped. Kinds whose cap name is "none" need no camera. The rest need
     * at least one camera whose caps report the named field as true. Returns an empty list when no
     * kind list is loaded.
     */
    @NonNull
    public ArrayList<EstoreKindType> getCapableKinds(@NonNull SessionState cache) {
        final ArrayList<EstoreKindType> ret;
        if (kinds != null) {
            ret = new ArrayList<>(kinds.size());

            for (final EstoreKindType kind : kinds) {
                if (kind.getKind() == null ||
                    KIND_SPECIAL_10000.equals(kind.getKind()) ||
                    DEFAULT_KIND.equals(kind.getKind()) ||
                        kind.getCapName() == null) {
                    continue;
                }
                if ("none".equals(kind.getCapName())) {
                    ret.add(kind);
                    continue;
                }
                for (final CameraType camera : cache.getCameras()) {
                    if (camera.getCaps() != null && BooleanFieldReader.getBooleanField(camera.getCaps(), kind.getCapName())) {
                        ret.add(kind);
                        break;
                    }
                }
            }
        } else {
            ret = new ArrayList<>(0);
        }
        return ret;
    }
}
