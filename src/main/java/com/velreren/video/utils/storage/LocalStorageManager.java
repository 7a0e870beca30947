/*
 * Wraps the platform StorageManager, whose volume queries are reached by reflection, and turns
 * media broadcasts into callbacks for registered LocalStorageEventListener objects. The single
 * shared instance looks up the reflected methods once, in its constructor. Adding the first
 * listener registers a broadcast receiver, and removing the last one unregisters it. Volume
 * queries build LocalStorageVolume wrappers from the reflected array, and StatFs supplies the byte
 * counts. Internal storage is detected by matching a volume's filesystem totals against those of
 * /data.
 */
package com.velreren.video.utils.storage;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.reflection.IMethodHolder;
import com.velreren.video.utils.storage.reflection.ObjectMethodHolder;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reflection based access to the hidden StorageManager API and storage state
 * broadcasts.
 */
@TargetApi(9)
public class LocalStorageManager {
	private static final String TAG = "LocalStorageManager";
	private static final boolean sLoggable = true;

	public static final String MEDIA_CHECKING = "checking";
	public static final String MEDIA_UNMOUNTABLE = "unmountable";
	public static final String MEDIA_NOFS = "nofs";
	public static final String MEDIA_BAD_REMOVAL = "bad_removal";

	/**
	 * The single shared instance, created lazily by instance(); its context is fixed by whichever
	 * caller comes first.
	 */
	private static LocalStorageManager sManager;

	/**
	 * Stays null when the storage service is unavailable, and the five method holders below are
	 * then left null as well.
	 */
	private StorageManager mManager;
	private IMethodHolder mMethodIsUsbMassStorageConnected;
	private IMethodHolder mMethodIsUsbMassStorageEnabled;
	private IMethodHolder mMethodGetVolumeState;
	private IMethodHolder mMethodGetVolumeList;
	private IMethodHolder mMethodGetVolumePaths;
	private Context mContext;
	/**
	 * Records whether mReceiver is registered, so startListening and stopListening never register
	 * it twice or unregister it when it is not registered.
	 */
	private boolean mListening;
	/**
	 * Copy-on-write, so onReceive can iterate the listeners while other code registers or
	 * unregisters them, without a ConcurrentModificationException.
	 */
	private CopyOnWriteArrayList<LocalStorageEventListener> mListeners = new CopyOnWriteArrayList<LocalStorageEventListener>();

	/**
	 * Synchronized so that concurrent first calls cannot build two managers; later calls ignore
	 * their context argument.
	 */
	public static synchronized LocalStorageManager instance(Context context) {
		if (sManager == null) {
			sManager = new LocalStorageManager(context);
		}
		return sManager;
	}

	private LocalStorageManager(Context context) {
		// The application context is kept, so the long-lived singleton and its receiver
		// registration do not hold on to an activity.
		mContext = context.getApplicationContext();
		mManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
		if (mManager != null) {
			mMethodIsUsbMassStorageConnected = new ObjectMethodHolder(mManager, false, "isUsbMassStorageConnected");
			mMethodIsUsbMassStorageEnabled = new ObjectMethodHolder(mManager, false, "isUsbMassStorageEnabled");
			mMethodGetVolumeState = new ObjectMethodHolder(mManager, false, "getVolumeState", String.class);
			mMethodGetVolumeList = new ObjectMethodHolder(mManager, false, "getVolumeList");
			mMethodGetVolumePaths = new ObjectMethodHolder(mManager, false, "getVolumePaths");
		}
	}

