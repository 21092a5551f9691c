/*
 * Shows a web page in an AgentWeb view placed inside the activity's LinearLayout. Callers build
 * the launch intent with getIntent, which stores the url, the action bar switch and the title.
 * initView reads these back and falls back to a default title and a fixed start page when they are
 * missing. The back key and the toolbar back action, through backInvoke, first step back in the
 * web history and close the activity only when there is nothing left to go back to.
 */
package com.elmemex.cleaning.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout

import com.elmemex.base.baseclass.BaseActivity2
import com.elmemex.cleaning.R
import com.just.agentweb.AgentWeb
import kotlinx.android.synthetic.main.act_webview_cjy.*

/**
 * 带返回功能的WEB浏览器
 */
class WebViewActivity : BaseActivity2() {
    companion object {
        private const val URL_KEY = "url_key"
        private const val ACTION_BAR_SWITCH_KEY = "action_bar"
        private const val TITLE_KEY = "title_key"
        fun getIntent(context: Context, url: String, isActionBar: Boolean = false, title: String = "浏览器") =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(URL_KEY, url)
                putExtra(ACTION_BAR_SWITCH_KEY, isActionBar)
                putExtra(TITLE_KEY, title)
            }
    }
    override fun isActionBar(): Boolean {
        return intent.getBooleanExtra(ACTION_BAR_SWITCH_KEY, false)
    }

    override fun getStatusBarColor(): Int? {
        return if (intent.getBooleanExtra(ACTION_BAR_SWITCH_KEY, false))
            super.getStatusBarColor()
        else
            null
    }

    private var mAgentWeb: AgentWeb? = null

    override fun getLayoutId(): Int {
        return R.layout.act_webview_cjy
    }

    override fun initView() {
        setContentText(intent?.getStringExtra(TITLE_KEY) ?: "浏览器")
        val url = intent.getStringExtra(URL_KEY)
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                view as LinearLayout,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url ?: "http://www.baidu.com")
        backInvoke = {
            onBackPressed()
        }
    }

    override fun initListener() {
    }

    override fun onBackPressed() {
        // back() returns true when the web view handled the step. Comparing with true also covers
        // a null mAgentWeb, so the activity still closes in that case.
        if (mAgentWeb?.back() != true) {
            super.onBackPressed()
        }
    }

}
