// Stand-in for the ad module's splash screen: it shows no ad, starts the home screen and finishes.
package com.elmemex.ad

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.elmemex.base.ActivityList

class SplashActivityAD : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, ActivityList.HomeActivity.cls))
        finish()
    }
}
