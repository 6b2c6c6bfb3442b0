package ru.quadenex.vckit;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for vckit's native player library (libavutil, libavcodec, libavformat and libkit, which
 * cannot load on the JVM), under Robolectric; registered in robolectric.properties. It decodes
 * nothing, connects nowhere and commands no camera.
 * - ShadowPlayer: Player's static initializer, which loads those libraries, does nothing.
 * - ShadowPlayer.Native: the native half of Player.Native. It keeps the content URL and values and
 *   answers through Player.Native's Java callbacks, posted to the main looper (native callbacks
 *   come from another thread): start() gives STARTED, CONNECTED, a 1280x720 video size and
 *   RUNNING, or BAD_CONFIGURATION/0 for a URL without a host; stop() gives STOPPED; a lost network
 *   DISCONNECTED and NETWORK_UNAVAILABLE/0, its return CONNECTED and RUNNING. The video time has
 *   timebase 1000 (milliseconds) and runs from the "start" value (seconds, or now for "live") at
 *   the set speed. raise() reports a given error from every open player, for tests of the
 *   screens' error handling. Other natives (decoders, logger, audio) are never reached or do
 *   nothing, since Robolectric gives uncovered native methods of shadowed classes empty bodies.
 */
@Implements(value = Player.class, isInAndroidSdk = false)
public class ShadowPlayer {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implements(className = "ru.quadenex.vckit.Player$Native", isInAndroidSdk = false)
    public static class Native {

        private static final List<Native> sOpen = new ArrayList<>();
        private static long sHandles;

        @RealObject
        private Object mReal;
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private final Map<String, Object> mValues = new HashMap<>();
        private String mUrl;
        private boolean mStarted;
        private boolean mNetworkUnavailable;
        private double mSpeed = 1.0;
        private long mPosition; // ms, at mSince
        private long mSince = -1; // uptime while the time runs

        /** Reports an error from every open player, as the native side would. */
        public static void raise(int code, int subCode) {
            for (Native player : new ArrayList<>(sOpen)) {
                player.post("onError", code, subCode);
            }
        }

        @Implementation
        protected long create() {
            sOpen.add(this);
            return ++sHandles;
        }

        @Implementation
        protected boolean register(long ptr, int type, int interfaceId, int strategyId) {
            return true;
        }

        @Implementation
        protected void clear(long ptr) {
            mUrl = null;
            mValues.clear();
        }

        @Implementation
        protected String getContentUrl(long ptr) {
            return mUrl;
        }

        @Implementation
        protected void setContentUrl(long ptr, String url) {
            mUrl = url;
        }

        @Implementation
        protected void setString(long ptr, String key, String value) {
            mValues.put(key, value);
        }

        @Implementation
        protected void setDouble(long ptr, String key, double value) {
            mValues.put(key, value);
        }

        @Implementation
        protected void start(long ptr) {
            if (mUrl == null || Uri.parse(mUrl).getHost() == null) {
                post("onError", Player.Error.BAD_CONFIGURATION, 0);
                return;
            }
            Object start = mValues.get("start");
            mPosition = (start instanceof Double) ? Math.round((Double) start * 1000) : System.currentTimeMillis();
            mStarted = true;
            post("onEvent", Player.Event.STARTED);
            if (mNetworkUnavailable) {
                post("onError", Player.Error.NETWORK_UNAVAILABLE, 0);
            } else {
                connect();
            }
        }

        private void connect() {
            mSince = SystemClock.uptimeMillis();
            post("onEvent", Player.Event.CONNECTED);
            post("onVideoSizeChanged", 1280, 720);
            post("onEvent", Player.Event.RUNNING);
        }

        @Implementation
        protected void setNetworkUnavailable(long ptr, boolean unavailable) {
            boolean changed = unavailable != mNetworkUnavailable;
            mNetworkUnavailable = unavailable;
            if (changed && mStarted) {
                if (unavailable) {
                    pause(ptr);
                    post("onEvent", Player.Event.DISCONNECTED);
                    post("onError", Player.Error.NETWORK_UNAVAILABLE, 0);
                } else {
                    connect();
                }
            }
        }

        @Implementation
        protected void pause(long ptr) {
            mPosition = getVideoTimestamp(ptr);
            mSince = -1;
        }

        @Implementation
        protected void resume(long ptr) {
            if (mStarted && mSince < 0) {
                mSince = SystemClock.uptimeMillis();
            }
        }

        @Implementation
        protected void seek(long ptr, double seconds) {
            mPosition = Math.round(seconds * 1000);
            if (mSince >= 0) {
                mSince = SystemClock.uptimeMillis();
            }
        }

        @Implementation
        protected double getSpeed(long ptr) {
            return mSpeed;
        }

        @Implementation
        protected void setSpeed(long ptr, double value) {
            mPosition = getVideoTimestamp(ptr);
            mSince = (mSince >= 0) ? SystemClock.uptimeMillis() : -1;
            mSpeed = value;
        }

        @Implementation
        protected int getVideoTimebase(long ptr) {
            return 1000;
        }

        @Implementation
        protected long getVideoTimestamp(long ptr) {
            if (!mStarted) {
                return 0;
            }
            return mPosition + ((mSince < 0) ? 0 : Math.round((SystemClock.uptimeMillis() - mSince) * mSpeed));
        }

        @Implementation
        protected void stop(long ptr) {
            if (mStarted) {
                pause(ptr);
                mStarted = false;
                post("onEvent", Player.Event.STOPPED);
            }
        }

        @Implementation
        protected void destroy(long ptr) {
            mStarted = false;
            sOpen.remove(this);
        }

        private void post(String callback, int... args) {
            ClassParameter<?>[] params = new ClassParameter<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                params[i] = ClassParameter.from(int.class, args[i]);
            }
            mMain.post(() -> ReflectionHelpers.callInstanceMethod(mReal, callback, params));
        }
    }
}
