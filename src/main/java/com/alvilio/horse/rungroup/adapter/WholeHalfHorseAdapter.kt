/*
 * Shows ranking rows numbered from 4 onward, with name, city and formatted time. The numbering
 * suggests the top three entries are shown elsewhere, since position 0 here is rank 4.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.databinding.ItemWholeHalfHorseBinding
import app.util.DateTimeUtils

class WholeHalfHorseAdapter(mContext: Context) : BaseAdapter<RankingData, BaseViewHolder<ItemWholeHalfHorseBinding>>(mContext) {

    override fun onBindItem(holder: BaseViewHolder<ItemWholeHalfHorseBinding>, position: Int) {
        holder.binding.apply {
            // Rank is position + 4, and ranks below 10 are zero-padded to two digits. Position 0
            // gives "04", and position 6 gives "10".
            val index = position + 4
            tvPosition.text = if (index < 10) "0${index}" else index.toString()
            tvName.text = items[position].name
            tvAddress.text = items[position].city
            // A null spendTime is treated as 0, and the value is turned into a string before
            // formatHms formats it.
            tvTime.text = DateTimeUtils.formatHms((items[position].spendTime ?: 0).toString())
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemWholeHalfHorseBinding> {
        val binding = ItemWholeHalfHorseBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
