/*
 * Stand-in for AppUpdate's OnDownloadListener: a small working replacement, only the members this app calls.
 */
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Download events, all on the main thread.
 */
public interface OnDownloadListener {

    void start();

    /**
     * @param max      total bytes (the reply's Content-Length)
     * @param progress bytes received so far
     */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Throwable e);
}
