/*
 * Lists games the user has signed up for, showing each game's image, title, "报名时间" sign-up time
 * and a status label. The label is derived from the game's status string and is left blank for any
 * other value, including when game is null.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.databinding.ItemCompletedGameItemBinding

class CompletedGameAdapter(mContext: Context) : BaseAdapter<GameUserData, BaseViewHolder<ItemCompletedGameItemBinding>>(mContext) {
    override fun onBindItem(holder: BaseViewHolder<ItemCompletedGameItemBinding>, position: Int) {
        val binding = holder.binding
        // game may be null; then null image and title values are passed on, and product_default is
        // passed as the fallback image.
        binding.coilImage.loadWithNoOpCallback(itemList[position].game?.image, com.alvilio.horse.baselibrary.R.mipmap.product_default, 8f)
        binding.tvName.text = itemList[position].game?.title
        binding.tvTime.text = "报名时间：${itemList[position].createTimeText}"
        // "started", "ended" and "waiting" map to in progress, ended and not started. Any other
        // value, or a null game, sets an empty string, so a recycled row does not keep the
        // previous row's status.
        binding.tvStatus.text = when (itemList[position].game?.status) {
            "started" -> {
                "进行中"
            }

            "ended" -> {
                "已结束"
            }

            "waiting" -> {
                "未开始"
            }

            else -> {
                ""
            }
        }

    }

    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): BaseViewHolder<ItemCompletedGameItemBinding> {
        // Inflates the binding through a reflective call to its static inflate method, with
        // attachToParent false, and casts the result to the binding type.
        val binding = ItemCompletedGameItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemCompletedGameItemBinding
        return BaseViewHolder(binding)
    }
}
