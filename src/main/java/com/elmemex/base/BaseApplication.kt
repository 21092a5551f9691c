package com.elmemex.base

import android.app.Application

open class BaseApplication : Application()
