/*
 * Builds the intent for the search-suggest page with a keyword from the params. A blank keyword
 * ends with result code 6; otherwise the keyword is put on the SEARCH_SUGGEST redirect intent, the
 * caller's flags are set, and the intent returns in a success bundle.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.openplay.sdk.PageRedirect;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;
import com.velreren.video.sdk.constants.PARAM_INDEX;

/** Opens the search results of the keyword an outside app gives. */
public class OpenSearchResultCommand extends ServerCommand<Intent> {

    public OpenSearchResultCommand(Context context) {
        super(context, 10008, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        String keyword = ServerParamsHelper.parseKeyword(params);
        // null, "" and whitespace-only input such as "  " all end in code 6, but the untrimmed
        // keyword is what goes into the intent, so " news " keeps its spaces.
        if (keyword == null || keyword.trim().length() == 0) {
            return ResultBundles.createResult(6);
        }
        Intent intent = PageRedirect.getRedirectIntent(PARAM_INDEX.SEARCH_SUGGEST, 0);
        intent.putExtra("keyword", keyword);
        intent.setFlags(ServerParamsHelper.parseIntentFlag(params));
        increaseAccessCount();
        return OpenApiUtils.createResultBundle(ResultBundles.RESULT_SUCCESS, intent);
    }
}
