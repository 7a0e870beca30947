package com.velreren.tvapi.tv2.model;

import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): which user roles get the VIP guide. */
public class VipGuideInfo {
    public List<Integer> role_type;
}
