package com.velreren.video.utils.storage;

import android.content.Context;
import android.util.Log;

import com.velreren.video.utils.storage.reflection.ClassMethodHolder;
import com.velreren.video.utils.storage.reflection.IMethodHolder;
import com.velreren.video.utils.storage.reflection.ObjectMethodHolder;

import java.io.File;

/**
 * Wraps a platform StorageVolume object through reflection. Each getter falls back to a default
 * value when its hidden method yields nothing.
 */
public class LocalStorageVolume {

	private static final String TAG = "LocalStorageVolume";

	private IMethodHolder mMethodGetPath;
	private IMethodHolder mMethodGetPathFile;
	private IMethodHolder mMethodGetDescription;
	private IMethodHolder mMethodGetDescription2;
	private IMethodHolder mMethodGetDescriptionId;
	private IMethodHolder mMethodIsPrimary;
	private IMethodHolder mMethodIsRemovable;
	private IMethodHolder mMethodIsEmulated;
	private IMethodHolder mMethodGetStorageId;
	private IMethodHolder mMethodAllowMassStorage;
	private IMethodHolder mMethodGetMaxFileSize;
	private IMethodHolder mMethodGetUuid;
	private IMethodHolder mMethodGetUserLabel;
	protected IMethodHolder mMethodGetState;
	private IMethodHolder mMethodEquals;
	private IMethodHolder mMethodToString;
	private IMethodHolder mMethodGetFatVolumeIdFromFileUtils;
	private IMethodHolder mMethodGetFatVolumeIdFromStroageVolume;

	private Object mInstance;
	protected Context mContext;
	private Boolean mFillFatVolumeParams;
	protected Object mStateCache;

	/**
	 * Package-private, so instances are built only from the volume objects that
	 * LocalStorageManager lists.
	 */
	LocalStorageVolume(Context context, Object obj) {
		mContext = context;
		mInstance = obj;
		mMethodGetPath = new ObjectMethodHolder(mInstance, "getPath");
		mMethodGetPathFile = new ObjectMethodHolder(mInstance, "getPathFile");
		mMethodGetDescription = new ObjectMethodHolder(mInstance, "getDescription", Context.class);
		mMethodGetDescription2 = new ObjectMethodHolder(mInstance, "getDescription");
		mMethodGetDescriptionId = new ObjectMethodHolder(mInstance, "getDescriptionId");
		mMethodIsPrimary = new ObjectMethodHolder(mInstance, "isPrimary");
		mMethodIsRemovable = new ObjectMethodHolder(mInstance, "isRemovable");
		mMethodIsEmulated = new ObjectMethodHolder(mInstance, "isEmulated");
		mMethodGetStorageId = new ObjectMethodHolder(mInstance, "getStorageId");
		mMethodAllowMassStorage = new ObjectMethodHolder(mInstance, "allowMassStorage");
		mMethodGetMaxFileSize = new ObjectMethodHolder(mInstance, "getMaxFileSize");
		mMethodGetUuid = new ObjectMethodHolder(mInstance, "getUuid");
		mMethodGetUserLabel = new ObjectMethodHolder(mInstance, "getUserLabel");
		mMethodGetState = new ObjectMethodHolder(mInstance, "getState");
		mMethodEquals = new ObjectMethodHolder(mInstance, "equals", Object.class);
		mMethodToString = new ObjectMethodHolder(mInstance, true, "toString");
		// A static helper looked up by class name. getFatVolumeId uses it when the volume's own
		// method yields nothing.
		mMethodGetFatVolumeIdFromFileUtils = new ClassMethodHolder("android.os.FileUtils", "getFatVolumeId",
				String.class);
		mMethodGetFatVolumeIdFromStroageVolume = new ObjectMethodHolder(mInstance, "getFatVolumeId");
	}

	/**
	 * * * Get the storage volume path. *
	 * 
	 * @return the storage path result
	 * @remark This not support in some low level devices
	 */
	public String getPath() {
		return (String) mMethodGetPath.getValue();
	}

	/**
	 * * * Get a File representing the volume path. *
	 * 
	 * @return File result
	 * @remark This not support in some low level devices
	 */
	public File getPathFile() {
		return (File) mMethodGetPathFile.getValue();
	}

	/**
	 * Returns a user-visible description of the volume *
	 * 
	 * @return the disc description result
	 * @remark This not support in some low level devices
	 */
	public String getDescription(Context context) {
		Object obj = mMethodGetDescription.getValue(context);
		String desc = obj != null ? (String) obj : null;
		Log.d(TAG, "getDescription: context version returns "
				+ (desc != null ? ("String{" + desc + "}") : "NULL"));
		/*
		 * Fall back to the no-argument version when the context version
		 * returns null.
		 */
		if (obj == null) {
			obj = mMethodGetDescription2.getValue();
			desc = obj != null ? (String) obj : null;
			Log.d(TAG, "getDescription: non-context version returns "
					+ (desc != null ? ("String{" + desc + "}") : "NULL"));
		}
		return desc;
	}

	/**
	 * 
	 * * * This method would not work properly in some low level devices *
	 * 
	 * @return the Description id
	 * @remark This not support in some low level devices
	 */
	public int getDescriptionId() {
		Object obj = mMethodGetDescriptionId.getValue();
		// Returns -1 when the method is missing or returns nothing.
		return obj != null ? (Integer) obj : -1;
	}

