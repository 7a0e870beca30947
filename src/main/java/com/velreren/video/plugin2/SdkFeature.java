/*
 * Exposes the simple-SDK side of the plugin as a process-wide ISdkFeature singleton with feature
 * type 2. Most methods delegate to the PlayerSdkProject singleton, which PlayerPluginProvider
 * initializes in the same step that creates this feature. createMediaPlayer and sendFeedback build
 * fresh objects on each call, while the overlay factory is made once. The core version comes back
 * through PlayerPluginProvider.getInstance(), so that call needs a live provider.
 */
package com.velreren.video.plugin2;

import android.content.Context;

import com.velreren.sdk.player.IMedia;
import com.velreren.sdk.player.IMediaPlayer;
import com.velreren.sdk.player.IMediaProfile;
import com.velreren.sdk.player.ISdkError;
import com.velreren.sdk.player.ISdkFeature;
import com.velreren.sdk.player.IVideoOverlayFactory;
import com.velreren.sdk.player.OnFeedbackFinishedListener;
import com.velreren.sdk.player.Parameter;
import com.velreren.sdk.plugin.AbsFeature;
import com.velreren.sdk.plugin.AbsPluginProvider;
import com.velreren.video.player.simplesdk2.PlayerSdkProject;
import com.velreren.video.player.simplesdk2.SdkConfigManager;
import com.velreren.video.player.simplesdk2.SdkMediaPlayer;
import com.velreren.video.player.simplesdk2.VideoOverlayFactory;
import com.velreren.video.player.simplesdk2.feedback.FeedbackController;
import com.velreren.video.player.simplesdk2.utils.CheckVideoUtils;

/**
 * Feature of simple-sdk that provide to the host app.<br>
 * 播放器sdk插件功能集
 */
public final class SdkFeature extends AbsFeature implements ISdkFeature {
    private static SdkFeature instance;

    private IVideoOverlayFactory videoOverlayFactory;
    
    private SdkFeature(Context context, AbsPluginProvider provider) {
        // Type 2 matches bit 2 of the provider's feature flags.
        super(context, provider, 2);
        videoOverlayFactory = new VideoOverlayFactory();
    }
    
    /**
     * Lazy singleton under the class lock; later calls ignore their arguments and return the first
     * instance.
     */
    public synchronized static SdkFeature getInstance(Context context, AbsPluginProvider provider) {
        if (instance == null) {
            instance = new SdkFeature(context, provider);
        }
        return instance;
    }

    @Override
    public IMediaPlayer createMediaPlayer() {
        // A new SdkMediaPlayer on every call; nothing here keeps track of the players.
        return new SdkMediaPlayer();
    }

    @Override
    public int initialize(Context context, Parameter params) {
        // The context argument is not passed on; only params reach startupPlayerSdk, whose int
        // result is returned unchanged.
        return PlayerSdkProject.instance().startupPlayerSdk(params);
    }

    @Override
    public String getPlayerSdkVersion() {
        return SdkConfigManager.instance().getConfig().getSdkVersion();
    }

    @Override
    public String getPlayerCoreVersion() {
        // Throws NullPointerException if called before the provider's onInitialize or after its
        // onRelease, because getInstance() is null then.
        return PlayerPluginProvider.getInstance().getVersionName();
    }

    @Override
    public int login(String accountId) {
        return PlayerSdkProject.instance().login(accountId);
    }

    @Override
    public void logout() {
        PlayerSdkProject.instance().logout();
    }

    @Override
    public void release() {
        PlayerSdkProject.instance().release();
    }

    @Override
    public IVideoOverlayFactory getVideoOverlayFactory() {
        return videoOverlayFactory;
    }

    @Override
    public void sendFeedback(IMedia media, ISdkError error, OnFeedbackFinishedListener onFinishListener) {
        // A new controller on each call, built on the host context held by PlayerSdkProject rather
        // than the context this feature was created with.
        FeedbackController feedbackController = new FeedbackController(PlayerSdkProject.instance().getHostContext());
        feedbackController.sendFeedback(media, error, onFinishListener);
    }

    @Override
    public IMedia correctMedia(IMedia media) {
        return CheckVideoUtils.correctMedia(media);
    }

    @Override
    public IMediaProfile getMediaProfile() {
        return PlayerSdkProject.instance().getMediaProfile();
    }
}
