/*
 * Contract for ad hint items: given a playback position, they decide when to tell their listener
 * to request ad data or to show it.
 */
package com.velreren.video.player.lib2.ads;

/**
 * 广告提示项接口<br>
 */
public interface AdHintCallback {
    public interface AdHintListener {
        void onRequestData(int showDataPos, int sequenceId);

        void onShowData(int showDataPos);
    }

    void checkIfNotifyReqData(int currentPosition);

    void checkIfNotifyShowData(int currentPosition);

    void setListener(AdHintListener adHintListener);
}
