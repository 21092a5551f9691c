package com.elmemex.cleaning.presenter

import android.os.Environment

import com.elmemex.base.baseclass.BasePresenter
import com.elmemex.cleaning.bean.AllFileBean
import com.elmemex.cleaning.ui.activity.VideoActivity

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

/** Scans external storage for video files off the main thread, for the attached VideoActivity. */
class ScanP : BasePresenter<VideoActivity>() {

    fun requestData(): Disposable = Single.fromCallable {
        Environment.getExternalStorageDirectory().walk()
            .filter { it.isFile && it.extension.lowercase() in VIDEO_EXTENSIONS }
            .map {
                val calendar = Calendar.getInstance().apply { timeInMillis = it.lastModified() }
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                AllFileBean(it.absolutePath, year * 12 + month, year, month)
            }.toList()
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { list -> mView?.onNext(list) }

    companion object {
        val single = ScanP()

        private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mkv", "avi", "mov", "webm")
    }
}
