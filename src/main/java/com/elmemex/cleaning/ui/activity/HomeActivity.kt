package com.elmemex.cleaning.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.elmemex.base.PrivacyStatementActivity
import com.elmemex.cleaning.R
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : AppCompatActivity(R.layout.activity_home) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myVideo.setOnClickListener { startVideo(VideoActivity.VALUE_CAMERA) }
        downVideo.setOnClickListener { startVideo(VideoActivity.VALUE_DOWNLOAD) }
        browser.setOnClickListener { startActivity(Intent(this, WebViewActivity::class.java)) }
        privacy.setOnClickListener { startActivity(Intent(this, PrivacyStatementActivity::class.java)) }
    }

    private fun startVideo(value: Int) =
        startActivity(Intent(this, VideoActivity::class.java).putExtra(VideoActivity.KEY, value))
}
