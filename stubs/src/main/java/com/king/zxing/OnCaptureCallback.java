// Stand-in for zxing-lite 1.x (com.king.zxing) OnCaptureCallback, which the served zxing-lite 2.1.1
// no longer has: a small working replacement. Not the original library.
package com.king.zxing;

/** Gets each scanned text; the caller handles it (the answer, true for handled, is not read here). */
public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
