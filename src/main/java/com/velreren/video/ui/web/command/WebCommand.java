package com.velreren.video.ui.web.command;

import com.velreren.video.ui.web.model.WebCommandParams;

/**
 * What a page asks the app to do.
 */
public interface WebCommand {
    void execute(WebCommandParams params);
}
