// Stand-in for the drake LogCat library (com.drake.logcat): only the members this app calls.
package com.drake.logcat

import android.util.Log

object LogCat {
    private const val TAG = "日志"

    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    fun e(tr: Throwable?) {
        Log.e(TAG, tr?.message ?: "", tr)
    }

    fun i(msg: Any?) {
        Log.i(TAG, msg.toString())
    }

    fun d(msg: Any?) {
        Log.d(TAG, msg.toString())
    }
}
