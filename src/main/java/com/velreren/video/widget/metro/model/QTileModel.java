/*
 * Holds one tile's settings from the layout json as plain bean fields behind getters and setters;
 * it is Serializable, like the QTabInfo whose column lists contain it.
 */
package com.velreren.video.widget.metro.model;

import java.io.Serializable;

/**
 * One tile of a tab layout json: its size in tile units, its kind (which controller fills it) and
 * its placeholder drawables.
 */
public class QTileModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String type;
    /**
     * Width and height default to one tile unit each, so a tile whose json gives no size fills a
     * single cell; they are floats, so fractional sizes are kept.
     */
    private float tileWidth = 1;
    private float tileHeight = 1;
    private String loading;
    private String local;
    /**
     * Focus scaling defaults to on, while hasShade defaults to off.
     */
    private boolean focusScale = true;
    private boolean hasShade;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getTileWidth() {
        return tileWidth;
    }

    public void setTileWidth(float tileWidth) {
        this.tileWidth = tileWidth;
    }

    public float getTileHeight() {
        return tileHeight;
    }

    public void setTileHeight(float tileHeight) {
        this.tileHeight = tileHeight;
    }

    public String getLoading() {
        return loading;
    }

    public void setLoading(String loading) {
        this.loading = loading;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public boolean isFocusScale() {
        return focusScale;
    }

    public void setFocusScale(boolean focusScale) {
        this.focusScale = focusScale;
    }

    public boolean isHasShade() {
        return hasShade;
    }

    public void setHasShade(boolean hasShade) {
        this.hasShade = hasShade;
    }
}
