/*
 * Keeps the cache in step with storage: it releases the cache manager when a storage is removed
 * and reloads it when one is added, whatever the path given.
 */
package com.velreren.video.startup.tasks;

import com.velreren.video.cache.CacheManager;
import com.velreren.video.cache.OnStorageChangedListener;

class CacheListener
  implements OnStorageChangedListener
{
	 CacheListener(CommonInitTask parent)
	{
		this.commonTask = parent;
	}
	 
	@Override
	public void onStorageRemoved(String oldSd)
	{
	  CacheManager.getInstance().release();
	}
	
	@Override
	public void onStorageAdded(String newSd)
	{
	  CacheManager.getInstance().reload();
	}
	
  final CommonInitTask commonTask;
}
