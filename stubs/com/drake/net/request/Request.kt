// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.request

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.drake.net.NetConfig
import com.drake.net.NetException
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLConnection
import kotlin.coroutines.resumeWithException

/** One HTTP request: [path] is used as is when it is an absolute URL, else appended to NetConfig.host. */
abstract class BaseRequest(path: String) {
    protected val url = if (path.toHttpUrlOrNull() != null) path else NetConfig.host + path

    protected abstract fun build(): Request

    /** Reads a 2xx answer into the requested type. */
    protected open suspend fun read(response: Response, type: Type): Any? =
        NetConfig.converter.convert(response.body!!.string(), type)

    @PublishedApi
    internal suspend fun <M> execute(type: Type): M {
        val call = NetConfig.okHttpClient.newCall(build())
        call.await().use {
            if (!it.isSuccessful) throw NetException("请求失败(${it.code})")
            @Suppress("UNCHECKED_CAST")
            return read(it, type) as M
        }
    }

    // Cancelling the coroutine cancels the call.
    private suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) = cont.resume(response) { _, r, _ -> r.close() }
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
        })
    }
}

/**
 * A form POST; fields keep their order, and a repeated name is sent repeatedly. With a File
 * field the body is multipart/form-data.
 */
class BodyRequest(path: String) : BaseRequest(path) {
    private val fields = ArrayList<Pair<String, Any>>()

    /** A null value leaves the field out. */
    fun param(name: String, value: String?) {
        if (value != null) fields.add(name to value)
    }

    fun param(name: String, value: Number?) {
        if (value != null) fields.add(name to value.toString())
    }

    fun param(name: String, file: File?) {
        if (file != null) fields.add(name to file)
    }

    override fun build(): Request {
        val body = if (fields.none { it.second is File }) {
            FormBody.Builder().apply { fields.forEach { add(it.first, it.second as String) } }.build()
        } else {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                fields.forEach { (name, value) ->
                    if (value is File) {
                        val type = URLConnection.guessContentTypeFromName(value.name) ?: "application/octet-stream"
                        addFormDataPart(name, value.name, value.asRequestBody(type.toMediaType()))
                    } else {
                        addFormDataPart(name, value as String)
                    }
                }
            }.build()
        }
        return Request.Builder().url(url).post(body).build()
    }
}

/** A GET; with a download file set, the answer is saved there and the result is that File. */
class UrlRequest(path: String) : BaseRequest(path) {
    private var file: File? = null
    private val listeners = ArrayList<ProgressListener>()

    /** The file to write; an existing directory gets the URL's last path segment as file name. */
    fun setDownloadDir(dir: String) {
        file = File(dir)
    }

    /** Progress is reported on the main thread, at most once per listener interval, and at the end. */
    fun addDownloadListener(listener: ProgressListener) {
        listeners.add(listener)
    }

    override fun build() = Request.Builder().url(url).build()

    override suspend fun read(response: Response, type: Type): Any? {
        var target = file ?: return super.read(response, type)
        if (target.isDirectory) target = File(target, response.request.url.pathSegments.last())
        target.parentFile?.mkdirs()
        val body = response.body!!
        val total = body.contentLength()
        var done = 0L
        try {
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        currentCoroutineContext().ensureActive()
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        val now = SystemClock.elapsedRealtime()
                        listeners.forEach {
                            if (now - it.lastTime >= it.interval) {
                                it.lastTime = now
                                notify(it, Progress(done, total, false))
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            target.delete()
            throw e
        }
        listeners.forEach { notify(it, Progress(done, total, true)) }
        return target
    }

    private fun notify(listener: ProgressListener, progress: Progress) {
        mainHandler.post { listener.onProgress(progress) }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
