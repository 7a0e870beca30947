package com.velreren.video.ui.home.request.model;

import android.app.Activity;
import android.content.Context;

/**
 * What a tile's click hands to its model: where to start the next screen from and the names the
 * statistics of the click go under.
 */
public class ClickParams {
    private Context context;
    private String from;
    private String block;
    private String source;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.context = activity;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
