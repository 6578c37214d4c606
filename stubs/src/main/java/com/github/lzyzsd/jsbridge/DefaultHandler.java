// Stand-in for JsBridge (com.github.lzyzsd:jsbridge) DefaultHandler: a small working replacement (no
// registry serves JsBridge). Not the original library.
package com.github.lzyzsd.jsbridge;

/** Answers calls to handler names nobody registered. */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
