// Stand-in for JsBridge (com.github.lzyzsd:jsbridge) BridgeWebView: a small working replacement with
// only the members this app uses (no registry serves JsBridge). Not the original library.
//
// Protocol of this stand-in (instead of the original's yy:// URL scheme):
//   page -> app:  window.WebViewJavascriptBridge.send(handlerName, data, callbackId)
//                 (a @JavascriptInterface; the handler runs on the main thread)
//   app -> page:  the handler's answer is delivered with
//                 evaluateJavascript("window.WebViewJavascriptBridgeCallback(callbackId, data)")
//                 when the page passed a callbackId and defined that function.
// Java code (and tests) can dispatch directly with handleMessage(handlerName, data, callback).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** Name of the JavaScript object the page calls. */
    public static final String JS_INTERFACE_NAME = "WebViewJavascriptBridge";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<String, BridgeHandler>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), JS_INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Runs the handler registered for handlerName (the default handler when none is) on the main
     * thread, as a page call would.
     */
    public void handleMessage(final String handlerName, final String data, final CallBackFunction callback) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
                if (handler == null) {
                    handler = defaultHandler;
                }
                if (handler == null) {
                    return;
                }
                handler.handler(data, callback != null ? callback : new CallBackFunction() {
                    @Override
                    public void onCallBack(String ignored) {
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    /** Sends a handler's answer back to the page's callback. */
    private void respondToPage(String callbackId, String data) {
        String js = "window.WebViewJavascriptBridgeCallback && window.WebViewJavascriptBridgeCallback("
                + JSONObject.quote(callbackId) + ", " + JSONObject.quote(data == null ? "" : data) + ");";
        evaluateJavascript(js, null);
    }

    /** The object the page sees as window.WebViewJavascriptBridge. */
    public class JsInterface {
        @JavascriptInterface
        public void send(String handlerName, String data, final String callbackId) {
            handleMessage(handlerName, data, new CallBackFunction() {
                @Override
                public void onCallBack(final String response) {
                    if (callbackId == null || callbackId.isEmpty()) {
                        return;
                    }
                    // evaluateJavascript must run on the main thread
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            respondToPage(callbackId, response);
                        }
                    });
                }
            });
        }
    }
}
