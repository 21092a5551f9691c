/*
 * Lists video files grouped by month and lets the user open, select and delete them. initView sets
 * the title from the intent flag, binds a VideoAdapter to listData and asks the ScanP presenter
 * for data. Results arrive in onNext, which sorts files into groups in mapData, puts a title row
 * at the head of each group, and rebuilds listData in ascending key order. Selection is held both
 * in each bean's check flag and in the stack set. onCheckItem, the select-all button and the
 * delete path keep the two in step, and upText shows the delete bar only while stack is not empty.
 */
package com.elmemex.cleaning.ui.activity

import android.app.AlertDialog
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.elmemex.base.baseclass.BaseMvpActivity
import com.elmemex.cleaning.R
import com.elmemex.cleaning.adapter.ItemOnClick
import com.elmemex.cleaning.adapter.VideoAdapter
import com.elmemex.cleaning.bean.AllFileBean
import com.elmemex.cleaning.bean.TitleBean_Group
import com.elmemex.cleaning.presenter.ScanP
import com.elmemex.cleaning.utils.Language
import com.elmemex.cleaning.utils.MonthIndexMap
import com.elmemex.cleaning.utils.language
import com.elmemex.cleaning.utils.toAppOpenFile

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.act_video_clean.*

import java.io.File

/**
 * 视频文件清理
 */
