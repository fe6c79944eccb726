// Stand-in for LiteAV's DisplayTarget (com.tencent.liteav.videobase.videobase): the project only passes it along.
package com.tencent.liteav.videobase.videobase;

public class DisplayTarget {
}
