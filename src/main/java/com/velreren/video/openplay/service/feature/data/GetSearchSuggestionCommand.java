/*
 * Reuses GetSearchHotCommand's flow and only swaps the request: askWords rejects a blank keyword,
 * which makes onProcess answer 6, and otherwise asks suggestWords for it.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerParamsHelper;

/** Answers with the album and people names that begin with or hold the given keyword. */
public class GetSearchSuggestionCommand extends GetSearchHotCommand {

    public GetSearchSuggestionCommand(Context context) {
        super(context, 10207);
    }

    @Override
    protected boolean askWords(ServerAnswer<ApiResultHotWords> answer, Bundle params) {
        String keyword = ServerParamsHelper.parseKeyword(params);
        if (keyword == null || keyword.trim().length() == 0) {
            return false;
        }
        // The keyword is sent untrimmed; the answer has the hot-words result type, so onProcess
        // reads it the same way.
        TVApi.suggestWords.callSync(answer, keyword);
        return true;
    }
}
