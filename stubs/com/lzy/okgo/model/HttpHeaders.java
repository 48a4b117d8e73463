/** Stand-in for OkGo's HttpHeaders (com.lzy.okgo), written for this project: the headers sent with a request. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {

    public final Map<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
