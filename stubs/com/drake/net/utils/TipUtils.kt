// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.drake.net.NetConfig

object TipUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Shows a short toast with NetConfig.app, from any thread. */
    fun toast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) mainHandler.post { toast(msg) }
        else Toast.makeText(NetConfig.app, msg, Toast.LENGTH_SHORT).show()
    }
}
