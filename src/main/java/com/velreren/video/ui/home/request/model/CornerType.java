/*
 * Kinds of corner badge an item model can map to a drawable.
 */
package com.velreren.video.ui.home.request.model;

public enum CornerType {
    LIVE, VIP, EXCLUSIVE, SINGLE_BUY
}
