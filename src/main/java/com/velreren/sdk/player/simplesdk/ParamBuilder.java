/*
 * Fluent holder of creation settings for IVideoPlayerFactory. Each setter stores one value and
 * returns this, so calls can be chained. Consumers read the public fields directly. A field that
 * is never set keeps its Java default: null for the references and 0 for mSurfaceFormat.
 */
package com.velreren.sdk.player.simplesdk;

import android.os.Bundle;

import com.velreren.sdk.player.ScreenMode;

public class ParamBuilder {

    public String mOutsideAccount;

    public ScreenMode mInitialScreenMode;

    public String mHwPlatform;

    public Bundle mBundle;

    public int mSurfaceFormat;

    public ParamBuilder setOutsideAccount(String outsideAccount) {
        this.mOutsideAccount = outsideAccount;
        return this;
    }

    public ParamBuilder setInitialScreenMode(ScreenMode initialScreenMode) {
        this.mInitialScreenMode = initialScreenMode;
        return this;
    }

    public ParamBuilder setHwPlatform(String hwPlatform) {
        this.mHwPlatform = hwPlatform;
        return this;
    }

    public ParamBuilder setSurfaceFormat(int format) {
        mSurfaceFormat = format;
        return this;
    }

    public ParamBuilder setBundle(Bundle bundle) {
        this.mBundle = bundle;
        return this;
    }
}
