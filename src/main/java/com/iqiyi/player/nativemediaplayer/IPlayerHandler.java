/*
 * Callback interface the host implements to receive player events. These cover state changes,
 * errors, readiness, buffering, video size and render area, cue points, subtitles and seeks. They
 * also cover bitstream and stream-status changes, ad callbacks, try-and-see updates, P2P notices
 * and pingback requests.
 */
package com.iqiyi.player.nativemediaplayer;

public interface IPlayerHandler {
    
	public void OnLogicChanged(int seq, int logicType, String changeMap);
    public void OnStateChanged(int oldState, int newState);
    public void OnPlayerStateChanged(int newState);
    public void OnCorePlayerStateChanged(int newState);
    public void OnError(PumaError errorCode);
	public void OnReady(String movieItemMap);
    public void OnStart();
    public void OnWaiting(boolean buffering);
    public void OnVideoSizeChanged(int videoWidthPixels, int videoHeightPixels); //refresh surface size here
    public void OnVideoRenderAreaChanged(int left, int top, int right, int bottom);
    
    public void OnCuePoint(int seconds);
    public void OnSubtitle(String subtitleContent);
    public void OnSeekSuccess(int pos);
    /**
     * The bitstream arguments here and in OnBitStreamChanged are plain ints.
     * BitStream.getObjectByValue turns such a code into a constant, with unknown codes becoming
     * BS_High.
     */
    public void OnBitStreamChanging(int type, int currentBS, int targetBS );
    public void OnBitStreamChanged(int finalBS, int reason );
    public void OnStreamStatusChange(StreamStatus streamStatus);
    public void OnAdCall(ADCallback cmd, String adCallbackMap);
    
    public void OnTryAndSee(int leftTime, int totalTime, int vipType, String vipItemMap);
    public void OnP2PNofity(int errCode, String url, int isVip);
    public void OnSendPingback(int pingbackType, int attemptIdx);
}
