/** Stand-in for OkGo's Response (com.lzy.okgo), written for this project: holds the answer's body. */
package com.lzy.okgo.model;

public class Response<T> {

    /**
     * Only the body is kept; OkGo's Response also gives the code, headers and exception.
     */
    private final T mBody;

    public Response(T body) {
        mBody = body;
    }

    public T body() {
        return mBody;
    }
}
