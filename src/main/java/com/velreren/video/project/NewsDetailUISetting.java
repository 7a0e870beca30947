/*
 * Holds colour values and resource ids for a news detail screen. These cover tab text colours and
 * tab backgrounds for default, selected and focused states, list item backgrounds and text
 * colours, a focused video background, list item and divider sizes, and a tab indicator layout.
 * The constructor is the only way values come in, and getters read them back.
 */
package com.velreren.video.project;

public class NewsDetailUISetting {
    private int mTabColorDefault;
    private int mTabColorSelected;
    private int mTabColorFocused;
    private int mTabWidgetBgNormId;
    private int mTabWidgetBgSelectedId;
    private int mTabWidgetBgFocusId;
    private int mListItemBgNormId;
    private int mListItemBgFocusId;
    private int mVideoBgFocusId;
    private int mListItemHeightId;
    private int mListItemWidthId;
    private int mListDividerDbId;
    private int mListDividerHeightId;
    private int mListItemTxtColorNomal;
    private int mListItemTxtColorFocus;
    private int mListItemTxtColorSelected;
    private int mTabIndicatorLayoutResId;
    
    
    /**
     * Stores seventeen values in parameter order without checks.
     */
    public NewsDetailUISetting(int tabColorDefault, int tabColorSelected, int tabColorFocused,
                                                int tabWidgetBgNormId, int tabWidgetBgSelectedId ,int tabWidgetBgFocusId, int listItemBgNormId,
                                                int listItemBgFocusId,int videoBgFocusId ,int listItemHeightId , int listItemWidthId,
                                                int listDividerDgId  , int listDividerHeightId , int listItemTxtColorNomal ,
                                                int listItemTxtColorFocus , int listItemTxtColorSelected, int tabIndicatorLayoutResId) {
        super();
        this.mTabColorDefault = tabColorDefault;
        this.mTabColorSelected = tabColorSelected;
        this.mTabColorFocused = tabColorFocused;
        this.mTabWidgetBgNormId = tabWidgetBgNormId;
        this.mTabWidgetBgSelectedId = tabWidgetBgSelectedId;
        this.mTabWidgetBgFocusId = tabWidgetBgFocusId;
        this.mListItemBgNormId = listItemBgNormId;
        this.mListItemBgFocusId = listItemBgFocusId;
        this.mVideoBgFocusId = videoBgFocusId;
        // Height comes before width in the argument list, the reverse of the width-then-height
        // order the other setting classes use, so callers must pass listItemHeightId first.
        this.mListItemHeightId = listItemHeightId;
        this.mListItemWidthId = listItemWidthId;
        // The argument listDividerDgId fills mListDividerDbId, which getListDividerDbId reads
        // back.
        this.mListDividerDbId = listDividerDgId;
        this.mListDividerHeightId = listDividerHeightId;
        this.mListItemTxtColorNomal = listItemTxtColorNomal;
        this.mListItemTxtColorFocus = listItemTxtColorFocus;
        this.mListItemTxtColorSelected = listItemTxtColorSelected;
        this.mTabIndicatorLayoutResId = tabIndicatorLayoutResId;
    }



    public int getTabIndicatorLayoutResId() {
        return mTabIndicatorLayoutResId;
    }


    public int getVideoBgFocusId() {
        return mVideoBgFocusId;
    }




    public int getTabWidgetBgNormId() {
        return mTabWidgetBgNormId;
    }

    public int getTabWidgetBgSelectedId() {
        return mTabWidgetBgSelectedId;
    }

    public int getTabWidgetBgFocusId() {
        return mTabWidgetBgFocusId;
    }

    public int getTabColorDefault() {
        return mTabColorDefault;
    }

    public int getTabColorSelected() {
        return mTabColorSelected;
    }

    public int getTabColorFocused() {
        return mTabColorFocused;
    }

    public int getListItemBgNormId() {
        return mListItemBgNormId;
    }

    /**
     * getListItemBgFocuseId returns the value passed as listItemBgFocusId.
     */
    public int getListItemBgFocuseId() {
        return mListItemBgFocusId;
    }

    public int getListItemWidthId() {
        return mListItemWidthId;
    }

    public int getListItemHeightId() {
        return mListItemHeightId;
    }

    public int getListDividerDbId() {
        return mListDividerDbId;
    }

    public int getListDividerHeightId() {
        return mListDividerHeightId;
    }

    public int getListItemTxtColorNomal() {
        return mListItemTxtColorNomal;
    }

    public int getListItemTxtColorFocus() {
        return mListItemTxtColorFocus;
    }

    public int getListItemTxtColorSelected() {
        return mListItemTxtColorSelected;
    }
    
    
}
