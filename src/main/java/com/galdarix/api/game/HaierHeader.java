package com.galdarix.api.game;

import com.velreren.video.api.IApiHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * The HTTP headers of a request to the vendor's server, on top of the given ones.
 */
public class HaierHeader implements IApiHeader {
    private final Map<String, String> mHeaders = new HashMap<String, String>();

    public HaierHeader() {
    }

    public HaierHeader(IApiHeader header) {
        if (header != null && header.getHeaders() != null) {
            mHeaders.putAll(header.getHeaders());
        }
    }

    public void setHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
