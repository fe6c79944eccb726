/*
 * Keeps a static reference to the Application, sets up Layers, starts the SDK only once consent
 * has been stored, and tracks live activities. Activities join the list when created and leave it
 * when destroyed. exit finishes each tracked activity and kills the process.
 */
package com.pelsafen.qichen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import com.pelsafen.qichen.app.App
import com.pelsafen.qichen.ext.isAgree
import per.goweii.layer.core.Layers

class QiChenApp : Application() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws. The API calls read the token through it.
         */
        lateinit var instants: QiChenApp
    }

    private val activities = mutableListOf<Activity>()

    override fun onCreate() {
        super.onCreate()
        instants = this
        Layers.init(this)
        // On the first start SplashActivity does this once consent is given.
        if (isAgree()) App.initSdk()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
            override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** Finishes every open activity and ends the app. */
    fun exit() {
        // Works on a copy, so removals made by the destroy callback cannot change the list
        // mid-loop.
        activities.toList().forEach { it.finish() }
        // finish only asks each activity to close, and the process is killed right after, so their
        // onDestroy may never run.
        Process.killProcess(Process.myPid())
    }
}
