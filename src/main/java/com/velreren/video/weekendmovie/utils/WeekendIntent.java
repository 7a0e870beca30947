/*
 * Starts the weekend movie screen using the intent provided by the project config. It sets the
 * action derived from WeekendMovieActivity's class name and a "source" extra of "weekend". The
 * shorter overloads pass flags -1 and isDirectStart false.
 */
package com.velreren.video.weekendmovie.utils;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.project.Project;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.weekendmovie.ui.WeekendMovieActivity;

public class WeekendIntent {
    /**
     * 启动周末电影入口
     * 
     * @param context
     * @param bgUrl
     * @param flags 启动标识,传入非正值则不设置Flag属性
     * @param isDirectStart 为true时标记为从外部启动
     */
    public static void redirectWeekendActivity(Context context, String bgUrl, int flags,boolean isDirectStart) {
        Intent intent = Project.get().getConfig().getIntent();
        intent.setAction(IntentUtils.getActionName(WeekendMovieActivity.class.getName()));
        intent.putExtra("source", "weekend");
        if(isDirectStart)
            intent.putExtra("fromWhere", "out");
        if(flags>0) {
        	// addFlags ORs the given flags into any flags the config intent already has.
        	intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    /**
     * 启动周末电影入口
     * 
     * @param context
     * @param bgUrl
     * @param flags
     */
    public static void redirectWeekendActivity(Context context, String bgUrl, int flags) {
        redirectWeekendActivity(context, bgUrl, flags,false);
    }

    /**
     * 启动周末电影入口
     * 
     * @param context
     * @param bgUrl
     */
    public static void redirectWeekendActivity(Context context, String bgUrl) {
        redirectWeekendActivity(context, bgUrl, -1);
    }
}
