package com.elmemex.cleaning

import android.view.View

import com.elmemex.ad.SplashActivityAD
import com.elmemex.base.PrivacyStatementActivity
import com.elmemex.cleaning.ui.activity.HomeActivity
import com.elmemex.cleaning.ui.activity.VideoActivity
import com.elmemex.cleaning.ui.activity.WebViewActivity
import kotlinx.android.synthetic.main.activity_home.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherLeadsHomeAndHomeReachesEveryScreen() {
        val splash = Robolectric.buildActivity(SplashActivityAD::class.java).setup().get()
        val toHome = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        fun open(button: View) = button.performClick().let { shadowOf(home).nextStartedActivity }
        open(home.myVideo).run {
            assertEquals(VideoActivity::class.java.name, component!!.className)
            assertEquals(VideoActivity.VALUE_CAMERA, getIntExtra(VideoActivity.KEY, -1))
        }
        assertEquals(VideoActivity.VALUE_DOWNLOAD, open(home.downVideo).getIntExtra(VideoActivity.KEY, -1))
        assertEquals(WebViewActivity::class.java.name, open(home.browser).component!!.className)
        assertEquals(PrivacyStatementActivity::class.java.name, open(home.privacy).component!!.className)
    }
}
