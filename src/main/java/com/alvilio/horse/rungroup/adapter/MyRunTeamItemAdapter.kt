/*
 * Binds each RunGroupData into an ItemMyRunnTeamItemBinding row with cover image, name, city,
 * activity and member counts, the monthly running average and a review-status label. Missing
 * counts show 0 and a missing average shows "0.00", so a row without stats still reads as a full
 * sentence.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.databinding.ItemMyRunnTeamItemBinding

class MyRunTeamItemAdapter(
    mContext: Context
) : BaseAdapter<RunGroupData, BaseViewHolder<ItemMyRunnTeamItemBinding>>(mContext) {

    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemMyRunnTeamItemBinding> {
        return BaseViewHolder(ItemMyRunnTeamItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindItem(holder: BaseViewHolder<ItemMyRunnTeamItemBinding>, position: Int) {
        val binding = holder.binding
        binding.coilImage.loadWithNoOpCallbackDefault(
            items[position].image, 2131558573
        )
        binding.runGroupName.text = items[position].name
        binding.city.text = items[position].city
        binding.tip.text = "${items[position].count_activity ?: 0}个活动进行中 >"
        binding.activityTip.text =
            "${items[position].count_user ?: 0}人已参加 | 人均月跑${items[position].per_month_run ?: "0.00"}km"
        // Only "hidden" and "waiting" get a label, and each sets its own text color inside the
        // branch before returning the string that is assigned. Any other status, null included,
        // gives an empty label.
        binding.status.text = when (items[position].status) {
            "hidden" -> {
                binding.status.setTextColor(Color.parseColor("#E63D27"))
                "审核驳回"
            }

            "waiting" -> {
                binding.status.setTextColor(Color.parseColor("#165EE9"))
                "待审核"
            }

            else -> {
                ""
            }
        }
    }
}
