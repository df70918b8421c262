/*
 * Stand-in for RxEasyHttp's PostRequest: a small working replacement, only the members this app calls.
 */
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * 表单 POST: params 按 application/x-www-form-urlencoded (UTF-8) 发送, 回复为
 * {"code":0,"msg":"..","data":..}. 结果在主线程回调; Disposable 被 dispose 后不再回调.
 */
public class PostRequest {

    /** Codes of failures that have no HTTP status of their own. */
    private static final int NETWORK_ERROR = -1;
    private static final int PARSE_ERROR = -2;

    private static final int TIMEOUT_MS = 15000;

    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String path) {
        this.path = path;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public <T> Disposable execute(final SimpleCallBack<T> callBack) {
        final Disposable task = Disposables.empty();
        final String url = EasyHttp.getInstance().getBaseUrl() + path;
        final String body = encodeForm();
        final Type type = callBack.getType();
        final Handler main = new Handler(Looper.getMainLooper());
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (task.isDisposed()) {
                    return;
                }
                T data = null;
                ApiException error = null;
                try {
                    data = parse(post(url, body), type);
                } catch (ApiException e) {
                    error = e;
                }
                final T result = data;
                final ApiException failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (task.isDisposed()) {
                            return;
                        }
                        if (failure != null) {
                            callBack.onError(failure);
                        } else {
                            callBack.onSuccess(result);
                        }
                    }
                });
            }
        });
        return task;
    }

    private String encodeForm() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String value = e.getValue() == null ? "" : e.getValue();
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (IOException e) {
            // UTF-8 is always there
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * Sends the form and returns the reply's text.
     */
    private static String post(String url, String body) throws ApiException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            conn.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                String reason = conn.getResponseMessage();
                throw new ApiException(status, "HTTP " + status + (reason == null ? "" : " " + reason));
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buf.write(chunk, 0, n);
                }
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new ApiException(NETWORK_ERROR, e.getMessage() != null ? e.getMessage() : e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads {"code","msg","data"}: code 0 gives data as the callback's type, others an ApiException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T parse(String text, Type type) throws ApiException {
        JsonObject reply;
        int code;
        try {
            reply = JsonParser.parseString(text).getAsJsonObject();
            code = reply.get("code").getAsInt();
        } catch (RuntimeException e) {
            throw new ApiException(PARSE_ERROR, "bad reply: " + e.getMessage());
        }
        if (code != 0) {
            JsonElement msg = reply.get("msg");
            throw new ApiException(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
        }
        JsonElement data = reply.get("data");
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                return (T) data.getAsString();
            }
            return (T) data.toString();
        }
        try {
            return (T) new Gson().fromJson(data, type);
        } catch (RuntimeException e) {
            throw new ApiException(PARSE_ERROR, "bad data: " + e.getMessage());
        }
    }
}
