/*
 * Callbacks for a start signal, a resulting list of strings, or a failure.
 */
package com.nordalin.lekan.utils;

import java.util.List;

public interface AndroidDownloadListManagerListener {
    void onPrepare();
    void onSuccess(List<String> list);
    void onFailed(Throwable throwable);
}
