// Stand-in for the drake Tooltip library (com.drake.tooltip): only the members this app calls.
package com.drake.tooltip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows a short toast from any thread, using the application context. */
fun toast(msg: CharSequence?) {
    if (msg.isNullOrEmpty()) return
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(appContext(), msg, Toast.LENGTH_SHORT).show()
    }
}

// The real library gets the context from a startup initializer; the running app is enough here.
private fun appContext(): Context =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
