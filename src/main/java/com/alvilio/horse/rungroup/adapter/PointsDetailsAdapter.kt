/*
 * Binds rows of a points history log. Each row shows the log type as a fixed label, the date, the
 * signed score change and the balance afterwards. Both the sign and the selected state come from
 * comparing the after and before balances, not from the score itself.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.UserScoreLogData
import com.alvilio.horse.rungroup.databinding.ItemPointsDetailsBinding
import app.util.DateTimeUtils

class PointsDetailsAdapter(mContext: Context) :
    BaseAdapter<UserScoreLogData, BaseViewHolder<ItemPointsDetailsBinding>>(mContext) {

    val context: Context = mContext

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemPointsDetailsBinding> {
        val binding = ItemPointsDetailsBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<ItemPointsDetailsBinding>, position: Int) {
        val binding = holder.binding
        // Unknown or null types show an empty label.
        binding.nameText.text = when (items[position].type) {
            "run_full" -> "全马"
            "run_half" -> "半马"
            "add_game" -> "报名赛事"
            "add_run_group" -> "加入跑团"
            "add_run_group_pk" -> "加入跑团pk"
            "user_cert" -> "安全官认证"
            "run_add_per_day" -> "每日一次跑步"
            else -> ""
        }
        // createTime is in seconds and is scaled to milliseconds; a null value becomes 0.
        binding.timeText.text = DateTimeUtils.formatTime((items[position].createTime ?: 0) * 1000L,"yyyy年MM月dd日")
        // The direction comes from the balances. With after 120, before 100 and score 20, the row
        // shows "+20". Equal balances, or both null (counted as 0), show "-" followed by the
        // score.
        binding.pointsText.text =
            if ((items[position].after ?: 0) > (items[position].before ?: 0)) "+" + items[position].score else "-" + items[position].score
        // Selected marks a gain, using the same comparison as the sign, so the two always agree.
        binding.pointsText.isSelected = (items[position].after ?: 0) > (items[position].before ?: 0)

        binding.scoreText.text = "积分余额：" + items[position].after
    }

}
