package com.velreren.video.weekendmovie.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The removable storage (USB disks, SD cards) mounted on the device, and size figures. */
public class StorageUtils {

	/** The paths of the mounted removable volumes. */
	public static List<String> getMountedPaths(Context context) {
		List<String> paths = new ArrayList<String>();
		StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
		for (StorageVolume volume : manager.getStorageVolumes()) {
			File dir = volume.getDirectory();
			if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState()) && dir != null) {
				paths.add(dir.getPath());
			}
		}
		return paths;
	}

	/** True when the path names an existing folder that can be written to. */
	public static boolean isDataAvailable(String path) {
		File dir = path == null ? null : new File(path);
		return dir != null && dir.isDirectory() && dir.canWrite();
	}

	/**
	 * Files larger than 4 GB are downloaded, so the folder must not lie on a FAT file system (by the
	 * longest mount point in /proc/mounts that holds it).
	 */
	public static boolean isSupportedFileSystem(String path) {
		String type = null;
		int longest = -1;
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/mounts"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.split(" ");
				if (fields.length > 2 && path.startsWith(fields[1]) && fields[1].length() > longest) {
					longest = fields[1].length();
					type = fields[2];
				}
			}
			reader.close();
		} catch (IOException e) {
			return true;
		}
		return !"vfat".equals(type) && !"msdos".equals(type);
	}

	public static long getAvailableSize(String path) {
		try {
			StatFs stat = new StatFs(path);
			return stat.getAvailableBytes();
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	public static long toMegabytes(long bytes) {
		return bytes / (1024L * 1024L);
	}

	/** Gigabytes with one decimal. */
	public static double toGigabytes(long bytes) {
		return Math.round(bytes * 10.0 / (1024L * 1024L * 1024L)) / 10.0;
	}
}
