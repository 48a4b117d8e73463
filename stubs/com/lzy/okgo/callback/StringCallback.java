/** Stand-in for OkGo's StringCallback (com.lzy.okgo), written for this project: receives a successful answer's body text, or the failure. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    /** A failed call or a non-2xx answer; does nothing unless overridden. */
    public void onError(Response<String> response) {
    }
}
