package news.letknow.stub.device;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the device's camera, which the JVM lacks (a plain stand-in). What its lens sees is the
 * picture last given to {@link #show}; while its preview runs it hands that picture to its preview
 * callback about ten times a second, as a camera hands its preview frames: grey values (the Y plane
 * of an NV21 frame), row by row.
 */
public final class DeviceCamera {

    /** Receives the preview frames. */
    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private static volatile byte[] scene;
    private static volatile int sceneWidth;
    private static volatile int sceneHeight;

    private final ScheduledExecutorService frames = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "device-camera");
        thread.setDaemon(true);
        return thread;
    });
    private volatile PreviewCallback callback;
    private ScheduledFuture<?> preview;

    private DeviceCamera() {
    }

    /** Puts a picture in front of the lens: width * height grey values, row by row; null for none. */
    public static void show(byte[] luminance, int width, int height) {
        sceneWidth = width;
        sceneHeight = height;
        scene = luminance;
    }

    public static DeviceCamera open() {
        return new DeviceCamera();
    }

    public void setPreviewCallback(PreviewCallback callback) {
        this.callback = callback;
    }

    public synchronized void startPreview() {
        if (preview == null) {
            preview = frames.scheduleWithFixedDelay(this::deliverFrame, 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    /** Stops the preview for good: shutting the frame thread down cancels its delivery. */
    public void release() {
        frames.shutdown();
    }

    private void deliverFrame() {
        byte[] picture = scene;
        PreviewCallback receiver = callback;
        if (picture != null && receiver != null) {
            receiver.onPreviewFrame(picture.clone(), sceneWidth, sceneHeight);
        }
    }
}
