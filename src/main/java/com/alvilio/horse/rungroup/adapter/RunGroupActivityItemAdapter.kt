/*
 * Binds each RunGroupActivityData into the activity item layout: cover, name, start–end time,
 * content and a status label. The cover URL is shared by all rows and read only at bind time, so
 * rows bound before setRunImage keep their image until rebound. replaceData passes the list
 * straight to the base adapter's replaceItems.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityData
import com.alvilio.horse.rungroup.databinding.ItemRunGroupActivityBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A run group's activities; every row shows the one cover the server sets for activities.
 */
class RunGroupActivityItemAdapter(val context: Context) :
    BaseAdapter<RunGroupActivityData, BaseViewHolder<ItemRunGroupActivityBinding>>(context) {

    private var runImage: String? = null

    /**
     * Read-only view of the adapter's current items.
     */
    val data: List<RunGroupActivityData> get() = items

    fun setRunImage(url: String?) {
        runImage = url
    }

    fun replaceData(list: List<RunGroupActivityData>?) = replaceItems(list)

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemRunGroupActivityBinding> =
        BaseViewHolder(ItemRunGroupActivityBinding.inflate(inflater, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindItem(vh: BaseViewHolder<ItemRunGroupActivityBinding>, position: Int) {
        val item = items[position]
        val format = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
        vh.binding.apply {
            coilImage.loadWithNoOpCallbackDefault(runImage, com.alvilio.horse.baselibrary.R.mipmap.product_default)
            activityNameView.text = item.name
            // startTime and endTime are epoch seconds widened to Long milliseconds; a missing one
            // becomes 0 and shows the epoch.
            timeView.text = "${format.format(Date((item.startTime ?: 0) * 1000L))} - ${format.format(Date((item.endTime ?: 0) * 1000L))}"
            csView.text = item.content
            // Only done and end get their own labels; anything else, including null, reads 进行中.
            statusView.text = when (item.status) {
                "done" -> "已取消"
                "end" -> "已结束"
                else -> "进行中"
            }
        }
    }
}
