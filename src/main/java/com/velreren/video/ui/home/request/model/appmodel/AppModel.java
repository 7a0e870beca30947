/*
 * Response envelope made of a status code, a message and the app data set.
 */
package com.velreren.video.ui.home.request.model.appmodel;

public class AppModel {
    public String code;
    public String msg;
    public AppDataSet data;
}
