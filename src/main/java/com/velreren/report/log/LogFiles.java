package com.velreren.report.log;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The report files in the app's files folder: index 0 the log, index 1 the trace.
 */
public class LogFiles {
	private static final String DIR = "logrecord";
	private static final File[] files = new File[2];

	public static String buildFilePath(String name) {
		return DIR + File.separator + name;
	}

	public static synchronized File createFile(String path, Context context, int index) {
		File file = new File(context.getFilesDir(), path);
		file.getParentFile().mkdirs();
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		files[index] = file;
		return file;
	}

	public static synchronized File getFile(Context context, int index) {
		return files[index];
	}

	/** Appends text to file; false when nothing could be written. */
	public static synchronized boolean writeToFile(Context context, CharSequence text, File file, int index) {
		if (file == null || text == null) {
			return false;
		}
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
			writer.append(text);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/** Deletes the report files. */
	public static synchronized void cleanUp(Context context) {
		for (int i = 0; i < files.length; i++) {
			if (files[i] != null) {
				files[i].delete();
				files[i] = null;
			}
		}
	}

	/** A value as JSON string text (quotes, backslashes and control characters escaped). */
	public static String formatValue(String value) {
		return org.json.JSONObject.quote(value == null ? "" : value);
	}
}
