/*
 * Work is split across two threads: this handler runs on the main looper and decodeHandler on the
 * qr_decode thread. A frame travels as a DECODE message to the decode thread, where it is turned
 * upright, cropped to the activity's scan box and read by ZXing. The outcome comes back to the
 * main thread as DECODE_SUCCEEDED or DECODE_FAILED.
 */
package com.dranevo.taxi.fastbus.qrcode.decode;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dranevo.taxi.fastbus.qrcode.ScanActivity;
import com.dranevo.taxi.fastbus.qrcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Drives the scan: takes one preview frame at a time, decodes the QR code inside the scan box on
 * a background thread and hands the text to ScanActivity.handleDecode. A frame without a code
 * asks for the next one; after a result, scanning waits for RESTART_PREVIEW (266).
 */
public class CaptureHandler extends Handler {
    public static final int RESTART_PREVIEW = 266;
    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    public static final String BARCODE_FORMAT = "barcode_format";

    private final ScanActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Checked before each frame request and each decode, so clearing it ends the loop from either
     * thread.
     */
    private boolean running = true;

    public CaptureHandler(ScanActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        // Restricts the reader to QR codes and reads their text as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeThread = new HandlerThread("qr_decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The frame arrives in obj, with its width in arg1 and its height in arg2.
                if (msg.what == DECODE && running) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        // The preview must run before the first frame is requested; that request starts the loop.
        cameraManager.startPreview();
        requestFrame();
    }

    private void requestFrame() {
        if (running) {
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /** Runs on the decode thread; the frame is landscape, the scan box is given upright. */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        if (data != null && width > 0 && height > 0) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Turns the landscape frame a quarter turn clockwise, one byte per pixel, so
                    // only the first width*height bytes are read. With width 4 and height 2, pixel
                    // (0,0) lands at index 1 and pixel (0,1) at index 0 of the first row.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int rw = height;
            int rh = width;
            Rect crop = activity.getCropRect();
            // A box that is empty or reaches outside the rotated frame falls back to the whole
            // frame. For a 640x480 frame turned to 480x640, a box with right 500 is replaced by
            // 0,0,480,640.
            if (crop == null || crop.left < 0 || crop.top < 0 || crop.right > rw || crop.bottom > rh
                    || crop.width() <= 0 || crop.height() <= 0) {
                crop = new Rect(0, 0, rw, rh);
            }
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rw, rh,
                    crop.left, crop.top, crop.width(), crop.height(), false);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                result = null;
            } finally {
                // Clears the reader's state after every attempt, found or not, so the next frame
                // starts fresh.
                reader.reset();
            }
        }
        if (result != null) {
            Message message = Message.obtain(this, DECODE_SUCCEEDED, result.getText());
            Bundle bundle = new Bundle();
            bundle.putString(BARCODE_FORMAT, result.getBarcodeFormat().toString());
            message.setData(bundle);
            // Sent to this handler, so handleDecode runs on the main thread with the text, and
            // with the format name under BARCODE_FORMAT.
            message.sendToTarget();
        } else {
            Message.obtain(this, DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case RESTART_PREVIEW:
            case DECODE_FAILED:
                // A failed frame and a restart both ask for the next frame; a success asks for
                // none.
                requestFrame();
                break;
            case DECODE_SUCCEEDED:
                activity.handleDecode((String) msg.obj, msg.getData());
                break;
            default:
                break;
        }
    }

    /** Stops the preview and the decode thread and drops pending messages. */
    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms for the decode thread; an interrupt is flagged again on the
            // calling thread.
            decodeThread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops results already queued from the decode thread so they are not delivered after
        // shutdown.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(RESTART_PREVIEW);
    }
}
