/*
 * Binds the members signed up for a run-group activity. Each row shows a circular avatar, the
 * nickname and the distance run in kilometres. onBindItem reads all three from the item's user and
 * mileage fields at the given position.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.databinding.ItemSignRunMemberBinding
import java.math.RoundingMode
import java.text.DecimalFormat

class SignRunMemberAdapter(mContext: Context) :
    BaseAdapter<RunGroupActivityUserData, BaseViewHolder<ItemSignRunMemberBinding>>(mContext) {
    /**
     * Kept so loadCircleImage can be given a Context at bind time.
     */
    val context = mContext
    /**
     * Created once and shared by all rows. FLOOR truncates, so 3.456 shows as "3.45" rather than
     * "3.46".
     */
    val decimalFormat: DecimalFormat by lazy {
        val format = DecimalFormat("0.00")
        format.roundingMode = RoundingMode.FLOOR
        format
    }
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemSignRunMemberBinding> {
        return BaseViewHolder(ItemSignRunMemberBinding.inflate(inflater, parent, false))
    }

    override fun onBindItem(vh: BaseViewHolder<ItemSignRunMemberBinding>, position: Int) {
        val binding = vh.binding
        // Falls back to the shared head_pic image when there is no avatar or no user.
        binding.coilImageOne.loadCircleImage(
            context,
            items[position].user?.avatar,
            com.alvilio.horse.baselibrary.R.mipmap.head_pic
        )
        binding.tvName.text = items[position].user?.nickname
        // A null mileage shows "0.00公里", and 12.999 shows "12.99公里".
        binding.tvLong.text =
            "${decimalFormat.format(items[position].mileage ?: 0.0)}公里"
    }
}
