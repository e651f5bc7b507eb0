/*
 * Binds each run record into a list row with a cover image chosen by run type, the distance
 * floored to two decimals, the date, the elapsed time and an average pace. createViewHolder
 * inflates one binding per holder, and onBindItem fills it from items at the given position.
 * Distance and pace both go through the shared decimalFormat, so the pace is computed from the
 * same truncated distance the row shows.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import app.util.DateTimeUtils
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.RunItemData
import com.alvilio.horse.rungroup.databinding.ItemRunDataBinding
import java.math.RoundingMode
import java.text.DecimalFormat

class RunItemDataAdapter(mContext: Context) :
    BaseAdapter<RunItemData, BaseViewHolder<ItemRunDataBinding>>(mContext) {
    /**
     * Built on first use and shared by every row. FLOOR truncates rather than rounds, so a mileage
     * of "5.009" shows as "5.00" and never "5.01".
     */
    val decimalFormat: DecimalFormat by lazy {
        val format = DecimalFormat("0.00")
        format.roundingMode = RoundingMode.FLOOR
        format
    }
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemRunDataBinding> {
        return BaseViewHolder(ItemRunDataBinding.inflate(inflater, parent, false))
    }

    override fun onBindItem(vh: BaseViewHolder<ItemRunDataBinding>, position: Int) {
        val binding = vh.binding
        //根据type判断
        binding.coilImage.loadWithNoOpCallback(
            items[position].image,
            (if (items[position].type == "indoor") {
                R.mipmap.icon_indoor_run_back
            } else {
                com.alvilio.horse.baselibrary.R.mipmap.product_default
            }),
            8f
        )
        // A null mileage is formatted as 0.0 and shows "0.00".
        binding.kilometerView.text =
            decimalFormat.format(items[position].mileage?.toDouble() ?: 0.0).toString()
        // createTime is multiplied by 1000 before date formatting, so it is read as seconds. A
        // null time becomes 0.
        binding.timeView.text = DateTimeUtils.formatTime(
            (items[position].createTime?.toLong() ?: 0L) * 1000L,
            "yyyy-MM-dd"
        )
        // A null spendtime is passed to the formatter as "0".
        binding.spendTimeView.text =
            "时间：${DateTimeUtils.formatHms((items[position].spendtime ?: 0).toString())}"
        // Pace is spendtime divided by the floored mileage, so it matches the shown distance: 1800
        // over "5.009" gives 1800 / 5.00 = 360. Null, empty or floored-to-zero mileage shows a pace of "0"
        // instead of dividing.
        binding.averagePaceView.text = items[position].mileage?.takeIf { it.isNotEmpty() }?.let {
            if (decimalFormat.format(it.toDouble()).toDouble() == 0.0)
                "平均配速：${DateTimeUtils.formatMinutesSeconds("0")}"
            else
                "平均配速：${
                    DateTimeUtils.formatMinutesSeconds(
                        ((items[position].spendtime?.toDouble()
                            ?: 0.0) / decimalFormat.format(it.toDouble()).toDouble()).toString()
                    )
                }"
        } ?: "平均配速：${DateTimeUtils.formatMinutesSeconds("0")}"
    }
}
