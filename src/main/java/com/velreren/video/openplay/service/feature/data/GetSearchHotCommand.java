/*
 * Runs a word-list request through the askWords hook and answers the words under KEY_WORD_LIST.
 * Subclasses change the request by overriding askWords and pass their own command id through the
 * protected constructor.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;

import java.util.ArrayList;

/** Answers with the words people search for most. */
public class GetSearchHotCommand extends ServerCommand<ArrayList<String>> {
    public static final String KEY_WORD_LIST = "wordList";

    public GetSearchHotCommand(Context context) {
        this(context, 10206);
    }

    /**
     * Lets a subclass reuse onProcess under another command id.
     */
    protected GetSearchHotCommand(Context context, int commandId) {
        super(context, commandId, 20003, 30004);
    }

    /** Asks the server for the words; false when the request lacks what it needs. */
    protected boolean askWords(ServerAnswer<ApiResultHotWords> answer, Bundle params) {
        // The hot-words request needs no params, so this version never answers false.
        TVApi.hotWords.callSync(answer);
        return true;
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        ServerAnswer<ApiResultHotWords> answer = new ServerAnswer<ApiResultHotWords>();
        // A false from askWords answers 6 before the access count is raised, so rejected requests
        // are not counted.
        if (!askWords(answer, params)) {
            return ResultBundles.createResult(6);
        }
        increaseAccessCount();
        // A null answer means the request failed.
        if (answer.get() == null) {
            return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
        }
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        // Copied into a new ArrayList because putStringArrayList takes only an ArrayList.
        result.putStringArrayList(KEY_WORD_LIST, new ArrayList<String>(answer.get().data.hotwords));
        return result;
    }
}
