package com.velreren.video.ui.web.command;

import com.alibaba.fastjson.JSON;
import com.velreren.video.cache.AccountManager;
import com.velreren.video.ui.web.model.WebCommandParams;

/**
 * {"uid":..}: a page signed the user in; tells the account listeners.
 */
public class LoginSuccessCommand implements WebCommand {
    @Override
    public void execute(WebCommandParams params) {
        AccountManager.instance().notifyLogin(JSON.parseObject(params.getJsonString()).getString("uid"));
    }
}
