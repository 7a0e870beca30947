package com.velreren.video.widget.metro.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A tab's tile layout json: its background and its tiles, one list per column, counted column by
 * column from 0.
 */
public class QTabInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String background;
    private boolean defaultTab;
    private ArrayList<ArrayList<QTileModel>> tileList = new ArrayList<ArrayList<QTileModel>>();

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isDefaultTab() {
        return defaultTab;
    }

    public void setDefaultTab(boolean defaultTab) {
        this.defaultTab = defaultTab;
    }

    public ArrayList<ArrayList<QTileModel>> getTileList() {
        return tileList;
    }

    public void setTileList(ArrayList<ArrayList<QTileModel>> tileList) {
        this.tileList = tileList;
    }
}
