/*
 * Lists run group members with a circular avatar, a nickname and a check mark that shows only when
 * the item's checked flag is true. Selection state lives in the RunGroupUserData items themselves,
 * so a change to a selection shows up once checked is updated and the row is rebound. The adapter
 * sets no click handling.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.databinding.ItemTransferBinding

class ChooseGroupMembersAdapter(val mContext: Context) :
    BaseAdapter<RunGroupUserData, BaseViewHolder<ItemTransferBinding>>(mContext) {

    override fun onBindItem(holder: BaseViewHolder<ItemTransferBinding>, position: Int) {
        val binding = holder.binding
        // user may be null; then a null avatar and nickname are passed on, with head_pic given as
        // the fallback image.
        binding.coilImageOne.loadCircleImage(mContext, items[position].user?.avatar, R.mipmap.head_pic)
        binding.tvName.text = items[position].user?.nickname
        // A null checked counts as unchecked, and GONE removes the check icon from the layout
        // instead of leaving a blank space.
        binding.ivChecked.visibility = if (items[position].checked == true) View.VISIBLE else View.GONE
    }

    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): BaseViewHolder<ItemTransferBinding> {
        val binding = ItemTransferBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemTransferBinding
        return BaseViewHolder(binding)
    }
}
