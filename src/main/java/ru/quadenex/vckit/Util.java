/*
 * Static helpers for a device profile: CPU count, which decoder type to use for each API level,
 * device class, density bucket, HDMI presence, kinds of physical input device, app version name,
 * and URL encoding. Most of them read Android system services or sysfs, and on failure fall back
 * to a default instead of throwing.
 */
package ru.quadenex.vckit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.WindowManager;

import java.io.File;
import java.io.FileFilter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

final class Util {
	public static final String DEVICE_TYPE_MOBILE		= "mobile";
	public static final String DEVICE_TYPE_TABLET		= "tablet";
	public static final String DEVICE_TYPE_TV			= "TV";
	
	public static final String INPUT_DEVICE_TOUCH		= "touch";
	public static final String INPUT_DEVICE_MOUSE		= "mouse";
	public static final String INPUT_DEVICE_KEYBOARD	= "keyboard";
	public static final String INPUT_DEVICE_REMOTE		= "remote";
	
	private static final String FEATURE_GOOGLE_TV		= "com.google.android.tv";
	
	private static final String THIS_CLASS = Logger.getTag(Util.class);
	
	private Util() {}
	
	/**
	 * Two null Rects are equal; a null and a non-null Rect are not; otherwise all four edges must
	 * match.
	 */
	public static boolean equals(Rect object_a, Rect object_b) {
		return (object_a == null) ? (object_b == null) : (object_b != null
				&& object_a.left == object_b.left
				&& object_a.top == object_b.top
				&& object_a.right == object_b.right
				&& object_a.bottom == object_b.bottom);
	}
	
	public static boolean equalsIgnoreCase(String value, String anotherValue) {
		return (value == null) ? (anotherValue == null) : value.equalsIgnoreCase(anotherValue);
	}

	/**
	 * Counts the sysfs entries named cpu followed by digits, which excludes entries such as
	 * cpufreq or cpuidle. If listing fails, the count stays at 1. The result is the larger of this
	 * count and the runtime's count: for example, 8 entries from cpu0 to cpu7 while the runtime
	 * reports 4 gives 8.
	 */
	public static int getAvailableProcessors() {
		int availableProcessors = 1;

		try {
			File cpuDir = new File("/sys/devices/system/cpu/");
			File[] cpuFiles = cpuDir.listFiles(new FileFilter() {
				@Override
				public boolean accept(File file) {
					return Pattern.matches("cpu[0-9]+", file.getName());
				}

			});
			availableProcessors = cpuFiles.length;
		} catch (Exception e) {
		}

		int runtimeProcessors = Runtime.getRuntime().availableProcessors();
		if (Logger.showDebug()) {
            String.format("/sys/devices/system/cpu/ contains %d cpu(s), Runtime.availableProcessors() returns %d", availableProcessors, runtimeProcessors);
		}

		return Math.max(availableProcessors, runtimeProcessors);
	}
	
	/**
	 * Returns 3 on API 16 and later, 2 on API 10 to 15, and 1 below that; Player.prepare chooses
	 * its extra decoder registration from this value.
	 */
	public static int getDecoderType() {
		if (Build.VERSION.SDK_INT >= 16) {
			return 3;
		} else if (Build.VERSION.SDK_INT >= 10) {
			return 2;
		} else {
			return 1;
		}
	}

	/**
	 * Checks run in order. A TV feature wins; otherwise telephony means mobile; otherwise a small
	 * or normal screen means mobile. Larger or undefined screen sizes count as a tablet only when
	 * the device has a touchscreen and no HDMI display directory, and as TV in any other case.
	 */
	public static String getDeviceType(Context context) {
		PackageManager packageManager = context.getPackageManager();
		if (packageManager.hasSystemFeature(FEATURE_GOOGLE_TV)
				|| (Build.VERSION.SDK_INT >= 16 && packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION))) {
			return DEVICE_TYPE_TV;
		}
		
