package com.elmemex.cleaning.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elmemex.cleaning.R
import com.elmemex.cleaning.bean.AllFileBean
import com.elmemex.cleaning.bean.TitleBean_Group
import kotlinx.android.synthetic.main.item_video.view.*

import java.io.File

class VideoAdapter(private val context: Context, private val list: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemOnClick: ItemOnClick<Any>? = null

    fun setItemOnClick(itemOnClick: ItemOnClick<Any>) {
        this.itemOnClick = itemOnClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
        RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false)) {}

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val row = holder.itemView
        if (item is TitleBean_Group) {
            row.itemCheck.isChecked = item.check
            row.itemText.text = item.title
        } else if (item is AllFileBean) {
            row.itemCheck.isChecked = item.check
            val file = File(item.absolutePath ?: "")
            row.itemText.text = "${file.name}  ${Formatter.formatFileSize(context, file.length())}"
        }
        row.itemCheck.setOnClickListener { itemOnClick?.onCheckItem(item, row.itemCheck.isChecked) }
        row.setOnClickListener { if (item is AllFileBean) itemOnClick?.onMyClick(it, item) }
    }
}
