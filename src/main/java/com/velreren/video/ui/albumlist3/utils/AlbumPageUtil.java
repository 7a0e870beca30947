/*
 * Static helpers for the album list page that turn a page type string ("8", "3", "favorite",
 * "offline" or any other) into UI choices such as hints, menus, pingback sending and prompt text,
 * and that work out label visibility and a focus position for pingback. Every type-based method
 * calls equals on the type, so a null type throws NullPointerException.
 */
package com.velreren.video.ui.albumlist3.utils;

import android.view.View;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils;

import java.util.List;

public class AlbumPageUtil {
    /**
     * 更新菜单切换提示的显隐性
     * @return true 显示遥控的‘打开菜单’提示 false不显示
     */
    public static boolean isMenuShowHint(String type){

        // The hint is hidden for "8", "favorite", "3" and "offline"; any other type string shows
        // it.
        return  ! (type.equals("8")||type.equals("favorite")
                ||type.equals("3")||type.equals("offline"))  ;
    }

    /***历史界面默认标签是全部某些情况需要显示历史**/
    public static boolean needShowDefaultTag(String type){
        return type.equals("8");
    }
    /***历史||收藏不发送*****/
    public static boolean isSendTagChangedPB(String type){
        return !(type.equals("8") || type.equals("favorite"));
    }

    /***一些点击后无详情界面的这里不做pingback**/
    public static boolean isSendPingbackWhenClick(String type){
        return  !(type.equals("3"));
    }

    /***获取当前GridView焦点位置**/
    public static int getPingbackPos(List<ChannelAlbumInfo> albumInfoList ,int pageSize,int nActivePosition ,int lineSize) {
        int nRePos = 0;
        // An empty or null list gives 0, not a 1-based position.
        if (ListUtils.isEmpty(albumInfoList)) {
            return nRePos;
        }
        // Integer division rounds down to the first index of the focused row, e.g. position 7 with
        // lineSize 4 gives 7/4*4 = 4; a lineSize of 0 throws ArithmeticException.
        int nIndex = nActivePosition / lineSize * lineSize;

        int nTempPos = 0;
        for (int i=nIndex; i<nActivePosition; i++) {
            // Counts items earlier in the same row whose album pos equals pageSize, so every such
            // item needs a non-null albumInfo; e.g. two matches among indices 4 to 6 give 2, and
            // the method returns 3.
            if (albumInfoList.get(i).albumInfo.pos == pageSize) {
                ++nTempPos;
            }
        }
        nRePos = nTempPos + 1;

        return nRePos;
    }

    public static boolean isShowSelectMenu(String type){
    	return !(type.equals("offline"))&&!(type.equals("favorite"));
    }


    /**
     * Returns 0 (no prompt) for "3", and also for other types when count is 1 or less.
     */
    public static int getPromptResId(int count,String type){
        int nRLName = 0;
        if (type.equals("8")) {
            nRLName = R.string.menu_alter_text_clean_history2;
        } else if (type.equals("favorite")) {
            nRLName = R.string.menu_alter_text_clean_favorite;
        } else if (type.equals("3")) {
            nRLName = 0;
        } else if (count > 1) {
            nRLName = R.string.label_select;
        }
        return  nRLName;
    }

    public static int setAlbumCountVisibility(Tag currentTag,Tag defaultTag,String curSubjectTagTitle ,int mTotal){
        int totalOutVisibility = View.GONE;
        // With a total of 0 the count stays GONE whatever the tags are.
        if(mTotal != 0) {
            if (!StringUtils.isEmpty(curSubjectTagTitle) && !curSubjectTagTitle.contains("/")) { //推荐的那个标签
                totalOutVisibility = View.VISIBLE;
            } else if (StringUtils.isEmpty(curSubjectTagTitle) || !curSubjectTagTitle.contains("/")) {//二级类型标签显示/非专题标签
                if (currentTag == null || defaultTag == null){
                    totalOutVisibility = View.VISIBLE;
                }else if (currentTag.getName() != null && currentTag.getName().equals(defaultTag.getName())){
                    totalOutVisibility = View.VISIBLE;
                }
            }
        }
    	return totalOutVisibility;
    }

    public static String getResStr(int id){
        // Uses the application context, so it works without an Activity.
        return QiyiVideoClient.get().getApplicationContext().getResources().getString(id);
    }

    public static int setTagNameVisibility(Tag currentTag, Tag defaultTag, String curSubjectTagTitle, String type){
         // The title must be non-empty, and then either a tag or the current name is missing, the
         // names differ, or the type is "8".
         if (curSubjectTagTitle != null && !"".equals(curSubjectTagTitle) && (currentTag == null || defaultTag == null || currentTag.getName() == null
                 || !currentTag.getName().equals(defaultTag.getName()) || needShowDefaultTag(type))){//历史默认标签是显示全部的需要做特殊处理
             // This check passes whenever defaultTag is set; with no defaultTag the name is hidden
             // only when the current tag is named "全部" and the type is not "8".
             if (defaultTag != null || currentTag == null || currentTag.getName() == null || !(currentTag.getName().equals("全部")) || needShowDefaultTag(type)){
                 return View.VISIBLE;
             }
         }
        return View.GONE;
    }

}
