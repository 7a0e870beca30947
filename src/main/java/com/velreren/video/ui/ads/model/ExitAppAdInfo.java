/*
 * Describes one exit-app ad as an image URL, a QR link, a QR flag, a title, a description and an
 * id. Each ad is built through the nested Builder, and any field whose setter is never called
 * keeps its default of empty string or zero. The ad has no setters after construction. getQrBitmap
 * turns qrUrl into a square bitmap only when needQr is exactly "true" and the URL is non-empty.
 */
package com.velreren.video.ui.ads.model;

import android.graphics.Bitmap;

import com.velreren.video.AppContext;
import com.velreren.video.ui.screensaver.utils.base.ScreenSaverUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.QRUtils;

public class ExitAppAdInfo {

    private static final String TAG = "ads/ExitAppAdInfo";
    private String imageUrl = "";
    private String qrUrl = "";
    private String needQr = "";
    private String qrTitle = "";
    private String qrDesc = "";
    private int adId = 0;

    /**
     * Copies each builder field once, so later changes to the builder do not reach this instance.
     */
    public ExitAppAdInfo(Builder builder) {
        this.imageUrl = builder.imageUrl;
        this.needQr = builder.needQr;
        this.qrTitle = builder.qrTitle;
        this.qrUrl = builder.qrUrl;
        this.qrDesc = builder.qrDesc;
        this.adId = builder.adId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public String getNeedQr() {
        return needQr;
    }

    public String getQrTitle() {
        return qrTitle;
    }

    public String getQrDesc() {
        return qrDesc;
    }

    public int getAdId() {
        return adId;
    }

    /**
     * The comparison is case-sensitive and null-safe: "True", "1" or a null needQr all give false.
     */
    public boolean shouldShowQr() {
        return "true".equals(needQr);
    }

    /**
     * 根据 qrUrl 生成二维码图像, 不需要二维码、url 为空或生成失败时返回null
     *
     * @return 二维码图像
     */
    public Bitmap getQrBitmap() {
        LogUtils.d(TAG, "getQrBitmap shouldShowQr() " + shouldShowQr() + " need qr : " + needQr);
        if (shouldShowQr() && !ScreenSaverUtils.isEmpty(qrUrl)) {
            // Side length is a dimension resource in pixels, truncated to int, and is used for
            // both width and height.
            int qrSize = (int) AppContext.getInstance().getContext().getResources().getDimension(2131428597);
            LogUtils.d(TAG, "getQrBitmap l = " + qrSize);
            Bitmap qrBitmap = null;
            try {
                qrBitmap = QRUtils.createQRImage(qrUrl, qrSize, qrSize);
                // If createQRImage returns null, this call throws and is caught below, so the
                // method still returns null.
                LogUtils.d(TAG, "qrBitmap.getWidth = " + qrBitmap.getWidth());
            } catch (Exception e) {
                LogUtils.e(TAG, "getQrBitmap e = " + e);
            }
            // qrBitmap is still null here when QR creation threw.
            return qrBitmap;
        }
        return null;
    }

    @Override
    public String toString() {
        return "ExitAppAdInfo{" +
                "imageUrl='" + imageUrl + '\'' +
                ", qrUrl='" + qrUrl + '\'' +
                ", needQr='" + needQr + '\'' +
                ", qrTitle='" + qrTitle + '\'' +
                ", qrDesc='" + qrDesc + '\'' +
                ", adId=" + adId +
                '}';
    }

    /**
     * Each setter returns this for chaining, and build may be called repeatedly to produce
     * separate ads from the current values.
     */
    public static class Builder {
        String imageUrl = "";
        String qrUrl = "";
        String needQr = "";
        String qrTitle = "";
        String qrDesc = "";
        int adId = 0;

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder qrUrl(String qrUrl) {
            this.qrUrl = qrUrl;
            return this;
        }

        public Builder needQr(String needQr) {
            this.needQr = needQr;
            return this;
        }

        public Builder qrTitle(String qrTitle) {
            this.qrTitle = qrTitle;
            return this;
        }

        public Builder qrDesc(String qrDesc) {
            this.qrDesc = qrDesc;
            return this;
        }

        public Builder adId(int adId) {
            this.adId = adId;
            return this;
        }

        public ExitAppAdInfo build() {
            return new ExitAppAdInfo(this);
        }
    }
}
