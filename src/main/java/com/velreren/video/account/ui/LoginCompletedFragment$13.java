package com.velreren.video.account.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;

import com.velreren.video.account.utils.BitmapUtils;
import com.velreren.video.account.utils.ResourceUtils;

/**
 * Builds the quick login backdrop: a low-quality screenshot over a scaled wallpaper, then blurred.
 */
class LoginCompletedFragment$13 implements Runnable {
    final LoginCompletedFragment fragment;

    LoginCompletedFragment$13(LoginCompletedFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        // The wallpaper is scaled by 0.2, the same factor as the screenshot, so both are drawn at
        // matching scale.
        Bitmap wallpaperBitmap = BitmapUtils.scale(((BitmapDrawable) fragment.getActivity().getResources().getDrawable(ResourceUtils.getDrawableId(fragment.getActivity(), "setting_bg_wallpaper_2"))).getBitmap(), 0.2f);
        // 等待界面绘制完成
        fragment.phoneLoginButton.setDrawingCacheEnabled(true);
        Bitmap iconBitmap = fragment.phoneLoginButton.getDrawingCache();
        // A non-null drawing cache is taken as the sign the layout has been drawn. It is polled
        // every 100 ms.
        while (iconBitmap == null) {
            SystemClock.sleep(100);
            iconBitmap = fragment.phoneLoginButton.getDrawingCache();
        }
        fragment.phoneLoginButton.setDrawingCacheEnabled(false);
        if (fragment.getActivity() != null) {
            View decorView = fragment.getActivity().getWindow().getDecorView();
            decorView.setDrawingCacheEnabled(true);
            decorView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            Bitmap screenShotBitmap = decorView.getDrawingCache();
            while (screenShotBitmap == null) {
                SystemClock.sleep(100);
                screenShotBitmap = decorView.getDrawingCache();
            }
            // 壁纸与界面截图叠加后模糊，作为快速登录背景
            screenShotBitmap = BitmapUtils.scale(screenShotBitmap, 0.2f);
            // The canvas takes its size and config from the scaled screenshot. The wallpaper goes
            // underneath and the screenshot on top.
            fragment.blurredBackground = Bitmap.createBitmap(screenShotBitmap.getWidth(), screenShotBitmap.getHeight(), screenShotBitmap.getConfig());
            Canvas c = new Canvas(fragment.blurredBackground);
            c.drawBitmap(wallpaperBitmap, 0, 0, null);
            c.drawBitmap(screenShotBitmap, 0, 0, null);
            // Blur radius 5. A null result leaves blurredBackground null, so the overlay keeps the
            // plain tint.
            fragment.blurredBackground = BitmapUtils.fastblur(fragment.getActivity(), fragment.blurredBackground, 5);
            if (fragment.blurredBackground == null) {
                return;
            }
            decorView.setDrawingCacheEnabled(false);
            // Applied at once only if the overlay is already open. Otherwise onClick uses it the
            // next time the overlay opens.
            if (fragment.quickLoginView.getVisibility() == View.VISIBLE) {
                final LoginCompletedFragment$13 self = this;
                fragment.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        self.fragment.quickLoginView.setBackgroundDrawable(new BitmapDrawable(self.fragment.getResources(), self.fragment.blurredBackground));
                    }
                });
            }
        }
    }
}
