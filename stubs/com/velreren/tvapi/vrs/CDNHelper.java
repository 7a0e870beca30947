package com.velreren.tvapi.vrs;

import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.vrs.result.ApiResultF4v;

/** Stand-in for the maker's client library (com.velreren.tvapi): the CDN stream test. No test stream is reachable here, so no definition is enforced. */
public class CDNHelper {
    /** The definition the network was found to carry; empty when none was measured. */
    public static final ServerApi<ApiResultF4v> testStress = new ServerApi<ApiResultF4v>(p -> {
        ApiResultF4v r = new ApiResultF4v();
        r.s = "";
        return r;
    });
}
