/** Stand-in for OkGo's StringCallback (com.lzy.okgo), written for this project: receives a successful answer's body text. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);
}
