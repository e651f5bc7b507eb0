/*
 * Binds each UserCerTwoMessageData request to a row showing the requester's circular avatar,
 * nickname and "ID：" plus uuid. The item's status string then decides whether the row shows the
 * refuse/agree button row or a coloured status label. Button taps do not change anything here;
 * they are passed to the caller-assigned listener as the row position plus a numeric action code,
 * so the host decides what refusing or agreeing does.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.bean.response.UserCerTwoMessageData
import com.alvilio.horse.rungroup.databinding.ItemAuxiliaryMessageBinding

class AuxiliaryMessageAdapter(val mContext: Context) :
    BaseAdapter<UserCerTwoMessageData, BaseViewHolder<ItemAuxiliaryMessageBinding>>(mContext) {


    /**
     * Callback for the row buttons: actionType 1 comes from refuseButton and 2 from agreeButton.
     */
    interface ActionListener {
        fun onAction(position: Int, actionType: Int)
    }

    /**
     * Null until a caller assigns it; taps on either button are silently dropped while it is null.
     */
    var listener: ActionListener? = null

    fun getContext(): Context = mContext
    override fun onBindItem(holder: BaseViewHolder<ItemAuxiliaryMessageBinding>, position: Int) {
        val binding = holder.binding
        // head_pic from the base library resources is passed as the fallback image.
        binding.image.loadCircleImage(
            mContext,
            items[position].user1.avatar,
            R.mipmap.head_pic
        )
        binding.nameText.text = items[position].user1.nickname
        binding.idText.text = "ID：" + items[position].user1.uuid


        // Only "waiting" shows the action row; the three final states hide it and show a label
        // instead. A status matching none of the four branches changes neither view, so a recycled
        // holder keeps whatever its previous item set.
        when (items[position].status) {
            "timeout" -> {
                binding.lineAction.hideView()
                binding.tvFUTip.showView()
                binding.tvFUTip.text = "已超时"
                // "timeout" and "nopass" share this colour, while "pass" uses a different one.
                binding.tvFUTip.setTextColor(Color.parseColor("#E63D27"))
            }

            "nopass" -> {
                binding.lineAction.hideView()
                binding.tvFUTip.showView()
                binding.tvFUTip.text = "已拒绝"
                binding.tvFUTip.setTextColor(Color.parseColor("#E63D27"))
            }

            "pass" -> {
                binding.lineAction.hideView()
                binding.tvFUTip.showView()
                binding.tvFUTip.text = "已辅助"
                binding.tvFUTip.setTextColor(Color.parseColor("#66000000"))
            }

            "waiting" -> {
                binding.lineAction.showView()
                binding.tvFUTip.hideView()

            }
        }

        // The lambda captures position at bind time, so if items move without a rebind the
        // listener gets the index the row had when it was last bound.
        binding.refuseButton.setOnClickListener { listener?.onAction(position, 1) }
        binding.agreeButton.setOnClickListener { listener?.onAction(position, 2) }
    }

    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): BaseViewHolder<ItemAuxiliaryMessageBinding> {
        // Calls the generated binding's static inflate(LayoutInflater, ViewGroup, Boolean) through
        // reflection with false, so the row view is created against parent but not attached to it
        // here.
        val binding = ItemAuxiliaryMessageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemAuxiliaryMessageBinding
        return BaseViewHolder(binding)
    }
}