		if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
			return DEVICE_TYPE_MOBILE;
		}
		
		int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			return DEVICE_TYPE_MOBILE;
		default:
			return (packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
					&& !getHdmiDisplayPresent()) ? DEVICE_TYPE_TABLET : DEVICE_TYPE_TV;
		}
	}
	
	public static Size getDisplayResolution(Context context) {
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		return new Size(metrics.widthPixels, metrics.heightPixels);
	}
	
	/**
	 * Maps density to the lowest bucket whose threshold it reaches: for example, 2.625 gives
	 * "xhdpi" and 0.75 gives "ldpi".
	 */
	public static String getDpi(Context context) {
		double density = context.getResources().getDisplayMetrics().density;
		if (density >= 4) {
			return "xxxhdpi";
		} else if (density >= 3) {
			return "xxhdpi";
		} else if (density >= 2) {
			return "xhdpi";
		} else if (density >= 1.5) {
			return "hdpi";
		} else if (density >= 1) {
			return "mdpi";
		} else {
			return "ldpi";
		}
	}
	
	/**
	 * Any exception while probing the sysfs path is treated as no HDMI display.
	 */
	public static boolean getHdmiDisplayPresent() {
		try {
			File hdmi_file = new File("/sys/devices/virtual/display/display0.HDMI");
			if (hdmi_file.exists() && hdmi_file.isDirectory()) {
				return true;
			}
		} catch (Exception e) {
			
		}
		
		return false;
	}
	
	public static Set<String> getInputDevices() {
		Set<String> inputDevices = new HashSet<String>();
		int[] deviceIds = InputDevice.getDeviceIds();
		for (int index = 0; index < deviceIds.length; index++) {
			InputDevice inputDevice = InputDevice.getDevice(deviceIds[index]);
			// Skips virtual devices. Before API 16 there is no isVirtual, so a device name
			// containing "virtual" is used instead.
			if (inputDevice == null
					|| ((Build.VERSION.SDK_INT >= 16) ? inputDevice.isVirtual() : inputDevice.getName().toLowerCase().contains("virtual"))) {
				continue;
			}
			
			int sources = inputDevice.getSources();
			// Source constants include their class bits, so each check below compares the masked
			// value with the full constant rather than testing for a nonzero result.
			if ((sources & ~InputDevice.SOURCE_CLASS_MASK) != 0) {
				if ((sources & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN) {
					inputDevices.add(INPUT_DEVICE_TOUCH);
					if (Logger.showDebug()) {
					    String.format("Input device: %s (%s)", INPUT_DEVICE_TOUCH, inputDevice.getName());
					}
				}
				
				if ((sources & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD) {
					KeyCharacterMap keyCharacterMap = inputDevice.getKeyCharacterMap();
					if (keyCharacterMap != null) {
						int keyboardType = keyCharacterMap.getKeyboardType();
					    // A keyboard counts only if its character map is predictive, alpha or
					    // full, and also, on API 16 and later, if the device reports an alphabetic
					    // keyboard type.
					    if ((keyboardType == KeyCharacterMap.PREDICTIVE || keyboardType == KeyCharacterMap.ALPHA || keyboardType == KeyCharacterMap.FULL)
					    		&& (Build.VERSION.SDK_INT < 16 || inputDevice.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC)) {
						    inputDevices.add(INPUT_DEVICE_KEYBOARD);
						    if (Logger.showDebug()) {
                                String.format("Input device: %s (%s)", INPUT_DEVICE_KEYBOARD, inputDevice.getName());
						    }
					    }
					}
				}
				
				if ((sources & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
					inputDevices.add(INPUT_DEVICE_MOUSE);
					if (Logger.showDebug()) {
                        String.format("Input device: %s (%s)", INPUT_DEVICE_MOUSE, inputDevice.getName());
					}
				}
			}
		}
		
		return inputDevices;
	}

	private static String sPlayerVersion;

	/**
	 * Caches the version name in a static field. An empty name or a lookup failure leaves the
	 * field null, so the lookup is tried again on the next call.
	 */
	public static String getPlayerVersion(Context context) {
		if (sPlayerVersion == null) {
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				if (!TextUtils.isEmpty(packageInfo.versionName)) {
					sPlayerVersion = packageInfo.versionName;
				}
			} catch (Exception e) {
			}
		}
		return sPlayerVersion;
	}

    /**
     * Removes all whitespace, then encodes as UTF-8 form data: for example, "a b/c" becomes
     * "ab%2Fc". A null input returns null.
     */
    public static String urlEncode(String uri) {
        if (uri != null) {
            try {
                return URLEncoder.encode(uri.replaceAll("\\s", ""), "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        return null;
    }
}
