/*
 * Binds rows of recent competitions, showing an image, the title, the registration window and a
 * participant count. The start and end of registration are stored in seconds, scaled to
 * milliseconds, formatted with the same pattern and joined with "-".
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.GameData
import com.alvilio.horse.rungroup.databinding.ItemRecentCmpetitionsBinding
import app.util.DateTimeUtils

class RecentCompetitionsAdapter(mContext: Context) :
    BaseAdapter<GameData, BaseViewHolder<ItemRecentCmpetitionsBinding>>(mContext) {

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemRecentCmpetitionsBinding> {
        val binding = ItemRecentCmpetitionsBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<ItemRecentCmpetitionsBinding>, position: Int) {
        val binding = holder.binding
        binding.coilImage.loadWithNoOpCallback(itemList[position].image, 2131558573, 8f)
        binding.nameView.text = itemList[position].title
        // A null start or end time becomes 0 and is formatted as the epoch rather than failing.
        binding.timeView.text =
            DateTimeUtils
                .formatTime((itemList[position].registrationStartTime ?: 0L) * 1000, "MM/dd HH:mm:ss") + "-" +
                    DateTimeUtils
                        .formatTime((itemList[position].registrationEndTime ?: 0L) * 1000, "MM/dd HH:mm:ss")

        // A nonzero fake_num replaces real_num. With fake_num 0 and real_num 37 the row shows
        // "37人已参加", while fake_num 50 shows "50人已参加" whatever real_num is. Null counts are treated
        // as 0.
        binding.totalCjView.text =
            if ((itemList[position].fake_num ?: 0) == 0) {
                "${itemList[position].real_num ?: 0}人已参加"
            } else {
                "${itemList[position].fake_num ?: 0}人已参加"
            }
    }
}
