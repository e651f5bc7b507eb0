/*
 * Shows run-group photos with a review-status badge and an optional multi-select mode.
 * selectionMode decides whether each row shows its checkbox and what a tap on the image does. In
 * selection mode a tap flips the item's isChecked flag and rebinds that row; otherwise the tap is
 * forwarded to clickListener with the position. The caller owns selectionMode, so rows already on
 * screen keep their old checkbox visibility until they are rebound.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.RunGroupImagesData
import com.alvilio.horse.rungroup.databinding.ItemSportsPhotosBinding

class SportsPhotosAdapter(mContext: Context) :
    BaseAdapter<RunGroupImagesData, BaseViewHolder<ItemSportsPhotosBinding>>(mContext) {
    /**
     * When this is null, taps outside selection mode do nothing.
     */
    var clickListener: OnPhotoClickListener? = null
    val context = mContext
    /**
     * Read on every bind and inside every tap. Changing it does not redraw bound rows by itself.
     */
    var selectionMode = false
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemSportsPhotosBinding> {
        return BaseViewHolder(ItemSportsPhotosBinding.inflate(inflater, parent, false))
    }

    override fun onBindItem(vh: BaseViewHolder<ItemSportsPhotosBinding>, position: Int) {
        val binding = vh.binding
        binding.coilImage.loadWithNoOpCallback(items[position].image, 2131558573, 8f)
        // Hidden first so a recycled holder never keeps the badge of an earlier item. Only the two
        // statuses below show it again.
        binding.tvStatus.hideView()
        //-----设置状态
        when (items[position].status) {//waiting审核中hidden审核未通过
            "waiting" -> {
                binding.tvStatus.showView()
                binding.tvStatus.text = "审核中"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_wating_photo)
            }

            "hidden" -> {
                binding.tvStatus.showView()
                binding.tvStatus.text = "审核未通过"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_hidden_photo)
            }

            else -> binding.tvStatus.hideView()
        }
        // A null isChecked counts as unchecked.
        binding.checkBoxIcon.isChecked = items[position].isChecked ?: false

        if (selectionMode) {
            binding.checkBoxIcon.showView()
        } else {
            binding.checkBoxIcon.hideView()

        }
        // Replaced on every bind, so each holder carries a single listener for its current item.
        binding.coilImage.setOnClickListener {
            if (selectionMode) {
                items[position].isChecked = !(items[position].isChecked ?: false) // 切换选中状态
                // Rebinding this row redraws the checkbox from the flipped flag.
                notifyItemChanged(position)  // 刷新该项显示
            } else {
                clickListener?.onPhotoClick(position)
            }
        }
    }

    interface OnPhotoClickListener {
        fun onPhotoClick(position: Int)
    }
}
