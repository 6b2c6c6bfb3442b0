/*
 * Static, level-gated logging helpers. setLevel sets a global threshold, and each show method
 * reports whether its level passes, from 1 for fatal up to 6 for verbose. The default of 0 passes
 * none. Tags join the upper-cased last segment of a package name with the class name relative to
 * its package.
 */
package ru.quadenex.vckit;

final class Logger {

    public static final String DEFAULT_PREFIX = "KIT";
    public static final String PREFIX = getPrefix();

    private static int LOG_LEVEL;

    private Logger() {

        super();

    }

    /**
     * Takes the package of Util. For ru.quadenex.vckit this gives VCKIT, and a package with no dot
     * gives the default.
     */
    public static String getPrefix() {

        final String name = Util.class.getPackage().getName();

        final int index = name.lastIndexOf(".");

        if (index != -1) {

            return name.substring(index + 1).toUpperCase();

        }

        return DEFAULT_PREFIX;

    }

    public static String getTag(final Class<?> clazz) {

        final String name = clazz.getName();

        final String pack = clazz.getPackage().getName();

        // A nested class keeps its binary name. For example, H264Decoder.Native gives
        // PREFIX-H264Decoder$Native.
        return String.format("%s-%s", PREFIX, (name.startsWith(pack) ? name.substring(pack.length() + 1) : clazz.getSimpleName()));

    }

    public static void init() {

        // Hands the same prefix to the native logger.
        Native.setPrefix(PREFIX);

    }

    public static void setLevel(final int level) {

        LOG_LEVEL = level;

    }

    public static boolean showDebug() {

        return (LOG_LEVEL >= 5);

    }

    public static boolean showError() {

        return (LOG_LEVEL >= 2);

    }

    public static boolean showFatal() {

        return (LOG_LEVEL >= 1);

    }

    public static boolean showInfo() {

        return (LOG_LEVEL >= 4);

    }

    public static boolean showVerbose() {

        return (LOG_LEVEL >= 6);

    }

    public static boolean showWarning() {

        return (LOG_LEVEL >= 3);

    }

    private static class Native {

        public static native void setPrefix(String prefix);

    }

}
