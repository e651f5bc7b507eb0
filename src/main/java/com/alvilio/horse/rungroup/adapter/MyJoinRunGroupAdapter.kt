/*
 * Lists the run groups the user has joined, with every shown field read from the nested group of
 * each membership record. Rows are inflated by reflection on the generated binding. onBindItem
 * sets the image, name, city, activity count and the member and monthly-distance summary.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.databinding.ItemMyJoinRunGroupBinding

class MyJoinRunGroupAdapter(val context: Context) :
    BaseAdapter<RunGroupUserData, BaseViewHolder<ItemMyJoinRunGroupBinding>>(context) {

    // Inflates the item binding through its generated static inflate method
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemMyJoinRunGroupBinding> {
        val binding = ItemMyJoinRunGroupBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemMyJoinRunGroupBinding
        return BaseViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(vh: BaseViewHolder<ItemMyJoinRunGroupBinding>, position: Int) {
        vh.binding.apply {
            // Every field is read through group?. A membership without a group therefore passes
            // null for the image, name and city, while the counts show 0 and the average shows
            // "0.00".
            coilImage.loadWithNoOpCallbackDefault(items[position].group?.image, 2131558573)
            runGroupName.text = items[position].group?.name
            tip.text = "${items[position].group?.count_activity ?: 0}个活动进行中 >"
            city.text = items[position].group?.city
            cj.text =
                "${items[position].group?.count_user ?: 0}人已参加 | 人均月跑${items[position].group?.per_month_run ?: "0.00"}km"
        }
    }
}
