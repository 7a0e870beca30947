/*
 * Wraps a native download creator handle so Java code can create, track and destroy download
 * tasks. The constructor gets the handle from the native layer, or keeps it at zero when no
 * P2PEnvironment is given, and every later call passes that handle down. CreateTask and
 * CreateVipTask wrap the returned native task id in a DownloadTask and record it in tasks_.
 * DestroryTask releases the task natively, zeroes the wrapper's handle and drops it from the list.
 */
package com.iqiyi.player.nativemediaplayer.loader.impl;

import com.iqiyi.player.nativemediaplayer.BitStream;
import com.iqiyi.player.nativemediaplayer.P2PEnvironment;
import com.iqiyi.player.nativemediaplayer.loader.IDownloadCreator;
import com.iqiyi.player.nativemediaplayer.loader.IDownloadTask;

import java.util.ArrayList;

public class DownloadCreator implements IDownloadCreator {
	/**
	 * Zero means no native creator was made; the methods still forward it to the native side
	 * unchanged.
	 */
	private long native_download_creator = 0;
	/**
	 * Holds every task this creator has handed out and not yet destroyed.
	 */
	private ArrayList<IDownloadTask> tasks_ = new ArrayList<IDownloadTask>();
	
	public DownloadCreator(P2PEnvironment p2penv, boolean ispreloader){
		if (p2penv == null){
			native_download_creator = 0;
		}else{
			native_download_creator = native_CreateDownloadCreator(p2penv, ispreloader);
		}
		
	}
	
	public IDownloadTask CreateTask(String albumid, String tvid, String vid, String file_path, String device_id, BitStream bitstream){
		IDownloadTask temp_task = null;
		// Any null id or path yields null before the native layer is touched; bitstream is not
		// checked here, so a null one throws NullPointerException at getValue().
		if (albumid == null || tvid == null || vid == null || file_path == null || device_id == null){
			return temp_task;
		}
		long native_task_id = native_CreateTask(native_download_creator,albumid,tvid,vid,file_path,device_id,bitstream.getValue());
		DownloadTask downloadtask = new DownloadTask(native_task_id);
		temp_task = (IDownloadTask)downloadtask;
        tasks_.add(temp_task);
        return temp_task;
	}
	
	public IDownloadTask CreateVipTask(String albumid, String tvid, String vid, String file_path, String device_id, String passport_id, String passort_cookie, BitStream bitstream){
		IDownloadTask temp_task = null;
		// passport_id is not part of this null check, unlike passort_cookie.
		if (albumid == null || tvid == null || vid == null || file_path == null || device_id == null || passort_cookie == null){
			return temp_task;
		}
		long native_task_id = native_CreateVipTask(native_download_creator,albumid,tvid,vid,file_path,device_id,passport_id,passort_cookie,bitstream.getValue());
		DownloadTask downloadtask = new DownloadTask(native_task_id);
		temp_task = (IDownloadTask)downloadtask;
        tasks_.add(temp_task);
        return temp_task;
	}
	
	public boolean DestroryTask(IDownloadTask downloadtask){
        if (downloadtask == null){
            return false;
        }
        // The cast assumes a task made by this class; any other IDownloadTask implementation
        // throws ClassCastException here.
        DownloadTask temp = (DownloadTask)downloadtask;

        boolean destroyed = native_DestroryTask(native_download_creator, temp.GetNativeDownloadTask());
        
        // Zeroing the handle makes later calls on this wrapper pass 0 rather than the released
        // native id.
        temp.ReSetNativeDownloadTask();
        tasks_.remove(downloadtask);
        return destroyed;
    }

	@Override
	public void SetVipStatus(boolean isvip) {
		native_SetVipStatus(native_download_creator, isvip);
	}

	@Override
	public boolean DeleteQsvFile(String vid) {
		return native_DeleteQsvFile(native_download_creator, vid);
	}
	
	public long GetNativeDownloadCreator(){
		return native_download_creator;
	}

	@Override
	public int GetCreatorType() {
		return native_GetCreatorType(native_download_creator);
	}
	
	private native boolean native_DeleteQsvFile(long download_creator, String vid);
	private native void native_SetVipStatus(long download_creator, boolean isvip);
	private native int native_GetCreatorType(long download_creator);
	private native long native_CreateDownloadCreator(P2PEnvironment p2penv, boolean ispreloader);
	private native long native_CreateTask(long download_creator, String albumid, String tvid, String vid, String file_path, String device_id, int dest_bit_stream);
	private native long native_CreateVipTask(long download_creator, String albumid, String tvid, String vid, String file_path, String device_id, String device_id_vip, String passport_cookie, int dest_bit_stream);
	private native boolean native_DestroryTask(long download_creator, long download_task);

}
