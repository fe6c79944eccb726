// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.component

/** Download progress: bytes written so far, total bytes (-1 when unknown), and whether it is done. */
class Progress(val currentByteCount: Long, val totalByteCount: Long, val finish: Boolean) {
    /** Percent done, 0..100. */
    fun progress(): Int = when {
        finish -> 100
        totalByteCount <= 0 -> 0
        else -> (currentByteCount * 100 / totalByteCount).toInt()
    }
}