	/**
	 * Returns true if this volume is the primary volume.
	 * 
	 * @return is primary result
	 * @remark The returned of this method is not very reliable in some low
	 *         level devices
	 */
	public boolean isPrimary() {
		Object obj = mMethodIsPrimary.getValue();
		// Defaults to false when the method yields nothing.
		return obj != null ? (Boolean) obj : false;
	}

	/**
	 * *
	 * 
	 * @return is removable result
	 * @remark The returned result of this method is not very reliable in some
	 *         low level devices
	 */
	public boolean isRemovable() {
		Object obj = mMethodIsRemovable.getValue();
		return obj != null ? (Boolean) obj : false;
	}

	/**
	 * Returns true if this volume is emulated storage.
	 * 
	 * @return is emulated result
	 * @remark This not support in some low level devices
	 */
	public boolean isEmulated() {
		Object obj = mMethodIsEmulated.getValue();
		// Unlike the other flags, this one defaults to true when the method yields nothing, so an
		// unknown volume counts as emulated.
		return obj != null ? (Boolean) obj : true;
	}

	/**
	 * Returns the MTP storage ID for the volume. this is also used for the
	 * storage_id column in the media provider.
	 * 
	 * @return media storage id result
	 * @remark This not support in some low level devices
	 */
	public int getStorageId() {
		Object obj = mMethodGetStorageId.getValue();
		// Returns -1 when the method is missing or returns nothing.
		return obj != null ? (Integer) obj : -1;
	}

	public boolean allowMassStorage() {
		Object obj = mMethodAllowMassStorage.getValue();
		return obj != null ? (Boolean) obj : false;
	}

	/**
	 * * * This method would not work properly in some low level devices *
	 * 
	 * @return the max file sizes of the FAT volume in bytes
	 * @remark This not support in some low level devices
	 */
	public long getMaxFileSize() {
		Object obj = mMethodGetMaxFileSize.getValue();
		// -1 means the limit is unknown. A platform value of 0 means no limit and becomes
		// Long.MAX_VALUE, so callers can compare file sizes against it directly.
		long value = obj != null ? (Long) obj : -1;
		if (value == 0) {
			// value 0 means no limit
			value = Long.MAX_VALUE;
		}
		return value;
	}

	/**
	 * Returns a universally unique identifier (UUID) for the storage volume.
	 * The identifier is the volume UUID is the unique ID for a filesystem.
	 * 
	 * @return uuid result
	 * @remark This not support in some low level devices
	 */
	public String getUuid() {
		return (String) mMethodGetUuid.getValue();
	}

	public int getFatVolumeId() {
		/*
		 * Prefer StorageVolume.getFatVolumeId(); if it returns nothing, use
		 * FileUtils.getFatVolumeId(path) instead.
		 */
		if (mFillFatVolumeParams == null) {
			// The choice is made once per object, on the first call, and then kept. If the
			// volume's own method returned null that first time, FileUtils is used from then on.
			if (mMethodGetFatVolumeIdFromStroageVolume.getValue() != null) {
				mFillFatVolumeParams = false;
			} else {
				mFillFatVolumeParams = true;
			}
		}
		Object obj;
		if (mFillFatVolumeParams) {
			obj = mMethodGetFatVolumeIdFromFileUtils.getValue(getPath());
		} else {
			obj = mMethodGetFatVolumeIdFromStroageVolume.getValue();
		}
		// Returns -1 when neither source gives a value.
		return obj != null ? (Integer) obj : -1;
	}

	/**
	 * Returns the user visible name for the volume of a device.
	 * 
	 * @return user label result
	 * @remark This not support in some low level devices
	 */
	public String getUserLabel() {
		return (String) mMethodGetUserLabel.getValue();
	}

	/**
	 * Get the state of a volume *
	 * 
	 * @return MEDIA_CHECKING = "checking"; MEDIA_MOUNTED = "mounted";
	 *         MEDIA_MOUNTED_READ_ONLY = "mounted_ro"; MEDIA_UNMOUNTED =
	 *         "unmounted"; MEDIA_UNMOUNTABLE = "unmountable"; MEDIA_REMOVED =
	 *         "removed"; MEDIA_BAD_REMOVAL = "bad_removal"; MEDIA_SHARED =
	 *         "shared"; MEDIA_EJECT = "eject"; MEDIA_NOFS = "nofs";
	 * @remark This not support in some low level devices
	 */
	public String getState() {
		// Only a non-null state is cached, so a failed lookup is retried on the next call. Once
		// cached, the value is never refreshed for this object, and fresh state needs a new object
		// from the manager's volume list.
		if (mStateCache == null) {
			mStateCache = mMethodGetState.getValue();
			/*
			 * Fall back to StorageManager.getVolumeState(path)
			 */
			if (mStateCache == null) {
				// The fallback goes through the manager singleton, which creates it if it does not
				// exist yet.
				mStateCache = LocalStorageManager.instance(mContext).getVolumeState(getPath());
			}
		}
		return (String) mStateCache;
	}

	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		if (o == this) {
			ret = true;
		} else if (o instanceof LocalStorageVolume) {
			if (mMethodEquals != null) {
				Object obj = mMethodEquals.getValue(((LocalStorageVolume) o).mInstance);
				if (obj != null) {
					ret = (Boolean) obj;
				}
			}
		}
		return ret;
	}

	@Override
	public String toString() {
		// The wrapped object's text is embedded in the result, and "null" appears when it cannot
		// be read.
		Object obj = mMethodToString.getValue();
		return "LocalStorageVolume(" + obj + ")";
	}
}
