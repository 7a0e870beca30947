/*
 * Keeps six fixed tiles, one per input in TOTAL_SOURCE_INPUT order, and marks the tile of the
 * current input with a corner bitmap. initAllSourceInputResources loads that bitmap, so it has to
 * run before refreshUI, or no corner is drawn.
 */
package com.velreren.video.project.configs.haier.AMLa7100L;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.eltavan.tv.view.InputView;
import com.eltavan.tv.view.SourceView;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;

import java.util.ArrayList;

/**
 * 显示6个信号源，每次滑动的时候更新.
 */
public class TVPageForSixSources implements ITVSourcePage{

    //数字电视--模拟电视--视频1--视频2--HDMI1--HDMI2
    private static final int[] TOTAL_SOURCE_INPUT = { 10, 0, 1, 2, 5, 6};
    //要显示总的metro图片ID
    private static final int[] TOTAL_SOURCE_METRO = {R.drawable.haier_home_digital_tv_bg_enabled, R.drawable.haier_home_simulate_tv_bg_enabled,
        R.drawable.haier_home_video1_bg_enabled, R.drawable.haier_home_video2_bg_enabled, R.drawable.haier_home_hdmi1_bg_enabled, R.drawable.haier_home_hdmi2_bg_enabled};
    private Bitmap mCornerBitmap;


    @Override
    public int[] initAllSourceInputResources() {
        Resources res = QiyiVideoClient.get().getApplicationContext().getResources();
        mCornerBitmap = BitmapFactory.decodeResource(res, R.drawable.amlogic_cur_input_bg);
        return TOTAL_SOURCE_METRO;
    }


    @Override
    public int[] getShowMetroSourceInput() {
        // Tile index k on the page maps to element k-1 of this array.
        return TOTAL_SOURCE_INPUT;
    }

    @Override
    public int getShowSourceInputCount() {
        return TOTAL_SOURCE_INPUT.length;
    }

    @Override
    public void refreshUI(SourceView sourceview, ArrayList<InputView> inputViews, int currentSource) {
        int len = TOTAL_SOURCE_INPUT.length;
        for(int i = 0; i < len; i++){
            // A current source of -1, or any code not in the table, clears every corner;
            // inputViews needs at least six entries.
            inputViews.get(i).setCornerBitmap(TOTAL_SOURCE_INPUT[i] == currentSource ? mCornerBitmap : null);
        }
    }



}
