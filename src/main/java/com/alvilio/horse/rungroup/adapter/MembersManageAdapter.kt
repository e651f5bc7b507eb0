/*
 * Lists run-group members, showing each one's avatar, nickname and a delete button. The delete
 * button appears only when isRegimental is true and the row's userId differs from the id returned
 * by UserPrefs.userIdProvider(). Taps on the button go to onItemClickListener2 with the bound
 * position, and callers assign that listener after construction.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.databinding.ItemMembersManageBinding
import app.datastore.reader.UserPrefs

class MembersManageAdapter(val context: Context, val isRegimental: Boolean) :
    BaseAdapter<RunGroupUserData, BaseViewHolder<ItemMembersManageBinding>>(context) {

    /**
     * Callback for the delete button, given the adapter position captured when the row was bound.
     */
    interface OnMemberClickListener {
        fun onItemClick(position: Int)
    }

    var onItemClickListener2: OnMemberClickListener? = null

    // Inflates the item binding through its generated static inflate method
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemMembersManageBinding> {
        val binding = ItemMembersManageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemMembersManageBinding
        return BaseViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(vh: BaseViewHolder<ItemMembersManageBinding>, position: Int) {
        vh.binding.apply {
            coilImage.loadCircleImage(context, items[position].user?.avatar, R.mipmap.head_pic)
            name.text = items[position].user?.nickname
            // For example, with isRegimental false every row hides the button. With true, only the
            // row whose userId equals the current user id hides it, and every other row shows it.
            deleteMember.visibility =
                if (!isRegimental || UserPrefs.userIdProvider() == items[position].userId) android.view.View.GONE else android.view.View.VISIBLE
            // The click handler is replaced on every bind, so it always reports the latest
            // position. While onItemClickListener2 is null, a tap does nothing.
            deleteMember.setOnClickListener {
                onItemClickListener2?.onItemClick(position)
            }
        }
    }
}
