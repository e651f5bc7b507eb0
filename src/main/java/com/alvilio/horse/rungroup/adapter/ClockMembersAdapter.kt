/*
 * Renders one avatar view per string item in a strip where each avatar except the last gets a
 * negative right margin, so neighbours overlap. Margins are set again on every bind, because
 * recycled holders move between positions.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.databinding.ItemClockMembersBinding
import app.util.ScreenUtil

class ClockMembersAdapter(val mContext: Context) :
    BaseAdapter<String, BaseViewHolder<ItemClockMembersBinding>>(mContext) {

    /**
     * Changes the view only when its layout params support margins; otherwise it does nothing.
     * requestLayout is called because changing the params object alone does not trigger a new
     * layout pass.
     */
    fun setViewMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    override fun onBindItem(holder: BaseViewHolder<ItemClockMembersBinding>, position: Int) {
        val binding = holder.binding
        // The last item is explicitly reset to zero margins, because a recycled holder may still
        // carry the overlap from an earlier position. Example: with 3 items, positions 0 and 1 get
        // -9dp and position 2 gets none.
        if (position == itemList.size - 1) {
            setViewMargins(binding.coilImage, 0, 0, 0, 0)
        } else {
            // Negative right margin makes neighbouring avatars overlap
            setViewMargins(binding.coilImage, 0, 0, ScreenUtil.dp2px(mContext, -9f), 0)
        }
    }

    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): BaseViewHolder<ItemClockMembersBinding> {
        val binding = ItemClockMembersBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemClockMembersBinding
        return BaseViewHolder(binding)
    }
}
