/*
 * Binds each RunGroupUserData into a member row with avatar, nickname, role label and total
 * distance. The role comes from comparing the row's userId with the user id of the group the row
 * carries, so no other list is needed.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.databinding.ItemRunGroupMembersBinding

/**
 * A run group's members: the leader (the group's own user) is marked 团长.
 */
class RunGroupMembersItemAdapter(val context: Context) :
    BaseAdapter<RunGroupUserData, BaseViewHolder<ItemRunGroupMembersBinding>>(context) {

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemRunGroupMembersBinding> =
        BaseViewHolder(ItemRunGroupMembersBinding.inflate(inflater, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindItem(vh: BaseViewHolder<ItemRunGroupMembersBinding>, position: Int) {
        val item = items[position]
        vh.binding.apply {
            coilImage.loadWithNoOpCallbackDefault(item.user?.avatar, com.alvilio.horse.baselibrary.R.mipmap.product_default)
            nameOneView.text = item.user?.nickname
            // The explicit null check stops two missing ids from counting as a match, so a row
            // without group data reads 成员.
            idOneView.text = if (item.group?.userId != null && item.group?.userId == item.userId) "团长" else "成员"
            // A missing total shows as 0.0, giving 累计跑量0.0km.
            ljplView.text = "累计跑量${item.totalMileage ?: 0.0}km"
        }
    }
}
