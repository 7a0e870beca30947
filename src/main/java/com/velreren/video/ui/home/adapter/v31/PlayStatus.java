/*
 * Play states of the carousel player: idle, or failed to play.
 */
package com.velreren.video.ui.home.adapter.v31;

enum PlayStatus {
    /**空闲状态*/
    IDLE,
    /**播放错误*/
    ERROR;
}
