package com.elmemex.base.baseclass

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.elmemex.base.R

/** Activity base with an optional action bar, whose up arrow runs backInvoke, or finishes. */
abstract class BaseActivity2 : AppCompatActivity() {
    var backInvoke: (() -> Unit)? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initListener()

    open fun isActionBar() = true

    open fun getStatusBarColor(): Int? = ContextCompat.getColor(this, R.color.colorPrimaryDark)

    fun setContentText(text: String) {
        supportActionBar?.title = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        getStatusBarColor()?.let { window.statusBarColor = it }
        if (isActionBar()) supportActionBar?.setDisplayHomeAsUpEnabled(true) else supportActionBar?.hide()
        initView()
        initListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        backInvoke?.invoke() ?: finish()
        return true
    }
}
