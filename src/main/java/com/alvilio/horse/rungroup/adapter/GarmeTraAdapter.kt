/*
 * Binds each GarmeTraGroupData into the run group activity item layout, reading every text from
 * the row's pk. The cover is one URL shared by all rows. It is set through setRunImage and read
 * only when a row binds.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import com.alvilio.horse.rungroup.databinding.ItemRunGroupActivityBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The PKs a run group takes part in (one row per group entry, its PK linked as pk).
 */
class GarmeTraAdapter(val context: Context) :
    BaseAdapter<GarmeTraGroupData, BaseViewHolder<ItemRunGroupActivityBinding>>(context) {

    private var runImage: String? = null

    val data: List<GarmeTraGroupData> get() = items

    fun setRunImage(url: String?) {
        runImage = url
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemRunGroupActivityBinding> =
        BaseViewHolder(ItemRunGroupActivityBinding.inflate(inflater, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindItem(vh: BaseViewHolder<ItemRunGroupActivityBinding>, position: Int) {
        // pk may be null; every field then falls back, so the row still binds.
        val pk = items[position].pk
        val format = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
        vh.binding.apply {
            coilImage.loadWithNoOpCallbackDefault(runImage, com.alvilio.horse.baselibrary.R.mipmap.product_default)
            activityNameView.text = pk?.name
            // Times are seconds, and multiplying by 1000L gives the Long milliseconds Date needs
            // without Int overflow; a missing time formats as the epoch in the device time zone.
            timeView.text = "${format.format(Date((pk?.startTime ?: 0) * 1000L))} - ${format.format(Date((pk?.endTime ?: 0) * 1000L))}"
            // Only pkType "point" reads 指定PK; a missing mileage leaves just "km" after the label.
            csView.text = "${if (pk?.pkType == "point") "指定PK" else "公开PK"} ${pk?.mileage ?: ""}km"
            // Any other status, null included, shows 进行中.
            statusView.text = when (pk?.status) {
                "done" -> "已取消"
                "end" -> "已结束"
                else -> "进行中"
            }
        }
    }
}
