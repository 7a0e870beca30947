/*
 * Sender identity in assistant messages, holding a cookie, a user id and a display name.
 */
package com.velreren.video.messagecenter.model.tvassistant;

public class Sender {
    public String cookie;
    public String uid;
    public String name;
}
