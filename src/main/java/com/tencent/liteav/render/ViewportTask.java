/*
 * Captures x, y, width and height and, when run, passes them unchanged to the renderer's
 * handleViewport. The values are plain ints copied at creation, so no range check happens here.
 */
package com.tencent.liteav.render;

final class ViewportTask implements Runnable {
    private final VideoRenderer owner;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private ViewportTask(VideoRenderer owner, int x, int y, int width, int height) {
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Runnable create(VideoRenderer owner, int x, int y, int width, int height) {
        return new ViewportTask(owner, x, y, width, height);
    }

    @Override
    public final void run() {
        owner.handleViewport(x, y, width, height);
    }
}
