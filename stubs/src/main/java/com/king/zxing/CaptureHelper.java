// Stand-in for zxing-lite 1.x (com.king.zxing) CaptureHelper, which the served zxing-lite 2.1.1 no
// longer has: a small working replacement with only the members this app uses. Not the original
// library.
//
// THE CAMERA STAND-IN. The camera is a host, so no preview runs. Instead, on onResume() the helper
// reads a picture file path from the system property "lekan.camera.image" (PNG or JPEG), decodes the
// picture (android.graphics.BitmapFactory) and its QR code with zxing core (MultiFormatReader +
// RGBLuminanceSource + HybridBinarizer), and hands the text to the OnCaptureCallback on the main
// thread. When BitmapFactory gives no usable pixels (Robolectric's legacy graphics mode decodes no
// real pixels), the JDK's javax.imageio is tried through reflection where it exists (a JVM host).
// With continuousScan(false) a helper delivers at most one result.
package com.king.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

public class CaptureHelper {

    /** System property naming the picture the "camera" sees. */
    public static final String CAMERA_IMAGE_PROPERTY = "lekan.camera.image";

    private static final String TAG = "CaptureHelper";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnCaptureCallback onCaptureCallback;
    private boolean vibrate;
    private boolean fullScreenScan;
    private boolean supportLuminanceInvert;
    private boolean continuousScan;
    private boolean delivered;
    private boolean active;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView,
                         View ivTorch) {
    }

    public void onCreate() {
        delivered = false;
    }

    /** "Opens the camera": decodes the picture named by lekan.camera.image, if any. */
    public void onResume() {
        active = true;
        if (delivered && !continuousScan) {
            return;
        }
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            Log.i(TAG, "camera stand-in: no picture (system property " + CAMERA_IMAGE_PROPERTY + " unset)");
            return;
        }
        final String text = decodeFile(path);
        if (text == null) {
            Log.i(TAG, "camera stand-in: no QR code found in " + path);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!active || (delivered && !continuousScan)) {
                    return;
                }
                delivered = true;
                if (onCaptureCallback != null) {
                    onCaptureCallback.onResultCallback(text);
                }
            }
        });
    }

    public void onPause() {
        active = false;
    }

    public void onDestroy() {
        active = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Pinch zoom of the real camera; nothing to zoom here. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    private String decodeFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            Log.w(TAG, "camera stand-in: picture not found: " + path);
            return null;
        }
        String text = null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            text = decodePixels(w, h, pixels);
        }
        if (text == null) {
            text = decodeWithJdkImageIo(file);
        }
        return text;
    }

    private String decodePixels(int width, int height, int[] pixels) {
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            // not found here: try the inverted picture when asked to
        } finally {
            reader.reset();
        }
        if (supportLuminanceInvert) {
            try {
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source.invert())), hints);
                return result.getText();
            } catch (Exception e) {
                // no code in the picture
            } finally {
                reader.reset();
            }
        }
        return null;
    }

    /** javax.imageio through reflection: present on a JVM host (Robolectric), absent on a device. */
    private String decodeWithJdkImageIo(File file) {
        try {
            Class<?> imageIo = Class.forName("javax.imageio.ImageIO");
            Object image = imageIo.getMethod("read", File.class).invoke(null, file);
            if (image == null) {
                return null;
            }
            Class<?> imageClass = image.getClass();
            int w = (Integer) imageClass.getMethod("getWidth").invoke(image);
            int h = (Integer) imageClass.getMethod("getHeight").invoke(image);
            int[] pixels = (int[]) imageClass.getMethod("getRGB", int.class, int.class, int.class,
                    int.class, int[].class, int.class, int.class).invoke(image, 0, 0, w, h, null, 0, w);
            return decodePixels(w, h, pixels);
        } catch (Throwable t) {
            return null;
        }
    }
}
