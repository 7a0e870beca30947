package com.velreren.tvapi.server;

import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.video.api.ApiException;

/**
 * Stand-in for the maker's client library (com.velreren.tvapi): the parameters of one request,
 * in the order the caller gave them. A missing or malformed one ends the request in
 * ApiCode.BAD_ARGUMENT.
 */
public class Params {
    private final String[] mValues;

    Params(String[] values) {
        mValues = values == null ? new String[0] : values;
    }

    public int size() {
        return mValues.length;
    }

    /** The i-th parameter, or "" when absent. */
    public String get(int i) {
        return i < mValues.length && mValues[i] != null ? mValues[i].trim() : "";
    }

    /** The i-th parameter; absent or empty is a bad argument. */
    public String required(int i, String name) throws ApiException {
        String v = get(i);
        if (v.isEmpty()) {
            throw new ApiException("missing parameter " + name, ApiCode.BAD_ARGUMENT);
        }
        return v;
    }

    /** The i-th parameter as a number, def when absent; not a number is a bad argument. */
    public int number(int i, String name, int def) throws ApiException {
        String v = get(i);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiException("parameter " + name + " is not a number: " + v, ApiCode.BAD_ARGUMENT);
        }
    }

    /** A page number or size: at least 1. */
    public int positive(int i, String name, int def) throws ApiException {
        int n = number(i, name, def);
        if (n < 1) {
            throw new ApiException("parameter " + name + " must be positive: " + n, ApiCode.BAD_ARGUMENT);
        }
        return n;
    }
}
