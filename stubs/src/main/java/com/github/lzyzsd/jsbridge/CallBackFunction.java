// Stand-in for JsBridge (com.github.lzyzsd:jsbridge) CallBackFunction: a small working replacement (no
// registry serves JsBridge). Not the original library.
package com.github.lzyzsd.jsbridge;

/** Carries a handler's answer back to the caller. */
public interface CallBackFunction {
    void onCallBack(String data);
}
