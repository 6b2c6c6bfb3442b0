/*
 * Wraps a native media player handle behind a Java API. prepare creates the native object on first
 * use, registers decoder strategies once, then pushes the content URL, output surface, thread
 * count and stored key/value settings, and commits them with setConfig. Native code calls back
 * into the inner Native class, which forwards errors, events, video size changes and surface
 * requests to the owning Player and then to its listeners. A connectivity receiver is registered
 * when the native object is created and unregistered in release, and it reports network
 * availability to the native side. Playback calls made while no native object exists do nothing,
 * and getters return defaults.
 */
package ru.quadenex.vckit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class Player {
	public static final class Error {
		public static final int BAD_CONFIGURATION		= 12;
		public static final int NETWORK_UNAVAILABLE		= 21;
		public static final int RESOLVE_HOST			= 26;
		public static final int CONNECTION_FAILED		= 27;
		public static final int SERVICE_FAILURE			= 100;
		public static final int RECONNECT				= 101;
		public static final int INTERNAL				= 200;
		public static final int INVALID_CREDENTIALS		= 300;
		public static final int UNKNOWN					= 400;
		private Error() {}
	}
	
	public static final class Event {
		public static final int STARTED						= 1;
		public static final int CONNECTED					= 4;
		public static final int RUNNING						= 5;
		public static final int BUFFERING					= 6;
		public static final int NETWORK_BANDWIDTH_LOW		= 7;
		public static final int NETWORK_BANDWIDTH_NORMAL	= 8;
		public static final int DISCONNECTED				= 9;
		public static final int STOPPED						= 10;
		private Event() {}
	}
	
	public static final class SubError {
		public static final int ERROR_VIDEO_DECODER			= -8193;
		public static final int ERROR_AUDIO_DECODER			= -4097;
		public static final int ERROR_AUDIO_TRACKER			= -4098;
		private SubError() {}
	}
	
	public static final class LogLevel {
		public static final int NONE						= 0;
		public static final int FATAL						= 1;
		public static final int ERROR						= 2;
		public static final int WARNING						= 3;
		public static final int MESSAGE						= 4;
		public static final int DEBUG						= 5;
		public static final int TRACE						= 6;
		private LogLevel() {}
	}
	
	/**
	 * Owns the native handle in mPtr, and each Java wrapper passes it to the matching native
	 * method; a zero handle means the object was destroyed.
	 */
	private static final class Native {
		protected static native void setLogLevel(int level);
		protected static native void init();
		
		private native boolean register(long checked_ptr, int type, int interface_id, int strategy_id);
		private native double getSpeed(long ptr);
        private native long create();
		private native void setConfig(long ptr);
        private native void clear(long ptr);
		private native String getContentUrl(long ptr);
        private native void setContentUrl(long ptr, String url);
        private native void setSurface(long ptr, Surface surface);
        private native void setVideoThreads(long ptr, int count);
		private native void setSpeed(long ptr, double value);
        private native void setNetworkUnavailable(long checked_ptr, boolean unavailable);
        private native void seek(long ptr, double msec);
        private native void setString(long ptr, String key, String value);
        private native void setDouble(long ptr, String key, double value);
        private native void setInt(long ptr, String key, int value);
        private native void setBoolean(long ptr, String key, boolean value);
        private native void start(long ptr);
        private native void resume(long ptr);
        private native void pause(long ptr);
        private native void stop(long ptr);
        private native void destroy(long ptr);
        
        // Called from native code
        private Surface getSurface() {
        	return mPlayer.getSurface();
        }

		private boolean mHandleEvents;

        @SuppressWarnings("unused")
		private void onError(int code, int sub_code) {
			mPlayer.onError(code, sub_code);
		}

		/**
		 * CONNECTED and DISCONNECTED toggle mHandleEvents before the event is forwarded, so the
		 * flag is already updated when the listener runs.
		 */
		private void onEvent(int id) {
			switch (id) {
				case Event.CONNECTED:
					mHandleEvents = true;
					break;
				case Event.DISCONNECTED:
					mHandleEvents = false;
					break;
			}

			mPlayer.onEvent(id);
        }
        
        @SuppressWarnings("unused")
		private void onVideoSizeChanged(int width, int height) {
        	mPlayer.onVideoSizeChanged(width, height);
        }
        
        private final Player mPlayer;
		/**
		 * Volatile so that a handle zeroed by destroy on one thread is seen by takePtr on another.
		 */
		private volatile long mPtr;
        
        /**
         * A zero handle from create means allocation failed, so the constructor throws rather than
         * leaving an unusable object.
         */
        public Native(Player player) {
        	mPlayer = player;
        	mPtr = create();
        	if (mPtr == 0) {
        		throw new RuntimeException("Object creation failed");
        	}
        }
        
        /**
         * Reads mPtr once into a local, so the zero check and the native call that follows use the
         * same value; after destroy every wrapper that uses this method throws instead of passing
         * a zero handle.
         */
        private long takePtr() {
        	long ptr = mPtr;
        	if (ptr == 0) {
        		throw new RuntimeException("Object is destroyed");
        	}
        	return ptr;
        }
        
        double getSpeed() { return getSpeed(takePtr()); }
		protected void setConfig() { setConfig(takePtr()); }
        protected void clear() { clear(mPtr); }
        protected String getContentUrl() { return getContentUrl(takePtr()); }
        protected void setContentUrl(String url) { setContentUrl(takePtr(), url); }
        protected void setSurface(Surface surface) { setSurface(takePtr(), surface); }
        protected void setVideoThreads(int count) { setVideoThreads(takePtr(), count); }
        void setSpeed(double value) { setSpeed(takePtr(), value); }
        protected void setNetworkUnavailable(boolean unavailable) { setNetworkUnavailable(takePtr(), unavailable); }
        void seek(double msec) { seek(takePtr(), msec); }
        protected void setString(String key, String value) { setString(takePtr(), key, value); }
        protected void setDouble(String key, double value) { setDouble(takePtr(), key, value); }
        protected void setInt(String key, int value) { setInt(takePtr(), key, value); }
        protected void setBoolean(String key, boolean value) { setBoolean(takePtr(), key, value); }
        protected void start() { start(takePtr()); }
        void resume() { resume(takePtr()); }
        void pause() { pause(takePtr()); }
        protected void stop() { stop(takePtr()); }
        /**
         * mPtr is set to zero before the native destroy, so any later wrapper call fails in
         * takePtr rather than reaching a freed handle.
         */
        protected void destroy() { long ptr = mPtr; mPtr = 0; destroy(ptr); }
		
		public native int getVideoTimebase(long ptr);

        protected int getVideoTimebase() { return getVideoTimebase(takePtr()); }

        public native long getVideoTimestamp(long ptr);

        protected long getVideoTimestamp() { return getVideoTimestamp(takePtr()); }

		protected boolean register(int type, int interface_id, int strategy_id) { return register(takePtr(), type, interface_id, strategy_id); }
	}
	
	public interface OnErrorListener {
		public void onError(Player player, int code, int sub_code);
	}
	
	public interface OnEventListener {
		public void onEvent(Player player, int id);
	}
	
	public interface OnVideoSizeChangedListener {
		public void onVideoSizeChanged(Player player, int width, int height);
	}
	
	private static final String THIS_CLASS = Logger.getTag(Player.class);

	static {
		System.loadLibrary("avutil");
		System.loadLibrary("avcodec");
		System.loadLibrary("avformat");
		System.loadLibrary("kit");

		Logger.init();
		Native.init();
        AudioTracker.Native.init();

		if (Build.VERSION.SDK_INT >= 16) {
			Decoder.Native.init();
		}
	}
	
	/**
	 * Sets the level on both the native side and the Java Logger, so the two logs filter at the
	 * same level.
	 */
	public static void setLogLevel(int level) {
		Native.setLogLevel(level);
		Logger.setLevel(level);
	}

	private final BroadcastReceiver mConnectivityChanged = new BroadcastReceiver() {
		@Override
		public synchronized void onReceive(Context context, Intent intent) {
			NetworkInfo networkInfo;
			// The network counts as unavailable if the noConnectivity extra is true, if the intent
			// carries no NetworkInfo, or if that info is in any state other than CONNECTED.
			if (intent.getBooleanExtra("noConnectivity", false)
					|| (networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO)) == null
					|| networkInfo.getState() != NetworkInfo.State.CONNECTED) {
				setNetworkUnavailable(true);
			} else {
				setNetworkUnavailable(false);
			}
		}

	};

	private final Context mContext;
	private String mContentUrl;
	private Native mPlayer;
	private OnErrorListener mOnErrorListener;
	private OnEventListener mOnEventListener;
	private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
	private SurfaceView mSurfaceView;
	private Surface mSurface;
	private Bundle mValues;

	public Player(Context context) {
		mContext = context;
	}
	
	@SuppressWarnings("unused")
	private void onError(int code, int sub_code) {
		if (mOnErrorListener != null) {
			mOnErrorListener.onError(this, code, sub_code);
		}
	}
	
	@SuppressWarnings("unused")
	private void onEvent(int id) {
		if (mOnEventListener != null) {
			mOnEventListener.onEvent(this, id);
		}
	}
	
	@SuppressWarnings("unused")
	private void onVideoSizeChanged(int width, int height) {
		if (mOnVideoSizeChangedListener != null) {
			mOnVideoSizeChangedListener.onVideoSizeChanged(this, width, height);
		}
	}
	
	private synchronized void setNetworkUnavailable(boolean unavailable) {
		Native player = mPlayer;
		if (player != null) {
			player.setNetworkUnavailable(unavailable);
		}
	}
	
	public double getSpeed() {
		Native player = mPlayer;
		return (player != null) ? player.getSpeed() : 1.0;
	}

	/**
	 * An explicitly set Surface takes precedence over the SurfaceView's holder surface; with
	 * neither set, null is passed to the native side.
	 */
	protected Surface getSurface() {
		if (mSurface != null) {
			return mSurface;
		}

		SurfaceView view = mSurfaceView;
		if (view != null) {
			SurfaceHolder holder = view.getHolder();
			if (holder != null) {
				return holder.getSurface();
			}
		}

		return null;
	}

	/**
	 * Returns 0 when nothing is prepared; otherwise the value comes from the native object.
	 */
	public int getVideoTimebase() {
		Native player = mPlayer;
		return (player != null) ? player.getVideoTimebase() : 0;
	}
	
	public long getVideoTimestamp() {
		Native player = mPlayer;
		return (player != null) ? player.getVideoTimestamp() : 0;
	}
	
	public synchronized void pause() {
		Native player = mPlayer;
		if (player != null) {
			player.pause();
		}
	}
	
	public synchronized void play() {
		Native player = mPlayer;
		if (player != null) {
			player.start();
		}
	}
	
	/**
	 * The first call creates the native object. If the decoder type is 3, (3,2,2) is registered
	 * only when H264Decoder.suitable() is true. If it is 2, (2,2,2) is registered. Type 1 adds
	 * nothing extra. The five type-1 registrations follow in every case. Every call, including
	 * later ones, clears the native settings and reapplies all of them.
	 */
	public synchronized void prepare() {
		Native player = mPlayer;
		if (player == null) {
			player = new Native(this);
			
			mPlayer = player;

			// Registered only together with creating the native object, so it pairs with the
			// single unregisterReceiver in release.
			mContext.registerReceiver(mConnectivityChanged, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

			int decoder_type = Util.getDecoderType();
			switch (decoder_type) {
            case 3:
                if (H264Decoder.suitable()) {
                    player.register(3, 2, 2);
                }
                break;
            case 2:
                player.register(2, 2, 2);
                break;
			}

			player.register(1, 2, 2);
			player.register(1, 1, 1);
			player.register(1, 1, 3);
			player.register(1, 1, 4);
			player.register(1, 2, 5);
		}

		player.clear();
		
		String content_url = mContentUrl;
		player.setContentUrl(content_url);
		
		player.setSurface(getSurface());
		
		int videoThreads = Util.getAvailableProcessors();
		
		player.setVideoThreads(videoThreads);
		
		// Only String, Boolean, Double and Integer values are forwarded. Any other type, for
		// example a Long or a Float, is skipped without an error.
		Bundle values = mValues;
		if (values != null) {
			for (String key: values.keySet()) {
				Object obj = values.get(key);
				if (obj instanceof String) {
					player.setString(key, (String)obj);
				} else if (obj instanceof Boolean) {
					player.setBoolean(key, (Boolean)obj);
				} else if (obj instanceof Double) {
					player.setDouble(key, (Double)obj);
				} else if (obj instanceof Integer) {
					player.setInt(key, (Integer)obj);
				}
			}
		}
		
		// Runs last, after every setting above has been applied, so the native side sees the
		// complete configuration.
		player.setConfig();
	}
	
	/**
	 * Unregisters the receiver, stops and destroys the native object, then drops it. A later
	 * prepare builds a fresh native object and registers everything again.
	 */
	public synchronized void release() {
		Native player = mPlayer;
		if (player != null) {
			mContext.unregisterReceiver(mConnectivityChanged);
			player.stop();
			player.destroy();
			mPlayer = null;
		}
	}
	
	public synchronized void resume() {
		Native player = mPlayer;
		if (player != null) {
			player.resume();
		}
	}
	
	/**
	 * Not synchronized. It reads mPlayer once into a local, so the null check and the call use the
	 * same object.
	 */
	public void seek(double msec) {
		Native player = mPlayer;
		if (player != null) {
			player.seek(msec);
		}
	}
	
	public void setContentUrl(String content_url) {
		mContentUrl = content_url;
	}
	
	/**
	 * Clears any explicit Surface, so that getSurface falls back to this view's holder. setSurface
	 * does the reverse.
	 */
	public synchronized void setDisplay(SurfaceView view) {
		mSurface = null;
		mSurfaceView = view;
		Native player = mPlayer;
		if (player != null) {
			player.setSurface(getSurface());
		}
	}
	
	public void setOnErrorListener(OnErrorListener l) {
		mOnErrorListener = l;
	}
	
	public void setOnEventListener(OnEventListener l) {
		mOnEventListener = l;
	}
	
	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
		mOnVideoSizeChangedListener = l;
	}
	
	public void setSpeed(double value) {
		Native player = mPlayer;
		if (player != null) {
			player.setSpeed(value);
		}
	}
	
	public synchronized void setSurface(Surface surface) {
		if (mSurfaceView != null) {
			mSurfaceView = null;
		}
		
		mSurface = surface;
		Native player = mPlayer;
		if (player != null) {
			player.setSurface(mSurface);
		}
	}
	
	public void setValues(Bundle values) {
		mValues = values;
	}
	
	public synchronized void stop() {
		Native player = mPlayer;
		if (player != null) {
			player.stop();
		}
	}
}
