package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.vrs.model.Area;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): the areas the weather is known for. */
public class ApiResultAreaList extends ApiResult {
    public List<Area> data = new ArrayList<Area>();
}
