package com.velreren.video.project;

/**
 * Sizes (px, for a 1920x1080 screen) of the ad overlay's views: the start ad's QR corner, the
 * pause ad and the ad tip. Device configs may give their own.
 */
public class AdUISetting {
    public int getQrBaseHeight() {
        return 200;
    }

    public int getBaseHeight() {
        return 1080;
    }

    public int getBaseWidth() {
        return 300;
    }

    public int getPauseTextSize() {
        return 24;
    }

    public int getBottomMargin() {
        return 60;
    }

    public int getSideMargin() {
        return 40;
    }

    public int getLogoBaseHeight() {
        return 40;
    }

    public int getLogoBaseWidth() {
        return 120;
    }

    public int getStartTextSize() {
        return 22;
    }

    public int getTipBaseHeight() {
        return 60;
    }

    public int getTipTextSize() {
        return 24;
    }

    public int getVerticalPadding() {
        return 540;
    }

    public int getHorizontalPadding() {
        return 720;
    }

    public int getPauseTopMargin() {
        return 20;
    }

    public int getTopMarginBase() {
        return 200;
    }

    public int getScreenWidth() {
        return 1920;
    }

    public int getTipTopMargin() {
        return 40;
    }

    public int getStartTopMargin() {
        return 16;
    }

    public int getPauseHorizontalPadding() {
        return 360;
    }

    public int getTextMargin() {
        return 16;
    }
}
