/*
 * Carries an option toggle for a task: a kind plus an enabled flag, alongside the album fields
 * from TaskBase.
 */
package com.velreren.video.downloader.task.a;

import com.velreren.video.downloader.Constants;

/**
 * 任务操作选项
 */
public class TaskOptions extends TaskBase {

    /**
     * Stays null until setKind is called.
     */
    private Constants.Kind kind;

    /**
     * 默认是enabled=false
     */
    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public Constants.Kind getKind() {
        return kind;
    }

    public void setKind(Constants.Kind kind) {
        this.kind = kind;
    }

}
