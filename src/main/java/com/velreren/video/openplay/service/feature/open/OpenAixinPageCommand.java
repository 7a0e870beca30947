/*
 * Opens IMailListActivity with the caller's intent flags added, but only when the project config
 * enables IMail. The result is success in both cases and is marked as carrying no result data.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.openplay.service.BaseCommand;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.imail.IMailListActivity;

public class OpenAixinPageCommand extends BaseCommand<Intent> {

    public OpenAixinPageCommand(Context context) {
        super(context, 10012, 20001, 30000);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        if (ProjectManager.getInstance().getConfig().isEnabledIMail()) {
            Intent intent = new Intent(getContext(), IMailListActivity.class); 

            // addFlags keeps any flags already on the intent and adds the caller's on top.
            intent.addFlags(CommandParams.getIntentFlags(params));

            getContext().startActivity(intent);
        }

        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);

        CommandParams.setHasResult(result, false);

        return result;
    }
}
