/*
 * Plain data holder for one menu entry: its title, description and selection flag.
 */
package com.velreren.video.ui.imsg.widget;

public class MsgMenuItem {
    public String title;
    public String desc;
    public boolean selected;
}
