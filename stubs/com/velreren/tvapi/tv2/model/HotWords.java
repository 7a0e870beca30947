package com.velreren.tvapi.tv2.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): search words: hot words, or the suggestions for what was typed. */
public class HotWords {
    public List<String> hotwords = new ArrayList<String>();
}
