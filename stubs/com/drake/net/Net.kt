// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net

import com.drake.net.reflect.TypeToken
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Form POST to NetConfig.host + [path] (or to [path] when it is an absolute URL); the answer goes
 * through NetConfig.converter into M. Runs on the IO dispatcher as a child of this scope, so a
 * failure ends the calling block and cancelling the scope cancels the request.
 */
inline fun <reified M> CoroutineScope.Post(
    path: String = "",
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> {
    val type = object : TypeToken<M>() {}.type
    return async(Dispatchers.IO) { BodyRequest(path).apply { block?.invoke(this) }.execute(type) }
}

/** GET, like [Post]; with setDownloadDir in [block] the answer is saved to a file and M is File. */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> {
    val type = object : TypeToken<M>() {}.type
    return async(Dispatchers.IO) { UrlRequest(path).apply { block?.invoke(this) }.execute(type) }
}
