package com.velreren.tvapi.tv2.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): a shortcut on a channel's front page (a tag, a play list, a function page...). */
public class Prop implements java.io.Serializable {
    /** What a click opens (PropType's value). */
    public int type;
    public String rowName;
    public String img;
    /** What is opened: the tag, play list or channel id. */
    public String vals;
    public List<AbProp> abProps = new ArrayList<AbProp>();
}
