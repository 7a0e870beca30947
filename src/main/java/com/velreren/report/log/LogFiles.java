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

	public static synchronized void writeToFile(Context context, String text, File file, int index) {
		if (file == null || text == null) {
			return;
		}
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
			writer.write(text);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** A value as JSON string text (quotes, backslashes and control characters escaped). */
	public static String formatValue(String value) {
		return org.json.JSONObject.quote(value == null ? "" : value);
	}
}
