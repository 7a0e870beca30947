/*
 * Supplies the device, account, screen, stream and decoding settings a player reads. MovieManager
 * gives each newly obtained player the strategy's profile through setProfile and exposes the same
 * profile through its own getProfile.
 */
package com.velreren.video.player.player;

import android.content.Context;
import android.graphics.Rect;

import com.iqiyi.player.nativemediaplayer.MemberType;
import com.velreren.video.player.data.Definition;

public interface IHybridProfile {

    public boolean isRomIntegratedVersion();
    public String getMd5FormatMacAddr();
    public int getSurfaceFormat();
    public String getVrsUuid();
    public String getUid();
    public boolean checkBlockingOperation();
    
    public boolean canSeekBeforeStart();

    public Definition getDefaultStreamType();
    public Context getContext();
    public Rect getScreenSize();
    public float getVideoViewScale();
    public String getCookie();
    public boolean isLogin();
    public MemberType getMemberType();
    public String getMacAddress();

    public String getAppVersion();
    public String getClientVersion();

    public int getDecodeType();

    public int getMaxMemorySizeForBuffer();
}
