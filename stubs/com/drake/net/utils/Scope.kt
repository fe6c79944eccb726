// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
// Each scope call runs its block once on the main thread. An uncaught error ends the block and goes
// to the block given to catch{}; without one, scope{} only logs it and the other scopes also show
// its message in a toast.
package com.drake.net.utils

import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.coroutines.CoroutineContext

open class AndroidScope internal constructor(
    private val owner: LifecycleOwner? = null,
    private val showError: Boolean = false
) : CoroutineScope {
    private var onCatch: (AndroidScope.(Throwable) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, e -> onError(e) }

    // Cancels the scope when the owner is destroyed.
    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    /** Handles an uncaught error of the block instead of the default handling. */
    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        onCatch = block
        return this
    }

    internal fun start(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        owner?.lifecycle?.run {
            if (currentState == Lifecycle.State.DESTROYED) cancel() else addObserver(observer)
        }
        onStart()
        launch(block = block).invokeOnCompletion {
            owner?.lifecycle?.removeObserver(observer)
            onEnd()
        }
        return this
    }

    protected open fun onStart() {}

    protected open fun onEnd() {}

    private fun onError(e: Throwable) {
        onCatch?.let { return it(this, e) }
        Log.e("Net", e.toString(), e)
        if (showError) TipUtils.toast(
            when (e) {
                is NetException -> e.message
                is IOException -> "网络连接失败"
                else -> e.message
            } ?: "请求失败"
        )
    }
}

/** Ends with the view: cancelled when the view is detached from its window. */
private class ViewScope(private val view: View) : AndroidScope(showError = true), View.OnAttachStateChangeListener {
    override fun onStart() = view.addOnAttachStateChangeListener(this)

    override fun onEnd() = view.removeOnAttachStateChangeListener(this)

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) = cancel()
}

/** Shows [dialog] while the block runs; cancelling the dialog (back key) cancels the block. */
private class DialogScope(activity: FragmentActivity, private val dialog: Dialog) : AndroidScope(activity, true) {
    override fun onStart() {
        dialog.setOnCancelListener { cancel() }
        dialog.show()
    }

    override fun onEnd() = dialog.dismiss()
}

/** Runs [block] with no owner; an error is only logged unless handled with catch{}. */
fun scope(block: suspend CoroutineScope.() -> Unit): AndroidScope = AndroidScope().start(block)

/** Runs [block] until this owner is destroyed. */
fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(this, true).start(block)

/** Runs [block] until the fragment's view (or the fragment, when it has no view) is destroyed. */
fun Fragment.scopeNetLife(block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(viewLifecycleOwnerLiveData.value ?: this, true).start(block)

/** Runs [block] until this view is detached from its window. */
fun View.scopeNetLife(block: suspend CoroutineScope.() -> Unit): AndroidScope = ViewScope(this).start(block)

/** Runs [block] while showing [dialog], until the activity is destroyed; the dialog closes at the end. */
fun FragmentActivity.scopeDialog(dialog: Dialog, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    DialogScope(this, dialog).start(block)
