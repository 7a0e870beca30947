/*
 * Carries the parameters of a delete request: the file type to remove and a delete mode, plus the
 * album fields inherited from TaskBase.
 */
package com.velreren.video.downloader.task.a;

import com.velreren.video.downloader.Constants;

/**
 * 删除任务信息
 */
public class DeleteTaskInfo extends TaskBase {
    /**
     * 文件类型
     */
    private Constants.FileType fileType;
    
    /**
     * Defaults to DELETE_NONE, so a request whose mode is never set selects neither full nor
     * partial deletion.
     */
    private DeleteMode deleteMode = DeleteMode.DELETE_NONE;

    public Constants.FileType getFileType() {
        return fileType;
    }

    public void setFileType(Constants.FileType fileType) {
        this.fileType = fileType;
    }
    
    public DeleteMode getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(DeleteMode deleteMode) {
        this.deleteMode = deleteMode;
    }

    public enum DeleteMode {
        DELETE_ALL, DELETE_PART, DELETE_NONE;
        
        /**
         * values() already yields a new array, and the clone adds another independent copy, so
         * callers may edit the result freely.
         */
        public static DeleteMode[] all() {
            return (DeleteMode[]) values().clone();
        }
    }
}
