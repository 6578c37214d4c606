/*
 * Callbacks for a start signal, a resulting file path string, or a failure.
 */
package com.nordalin.lekan.utils;

public interface AndroidDownloadManagerListener {
    void onPrepare();
    void onSuccess(String filePath);
    void onFailed(Throwable throwable);
}
