/*
 * A thread that clears logcat, then streams its threadtime-formatted output into an in-memory
 * buffer until the stream ends or about 99,000 bytes have been collected. getLog can be called
 * from other threads to take a snapshot while reading continues.
 */
package ru.quadenex.videocomfort.utility;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class LogcatReader extends Thread
{
	private static final String TAG = LogcatReader.class.getSimpleName();

	private final StringBuilder builder = new StringBuilder();

	/**
	 * Counts UTF-8 bytes plus one per newline, not characters.
	 */
	private int bytesWritten;

	public LogcatReader(@Nullable String uid)
	{
		// The uid line is the first entry and counts toward the size cap.
		appendLine("uid: " + uid);
	}

	/**
	 * Returns false on null (end of stream), on a full buffer or on an encoding error, and run
	 * stops reading at the first false.
	 */
	public boolean appendLine(@Nullable String text)
	{
		try
		{
			if (text == null)
			{
				return false;
			}

			byte[] bytes = text.getBytes("UTF-8");

			synchronized (builder)
			{
				// The check ignores the newline byte. With 98,990 written, a 9-byte line fits but
				// a 10-byte line is refused and ends capture.
				if (bytesWritten + bytes.length < 99000)
				{
					builder.append(text).append("\n");
					bytesWritten += 1 + bytes.length;

					return true;
				}
			}
		}
		catch (Exception e)
		{
		}

		return false;
	}

	@Override
	public void run()
	{
		Process process = null;
		BufferedReader reader = null;

		try
		{
			// Clearing first means only entries logged after the thread starts are captured.
			Runtime.getRuntime().exec(new String[] {"logcat", "-c"});
			process = Runtime.getRuntime().exec(new String[] {"logcat", "-v", "threadtime"});
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

			while (true)
			{
				if (!appendLine(reader.readLine()))
				{
					break;
				}
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			if (process != null)
			{
				// Destroying the process stops the logcat child, which otherwise keeps running.
				process.destroy();
			}
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}

	public String getLog()
	{
		synchronized (builder)
		{
			return builder.toString();
		}
	}
}
