/*
 * Holds the pixel sizes a tile layout is drawn with: background padding, gaps between tiles, the
 * offset from the top-left and the size of one tile unit; every field stays 0 until it is set, and
 * the class derives nothing itself.
 */
package com.velreren.video.widget.metro.model;

/**
 * Sizes in pixels that a TileView lays its tiles out with.
 */
public class QTileParameter {
    private int bgPadding;
    private int horizontalMargin;
    private int verticalMargin;
    private int marginTop;
    private int marginLeft;
    /**
     * These are whole pixels, while QTileModel's fields of the same name are float counts of tile
     * units; keep the two apart when converting one into the other.
     */
    private int tileWidth;
    private int tileHeight;

    public int getBgPadding() {
        return bgPadding;
    }

    public void setBgPadding(int bgPadding) {
        this.bgPadding = bgPadding;
    }

    public int getHorizontalMargin() {
        return horizontalMargin;
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public int getVerticalMargin() {
        return verticalMargin;
    }

    public void setVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public void setTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public void setTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
    }
}
