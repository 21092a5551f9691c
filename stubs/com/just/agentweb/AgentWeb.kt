// Stand-in for the AgentWeb library (not served by the registries), written from its one caller:
// a WebView that keeps links inside, under a thin progress bar that follows the load.
package com.just.agentweb

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

class AgentWeb private constructor(private val activity: Activity) {
    private val webView = WebView(activity)
    private var indicator: ProgressBar? = null

    fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply { parent.addView(webView, params) }

    fun useDefaultIndicator() = apply {
        indicator = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
        (webView.parent as ViewGroup).addView(indicator, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6))
    }

    fun createAgentWeb() = apply {
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                indicator?.progress = newProgress
                indicator?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }

    fun ready() = this

    fun go(url: String) = apply { webView.loadUrl(url) }

    fun back() = webView.canGoBack().also { if (it) webView.goBack() }

    companion object {
        fun with(activity: Activity) = AgentWeb(activity)
    }
}
