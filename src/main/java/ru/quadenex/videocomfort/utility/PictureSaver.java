/*
 * Saves JPEG bytes into an app-named folder under the public Pictures directory. It picks a file
 * name that does not collide with an existing file, then asks the media scanner to index the new
 * file. Any failure along the way ends the call without a result or error for the caller.
 */
package ru.quadenex.videocomfort.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;

import org.apache.commons.io.FileUtils;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;

public class PictureSaver
{
	private static final String TAG = PictureSaver.class.getSimpleName();
	private static final String[] imageMimeTypes = new String[] { "image/jpeg" };

	private PictureSaver()
	{
	}

	@SuppressLint("DefaultLocale")
	public static void saveJpeg(@NonNull String name, @NonNull byte[] data)
	{
		// Nothing is written unless external storage is mounted.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			return;
		}

		final Context context = App.getInjector().getContext();
		final File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
			context.getString(R.string.pictures_dir_name));

		// mkdirs returns false when the folder already exists, so isDirectory tells an existing
		// folder apart from a failed creation.
		if (!directory.mkdirs() && !directory.isDirectory())
		{
			return;
		}

		try
		{
			// Characters listed in the class become underscores, for example "a/b:c" becomes
			// "a_b_c".
			String fileName = name.replaceAll("[|:&*?<>+\\[\\]'\"\\\\/]", "_");
			File file = new File(directory, String.format("%s.%s", fileName, "jpg"));

			// If "shot.jpg" exists, it tries "shot(1).jpg", then "shot(2).jpg", and so on.
			int count = 0;
			while (file.exists())
			{
				file = new File(directory, String.format("%s(%d).%s", fileName, ++count, "jpg"));
			}

			FileUtils.writeByteArrayToFile(file, data);
			// Scanning makes the saved image visible to media and gallery apps.
			MediaScannerConnection.scanFile(context, new String[] { file.toString() }, imageMimeTypes, scannerClient);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * The scanner callbacks are required by scanFile but act on nothing.
	 */
	private static final MediaScannerConnection.MediaScannerConnectionClient scannerClient =
		new MediaScannerConnection.MediaScannerConnectionClient()
		{
			@Override
			public void onMediaScannerConnected()
			{
			}

			@Override
			public void onScanCompleted(String path, Uri uri)
			{
			}
		};
}
