/*
 * Both methods forward to the shared helper of the same name with the same arguments, so its
 * exceptions pass through unchanged; write needs a Context while read takes only the file name.
 */
package com.velreren.video.project.configs.tcl.tvplus.utils;

import android.content.Context;

import java.io.IOException;

/** The TV+ pages' data files; see com.velreren.video.utils.SerializableUtils. */
public class SerializableUtils {
	public static void write(Object object, String fileName, Context context) throws IOException {
		com.velreren.video.utils.SerializableUtils.write(object, fileName, context);
	}

	public static Object read(String fileName) throws IOException, ClassNotFoundException {
		return com.velreren.video.utils.SerializableUtils.read(fileName);
	}
}
