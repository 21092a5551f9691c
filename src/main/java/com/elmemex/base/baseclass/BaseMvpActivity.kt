package com.elmemex.base.baseclass

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseMvpActivity<V, P : BasePresenter<V>> : AppCompatActivity() {
    lateinit var mPresenter: P

    abstract fun createPresenter(): P

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        mPresenter = createPresenter()
        mPresenter.attachView(this as V)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
}