	/**
	 * Maps each media action either to a state string, which is delivered with the volume path, or
	 * to a USB sharing flag, which is delivered as connected or disconnected.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (sLoggable) {
				LogUtils
						.d(TAG, "mReceiver.onReceive(" + intent + ") action=" + intent.getAction() + ", data=" + intent
								.getData() + ", scheme=" + intent.getScheme());
			}

			String action = intent.getAction();
			String stateExt = null;
			String path = null;
			Boolean connectionExt = null;

			if (Intent.ACTION_MEDIA_SHARED.equals(action)) {
				connectionExt = true;
			} else if (ACTION_MEDIA_UNSHARED.equals(action)) {
				connectionExt = false;
			} else if (Intent.ACTION_MEDIA_CHECKING.equals(action)) {
				stateExt = MEDIA_CHECKING;
			} else if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
				stateExt = LocalStorageManager.MEDIA_MOUNTED;
			} else if (Intent.ACTION_MEDIA_EJECT.equals(action)) {
				stateExt = LocalStorageManager.MEDIA_EJECT;
			} else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
				stateExt = LocalStorageManager.MEDIA_UNMOUNTED;
			} else if (Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
			    // Bad removal is reported to listeners as the literal state "removed", not as
			    // MEDIA_BAD_REMOVAL.
			    stateExt = "removed";
			}
			if (stateExt != null) {
				Uri uri = intent.getData();
				if (uri != null) {
					path = uri.getPath();
				}
				if (path != null) {
					for (LocalStorageEventListener listener : mListeners) {
						listener.onStorageStateChanged(path, stateExt);
					}
				}
				if (sLoggable) {
					LogUtils.d(TAG, "mReceiver.onReceive() path=" + path);
				}
			}

			// Shared and unshared actions set only connectionExt, so each broadcast reaches
			// listeners through at most one of the two callbacks.
			if (connectionExt != null) {
				for (LocalStorageEventListener listener : mListeners) {
					listener.onUsbMassStorageConnectionChanged(connectionExt);
				}
			}

			if (sLoggable) {
				LogUtils.d(TAG, "mReceiver.onReceive() connected=" + connectionExt);
			}

		}
	};

	private void startListening() {
		if (sLoggable) {
			LogUtils.d(TAG, "startListening() mListening=" + mListening);
		}

		if (!mListening) {
			IntentFilter iFilter = new IntentFilter();
			iFilter.addAction(Intent.ACTION_MEDIA_SHARED);
			iFilter.addAction(ACTION_MEDIA_UNSHARED);
			iFilter.addAction(Intent.ACTION_MEDIA_CHECKING);
			iFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
			iFilter.addAction(Intent.ACTION_MEDIA_EJECT);
			iFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			iFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
			// The media broadcasts carry file: URIs, and an IntentFilter that declares no data
			// scheme does not match intents that carry data, so without this line none of these
			// actions would arrive.
			iFilter.addDataScheme("file");

			mContext.registerReceiver(mReceiver, iFilter);
			mListening = true;
		}
	}

	private void stopListening() {
		if (sLoggable) {
			LogUtils.d(TAG, "stopListening() mListening=" + mListening);
		}
		if (mListening) {
			mContext.unregisterReceiver(mReceiver);
			mListening = false;
		}
	}

	/**
	 * Register an listener to receive notifications of storage state changes
	 * 
	 * And reregistering will be ignored.
	 * 
	 * @param listener
	 *            The listener to be registered.
	 * @return true if success, false if fail because of null listener or exist
	 *         listener
	 */
	public boolean registerListener(LocalStorageEventListener listener) {
		boolean ret = false;

		if (listener != null) {
			// Duplicates are rejected, so a listener is notified once per event however many times
			// it is registered.
			if (!mListeners.contains(listener)) {
				// Gives the listener a back-reference to this manager before it can receive any
				// callback.
				listener.mManager = this;
				ret = mListeners.add(listener);
			}

			// The receiver is started only when a listener was actually added; startListening
			// ignores repeat calls.
			if (ret) {
				startListening();
			}
		}

		if (sLoggable) {
			LogUtils.d(TAG, "registerListener(" + listener + ") return " + ret);
		}
		return ret;
	}

	/**
	 * Remove a registered listener
	 * 
	 * @param listener
	 *            The listener to be removed from listener list.
	 * @return true if success, false if fail because of listener not exist or
	 *         null listener
	 */
	public boolean unregisterListener(LocalStorageEventListener listener) {
		boolean ret = false;

		if (listener != null) {
			ret = mListeners.remove(listener);
			// The list is checked even when removal failed, so an empty list always ends with the
			// receiver unregistered.
			if (mListeners.isEmpty()) {
				stopListening();
			}
		}

		if (sLoggable) {
			LogUtils.d(TAG, "unregisterListener(" + listener + ") return " + ret);
		}
		return ret;
	}

	/**
	 * Check if usb mass storage is connected
	 * 
	 * @return true if usb mass storage is connected, else return false
	 */
	public boolean isUsbMassStorageConnected() {
		Object value = mMethodIsUsbMassStorageConnected.getValue();
		// A null result from the reflected call is treated as false.
		return value != null ? ((Boolean) value).booleanValue() : false;
	}

