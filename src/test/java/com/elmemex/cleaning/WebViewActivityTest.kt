package com.elmemex.cleaning

import android.webkit.WebView
import android.widget.LinearLayout

import com.elmemex.cleaning.ui.activity.WebViewActivity

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun loadsUrlShowsTitleAndBackWalksHistory() {
        val intent = WebViewActivity.getIntent(RuntimeEnvironment.getApplication(), "https://a.example/", true, "Help")
        Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get().run {
            assertEquals("Help", supportActionBar!!.title)
            val web = findViewById<LinearLayout>(R.id.view).getChildAt(1) as WebView
            assertEquals("https://a.example/", web.url)

            // The host has no browser engine: the test records the pages as loaded.
            shadowOf(web).apply { pushEntryToHistory(web.url); pushEntryToHistory("https://a.example/next") }
            onBackPressed()
            assertEquals("https://a.example/", web.url)
            assertFalse(isFinishing)

            // The bar's up arrow, with no page left.
            onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            assertTrue(isFinishing)
        }
    }
}
