package com.velreren.tv.client.plugin.server;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The host's context as a plug-in loaded from a file sees it, knowing the plug-in's path.
 */
class ContextProxy extends ContextWrapper {
    private final String mPluginPath;

    ContextProxy(Context base, String pluginPath) {
        super(base);
        mPluginPath = pluginPath;
    }

    @Override
    public String getPackageCodePath() {
        return mPluginPath;
    }
}
