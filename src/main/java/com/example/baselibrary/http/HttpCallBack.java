/*
 * Receives either the parsed result or the ApiException of one request.
 */
package com.example.baselibrary.http;

import com.zhouyou.http.exception.ApiException;

public interface HttpCallBack<T> {

    void onSuccess(T data);

    void onError(ApiException e);
}
