package com.velreren.video.downloadengine.nativedownload;

import org.json.JSONObject;

/**
 * Stand-in for the native download engine's report on one task: the task's video object (as in
 * the engine's "task" JSON) and its total size in bytes.
 */
public interface IDownLoadOutputInfo {
    JSONObject getVideoInfo();

    long getTotalSize();
}
