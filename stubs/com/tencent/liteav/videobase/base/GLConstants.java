// Stand-in for LiteAV's GLConstants (com.tencent.liteav.videobase.base): only the scale type the render tasks name.
package com.tencent.liteav.videobase.base;

public class GLConstants {
    public enum GLScaleType { CENTER_CROP, FIT_CENTER }
}
