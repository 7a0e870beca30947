/*
 * Measures free space on storage paths and decides whether a download location has enough room,
 * using the volume list from LocalStorageManager. The byte-level getAvailableStorageSize is the
 * base: the unit-converting variant and both isOutOfStorage checks build on it. Internal
 * (emulated) volumes get a larger reserve than external ones, chosen through isInternalDevice.
 * Volume scans also find the mounted volume with the most free space and check whether a path sits
 * on a mounted volume.
 */
package com.velreren.video.downloader.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.velreren.video.downloader.Constants;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageManager;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.io.File;
import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * ①判断手机内存是否可用
 * ②获得手机内存
 */
public class StorageUtils {
	
	public static final String QIYI_FOLDER = "/iqiyi";
	
	public static long MIN_STORAGE = 50L;
	 //手机公共空间(SDCARD)多留500M空间
	public final static long EXTERNAL_STORAGE_RESERVED_BYTES = 500l * 1024 * 1024;
	
	 //手机内部空间预留空间点
	public final static long INTERNAL_STORAGE_RESERVED_BYTES = 1024l * 1024 * 1024;
	
	/**
	 * @Description 判断手机SDCard是否可用
	 * @return
	 */
	public static boolean externalStorageyAvailable() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static long getAvailableStorageSize(String path){
        // An empty path, a missing path or a path that is not a directory all report 0 bytes
        // rather than failing, so callers read them as full.
        if(path == null || "".equals(path)){
            return 0;
        }
        File file = new File(path);
        if(!file.exists() || !file.isDirectory()){
            LogUtils.d("Downloader", "path=" + path + " do not exist or is not a isDirectory.");
            return 0;
        }
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks() ;
        // Free bytes are free blocks times block size, for example 1,000 blocks of 4,096 bytes
        // give 4,096,000 bytes.
        return availableBlocks*blockSize;
    }
	
	public enum StorageUnit{
	    B,KB,MB,GB
	}
	
