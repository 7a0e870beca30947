/*
 * Builds the answer Bundles of commands: each carries a result code and a hasResult flag set to
 * true, and createResultWithData adds a Parcelable.
 */
package com.velreren.video.openplay.service;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * The answers of commands: a result code (0 success) and, for some, data.
 */
public class ResultBundles {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_NO_NETWORK = 1;
    public static final int RESULT_NO_COMMAND = 2;
    public static final int RESULT_TOO_OFTEN = 3;

    public static Bundle createResult(int code) {
        Bundle result = new Bundle();
        CommandParams.setResultCode(result, code);
        CommandParams.setHasResult(result, true);
        return result;
    }

    public static Bundle createResultWithData(int code, Parcelable data) {
        // Built on createResult, so a bundle with data always has the code and the flag too.
        Bundle result = createResult(code);
        CommandParams.setResultData(result, data);
        return result;
    }
}
