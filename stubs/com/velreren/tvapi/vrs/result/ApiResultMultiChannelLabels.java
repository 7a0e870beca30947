package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.vrs.model.ChannelLabels;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): several resource groups at once, in the order asked. */
public class ApiResultMultiChannelLabels extends ApiResult {
    public List<ChannelLabels> data = new ArrayList<ChannelLabels>();
}
