package com.pelsafen.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.getIntentString

/** Shows the page at the "url" extra, titled by the "title" extra. */
class WebActivity : BaseActivity<WebActivity.WebBinding>() {

    /** The page is a single WebView built in code. */
    class WebBinding(private val webView: WebView) : ViewBinding {
        override fun getRoot() = webView

        companion object {
            @JvmStatic
            fun inflate(inflater: LayoutInflater) = WebBinding(WebView(inflater.context))
        }
    }

    override fun title(): String = getIntentString("title") ?: ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun iniView() {
        binding.root.apply {
            settings.javaScriptEnabled = true
            // Links open inside this page rather than in a browser.
            webViewClient = WebViewClient()
            loadUrl(getIntentString("url") ?: return)
        }
    }
}
