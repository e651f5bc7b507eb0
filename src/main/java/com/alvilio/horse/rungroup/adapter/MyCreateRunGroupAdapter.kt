/*
 * Lists the run groups the user created, showing image, name, city, activity and member counts,
 * average monthly distance and a review status label. Rows are inflated by reflection on the
 * generated binding. onBindItem fills every field from items at the bound position, replacing
 * missing numbers with zero values.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.databinding.ItemMyCreateRunGroupBinding

class MyCreateRunGroupAdapter(val context: Context) :
    BaseAdapter<RunGroupData, BaseViewHolder<ItemMyCreateRunGroupBinding>>(context) {

    // Inflates the item binding through its generated static inflate method
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemMyCreateRunGroupBinding> {
        val binding = ItemMyCreateRunGroupBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemMyCreateRunGroupBinding
        return BaseViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(vh: BaseViewHolder<ItemMyCreateRunGroupBinding>, position: Int) {
        vh.binding.apply {
            coilImage.loadWithNoOpCallbackDefault(items[position].image, 2131558573)
            runGroupName.text = items[position].name
            city.text = items[position].city
            // A null count_activity shows as 0, giving "0个活动进行中 >".
            tip.text = "${items[position].count_activity ?: 0}个活动进行中 >"
            // A group with no counts and no average reads "0人已参加 | 人均月跑0.00km", because count_user
            // falls back to 0 and per_month_run falls back to "0.00".
            activityTip.text =
                "${items[position].count_user ?: 0}人已参加 | 人均月跑${items[position].per_month_run ?: "0.00"}km"
            status.apply {
                // The when block sets the color as a side effect and also yields the text. Any
                // status other than hidden or waiting clears the text but leaves the previous
                // color in place.
                text = when (items[position].status){
                    "hidden" -> {setTextColor(Color.parseColor("#E63D27"))
                        "审核驳回"}
                    "waiting" -> {setTextColor(Color.parseColor("#165EE9"))
                        "待审核"}
                    else -> ""
                }
            }
        }
    }
}
