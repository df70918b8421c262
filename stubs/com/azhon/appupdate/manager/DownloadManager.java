/*
 * Stand-in for AppUpdate's DownloadManager: a small working replacement, only the members this app calls.
 */
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载 APK: 后台线程 GET apkUrl, 存到 activity 的外部缓存目录 (没有则用缓存目录) 下的 apkName.
 * 回调都在主线程. cancel() 停止进行中的下载并回调 cancel(); 下载结束后 cancel() 不做任何事.
 */
public class DownloadManager {

    private static final int TIMEOUT_MS = 15000;

    private final Activity activity;
    private final String apkUrl;
    private final String apkName;
    private final OnDownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Thread worker;
    /** Set by cancel(); the worker stops at its next read and no further event is delivered. */
    private volatile boolean canceled;
    /** Set on the main thread when done or error has been delivered. */
    private volatile boolean finished;

    private DownloadManager(Builder builder) {
        activity = builder.activity;
        apkUrl = builder.apkUrl;
        apkName = builder.apkName;
        listener = builder.listener;
    }

    /**
     * Unlike AppUpdate's download(), which checks its parameters and hands the work to a service,
     * this stub checks no URL, name or icon and starts a thread of its own.
     */
    public void download() {
        if (worker != null) {
            return;
        }
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        final File target = new File(dir, apkName);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.start();
            }
        });
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(target);
            }
        }, "apk-download");
        worker.start();
    }

    public void cancel() {
        if (worker == null || finished || canceled) {
            return;
        }
        canceled = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.cancel();
            }
        });
    }

    private void fetch(final File target) {
        HttpURLConnection conn = null;
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " for " + apkUrl);
            }
            final int max = conn.getContentLength();
            int progress = 0;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                int n;
                while (!canceled && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    progress += n;
                    final int now = progress;
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            listener.downloading(max, now);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
            }
            if (canceled) {
                target.delete();
                return;
            }
            deliver(new Runnable() {
                @Override
                public void run() {
                    finished = true;
                    listener.done(target);
                }
            });
        } catch (final Exception e) {
            if (canceled) {
                target.delete();
                return;
            }
            deliver(new Runnable() {
                @Override
                public void run() {
                    finished = true;
                    listener.error(e);
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Runs the event on the main thread unless the download was canceled first.
     */
    private void deliver(final Runnable event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    event.run();
                }
            }
        });
    }

    public static class Builder {

        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private OnDownloadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        /**
         * File name in the cache directory; a leading "/" is allowed.
         */
        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        /**
         * The notification icon; this replacement shows no notification.
         */
        public Builder smallIcon(int smallIcon) {
            return this;
        }

        public Builder onDownloadListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
