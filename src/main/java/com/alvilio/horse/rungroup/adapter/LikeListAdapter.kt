/*
 * Lists users who gave a like, one row each with a round avatar, a line naming that user, the date
 * of the like and the user's ID. Avatar, nickname and ID are all read through each item's nullable
 * user property.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.LikeUserData
import com.alvilio.horse.rungroup.databinding.ItemLikeListBinding
import app.util.DateTimeUtils

class LikeListAdapter(val mContext: Context) : BaseAdapter<LikeUserData, BaseViewHolder<ItemLikeListBinding>>(mContext) {

    /**
     * 数据绑定
     */
    override fun onBindItem(vh: BaseViewHolder<ItemLikeListBinding>, position: Int) {
        vh.binding.apply {
            val item = items[position].user
            coilImage.loadCircleImage(mContext, item?.avatar, R.mipmap.head_pic)
            tvName.text = "${item?.nickname}赞了你"
            // createTime is multiplied by 1000 before formatting, so it is taken as seconds; for
            // example 1700000000 becomes 1700000000000 ms. A missing time becomes 0.
            tvTime.text = DateTimeUtils.formatTime((items[position].createTime ?: 0) * 1000L, "yyyy-MM-dd")
            tvId.text = "ID：${item?.uuid}"
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemLikeListBinding> {
        val binding = ItemLikeListBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
