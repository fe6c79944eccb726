// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
// Set up at app start: NetConfig.app = the Application; NetConfig.host = the server endpoint URL;
// NetConfig.converter = the app's converter (optional).
// Default converter: the answer must be a JSON object whose numeric "code" is 1 on success; any
// other code fails the request with a ResponseException carrying "msg" (or "message"). On success
// the whole body is parsed with Gson into the requested type, e.g. BaseBean<List<X>>.
package com.drake.net

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import java.lang.reflect.Type

object NetConfig {
    /** The server endpoint; a request path that is not an absolute URL is appended to it. */
    var host = ""

    /** The application context, for toasts. */
    lateinit var app: Context

    var converter: NetConverter = NetConverter.DEFAULT

    val okHttpClient = OkHttpClient()
}

/** Turns the body of an HTTP 2xx answer into an object of the requested [type]; throws to fail. */
fun interface NetConverter {
    fun convert(body: String, type: Type): Any?

    companion object {
        private val gson = Gson()

        val DEFAULT = NetConverter { body, type ->
            val json = JsonParser.parseString(body).asJsonObject
            val code = json.text("code")?.toIntOrNull()
            if (code != 1) throw ResponseException(code ?: -1, json.text("msg") ?: json.text("message") ?: "请求失败")
            gson.fromJson<Any?>(json, type)
        }

        private fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    }
}

/** A request that failed: HTTP error status or unusable answer. */
open class NetException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The server answered, but its code says the request failed; [message] is the server's. */
class ResponseException(val code: Int, message: String?) : NetException(message)
