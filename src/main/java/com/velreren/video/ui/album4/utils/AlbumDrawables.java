/*
 * Holds a set of drawables in public static fields, each loaded once by
 * AppContextProvider.getDrawable in the static block when the class is first used. Three covers
 * take their ids from the current PlayerConfigProvider config, and the rest use fixed resource
 * ids. The assignments do not depend on each other, so their order can change, but a failure in
 * any one of them fails initialization of the whole class. Every reader gets the same Drawable
 * instance, so changing its bounds or alpha affects every view that shows it.
 */
package com.velreren.video.ui.album4.utils;

import android.graphics.drawable.Drawable;

import com.velreren.video.R;
import com.velreren.video.project.PlayerConfigProvider;

public class AlbumDrawables
{
    /**
     * Taken from the config present at class load, so a later config change is not reflected here.
     */
    public static Drawable defaultCover;

    /**
     * Follows the same rule as defaultCover, using getDefaultNoBGCover.
     */
    public static Drawable defaultNoBgCover;

    /**
     * Assigned near the end of the static block, after iconZ, not in field order.
     */
    public static Drawable iconA;

    public static Drawable iconB;

    public static Drawable iconC;

    public static Drawable iconCa;

    public static Drawable iconD;

    public static Drawable iconDa;

    public static Drawable iconEa;

    public static Drawable iconF;

    public static Drawable iconFa;

    public static Drawable iconG;

    public static Drawable iconGa;

    public static Drawable iconH;

    public static Drawable iconHa;

    public static Drawable iconI;

    public static Drawable iconIa;

    public static Drawable iconJ;

    public static Drawable iconJa;

    public static Drawable iconK;

    public static Drawable iconKa;

    public static Drawable iconL;

    public static Drawable iconLa;

    public static Drawable iconM;

    public static Drawable iconMa;

    public static Drawable iconN;

    public static Drawable iconNa;

    public static Drawable iconO;

    public static Drawable iconOa;

    public static Drawable iconP;

    public static Drawable iconPa;

    public static Drawable iconQ;

    public static Drawable iconQa;

    public static Drawable iconR;

    public static Drawable iconRa;

    public static Drawable iconS;

    public static Drawable iconSa;

    public static Drawable iconT;

    public static Drawable iconU;

    public static Drawable iconV;

    public static Drawable iconW;

    public static Drawable iconX;

    public static Drawable iconY;

    public static Drawable iconZ;

    /**
     * Loaded between iconD and iconF from getDefaultCircleCover.
     */
    public static Drawable defaultCircleCover;
    
