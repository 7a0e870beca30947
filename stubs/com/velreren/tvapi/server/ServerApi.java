package com.velreren.tvapi.server;

import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.api.IServerApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the maker's client library (com.velreren.tvapi): one request of the content server.
 * The server is replaced by an {@link Answer} that computes the result from the catalog, the
 * user store and the request's parameters. call answers on a worker thread, callSync on the
 * caller's thread; a failed request ends in the callback's onException (onFailure).
 */
public class ServerApi<T extends ApiResult> implements IServerApi<T> {
    /** Computes the answer to a request, or throws the ApiException the server would send. */
    public interface Answer<T> {
        T answer(Params params) throws ApiException;
    }

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "api");
            t.setDaemon(true);
            return t;
        }
    });
    private final Answer<T> mAnswer;

    public ServerApi(Answer<T> answer) {
        mAnswer = answer;
    }

    /** Runs work the way call answers: on a worker thread. */
    public static void execute(Runnable work) {
        WORKER.execute(work);
    }

    @Override
    public void call(final IApiCallback<? super T> callback, final String... params) {
        execute(new Runnable() {
            @Override
            public void run() {
                callSync(callback, params);
            }
        });
    }

    @Override
    public void callSync(IApiCallback<? super T> callback, String... params) {
        T result;
        try {
            result = mAnswer.answer(new Params(params));
        } catch (ApiException e) {
            callback.onException(e);
            return;
        } catch (RuntimeException e) {
            callback.onException(new ApiException(String.valueOf(e), ApiCode.BAD_ARGUMENT));
            return;
        }
        callback.onSuccess(result);
    }

    public void call(IVrsCallback<? super T> callback, String... params) {
        call(adapt(callback), params);
    }

    public void callSync(IVrsCallback<? super T> callback, String... params) {
        callSync(adapt(callback), params);
    }

    public void call(final com.velreren.tvapi.vrs.core.IVrsCallback<? super T> callback, final String... params) {
        call(adapt(callback), params);
    }

    public void callSync(com.velreren.tvapi.vrs.core.IVrsCallback<? super T> callback, String... params) {
        callSync(adapt(callback), params);
    }

    private static <R extends ApiResult> IApiCallback<R> adapt(final IVrsCallback<? super R> callback) {
        return new IApiCallback<R>() {
            @Override
            public void onSuccess(R result) {
                callback.onSuccess(result);
            }

            @Override
            public void onException(ApiException e) {
                callback.onException(e);
            }
        };
    }

    private static <R> IApiCallback<R> adapt(final com.velreren.tvapi.vrs.core.IVrsCallback<? super R> callback) {
        return new IApiCallback<R>() {
            @Override
            public void onSuccess(R result) {
                callback.onSuccess(result);
            }

            @Override
            public void onException(ApiException e) {
                callback.onFailure(e);
            }
        };
    }
}
