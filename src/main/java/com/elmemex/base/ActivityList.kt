package com.elmemex.base

/** Slots the app module fills at start, so base code can start its activities. */
enum class ActivityList {
    HomeActivity, SplashActivityAD;

    lateinit var cls: Class<*>
}
