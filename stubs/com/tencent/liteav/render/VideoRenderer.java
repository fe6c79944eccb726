// Stand-in for LiteAV's VideoRenderer (com.tencent.liteav.render): the members the project's render tasks call.
// Nothing is drawn, so display settings change nothing; a snapshot is a blank frame of the surface's size.
package com.tencent.liteav.render;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Surface;

import com.tencent.liteav.videobase.base.GLConstants;
import com.tencent.liteav.videobase.base.TakeSnapshotListener;
import com.tencent.liteav.videobase.videobase.DisplayTarget;

import java.nio.ByteBuffer;

public class VideoRenderer {
    private int mSurfaceWidth = 1;
    private int mSurfaceHeight = 1;

    void handleDisplayTarget(DisplayTarget target, boolean clearLastImage) {
    }

    void handleEnable(boolean enabled) {
    }

    void handleMirrorState(boolean mirror) {
    }

    void handleResume() {
    }

    void handleScaleFactor(float factor) {
    }

    void handleScaleType(GLConstants.GLScaleType scaleType) {
    }

    void handleViewport(int x, int y, int width, int height) {
    }

    void handleRelease() {
        mSurfaceWidth = 1;
        mSurfaceHeight = 1;
    }

    void handleSurfaceChange(Surface surface, int width, int height, boolean isSurfaceTexture, boolean clearLastImage) {
        mSurfaceWidth = Math.max(width, 1);
        mSurfaceHeight = Math.max(height, 1);
    }

    void handleSnapshotRequest(TakeSnapshotListener listener) {
        captureRemainingVideo(ByteBuffer.allocate(mSurfaceWidth * mSurfaceHeight * 4), mSurfaceWidth, mSurfaceHeight, null, listener);
    }

    /** Turns an RGBA frame into a bitmap, transformed by matrix when given, for the listener. */
    static void captureRemainingVideo(ByteBuffer rgba, int width, int height, Matrix matrix, TakeSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        rgba.rewind();
        bitmap.copyPixelsFromBuffer(rgba);
        if (matrix != null) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        }
        listener.onComplete(bitmap);
    }
}
