package com.galdarix.api.game.result;

/**
 * A game poster.
 */
public class Placard {
    public String title;
    public String picurl;
    public String pkg;
}
