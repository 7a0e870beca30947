/*
 * Returns the launch intent of the app-store package named in the project config. The package name
 * comes from Project.get().getConfig(), PackageManager supplies its launch intent, and the
 * caller's flags are set on it. A missing name or a missing launch intent gives result code 6.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;
import com.velreren.video.project.Project;

/** Opens the device's app store (the package the config names), when it is installed. */
public class OpenTvAppStoreCommand extends ServerCommand<Intent> {

    public OpenTvAppStoreCommand(Context context) {
        super(context, 10011, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        String pkg = Project.get().getConfig().getAppStorePkgName();
        // An empty or null name skips the lookup. getLaunchIntentForPackage also returns null when
        // the package is not installed or has no launcher entry, and both cases end in code 6.
        Intent intent = pkg == null || pkg.length() == 0 ? null
                : getContext().getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            return ResultBundles.createResult(6);
        }
        // setFlags replaces the flags PackageManager put on the launch intent with the caller's.
        intent.setFlags(ServerParamsHelper.parseIntentFlag(params));
        increaseAccessCount();
        return OpenApiUtils.createResultBundle(ResultBundles.RESULT_SUCCESS, intent);
    }
}
