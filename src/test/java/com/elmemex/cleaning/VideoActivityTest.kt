package com.elmemex.cleaning

import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View

import com.elmemex.cleaning.bean.AllFileBean
import com.elmemex.cleaning.bean.TitleBean_Group
import com.elmemex.cleaning.ui.activity.VideoActivity
import kotlinx.android.synthetic.main.act_video_clean.*
import kotlinx.android.synthetic.main.item_video.view.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.io.File
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {

    private fun video(name: String, year: Int, month: Int) =
        File(Environment.getExternalStorageDirectory(), name).apply {
            writeText(name)
            setLastModified(GregorianCalendar(year, month, 15).timeInMillis)
        }

    /** Starts the screen as the home does, and waits for the scan. */
    private fun start() = Robolectric.buildActivity(
        VideoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java)
            .putExtra(VideoActivity.KEY, VideoActivity.VALUE_DOWNLOAD)
    ).setup().get().also { waitFor { it.listData.isNotEmpty() } }

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun VideoActivity.row(position: Int): View {
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1000, 2000)
        return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun VideoActivity.labels() =
        listData.map { (it as? TitleBean_Group)?.title ?: File((it as AllFileBean).absolutePath!!).name }

    private fun VideoActivity.answer(button: Int) {
        clean.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    @Test
    fun listsByMonthSelectsAndDeletes() {
        val a = video("a.mp4", 2021, 0)
        val b = video("b.MKV", 2020, 2)
        video("notes.txt", 2020, 2)
        start().run {
            assertEquals("Downloaded videos", barTitle.text)
            assertEquals(listOf("March 2020", "b.MKV", "January 2021", "a.mp4"), labels())

            row(2).itemCheck.performClick()
            assertEquals(listOf(false, true), listData.filterIsInstance<AllFileBean>().map { it.check })
            assertEquals("delete (1)", clean.text)
            allChoose.performClick()
            assertEquals("delete (2)", clean.text)
            allChoose.performClick()
            assertEquals(View.GONE, bottomButton.visibility)

            row(1).itemCheck.performClick()
            row(3).itemCheck.performClick()
            File(a.apply { delete(); mkdir() }, "x").writeText("x")
            answer(AlertDialog.BUTTON_NEGATIVE)
            waitFor { !b.exists() }
            assertTrue(b.exists())
            answer(AlertDialog.BUTTON_POSITIVE)
            waitFor { listData.size == 3 }
            assertEquals(listOf(false, true), listOf(b, a).map { it.exists() })
            assertEquals(listOf("March 2020", "January 2021", "a.mp4"), labels())
            assertEquals("delete (1)", clean.text)
        }
    }

    @Test
    fun tappedFileOpensInAnotherApp() {
        video("a.mp4", 2021, 0)
        val activity = start()
        activity.row(1).performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.elmemex.cleaning.fileprovider", open.data!!.authority)
    }
}
