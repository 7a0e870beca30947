/*
 * Groups the enums used to describe download tasks: task states and status events, error causes,
 * offline content categories and the operations a task can be asked to perform. The class has no
 * fields or methods of its own, so each enum is reached by name as a nested type.
 */
package com.velreren.video.downloader.task;

public class TaskInfo {
    /**
     * Lifecycle states such as WAITING, DOWNLOADING, PAUSED and COMPLETED share this enum with
     * values ending in _DONE; NOT_TASK is declared first, so its ordinal is 0.
     */
    public enum TaskStatus {
        NOT_TASK, DELETE_TASK_DONE, ADDING, WAITING, DOWNLOADING, PAUSED, UPDATE_PROGRESS, COMPLETED, GET_TASK_DONE, GET_EPISODE_DONE, ERROR, GET_LENGTH_DONE, UPDATE_TASKS_DONE, UPDATE_TASKS
    }

    public enum TaskError {
        /**
         * 无下载错误
         */
        NONE,
        /**
         * 存储空间不足
         */
        OUT_OF_STORAGE,
        /**
         * 写文件失败
         */
        WRITE_FILE,
        /**
         * 断网
         */
        NET_DISCONNECT,
        /**
         * 内容验证失败
         */
        CONTENT_CHECK,
        /**
         * playAuth鉴权失败
         */
        PLAY_AUTH,
        /**
         * 设备不存在
         */
        DEVICE_NOT_EXIST,
        /**
         * 未知错误
         */
        UNKOWN,
        /**
         * 未初始化
         */
        UNINITIALIZED
    }

    public static enum OfflineType {
        /**
         * 4K视频
         */
        OFFLINE_4K,
        /**
         * 周末影院视频
         */
        WEEKEND_CINEMA,
    }

    public static enum TaskOperation {
        /**
         * NONE sits after the real operations, so appending a new operation at the end would shift
         * the ordinal of NONE.
         */
        ADD, START, PAUSE, DELETE, CLEAR, UPDATE_PROGRESS, GET_TASK, GET_LENGTH, SCAN_OFFLINE_FILE, CHANGE_PATH, NONE,

    }
}
