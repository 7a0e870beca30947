package com.velreren.tvapi.vrs.result;

import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): what packages sell an album. */
public class ApiResultPackageContent extends ApiResult {
    public boolean canBuyPlatinumPackage;

    public boolean isCanBuyPlatinumPackage() {
        return canBuyPlatinumPackage;
    }
}