	/**
	 * Check if usb mass storage is enabled
	 * 
	 * @return true if usb mass storage is enabled, else return false
	 */
	public boolean isUsbMassStorageEnabled() {
		Object value = mMethodIsUsbMassStorageEnabled.getValue();
		return value != null ? ((Boolean) value).booleanValue() : false;
	}

	/**
	 * Get volume state
	 * 
	 * @param mountPoint
	 *            mount point of volume
	 * @return the result of constant starting with MEDIA_, which will give the
	 *         state of the volume that represented by mountPoint
	 */
	public String getVolumeState(String mountPoint) {
		// Returns whatever the hidden getVolumeState call yields, which may be null.
		return (String) mMethodGetVolumeState.getValue(mountPoint);
	}

	/**
	 * Get storage volume list
	 * 
	 * @return StorageVolume array
	 */
	public LocalStorageVolume[] getVolumeList() {
		Object obj = mMethodGetVolumeList.getValue();
		if (obj != null) {
			try {
				int count = Array.getLength(obj);
				if (sLoggable) {
					LogUtils.d(TAG, "getVolumeList() volumes count " + count);
				}
				/*
				 * Rebuild the volume list: a non-removable volume that holds
				 * the external cache dir is wrapped as ExternalCacheDirVolume.
				 */
				List<LocalStorageVolume> localStorageVolumeList = new ArrayList<LocalStorageVolume>();
				// Stays null when the external cache directory is unavailable, and then no volume
				// gets wrapped.
				String externalCacheDir = null;
				File cacheDirFile = mContext.getExternalCacheDir();
				if (cacheDirFile != null) {
					externalCacheDir = cacheDirFile.getAbsolutePath();
				}
				if (sLoggable) {
					LogUtils.d(TAG, "getVolumeList: getExternalCacheDir=" + externalCacheDir);
				}
				for (int i = 0; i < count; i++) {
					Object storageVolume = Array.get(obj, i);
					LocalStorageVolume localStorageVolume = new LocalStorageVolume(mContext, storageVolume);
					if (sLoggable) {
						LogUtils.d(TAG, "getVolumeList: volume path=" + localStorageVolume.getPath() + ", isEmulated="
								+ localStorageVolume.isEmulated() + ", isRemovable=" + localStorageVolume
								.isRemovable());
					}
					// A fixed volume whose path prefixes the cache dir is wrapped instead of being
					// added as a plain volume. For example, the cache dir
					// /storage/emulated/0/Android/data/pkg/cache against the volume
					// /storage/emulated/0 is wrapped, while a removable /storage/sdcard1 is kept
					// plain.
					if (!localStorageVolume.isRemovable() && externalCacheDir != null && externalCacheDir
							.startsWith(localStorageVolume.getPath())) {
						ExternalCacheDirVolume volume = new ExternalCacheDirVolume(mContext, storageVolume);
						localStorageVolumeList.add(volume);
					} else {
						localStorageVolumeList.add(localStorageVolume);
					}
				}

				int localStorageVolumeCount = localStorageVolumeList.size();
				LocalStorageVolume[] localStorageVolumes = new LocalStorageVolume[localStorageVolumeCount];
				for (int i = 0; i < localStorageVolumeCount; i++) {
					localStorageVolumes[i] = localStorageVolumeList.get(i);
					// Called for its side effect: it fills each volume's cached state now, so
					// later getState calls skip the reflection.
					localStorageVolumes[i].getState();
					if (sLoggable) {
						LogUtils.d(TAG, "getVolumeList() volume[" + i + "]=" + localStorageVolumes[i]);
					}
				}
				return localStorageVolumes;
			} catch (NullPointerException npe) {
				if (sLoggable) {
					LogUtils.w(TAG, "getVolumeList() error", npe);
				}
			} catch (IllegalArgumentException iae) {
				if (sLoggable) {
					LogUtils.w(TAG, "getVolumeList() error", iae);
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				if (sLoggable) {
					LogUtils.w(TAG, "getVolumeList() error", e);
				}
			}
		}
		return null;
	}

	public String[] getVolumePaths() {
		// The cast assumes the hidden method returns a String array; a null result passes through.
		return (String[]) mMethodGetVolumePaths.getValue();
	}

	public long getVolumeAvailableBytes(String mountPoint) {
		// Stays -1 when StatFs fails, for example on a missing path, or when the reflected call
		// yields null.
		long value = -1;
		try {
			if (Build.VERSION.SDK_INT < 18) {
				StatFs stat = new StatFs(mountPoint);
				// Both factors are widened to long before multiplying, so large volumes do not
				// overflow int: 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes, which is
				// above the int limit of 2,147,483,647.
				value = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
			} else {
				StatFs stat = new StatFs(mountPoint);
				// From API 18 onward, StatFs reports bytes directly, and this calls that method
				// reflectively.
				IMethodHolder method = new ObjectMethodHolder(stat, false, "getAvailableBytes");
				Object obj = method.getValue();
				if (obj != null) {
					value = (Long) obj;
				}
			}
		} catch (Exception e) {
			if (sLoggable) {
				LogUtils.w(TAG, "getVolumeAvailableBytes(" + mountPoint + ") failed!", e);
			}
		}
		return value;
	}

	public long getVolumeTotalBytes(String mountPoint) {
		long value = -1;
		try {
			if (Build.VERSION.SDK_INT < 18) {
				StatFs stat = new StatFs(mountPoint);
				// This is the total-size counterpart of getVolumeAvailableBytes, and it uses the
				// same long widening and the same -1 on failure.
				value = (long) stat.getBlockCount() * (long) stat.getBlockSize();
			} else {
				StatFs stat = new StatFs(mountPoint);
				IMethodHolder method = new ObjectMethodHolder(stat, false, "getTotalBytes");
				Object obj = method.getValue();
				if (obj != null) {
					value = (Long) obj;
				}
			}
		} catch (Exception e) {
			if (sLoggable) {
				LogUtils.w(TAG, "getVolumeTotalBytes(" + mountPoint + ") fail!", e);
			}
		}
		return value;
	}

	public boolean isInternalStorage(LocalStorageVolume volume) {
		/*
		 * Check the free bytes and total bytes in the partition of path are
		 * equal to the /data partition, which means the volume is internal
		 * storage.
		 */
		if (volume == null) return false;

		// A volume that is not emulated can never count as internal. isEmulated returns true when
		// its reflected call yields null, so an unknown volume still gets the byte comparison.
		if (!volume.isEmulated()) return false;

		String path = volume.getPath();
		if (path == null || path.isEmpty()) return false;
		try {
			StatFs dStat = new StatFs("/data");
			long dTbytes = (long) dStat.getBlockCount() * dStat.getBlockSize();
			long dFbytes = (long) dStat.getFreeBlocks() * dStat.getBlockSize();
			StatFs pStat = new StatFs(path);
			long pTbytes = (long) pStat.getBlockCount() * pStat.getBlockSize();
			long pFbytes = (long) pStat.getFreeBlocks() * pStat.getBlockSize();
			if (sLoggable) {
				LogUtils.d(TAG, "isInternalStorage: data fs free/total=" + dFbytes + "/" + dTbytes + ", path fs free/total="
						+ pFbytes + "/" + pTbytes);
			}
			// The two filesystems must agree exactly on both free and total bytes. For example,
			// /data at 3,000,000,000 free of 16,000,000,000 total matches /storage/emulated/0 only
			// when that path reports the same two figures, which holds when both paths sit on the
			// same partition.
			if (dFbytes == pFbytes && dTbytes == pTbytes) { return true; }
		} catch (Exception e) {
			LogUtils.w(TAG, "isInternalStorage: exception happened", e);
			return false;
		}

		return false;
	}

	public boolean isInternalStorage(String path) {
		/*
		 * Check the free bytes and total bytes in the partition of path are
		 * equal to the /data partition, which means the volume is internal
		 * storage.
		 */
		if (path == null || path.isEmpty()) return false;
		// This uses the rebuilt list, so the volume holding the cache dir is matched as an
		// ExternalCacheDirVolume.
		LocalStorageVolume[] volumes = getVolumeList();
		if (volumes == null) return false;

		LocalStorageVolume mVolume = null;
		for (LocalStorageVolume volume : volumes) {
			// The first volume whose path prefixes the argument wins, so the result depends on the
			// order of the list. A volume path of /storage/sdcard also prefixes
			// /storage/sdcard1/x.
			if (path.startsWith(volume.getPath())) {
				mVolume = volume;
				break;
			}
		}

		if (mVolume == null || !mVolume.isEmulated()) return false;
		try {
			StatFs dStat = new StatFs("/data");
			long dTbytes = (long) dStat.getBlockCount() * dStat.getBlockSize();
			long dFbytes = (long) dStat.getFreeBlocks() * dStat.getBlockSize();
			// Unlike the LocalStorageVolume overload, this runs StatFs on the given path itself
			// rather than on the volume root; both sit on the same filesystem when the path lies
			// inside the volume.
			StatFs pStat = new StatFs(path);
			long pTbytes = (long) pStat.getBlockCount() * pStat.getBlockSize();
			long pFbytes = (long) pStat.getFreeBlocks() * pStat.getBlockSize();
			if (sLoggable) {
				LogUtils.d(TAG, "isInternalStorage: data fs free/total=" + dFbytes + "/" + dTbytes + ", path fs free/total="
						+ pFbytes + "/" + pTbytes);
			}
			if (dFbytes == pFbytes && dTbytes == pTbytes) { return true; }
		} catch (Exception e) {
			LogUtils.w(TAG, "isInternalStorage: exception happened", e);
			return false;
		}

		return false;
	}

	public boolean isStorageEmulated(LocalStorageVolume volume) {
		if (volume == null) return false;
		return volume.isEmulated();
	}

	public boolean isStorageEmulated(String path) {
		if (path == null || path.isEmpty()) return false;
		/**
		 * if get volume list from getVolumeList(), one volume in list may be
		 * modified for ExternalCacheDirVolume. so *we have to called
		 * getRawVolumeList
		 */
		LocalStorageVolume[] volumes = getRawVolumeList();
		if (volumes == null) return false;

		LocalStorageVolume mVolume = null;
		for (LocalStorageVolume volume : volumes) {
			if (path.startsWith(volume.getPath())) {
				mVolume = volume;
				break;
			}
		}

		// When no volume path prefixes the argument, the result is false.
		if (mVolume != null && mVolume.isEmulated()) { return true; }
		return false;
	}

	/**
	 * This matches getVolumeList except that no volume is wrapped, so element i corresponds
	 * directly to element i of the reflected array.
	 */
	private LocalStorageVolume[] getRawVolumeList() {
		Object obj = mMethodGetVolumeList.getValue();
		if (obj != null) {
			try {
				int count = Array.getLength(obj);
				LocalStorageVolume localStorageVolumes[] = new LocalStorageVolume[count];
				if (sLoggable) {
					LogUtils.d(TAG, "getRawVolumeList() volumes count " + count);
				}
				for (int i = 0; i < count; i++) {
					Object storageVolume = Array.get(obj, i);
					localStorageVolumes[i] = new LocalStorageVolume(mContext, storageVolume);
					// Fills the state cache of each volume, as getVolumeList does.
					localStorageVolumes[i].getState();
					if (sLoggable) {
						LogUtils.d(TAG, "getRawVolumeList() volume[" + i + "]=" + localStorageVolumes[i]);
					}
				}
				return localStorageVolumes;
			} catch (NullPointerException npe) {
				if (sLoggable) {
					LogUtils.w(TAG, "getRawVolumeList() error", npe);
				}
			} catch (IllegalArgumentException iae) {
				if (sLoggable) {
					LogUtils.w(TAG, "getRawVolumeList() error", iae);
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				if (sLoggable) {
					LogUtils.w(TAG, "getRawVolumeList() error", e);
				}
			}
		}
		return null;
	}

	/**
	 * This action name is a literal string rather than an Intent constant, and both onReceive and
	 * startListening compare against it.
	 */
	private static final String ACTION_MEDIA_UNSHARED = "android.intent.action.MEDIA_UNSHARED";
	/**
	 * These values are the state strings handed to listeners, and getVolumeState is expected to
	 * return them.
	 */
	public static final String MEDIA_UNMOUNTED = "unmounted";
	public static final String MEDIA_MOUNTED = "mounted";
	public static final String MEDIA_EJECT = "eject";
	public static final String MEDIA_SHARED = "shared";
	public static final String MEDIA_MOUNTED_READ_ONLY = "mounted_ro";
}
