/*
 * At startup, after the base application's setup, assigns the concrete activity classes that
 * ActivityList.HomeActivity and ActivityList.SplashActivityAD refer to.
 */
package com.elmemex.cleaning

import com.elmemex.ad.SplashActivityAD
import com.elmemex.base.ActivityList
import com.elmemex.base.BaseApplication
import com.elmemex.cleaning.ui.activity.HomeActivity

class CleaningApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ActivityList.HomeActivity.cls = HomeActivity::class.java
        ActivityList.SplashActivityAD.cls = SplashActivityAD::class.java
    }
}
