package com.velreren.video.ui.web.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * What a page hands a web command: its JSON argument, the screen's params and the screen.
 */
public class WebCommandParams {
    private String jsonString;
    private JSONObject jsonObject;
    private Context context;

    public String getJsonString() { return jsonString; }
    public void setJsonString(String jsonString) { this.jsonString = jsonString; }
    public JSONObject getJsonObject() { return jsonObject; }
    public void setJsonObject(JSONObject jsonObject) { this.jsonObject = jsonObject; }
    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
}