    static {
    	// The three cover drawables come from config ids; every other field uses a fixed id. The
    	// ids written as numbers (iconF, iconN to iconQ) have no name in the generated resource table.
    	defaultCover = AppContextProvider.getDrawable(PlayerConfigProvider.getInstance().getConfig().getDefaultCover());
    	// PlayerConfigProvider must already hold a config at first access, since getConfig() is
    	// dereferenced without a check.
    	defaultNoBgCover = AppContextProvider.getDrawable(PlayerConfigProvider.getInstance().getConfig().getDefaultNoBGCover());
    	iconC = AppContextProvider.getDrawable(R.drawable.vip_guide_icon_activate_now);
    	iconD = AppContextProvider.getDrawable(R.drawable.vip_guide_default_qr_code_iqiyi);
    	defaultCircleCover = AppContextProvider.getDrawable(PlayerConfigProvider.getInstance().getConfig().getDefaultCircleCover());
    	// Loaded by raw id, so it points at the intended drawable only while the resource
    	// numbering stays the same. A rebuild that renumbers resources changes or breaks this
    	// lookup.
    	iconF = AppContextProvider.getDrawable(2130838189);
    	iconG = AppContextProvider.getDrawable(R.drawable.tvos_home_settings_tab_upgrade);
    	iconH = AppContextProvider.getDrawable(R.drawable.tvos_home_settings_tab_system);

	    iconI = AppContextProvider.getDrawable(R.drawable.tvos_home_settings_tab_sound);
	
	    iconJ = AppContextProvider.getDrawable(R.drawable.ic_activate);
	
	    iconK = AppContextProvider.getDrawable(R.drawable.ic_gallery_item_land_default_gitv);
	
	    iconL = AppContextProvider.getDrawable(R.drawable.ic_channel_default_bg);
	
	    iconM = AppContextProvider.getDrawable(R.drawable.ic_gallery_item_port_default_gitv);
	
	    // iconN to iconQ take 2130838070, 2130838072, 2130838069 and 2130838071 in that order, so
	    // the letters do not follow the id order. The same renumbering rule as for iconF applies.
	    iconN = AppContextProvider.getDrawable(2130838070);

		iconO = AppContextProvider.getDrawable(2130838072);

		iconP = AppContextProvider.getDrawable(2130838069);

		iconQ = AppContextProvider.getDrawable(2130838071);

		iconR = AppContextProvider.getDrawable(R.drawable.sharein_hsys_appstore_full);

		iconS = AppContextProvider.getDrawable(R.drawable.sharein_hsys_appstore_cat1);

		iconT = AppContextProvider.getDrawable(R.drawable.vip_guide_info_background);

	    iconU = AppContextProvider.getDrawable(R.drawable.vip_guide_qr_code_bg);
	
	    iconV = AppContextProvider.getDrawable(R.drawable.wallpaper_1);
	
	    iconW = AppContextProvider.getDrawable(R.drawable.wallpaper_2);
	
	    iconX = AppContextProvider.getDrawable(R.drawable.vip_guide_verification_default_bg_gitv);
	
	    iconY = AppContextProvider.getDrawable(R.drawable.vip_guide_verification_default_bg_iqiyi);
	
	    iconZ = AppContextProvider.getDrawable(R.drawable.tvos_home_settings_tab_player);
	
	    iconA = AppContextProvider.getDrawable(R.drawable.tvos_home_settings_tab_network_info);
	
	    iconB = AppContextProvider.getDrawable(R.drawable.ic_homeplay_default_bg_litchi);

		// The fields with a two-letter suffix, iconCa to iconSa, are all loaded after iconB.
		iconCa = AppContextProvider.getDrawable(R.drawable.imail_video_tag);

	    iconDa = AppContextProvider.getDrawable(R.drawable.imail_tag_photo_out_of_date);
	
	    iconEa = AppContextProvider.getDrawable(R.drawable.imail_photo_tag);
	
	    iconFa = AppContextProvider.getDrawable(R.drawable.litchi_qsubject_content);
	
	    iconGa = AppContextProvider.getDrawable(R.drawable.imail_unread);
	
	    iconHa = AppContextProvider.getDrawable(R.drawable.lists_star_none);
	
	    iconIa = AppContextProvider.getDrawable(R.drawable.imail_empty);
	
	    iconJa = AppContextProvider.getDrawable(R.drawable.ic_homeplay_default_bg_gitv);
	
	    iconKa = AppContextProvider.getDrawable(R.drawable.ic_tab_bg_litchi);
	
	    iconLa = AppContextProvider.getDrawable(R.drawable.ic_tv_editor_selector);
	
	    iconMa = AppContextProvider.getDrawable(R.drawable.app_image_bg_5);
	
	    iconNa = AppContextProvider.getDrawable(R.drawable.app_image_bg_8);
	
	    iconOa = AppContextProvider.getDrawable(R.drawable.home_rec_topic);
	    iconPa = AppContextProvider.getDrawable(R.drawable.imail_tag_video_out_of_date);
	    iconQa = AppContextProvider.getDrawable(R.drawable.home_logo);
	    iconRa = AppContextProvider.getDrawable(R.drawable.acc_focus_bg);
	    // This is the last assignment. A new field needs a matching line in this block, or it
	    // stays null.
	    iconSa =  AppContextProvider.getDrawable(R.drawable.home_guide);
    }
}
