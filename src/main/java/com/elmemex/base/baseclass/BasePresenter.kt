package com.elmemex.base.baseclass

open class BasePresenter<V> {
    var mView: V? = null

    fun attachView(view: V) {
        mView = view
    }

    fun detachView() {
        mView = null
    }
}
