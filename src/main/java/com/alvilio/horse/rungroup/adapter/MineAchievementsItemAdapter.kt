/*
 * Shows a user's race results: upload date, best-result checkbox, distance, finish time and review
 * status. Callers set two optional listeners, both called with the row position: actionListener
 * handles the edit button and itemClickListener handles the set-best row. isMineGame is fixed at
 * construction and decides whether the edit button is visible and whether set-best taps are
 * forwarded.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.rungroup.databinding.ItemMineAchievementsBinding
import app.util.DateTimeUtils

/**
 * 我的成绩
 */
class MineAchievementsItemAdapter(mContext: Context, val isMineGame: Boolean) :
    BaseAdapter<UserGradeData, BaseViewHolder<ItemMineAchievementsBinding>>(mContext) {
    /**
     * Both listeners are nullable, and a tap whose listener is null does nothing.
     */
    var itemClickListener: OnAchievementClickListener? = null
    var actionListener: OnActionClickListener? = null

    interface OnActionClickListener {
        fun onAction(position: Int)
    }

    interface OnAchievementClickListener {
        fun onItemClick(position: Int)
    }

    // Inflates the item binding through its generated static inflate method
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemMineAchievementsBinding> {
        val binding = ItemMineAchievementsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemMineAchievementsBinding
        return BaseViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(vh: BaseViewHolder<ItemMineAchievementsBinding>, position: Int) {
        vh.binding.apply {
            // update_time is multiplied by 1000 before formatting, so it is treated as seconds,
            // for example 1000 becomes 1000000. A null time is passed as 0.
            timeUpload.text =
                "${DateTimeUtils.formatTime((items[position].update_time ?: 0L) * 1000, "yyyy-MM-dd")}上传"
            checkbox.isChecked = items[position].is_better == 1
            // Only game_type "half" shows the half-marathon distance in km. Any other value, null
            // included, shows the full marathon distance.
            totalLc.text = if (items[position].game_type == "half") "21.0975" else "42.195"
            totalTime.text =
                DateTimeUtils.formatHms((items[position].spend_time ?: 0L).toString())
            status.apply {
                // A status other than waiting, hidden or normal changes neither the text nor the
                // color, so the view keeps whatever the holder showed before.
                when (items[position].status) {
                    "waiting" -> {
                        setTextColor(Color.parseColor("#165EE9"))
                        text = "审核中"
                    }

                    "hidden" -> {
                        setTextColor(Color.parseColor("#E63D27"))
                        text = "审核失败"
                    }

                    "normal" -> {
                        setTextColor(Color.parseColor("#66000000"))
                        text = "审核通过"
                    }
                }
            }
            // INVISIBLE hides the button but keeps its space in the layout, which GONE would not.
            edit.visibility = if (isMineGame) View.VISIBLE else View.INVISIBLE
            edit.setOnClickListener {
                actionListener?.onAction(position)
            }
            // The handler is always attached, but it forwards taps only when isMineGame is true.
            // The checkbox state here comes only from is_better.
            setBetterLine.setOnClickListener {
                if (isMineGame) {
                    itemClickListener?.onItemClick(position)
                }
            }
        }
    }
}
