package com.elmemex.cleaning.adapter

import android.view.View

interface ItemOnClick<T> {
    fun onMyClick(view: View, t: T) {}

    fun onCheckItem(t: T, isCheck: Boolean) {}
}
