// Stand-in for JsBridge (com.github.lzyzsd:jsbridge) BridgeHandler: a small working replacement (no
// registry serves JsBridge). Not the original library.
package com.github.lzyzsd.jsbridge;

/** Handles one named call from the page; answer through function.onCallBack(). */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
