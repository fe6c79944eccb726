package com.pelsafen.qichen

import android.os.Looper
import com.drake.net.NetConfig
import com.pelsafen.extension.token
import com.pelsafen.qichen.api.login
import com.pelsafen.qichen.app.App
import com.pelsafen.qichen.ext.serverUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.QiChenServer
import java.io.File
import java.net.ServerSocket

/** Starts the server stand-in on a free port, seeded from [seed], and points the app at it. */
fun startServer(seed: File = File("stubs/server/seed.json")): QiChenServer = QiChenServer(0, seed).also {
    serverUrl = "http://127.0.0.1:${it.port}"
    NetConfig.host = serverUrl
}

/** The server stand-in around each test; with [initSdk], the SDKs start as after a stored consent. */
class ServerRule(private val initSdk: Boolean = true) : ExternalResource() {
    private lateinit var server: QiChenServer

    override fun before() {
        server = startServer()
        if (initSdk) App.initSdk()
    }

    override fun after() = server.stop()
}

/** Points the app's requests at a port of this machine where nothing listens, so they fail. */
fun serverDown() {
    NetConfig.host = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}"
}

/** Runs the main looper until [condition] holds: network answers arrive from other threads. */
fun waitUntil(seconds: Long = 10, condition: () -> Boolean) {
    val deadline = System.nanoTime() + seconds * 1_000_000_000
    val looper = shadowOf(Looper.getMainLooper())
    while (!condition() && System.nanoTime() < deadline) {
        looper.idle()
        Thread.sleep(5)
    }
    looper.idle()
    assertTrue("timed out", condition())
}

/** Runs a request off the main thread and waits for its answer. */
fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO, block)

/** Runs requests as [account] (another device), keeping this app's session. */
fun <T> asUser(account: String, block: suspend CoroutineScope.() -> T): T {
    val app = QiChenApp.instants
    val keep = app.token
    app.token = io { login(account, "123456")!! }.token
    return try { io(block) } finally { app.token = keep }
}
