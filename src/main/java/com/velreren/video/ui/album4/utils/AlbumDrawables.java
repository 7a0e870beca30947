package com.velreren.video.ui.album4.utils;

import android.graphics.drawable.Drawable;

import com.velreren.video.project.PlayerConfigProvider;

/**
 * Shared drawables, all loaded together in the static block the first time any field here is
 * touched, so the config in effect at that moment decides the three covers.
 */
public class AlbumDrawables
{
    /**
     * Each field holds one Drawable object that every caller shares. Bounds, alpha or level set
     * through one view reach every other holder, so call mutate() on it before changing its state.
     */
    public static Drawable defaultCover;

    public static Drawable defaultNoBgCover;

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

    public static Drawable defaultCircleCover;
    
    static {
    	// The three cover drawables come from config ids; every other field uses a fixed literal
    	// id.
    	int defaultCover2 = PlayerConfigProvider.getInstance().getConfig().getDefaultCover();
    	defaultCover = AppContextProvider.getDrawable(defaultCover2);
    	int defaultNoBGCover2 = PlayerConfigProvider.getInstance().getConfig().getDefaultNoBGCover();
    	defaultNoBgCover = AppContextProvider.getDrawable(defaultNoBGCover2);
    	// These literal ids must match the resource table generated for the build that ships them.
    	// Adding or removing resources can shift generated ids, so each literal has to be checked
    	// against that table.
    	int iconC2 = 2130837873;
    	iconC = AppContextProvider.getDrawable(iconC2);
    	int iconD2 = 2130837872;
    	iconD = AppContextProvider.getDrawable(iconD2);
    	// Loaded between iconD and iconF. The order of the calls in this block does not matter,
    	// because no load reads another field.
    	int defaultCircleCoverDrawId2 = PlayerConfigProvider.getInstance().getConfig().getDefaultCircleCover();
    	defaultCircleCover = AppContextProvider.getDrawable(defaultCircleCoverDrawId2);
    	int iconF2 = 2130838189;
    	iconF = AppContextProvider.getDrawable(iconF2);
    	int iconG2 = 2130837867;
    	iconG = AppContextProvider.getDrawable(iconG2);
    	int iconH2 = 2130837866;
    	iconH = AppContextProvider.getDrawable(iconH2);

		int iconI3 = 2130837865;
	
	    iconI = AppContextProvider.getDrawable(iconI3);
	
	    int iconJ2 = 2130837685;
	    iconJ = AppContextProvider.getDrawable(iconJ2);
	
	    int iconK2 = 2130837687;
	    iconK =AppContextProvider.getDrawable(iconK2);
	
	    int iconL2 = 2130837686;
	    iconL = AppContextProvider.getDrawable(iconL2);
	
	    int iconM2 = 2130837688;
	    iconM = AppContextProvider.getDrawable(iconM2);
	
	    int iconN2 = 2130838070;
	    iconN = AppContextProvider.getDrawable(iconN2);

		int iconO2 = 2130838072;
		iconO = AppContextProvider.getDrawable(iconO2);

		int iconP2 = 2130838069;
		iconP = AppContextProvider.getDrawable(iconP2);

		int iconQ2 = 2130838071;
		iconQ = AppContextProvider.getDrawable(iconQ2);

		int iconR2 = 2130837801;
		iconR = AppContextProvider.getDrawable(iconR2);

		int iconS2 = 2130837796;
		iconS = AppContextProvider.getDrawable(iconS2);

		int iconT2 = 2130837874;
		iconT = AppContextProvider.getDrawable(iconT2);

	    int iconU2 = 2130837875;
	    iconU = AppContextProvider.getDrawable(iconU2);
	
	    int iconV2 = 2130837878;
	    iconV = AppContextProvider.getDrawable(iconV2);
	
	    int iconW2 = 2130837879;
	    iconW = AppContextProvider.getDrawable(iconW2);
	
	    int iconX2 = 2130837876;
	    iconX = AppContextProvider.getDrawable(iconX2);
	
	    int iconY2 = 2130837877;
	    iconY = AppContextProvider.getDrawable(iconY2);
	
	    int iconZ2 = 2130837864;
	    iconZ = AppContextProvider.getDrawable(iconZ2);
	
	    int iconA2 = 2130837863;
	    iconA = AppContextProvider.getDrawable(iconA2);
	
	    int iconB2 = 2130837691;
	    iconB = AppContextProvider.getDrawable(iconB2);

		int iconCa2 = 2130837701;
		iconCa = AppContextProvider.getDrawable(iconCa2);

	    int iconDa2 = 2130837698;
	    iconDa = AppContextProvider.getDrawable(iconDa2);
	
	    int iconEa2 = 2130837696;
	    iconEa = AppContextProvider.getDrawable(iconEa2);
	
	    int iconFa2 = 2130837715;
	    iconFa = AppContextProvider.getDrawable(iconFa2);
	
	    int iconGa2 = 2130837700;
	    iconGa = AppContextProvider.getDrawable(iconGa2);
	
	    int iconHa2 = 2130837713;
	    iconHa = AppContextProvider.getDrawable(iconHa2);
	
	    int iconIa2 = 2130837695;
	    iconIa = AppContextProvider.getDrawable(iconIa2);
	
	    int iconJa2 = 2130837690;
	    iconJa =AppContextProvider.getDrawable(iconJa2);
	
	    int iconKa2 = 2130837692;
	    iconKa = AppContextProvider.getDrawable(iconKa2);
	
	    int iconLa2 = 2130837693;
	    iconLa = AppContextProvider.getDrawable(iconLa2);
	
	    int iconMa2 = 2130837525;
	    iconMa = AppContextProvider.getDrawable(iconMa2);
	
	    int iconNa2 = 2130837528;
	    iconNa = AppContextProvider.getDrawable(iconNa2);
	
	    int iconOa2 = 2130837654;
	    iconOa = AppContextProvider.getDrawable(iconOa2);
	    int iconPa2 = 2130837699;
	    iconPa = AppContextProvider.getDrawable(iconPa2);
	    int iconQa2 = 2130837652;
	    iconQa = AppContextProvider.getDrawable(iconQa2);
	    int iconRa2 = 2130837653;
	    iconRa = AppContextProvider.getDrawable(iconRa2);
	    int iconSa2 = 2130837651;
	    iconSa =  AppContextProvider.getDrawable(iconSa2);
    }
}