class VideoActivity : BaseMvpActivity<VideoActivity, ScanP>(),
    ItemOnClick<Any> {
    /**
     * Kept so that onDestroy can dispose the subscription returned by requestData.
     */
    private var disposable: Disposable? = null

    /**
     * A flat list in which each title row is followed by that group's files. onCheckItem depends
     * on this order.
     */
    val listData = ArrayList<Any>()
    var adapter: VideoAdapter? = null
    /**
     * The selected files. Because it is a set, selecting the same bean twice counts once, and its
     * size drives the counts in upText and in the delete dialog.
     */
    val stack = HashSet<AllFileBean>()

    private var flag: Int = -1

    override fun createPresenter(): ScanP {
        return ScanP.single
    }

    override fun getLayoutId() = R.layout.act_video_clean

    override fun initView() {
        // When the extra is missing the flag is -1. Any value other than the two constants leaves
        // the title as the layout sets it.
        flag = intent.getIntExtra(KEY, -1)
        when (flag) {
            VALUE_CAMERA -> {
                barTitle.setText(R.string.myVideo)
            }
            VALUE_DOWNLOAD -> {
                barTitle.setText(R.string.downVideo)
            }
        }
        adapter = VideoAdapter(this, listData).apply {
            setItemOnClick(this@VideoActivity)
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        initClick()
        disposable = mPresenter.requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private fun initClick() {
        barBack.setOnClickListener { finish() }
        allChoose.setOnClickListener {
            // The toggle follows the button's own selected state, not whether every item is
            // checked. So after a partial manual selection, a press that unselects the button
            // clears everything.
            val check = !it.isSelected
            it.isSelected = check
            listData.forEach { item ->
                if (item is AllFileBean) {
                    item.check = check
                    if (check) {
                        stack.add(item)
                    } else {
                        stack.remove(item)
                    }
                } else if (item is TitleBean_Group) {
                    item.check = check
                }
            }
            upText()
            adapter?.notifyDataSetChanged()
        }
        clean.setOnClickListener {
            // Deletes the selected files off the UI thread, then drops them from the list
            // Takes a snapshot so the dialog count and the deletion work on one fixed set,
            // even if the selection changes while the thread runs.
            val selected = stack.toList()
            val thread = Thread {
                // Only files really deleted leave the list; the others stay selected.
                val deleted = selected.filter { bean ->
                    bean.absolutePath?.let { path -> File(path).delete() } == true
                }
                // Posted back to the UI thread because listData, mapData and the views are used by
                // the adapter there.
                runOnUiThread {
                    deleted.forEach { bean ->
                        listData.remove(bean)
                        // Also removed from mapData, because onNext rebuilds listData from mapData
                        // and would otherwise bring deleted files back.
                        mapData.values.forEach { list -> list.remove(bean) }
                        stack.remove(bean)
                    }
                    upText()
                    adapter?.notifyDataSetChanged()
                }
            }
            // The thread starts only on "yes". Choosing "no" leaves it unstarted and the files
            // untouched.
            AlertDialog.Builder(this).setTitle(R.string.deleteFile).setMessage(
                String.format(
                    resources.getString(R.string.askDeleteVideo),
                    stack.size.toString()
                )
            )
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.yes) { _, _ ->
                    thread.start()
                }.show()
        }
    }

    /**
     * 订阅者回调接口
     *
     * @param fileBeans
     */
    fun onNext(fileBeans: List<AllFileBean>) {
        // Each file is appended to its group's list. A group seen for the first time gets a
        // TitleBean_Group as its first entry.
        fileBeans.forEach {
            try {
                val list = if (!mapData.containsKey(it.group)) {
                    val groupList = ArrayList<Any>()
                    val titleBeanGroup = TitleBean_Group()
                    // In other languages the title is the MonthIndexMap entry whose month matches,
                    // or Undecimber when none does. For zh_CN the month is shown plus one, so
                    // month 0 appears as 1月.
                    titleBeanGroup.title = if (language != Language.zh_CN) {
                        "${(MonthIndexMap.values().find { map ->
                            map.month == it.month
                        } ?: MonthIndexMap.Undecimber).name} ${it.year}"
                    } else {
                        "${it.year}年${it.month + 1}月"
                    }
                    groupList.add(titleBeanGroup)
                    mapData[it.group] = groupList
                    groupList
                } else {
                    mapData[it.group]
                }
                list?.add(it)
                if (mapData.isEmpty()) {
                    relative.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }
        // listData is rebuilt from all of mapData, so repeated onNext calls add to the groups
        // already shown. Keys are sorted ascending, so with keys 5 and 2, group 2 comes first.
        listData.clear()
        mapData.keys.sorted().forEach { mapKey ->
            mapData[mapKey]?.forEach {
                listData.add(it)
            }
        }
        // The container is hidden when nothing is left to show.
        if (listData.isEmpty()) {
            relative.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Tapping a file opens it with toAppOpenFile. Taps on title rows do nothing here.
     */
    override fun onMyClick(view: View, t: Any) {
        super.onMyClick(view, t)
        when (t) {
            is AllFileBean -> {
                if (t.absolutePath != null) {
                    this.toAppOpenFile(File(t.absolutePath!!))
                }
            }
        }
    }

    override fun onCheckItem(t: Any, isCheck: Boolean) {
        super.onCheckItem(t, isCheck)
        when (t) {
            is AllFileBean -> {
                t.check = isCheck
                if (isCheck) {
                    stack.add(t)
                } else {
                    stack.remove(t)
                }
            }
            is TitleBean_Group -> {
                // Walks forward from the title row and applies the same check to each file until
                // it reaches the next non-file row or the end of the list. For [T1, a, b, T2, c],
                // checking T1 updates a and b and stops at T2.
                t.check = isCheck
                listData.indexOf(t).let {
                    var i = it + 1
                    val size = listData.size
                    while (i < size) {
                        val bean = listData[i]
                        if (bean is AllFileBean) {
                            bean.check = isCheck
                            if (!isCheck) {
                                if (stack.isEmpty()) {
                                    break
                                }
                                stack.remove(bean)
                            } else {
                                stack.add(bean)
                            }
                        } else {
                            break
                        }
                        i++
                    }
                }
            }
        }
        upText()
        adapter?.notifyDataSetChanged()
    }

    /**
     * The delete bar shows the number of selected files through the deleteVideoC format.
     */
    fun upText() {
        if (stack.isEmpty()) {
            bottomButton.visibility = View.GONE
        } else {
            bottomButton.visibility = View.VISIBLE
            clean.text = String.format(
                resources.getString(R.string.deleteVideoC),
                stack.size.toString()
            )
        }
    }

    /**
     * Keyed by each bean's group. Each value list starts with its title row, followed by that
     * group's files in the order they arrived.
     */
    private val mapData by lazy {
        HashMap<Int, ArrayList<Any>>()
    }

    companion object {
        /**
         * KEY names the intent extra, and VALUE_CAMERA and VALUE_DOWNLOAD choose which title is
         * shown.
         */
        const val KEY = "key_v"
        const val VALUE_CAMERA = 0
        const val VALUE_DOWNLOAD = 1
    }
}
