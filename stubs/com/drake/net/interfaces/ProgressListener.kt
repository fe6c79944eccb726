// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.interfaces

import com.drake.net.component.Progress

/** Receives download progress at most once per [interval] ms, and always once at the end. */
abstract class ProgressListener(var interval: Long = 500) {
    internal var lastTime = 0L

    abstract fun onProgress(p: Progress)
}
