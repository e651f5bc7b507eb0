/*
 * Binds one row per group in a ranked list of group results, showing the rank, the group's avatar
 * and name, and either a total time or a pace. The base adapter supplies the inflater and the item
 * list. createViewHolder inflates the row binding, and onBindItem fills it for a given position.
 * displayMode is read on every bind, so set it before rows are bound, or rebind the list after
 * changing it.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import com.alvilio.horse.rungroup.databinding.ItemPkGameDetailsBinding
import app.util.DateTimeUtils

class PKGameDetailsAdapter(mContext: Context) :
    BaseAdapter<GarmeTraGroupData, BaseViewHolder<ItemPkGameDetailsBinding>>(mContext) {

    val context: Context = mContext

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemPkGameDetailsBinding> {
        val binding = ItemPkGameDetailsBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<ItemPkGameDetailsBinding>, position: Int) {
        val binding = holder.binding
        // The rank is the one-based list position, so the order of the items decides it: index 0
        // shows "1".
        binding.positionText.text = "${position + 1}"
        binding.coilImage.loadCircleImage(context, items[position].group?.image, R.mipmap.head_pic)
        binding.nameText.text = items[position].group?.name
        // Any value other than "time", null included, falls through to the pace branch.
        binding.timeText.text = if (displayMode == "time") {
            DateTimeUtils.formatHms((items[position].totalSecond ?: 0).toString())
        } else {
            // Pace: total seconds divided by mileage
            if ((items[position].totalSecond ?: 0) != 0 && (items[position].mileage ?: "0").toDouble() != 0.0) {
                DateTimeUtils.formatMinutesSeconds(
                    ((items[position].totalSecond ?: 0).toDouble() / (items[position].mileage ?: "0").toDouble()).toString()
                )
            } else {
                DateTimeUtils.formatMinutesSeconds("0")
            }
        }
    }
    var displayMode: String? = null

}
