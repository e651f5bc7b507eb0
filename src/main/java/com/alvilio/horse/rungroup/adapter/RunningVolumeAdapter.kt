/*
 * Binds the running-volume ranking rows below the top three. Each row shows a rank label, the
 * user's nickname, the total distance with a "km" suffix, and the user's city.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.VTotalRunData
import com.alvilio.horse.rungroup.databinding.ItemRunningVolumeBinding

class RunningVolumeAdapter(mContext: Context) :
    BaseAdapter<VTotalRunData, BaseViewHolder<ItemRunningVolumeBinding>>(mContext) {
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemRunningVolumeBinding> {
        return BaseViewHolder(ItemRunningVolumeBinding.inflate(inflater, parent, false))
    }

    override fun onBindItem(vh: BaseViewHolder<ItemRunningVolumeBinding>, position: Int) {
        val binding = vh.binding
        //因为除去前三，所以加4开始
        binding.positionView.text = "TOP${if (position + 4 < 10) "0" + (position + 4) else position + 4}"
        binding.nameView.text = items[position].user?.nickname
        binding.totalLcView.text = "${items[position].total}km"
        binding.addressView.text = items[position].user?.city
    }
}
