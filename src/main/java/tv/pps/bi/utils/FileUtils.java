package tv.pps.bi.utils;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Files and folders of the BI module, on the SD card when one is mounted. */
public class FileUtils {
	/** The SD card's root, or null when no card is mounted. */
	public static String getSDCardPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** The folder dir under the SD card's root, made when missing. */
	public static String getFileDirInSDCard(String dir) {
		String root = getSDCardPath();
		String path = root == null ? dir : root + "/" + dir;
		getFileDir(path);
		return path;
	}

	/** Makes the folder path and the folders above it. */
	public static File getFileDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/** Makes the empty file path (and its folder) when missing. */
	public static File getFilePath(String path) {
		File file = new File(path);
		try {
			if (file.getParentFile() != null) {
				getFileDir(file.getParent());
			}
			file.createNewFile();
		} catch (IOException e) {
			Log.i("pps", "create file failed: " + e.getMessage());
		}
		return file;
	}

	public static String getStrFromInputstream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toString().trim();
	}
}
