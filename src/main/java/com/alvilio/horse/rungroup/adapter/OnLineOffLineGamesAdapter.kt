/*
 * Binds GameData entries to ItemOnlineOfflineBinding rows showing image, title, a status label,
 * the registration window and a participant count. The selected state of the image, title and
 * status views marks ended games. Registration start and end are in seconds and are multiplied by
 * 1000 before formatting, and a null time becomes 0.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.GameData
import com.alvilio.horse.rungroup.databinding.ItemOnlineOfflineBinding
import app.util.DateTimeUtils

class OnLineOffLineGamesAdapter(
    mContext: Context
) : BaseAdapter<GameData, BaseViewHolder<ItemOnlineOfflineBinding>>(mContext) {

    val context = mContext
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemOnlineOfflineBinding> =
        BaseViewHolder(ItemOnlineOfflineBinding.inflate(inflater, parent, false))

    override fun onBindItem(holder: BaseViewHolder<ItemOnlineOfflineBinding>, position: Int) {
        val binding = holder.binding
        // Cleared first because rows are reused: otherwise a row that once showed an ended game
        // would keep its selected look for a waiting or running game.
        binding.coilImage.isSelected = false
        binding.nameText.isSelected = false
        binding.statusText.isSelected = false
        binding.coilImage.loadWithNoOpCallback(
            itemList[position].image, 2131558573, 8f
        )
        binding.nameText.text = itemList[position].title
        binding.statusText.text = this.let {
            when (itemList[position].status) {
                "waiting" -> {
                    "未开始"
                }

                "started" -> {
                    "进行中"

                }

                "ended" -> {
                    // Only "ended" sets the selected state, and it does so on all three views.
                    binding.coilImage.isSelected = true
                    binding.nameText.isSelected = true
                    binding.statusText.isSelected = true
                    "已结束"

                }

                else -> {
                    ""
                }
            }
        }
        /**
         * 格式化开始时间和结束时间
         * **/
        binding.timeText.text =
            "报名时间：${DateTimeUtils.formatTime(
                (itemList[position].registrationStartTime ?: 0L) * 1000,
                "MM/dd HH:mm:ss"
            )}-" + "${
                DateTimeUtils.formatTime(
                    (itemList[position].registrationEndTime ?: 0L) * 1000,
                    "MM/dd HH:mm:ss"
                )
            }"
        // A non-zero fake_num wins over real_num; elvis binds tighter than ==, so a null fake_num
        // counts as 0. Example: fake_num null and real_num 12 gives 12, while fake_num 30 gives 30
        // whatever real_num is.
        binding.totalCjText.text =
            "${
                if (itemList[position].fake_num ?: 0 == 0) {
                    itemList[position].real_num ?: 0
                } else {
                    itemList[position].fake_num ?: 0
                }
            }人已参加"

    }
}
