/*
 * Binds rows of group PK invitations, showing each group's avatar and name and a status label
 * derived from the status string. Only "starting" and "done" produce a label and a colour. Any
 * other status, null included, leaves the label empty.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import com.alvilio.horse.rungroup.databinding.ItemPkInvitationRecordBinding

class PKInvitationRecordAdapter(mContext: Context) :
    BaseAdapter<GarmeTraGroupData, BaseViewHolder<ItemPkInvitationRecordBinding>>(mContext) {

    val context: Context = mContext

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemPkInvitationRecordBinding> {
        val binding = ItemPkInvitationRecordBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<ItemPkInvitationRecordBinding>, position: Int) {
        val binding = holder.binding
        binding.coilImage.loadCircleImage(context, items[position].group?.image, R.mipmap.head_pic)
        binding.nameText.text = items[position].group?.name

        // "starting" shows the pending-agreement text in grey. "done" shows the agreed text in
        // blue.
        if (items[position].status == "starting") {
            binding.statusText.text = "待同意"
            binding.statusText.setTextColor(Color.parseColor("#E5999999"))
        } else if (items[position].status == "done") {
            binding.statusText.text = "已同意"
            binding.statusText.setTextColor(Color.parseColor("#165EE9"))
        } else {
            // Only the text is cleared here, so the view's colour stays as it was last set.
            binding.statusText.text = ""
        }

    }
}
