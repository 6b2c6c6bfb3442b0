/*
 * Gives each analytics name one enum constant, grouped by kind, so callers pass typed values and
 * get the string through value().
 */
package ru.quadenex.videocomfort.metrics;

import java.util.Locale;

/**
 * The names analytics receive: screens, event category/action/label triples and exception kinds.
 * Each value() is the constant's name in lower case.
 */
public final class MetricsProperty {

    private MetricsProperty() {
    }

    private static String lowerCaseName(Enum<?> constant) {
        return constant.name().toLowerCase(Locale.ROOT);
    }

    public enum Screen {
        /**
         * Some names repeat across kinds, such as AUTH, START, ADD_CAMERA and LOGOUT, so equal
         * strings can come from different enums.
         */
        AUTH, START, ADD_CAMERA, ARCHIVE, LIVE_STREAM;

        public String value() {
            return lowerCaseName(this);
        }
    }

    public enum Category {
        APP, AUTH, CAMERA;

        public String value() {
            return lowerCaseName(this);
        }
    }

    public enum Action {
        START, ADD, LOGIN, LOGOUT;

        public String value() {
            return lowerCaseName(this);
        }
    }

    public enum Label {
        FIRST_START, SECOND_START, ADD_CAMERA, LOGOUT, SUCCESSFUL_LOGIN;

        public String value() {
            return lowerCaseName(this);
        }
    }

    public enum Exception {
        LOGIN, LOAD_ARCHIVE_DATA;

        public String value() {
            return lowerCaseName(this);
        }
    }
}
