/*
 * Shows the current input in the large source view with its name as a tip, and fills the six
 * smaller tiles with the other inputs. TOTAL_SOURCE_INPUT, SOURCE_TIP and TOTAL_SOURCE_METRO are
 * index-aligned. getSourceViewIndex maps an input code to that index, and getShowSourceMetro
 * rebuilds the shown inputs and icons by skipping it. refreshUI redraws the icons only when the
 * input differs from mLastSource.
 */
package com.velreren.video.project.configs.haier.AMLa7100L;

import android.util.Log;

import com.eltavan.tv.view.InputView;
import com.eltavan.tv.view.SourceView;
import com.velreren.video.R;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;

/**
 * 显示7个输入源，其中1个是大的窗口.
 */
public class TVPageForSevenSources implements ITVSourcePage{

    private static final String TAG = "QTabTVPage";
    //视频源名称的提示,顺序要和下面的一致
    private static final String[] SOURCE_TIP = {"数字电视", "模拟电视", "视频1","视频2", "HDMI1", "HDMI2", "HDMI3" };
    //数字电视--模拟电视--视频1--视频2--HDMI1--HDMI2--HDMI3
    private static final int[] TOTAL_SOURCE_INPUT = { 10, 0, 1, 2, 5, 6, 7 };
    //要显示总的metro图片ID
    private static final int[] TOTAL_SOURCE_METRO = {R.drawable.haier_home_digital_tv_bg_enabled, R.drawable.haier_home_simulate_tv_bg_enabled,
        R.drawable.haier_home_video1_bg_enabled, R.drawable.haier_home_video2_bg_enabled, R.drawable.haier_home_hdmi1_bg_enabled, R.drawable.haier_home_hdmi2_bg_enabled,
        R.drawable.haier_home_hdmi3_bg_enabled};
    //要显示信号源
    private int[] mShowMetroSourceInput = { 10, 0, 1, 5, 6, 7 };
    //显示小的metro图片ID
    private int[] mShowMetroBg = new int[6];
    //记录上次的输入源,要和当前的输入源比较，如果一致则不需要更新UI
    private int mLastSource = 2;

    @Override
    public int[] initAllSourceInputResources() {
        return TOTAL_SOURCE_METRO;
    }

    @Override
    public int getShowSourceInputCount() {
        // One of the seven inputs goes to the large view, so six tiles are created.
        return TOTAL_SOURCE_METRO.length-1;
    }

    @Override
    public void refreshUI(SourceView sourceview, ArrayList<InputView> inputViews, int currentSource) {
        // A value of -1, which the manager returns when it can't read the source, leaves the UI as
        // it is.
        if(currentSource != -1){
            //设置输入源名称的提示
            int sourceIndex = getSourceViewIndex(currentSource);
            // An input code outside the table also returns before the icon update, so tips and
            // tiles keep their previous state.
            if(sourceIndex != -1){
                sourceview.setSourceTipView(SOURCE_TIP[sourceIndex]);
            }else{
                //没有匹配的提示，则不需要更新, 不清空上一次的提示
                return;
            }

            //如果当前的输入和上次的一样，不需要更新
            if(mLastSource != currentSource){
                mLastSource = currentSource;
                Log.d(TAG, "current source input : " + currentSource);
                //根据当前要显示的输入源，确定剩余的6个输入源的图标
                getShowSourceMetro(currentSource);
                //刷新剩余6个显示指定背景图片
                int len = mShowMetroSourceInput.length;
                for(int i = 0; i < len; i++){
                    // inputViews must hold at least six tiles, aligned by position with
                    // mShowMetroSourceInput.
                    inputViews.get(i).getBgImageView().setImageResource(mShowMetroBg[i]);
                }
            }

        }

    }



    /**
     * 根据当前输入源在TOTAL_SOURCE_INPUT中的索引，计算出另外6个的输入源.
     *
     * @param input 当前的输入源
     */
    private void getShowSourceMetro(int input){
        int metroIndex = 0;
        int sourceIndex = getSourceViewIndex(input);
        LogUtils.d(TAG, "current source Index : " + sourceIndex);
        if(sourceIndex == -1){
            return;
        }
        //记录当前以外的其他6个输入源
        for (int i = 0; i < TOTAL_SOURCE_INPUT.length; i++) {
            if(i != sourceIndex) {
                mShowMetroSourceInput[metroIndex] = TOTAL_SOURCE_INPUT[i];
                mShowMetroBg[metroIndex] = TOTAL_SOURCE_METRO[i];
                metroIndex ++;
            }
        }
    }

    /**
     * 由指定的输入源(TOTAL_SOURCE_INPUT中的值)返回在TOTAL_SOURCE_INPUT中存储的索引.
     *
     * @param source 指定的输入源
     * @return 返回-1标识超出范围，无法匹配
     */
    private int getSourceViewIndex(int source){
        int sourceIndex = -1;
        // 返回当前输入源在数组TOTAL_SOURCE_INPUT中的索引值
        for (int i = 0; i < TOTAL_SOURCE_INPUT.length; i++) {
            if (source == TOTAL_SOURCE_INPUT[i]) {
                sourceIndex = i;
                break;
            }
        }
       return sourceIndex;
    }

    @Override
    public int[] getShowMetroSourceInput() {
        return mShowMetroSourceInput;
    }

}
