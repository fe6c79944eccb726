// Stand-in for the per.goweii Layer library (per.goweii.layer): the current-activity holder that
// layers built without an activity attach to. The app calls Layers.init(application) at start.
package per.goweii.layer.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object Layers {

    private var current: WeakReference<Activity>? = null
    // the application registered with: a new one (each Robolectric test has its own) registers again
    private var registered: Application? = null

    @JvmStatic
    fun init(application: Application) {
        if (registered === application) return
        registered = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity)
            override fun onActivityResumed(activity: Activity) = track(activity)
            override fun onActivityDestroyed(activity: Activity) {
                if (current?.get() === activity) current = null
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    private fun track(activity: Activity) {
        current = WeakReference(activity)
    }

    /** The most recently created or resumed activity that is still alive. */
    @JvmStatic
    fun requireActivity(): Activity = current?.get()
        ?: throw IllegalStateException("No activity: call Layers.init(application) at app start")
}
