/*
 * Holds the settings for a download request (definition, concurrency, retry count, timeout, save
 * path, speed cap and callback), along with JSON data per album keyed by string and the album
 * fields inherited from TaskBase. Instances are mutable holders filled through setters before they
 * are used.
 */
package com.velreren.video.downloader.task.a;

import com.velreren.video.downloader.Constants;
import com.velreren.video.downloader.callback.DownloaderCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DownloadParams extends TaskBase {

    private Constants.Definition definition;
    private int concurrency;
    private int retryCount;
    private int timeoutSeconds;
    
    private String savePath;
    private int maxSpeed;
    private DownloaderCallback callback;
    
    /**
     * Starts as an empty HashMap, so getAlbumInfos is non-null unless setAlbumInfos is given null;
     * the getter returns this same map, so callers who change it change this object.
     */
    private Map<String, JSONObject> albumInfos = new HashMap<String, JSONObject>();

    
    /**
     * Defaults to one concurrent download, a 60-second timeout and no callback; retryCount and
     * maxSpeed stay 0, and definition and savePath stay null until they are set.
     */
    public DownloadParams(){
        concurrency = 1;
        timeoutSeconds = 60;
        callback = null;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public Constants.Definition getDefinition() {
        return definition;
    }

    public void setDefinition(Constants.Definition definition) {
        this.definition = definition;
    }

    public Map<String, JSONObject> getAlbumInfos() {
        return albumInfos;
    }

    public void setAlbumInfos(Map<String, JSONObject> albumInfos) {
        this.albumInfos = albumInfos;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public void setConcurrency(int concurrency) {
        this.concurrency = concurrency;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
    
    public String getSavePath() {
		return savePath;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}	
	
	public void setMaxSpeed(int maxSpeed){
		this.maxSpeed = maxSpeed;
	}
	

	public DownloaderCallback getCallback() {
		return callback;
	}

	/**
	 * Null is accepted here, matching the constructor default.
	 */
	public void setCallback(DownloaderCallback callback) {
		this.callback = callback;
	}

}
