package com.velreren.tvapi.data;

import java.util.ArrayList;
import java.util.List;
import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;

/** Stand-in for the maker's client library (com.velreren.tvapi): requests made of several calls. */
public class TVApiHelper {
    private static final TVApiHelper INSTANCE = new TVApiHelper();

    public static TVApiHelper get() {
        return INSTANCE;
    }

    /**
     * The VIP column (a channel) holds something to show: succeeds when the channel has albums
     * that must be paid for on the given page, else fails.
     */
    public void vipChannelData(IVrsCallback callback, final String columnId, final int pageNo, final int pageSize) {
        new ServerApi<ApiResultCode>(p -> {
            List<Album> page = Catalog.page(paid(columnId), pageNo, pageSize);
            if (page.isEmpty()) {
                throw new ApiException("no VIP albums in " + columnId, ApiCode.NO_DATA);
            }
            return new ApiResultCode();
        }).call(callback);
    }

    private static List<Album> paid(String columnId) throws ApiException {
        Catalog c = Catalog.get();
        String chnId = c.channel(columnId).id;
        List<Album> paid = new ArrayList<Album>();
        for (Catalog.Item a : c.albums) {
            if (String.valueOf(a.chnId).equals(chnId) && a.isPurchase == 1) {
                paid.add(c.album(a));
            }
        }
        return paid;
    }
}
