package com.velreren.video.utils;

import android.content.Context;

import com.velreren.video.QiyiVideoClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps a serializable object in a file of the app's own files folder.
 */
public class SerializableUtils {

	public static void write(Object object, String fileName) throws IOException {
		write(object, fileName, QiyiVideoClient.get().getApplicationContext());
	}

	public static void write(Object object, String fileName, Context context) throws IOException {
		File file = new File(context.getFilesDir(), fileName);
		file.getParentFile().mkdirs();
		FileOutputStream fileOut = new FileOutputStream(file);
		try {
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(object);
			out.flush();
		} finally {
			fileOut.close();
		}
	}

	/** The object kept in the file, or null when there is no such file; throws when it cannot be read. */
	public static Object read(String fileName) throws IOException, ClassNotFoundException {
		File file = new File(QiyiVideoClient.get().getApplicationContext().getFilesDir(), fileName);
		if (!file.exists()) {
			return null;
		}
		FileInputStream fileIn = new FileInputStream(file);
		try {
			ObjectInputStream in = new ObjectInputStream(fileIn);
			return in.readObject();
		} finally {
			fileIn.close();
		}
	}
}
