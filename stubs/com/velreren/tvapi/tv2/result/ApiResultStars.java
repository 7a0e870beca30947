package com.velreren.tvapi.tv2.result;

import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): people looked up by name or id. */
public class ApiResultStars extends ApiResult {
    public List<Star> data = new ArrayList<Star>();
}
