package com.velreren.video.utils.storage;

/**
 * Hears of storage volumes being mounted, ejected or removed. LocalStorageManager calls
 * onStorageStateChanged with the volume's path and new state; by default that calls the matching
 * media method with the volume, found by path among the listed volumes. Override either level.
 */
public abstract class LocalStorageEventListener {

	/** The volumes to look the path up in, set when the listener is registered. */
	LocalStorageManager mManager;

	public void onStorageStateChanged(String path, String newState) {
		LocalStorageVolume volume = findVolume(path);
		if (LocalStorageManager.MEDIA_MOUNTED.equals(newState) || LocalStorageManager.MEDIA_MOUNTED_READ_ONLY.equals(newState)) {
			mediaMounted(volume);
		} else if (LocalStorageManager.MEDIA_UNMOUNTED.equals(newState)) {
			mediaUnmounted(volume);
		} else if (LocalStorageManager.MEDIA_EJECT.equals(newState)) {
			mediaEjecting(volume);
		} else if (LocalStorageManager.MEDIA_CHECKING.equals(newState)) {
			mediaChecking(volume);
		} else if (LocalStorageManager.MEDIA_SHARED.equals(newState)) {
			mediaShared(volume);
		} else if (LocalStorageManager.MEDIA_NOFS.equals(newState)) {
			mediaNoFs(volume);
		} else if (LocalStorageManager.MEDIA_UNMOUNTABLE.equals(newState)) {
			mediaUnmountable(volume);
		} else if (LocalStorageManager.MEDIA_BAD_REMOVAL.equals(newState)) {
			mediaBadRemoval(volume);
		} else if ("removed".equals(newState)) {
			mediaRemoved(volume);
		}
	}

	public void onUsbMassStorageConnectionChanged(boolean connected) {
	}

	public void mediaMounted(LocalStorageVolume volume) {
	}

	public void mediaUnmounted(LocalStorageVolume volume) {
	}

	public void mediaEjecting(LocalStorageVolume volume) {
	}

	public void mediaChecking(LocalStorageVolume volume) {
	}

	public void mediaShared(LocalStorageVolume volume) {
	}

	public void mediaNoFs(LocalStorageVolume volume) {
	}

	public void mediaUnmountable(LocalStorageVolume volume) {
	}

	public void mediaBadRemoval(LocalStorageVolume volume) {
	}

	public void mediaRemoved(LocalStorageVolume volume) {
	}

	private LocalStorageVolume findVolume(String path) {
		LocalStorageVolume[] volumes = mManager != null ? mManager.getVolumeList() : null;
		if (volumes != null && path != null) {
			for (LocalStorageVolume volume : volumes) {
				if (path.equals(volume.getPath())) {
					return volume;
				}
			}
		}
		return null;
	}
}
