/*
 * Downloads an audio file from a URL into the app's music download path, and reuses an earlier
 * record when its file is still on disk. A list of DownloadBean records is persisted through
 * serialLazy under the key "downloadList". Each record pairs a URL with its local path and a
 * finished flag. Every change builds a new list and assigns it to the property instead of editing
 * the list in place. The caller's result callback gets a success flag, a message and the record,
 * or null on failure.
 */
package com.pelsafen.qichen.utils

import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scope
import com.drake.serialize.serialize.serialLazy
import com.pelsafen.qichen.app.App
import com.pelsafen.qichen.ext.compareUrl
import java.io.File

object DownloadUtils {
    private var downloadList: List<DownloadBean> by serialLazy(ArrayList(), "downloadList")
    fun download(url: String, result: (Boolean, String, DownloadBean?) -> Unit) {
        // A matching record is reused only if it is marked finished and its file still exists.
        // Otherwise it is dropped, and a fresh download follows.
        downloadList.forEach {
            // 存在相同链接
            if (it.url == url) {
                // 文件已经下载
                if (it.isDownload && File(it.path).exists()) {
                    result(true, "下载成功", it)
                    // Returns from download itself, so no new request is started.
                    return
                }
                // 文件未下载
                val list = ArrayList<DownloadBean>()
                list.addAll(downloadList)
                list.remove(it)

                // Reassigning does not disturb this forEach, which keeps walking the list it
                // started with.
                downloadList = list
            }
        }
        val bean = DownloadBean(
            url,
            App.musicDownloadPath + System.currentTimeMillis() + ".mp3",
            false
        )
        scope {
            Get<File>(bean.url.compareUrl()) {
                setDownloadDir(bean.path)
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        LogCat.e("下载进度 " + p.progress())
                        // The record is marked finished and appended only once the transfer
                        // completes. Progress ticks before that are only logged.
                        if (p.finish) {
                            bean.isDownload = true
                            val list = ArrayList<DownloadBean>()
                            list.addAll(downloadList)
                            list.add(bean)

                            downloadList = list
                            result(true, "下载成功", bean)
                        }
                    }
                })
            }.await()
        }.catch {
            // Request errors report failure with the exception message and no record.
            result(false, it.message ?: "下载失败", null)
        }

    }
}
