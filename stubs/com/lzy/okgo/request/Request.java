/** Stand-in for OkGo's request (com.lzy.okgo), written for this project: GET params go to the query, POST params to a form body. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

public class Request<T> {

    private final okhttp3.Request.Builder mBuilder = new okhttp3.Request.Builder();
    private final HttpUrl.Builder mUrl;
    private final FormBody.Builder mForm;

    public Request(String url, boolean post) {
        mUrl = HttpUrl.get(url).newBuilder();
        mForm = post ? new FormBody.Builder() : null;
    }

    public Request<T> tag(Object tag) {
        mBuilder.tag(tag);
        return this;
    }

    public Request<T> params(String key, String value) {
        if (mForm != null) {
            mForm.add(key, value);
        } else {
            mUrl.addQueryParameter(key, value);
        }
        return this;
    }

    public Request<T> headers(HttpHeaders headers) {
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            mBuilder.header(e.getKey(), e.getValue());
        }
        return this;
    }

    /** Enqueues the call; a 2xx answer's body reaches onSuccess, a failure onError, on the main thread. */
    public void execute(final StringCallback callback) {
        mBuilder.url(mUrl.build());
        if (mForm != null) {
            mBuilder.post(mForm.build());
        }
        OkGo.CLIENT.newCall(mBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Any non-2xx code counts as a failure here, and the error Response has a null
                // body and no exception, unlike OkGo, whose error response carries the exception.
                if (!response.isSuccessful()) {
                    response.close();
                    deliver(callback, false, null);
                    return;
                }
                deliver(callback, true, response.body().string());
            }
        });
    }

    private static void deliver(final StringCallback callback, final boolean success, final String body) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(new Response<>(body));
                } else {
                    callback.onError(new Response<>(body));
                }
            }
        });
    }
}