	public static double getAvailableStorageSize(String path, 
                                                   StorageUnit unit, 
                                                   int decimals){
	    long size = getAvailableStorageSize(path);
	    LogUtils.d("Downloader", "storage size is " + size + " Byte");
	    double result = 0;
	    switch (unit) {
            case B:
                // Bytes are returned as they are, without the rounding applied to the other units.
                return size;
            case KB:
                result = (double)size / 1024;
                break;
            case MB:
                result = (double)size / (1024*1024);
                break;
            case GB:
                result = (double)size / (1024*1024*1024);
                break;
        }
        
		BigDecimal b = new BigDecimal(result);
		//直接跳过ArithmeticException
        try {
            // Rounds half up to the given number of decimals, for example 5,000,000 bytes in MB is
            // 4.768... and with 1 decimal becomes 4.8.
            result = b.setScale(decimals, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (ArithmeticException e) {
            result = (Math.round(result * (10))) / 10l;
        }
        
	    return result;
	}
	
	/**
	 * @Description 是否存储空间已满
	 * @param path
	 * @return true if the available space is below the minimum, otherwise false.
	 */
	public static boolean isOutOfStorage(String path) {
		// Free space is measured in MB rounded to one decimal, so a path that does not exist reads
		// as 0 and counts as out of storage whenever MIN_SPACE is positive.
		return Constants.MIN_SPACE > getAvailableStorageSize(path, StorageUnit.MB, 1);
	}
	
	/************************手机离线目录***************************/
	
	/**
	 * 检查离线的根目录是否已经存在，若不存在的话则新建一个
	 * @param path
	 * @return true：根目录文件夹已经存在或者已被创建 ； false：创建文件夹失败或者传入的路径为null。
	 */
	public static boolean checkAndCreateDownloaderFolder(String path) {
		if(StringUtils.isEmpty(path)) {
			 LogUtils.d("Downloader", "checkAndCreateDownloaderFolder->>> path is empty!");
			return false;
		}
		File folder = new File(path);
		if(!folder.exists()) {
			 LogUtils.d("StorageUtils", "checkAndCreateDownloaderFolder,path("+path+") do not exist, create it.");
			// mkdir creates only the last path segment, so this returns false when a parent folder
			// is missing.
			boolean isCreated = folder.mkdir();
			 LogUtils.d("StorageUtils", "checkAndCreateDownloaderFolder, the result of creating iqiyi folder is " + isCreated);
			return isCreated;
		}
		
		return true;
	}
	
	/**
	 * 判断路径是否位于内部(模拟)存储设备上
	 * @param path
	 * @return
	 */
	public static boolean isInternalDevice(String path, Context context) {
        LogUtils.d("StorageUtils", "isInternalDevice->>> path is " + path);
		if(StringUtils.isEmpty(path)) {
			// An empty path, or a path on no listed volume, is treated as internal, which selects
			// the larger reserve in isOutOfStorage.
			return true;
		}
		LocalStorageVolume[] volumes = LocalStorageManager.instance(context).getVolumeList();
		 LogUtils.d("StorageUtils", "isInternalDevice->>>volume list is " + volumes);
		if(volumes != null && volumes.length > 0) {
			for(LocalStorageVolume l : volumes) {
				// Matching is by string prefix, and the first volume whose path starts this path
				// decides the answer.
				if(path.startsWith(l.getPath())) {
					return LocalStorageManager.instance(context).isStorageEmulated(l);
				}
			}
		}
		
		return true;
	}
	
	/**
	 * @Description 是否存储空间已满
	 * @param path 本地文件的绝对路径
	 * @return true if the available space is below the reserved space, otherwise false.
	 */
	public static boolean isOutOfStorage(String path, Context context) {
		 LogUtils.d("StorageUtils", "isOutOfStorage->>>path is " + path);
		if(!StringUtils.isEmpty(path)) {
			// For example, a path on an external volume with 400 MiB free is below the 500 MiB
			// reserve and reports true.
			long reservedBytes = isInternalDevice(path, context) ? INTERNAL_STORAGE_RESERVED_BYTES : EXTERNAL_STORAGE_RESERVED_BYTES;
			
			// A single trailing slash is removed unless the path is just "/", so "/sdcard/dl/" is
			// measured as "/sdcard/dl".
			if(path.endsWith("/")){
				if(path.length() > 1)
					path = path.substring(0, path.lastIndexOf('/'));
			}
			
			long leftSpace = getAvailableStorageSize(path);
			boolean isOutofStorage = leftSpace < reservedBytes;
			 LogUtils.d("StorageUtils", "isOutOfStorage->>> reserved space is " + reservedBytes 
					 + ",left space is " + leftSpace + ",isOutOfStorage=" + isOutofStorage);
			return isOutofStorage;
		}	
		// An empty path counts as out of storage.
		return true;
	}
	
	/**
	 * 遍历所有本地存储设备，找出其中可用空间最大的存储路径
	 */
	public static String getMaxSpacePath(Context context) {
		String sdcardPath = "";
		LocalStorageVolume[] volumes = LocalStorageManager.instance(context).getVolumeList();
		if(volumes == null) {
			return sdcardPath;
		}
		long maxSpace = 0;
		long availableBytes = 0;
		for(LocalStorageVolume l : volumes) {
			// Only mounted volumes are measured, and a strictly larger size is needed to replace
			// the current pick, so ties keep the earlier volume and an empty string is returned
			// when every volume has 0 bytes free.
			if(Environment.MEDIA_MOUNTED.equals(l.getState())
					&& (availableBytes = getAvailableStorageSize(l.getPath())) > maxSpace) {
				maxSpace = availableBytes;
				sdcardPath = l.getPath(); 
			}
		}
		return sdcardPath;
	}
	
	public static boolean isDeviceExist(Context context, String path) {
		LogUtils.d("StorageUtils", "isDeviceExist(),path=" + path);
		boolean isExisted = false;
		if(!StringUtils.isEmpty(path)) {
			LocalStorageVolume[] volumes = LocalStorageManager.instance(context).getVolumeList();
			if(volumes != null) { 
				for(LocalStorageVolume l : volumes) {
					LogUtils.d("StorageUtils", "isDeviceExist(),volume path " + l.getPath() 
							+ ",state=" + l.getState());
					// The path counts as present only when it starts with the path of a mounted
					// volume; the file itself is not checked.
					if(Environment.MEDIA_MOUNTED.equals(l.getState())
							&& path.startsWith(l.getPath())) {
						isExisted = true;
						break;
					}
				}
			}
		}
		
		return isExisted;
	}
}
