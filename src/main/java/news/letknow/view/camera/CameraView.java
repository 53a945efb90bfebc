package news.letknow.view.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import news.letknow.stub.device.DeviceCamera;

/**
 * Container of the camera preview of the scanner screens. It opens the device's camera when its
 * preview starts, hands the preview frames to its callback, and releases the camera when the
 * preview stops.
 */
public class CameraView extends FrameLayout {

    /** Receives the preview frames: grey values (the Y plane), row by row. */
    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private DeviceCamera camera;
    private PreviewCallback previewCallback;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPreview() {
        if (camera == null) {
            camera = DeviceCamera.open();
            camera.setPreviewCallback(this::onPreviewFrame);
        }
        camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void setPreviewCallback(PreviewCallback callback) {
        previewCallback = callback;
    }

    private void onPreviewFrame(byte[] data, int width, int height) {
        PreviewCallback callback = previewCallback;
        if (callback != null) {
            callback.onPreviewFrame(data, width, height);
        }
    }
}
