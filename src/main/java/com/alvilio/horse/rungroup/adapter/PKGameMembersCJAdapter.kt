/*
 * Binds one row per member in a game's member results list, showing the avatar, the nickname and a
 * result that is either a total time or a pace, chosen by displayMode. Its time and pace logic
 * matches the group details rows, but it has no rank column. displayMode is read at bind time, so
 * it must be set before binding.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.databinding.ItemPkGameMemeberCjBinding
import app.util.DateTimeUtils

class PKGameMembersCJAdapter(mContext: Context) :
    BaseAdapter<GarmeTraUserData, BaseViewHolder<ItemPkGameMemeberCjBinding>>(mContext) {

    val context: Context = mContext

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemPkGameMemeberCjBinding> {
        val binding = ItemPkGameMemeberCjBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<ItemPkGameMemeberCjBinding>, position: Int) {
        val binding = holder.binding
        binding.coilImage.loadCircleImage(context, items[position].user?.avatar, R.mipmap.head_pic)
        binding.nameText.text = items[position].user?.nickname
        // Only the exact string "time" selects the total time; null or any other value shows the
        // pace.
        binding.cjText.text = if (displayMode == "time") {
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
