/*
 * Resolves display data for event types: the colour, and the name of non-custom kinds, come from
 * the session's kind cache, while custom types carry their name in a free-form properties map.
 * getProperty and setProperty read and write that map, and setProperty creates it on a non-null
 * write when none exists. A static block also builds an event comparator when the class loads.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.internal.LinkedTreeMap;

import io.swagger.server.network.models.EstoreEventType;

import java.util.Comparator;
import java.util.Map;

import ru.quadenex.videocomfort.App;

public final class EventTypeHelper {
    static {
        // Newest first, then bookmarks first, then by descending id; the instance is not kept
        new Comparator<EventItem>() {
            @Override
            public int compare(@NonNull EventItem event1, @NonNull EventItem event2) {
                if (event1 == event2) return 0;
                int res = event1.getBegin() > event2.getBegin() ? -1 : event1.getBegin() < event2.getBegin() ? 1 : 0;

                if (res == 0) {
                    res = event1.isBookmark() == event2.isBookmark() ? 0 : event1.isBookmark() ? -1 : 1;
                    if (res == 0) {
                        Long guid1 = event1.getId();
                        Long guid2 = event2.getId();

                        // When begin time and bookmark flag are equal, an event with an id sorts
                        // before one without, and two null ids compare equal.
                        if (guid1 != null) {
                            if (guid2 == null) {
                                return -1;
                            } else {
                                if (guid1.longValue() > guid2.longValue()) return -1;
                                if (guid1.longValue() < guid2.longValue()) return 1;
                            }

                        } else {
                            if (guid2 != null) {
                                return 1;
                            }
                        }
                    }
                }
                return res;
            }
        };
    }

    public static
    @ColorInt
    int getColorFor(@NonNull SessionState sessionState, @NonNull EstoreEventType eventType) {
        return sessionState.getKindCache().getKindColor(eventType.getKind());
    }

    @Nullable
    public static String getNameFor(@NonNull SessionState sessionState, @NonNull EstoreEventType eventType) {
        // Custom types never consult the kind cache, so a missing or non-string "name" property
        // yields null.
        if (isCustom(eventType)) {
            String name = getProperty(eventType, "name");
            return name != null ? name : null;
        }

        return sessionState.getKindCache().getKindName(eventType.getKind());
    }

    @Nullable
    public static String getName(@NonNull EstoreEventType eventType) {
        if (isCustom(eventType)) {
            String name = getProperty(eventType, "name");
            return name != null ? name : null;
        }
        // Same lookup as getNameFor, but the session state comes from the application-wide
        // injector instead of a parameter.
        return App.getInjector().getSessionState().getKindCache().getKindName(eventType.getKind());
    }

    public static boolean isCustom(@NonNull EstoreEventType eventType) {
        return EventKindCache.KIND_SPECIAL_40000.equals(eventType.getKind());
    }

    @Nullable
    public static String getProperty(@NonNull EstoreEventType eventType, @NonNull String key) {
        Object properties = eventType.getProperties();

        // Only a non-empty Map is read. Any other properties object, or a value that is not a
        // String, gives null, and an exception from the lookup is swallowed and also gives null.
        if (properties instanceof Map && !((Map) properties).isEmpty()) {
            try {
                Object res = ((Map) properties).get(key);
                return res instanceof String ? (String) res : null;
            } catch (Exception e) {
                // ignore exception
            }
        }
        return null;
    }

    public static void setProperty(@NonNull EstoreEventType eventType, @NonNull String key, @Nullable Object value) {
        Object properties = eventType.getProperties();
        // A non-null value goes into the existing map, or into a new LinkedTreeMap that is
        // attached to the event type first. A null value only removes the key and never creates a
        // map.
        if (value != null) {
            Map map;
            if (properties instanceof Map) {
                map = (Map) properties;
            } else {
                map = new LinkedTreeMap();
                eventType.setProperties(map);
            }
            map.put(key, value);
        } else if (properties instanceof Map) {
            ((Map) properties).remove(key);
        }
    }
}
