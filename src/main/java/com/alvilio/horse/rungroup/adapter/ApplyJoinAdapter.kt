/*
 * Binds join requests into rows showing avatar, nickname and ID. Each request's status chooses
 * between refuse and agree buttons or a coloured result label. Button clicks go to the public
 * listener with the row position and an action code; when no listener is assigned they are
 * dropped.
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
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageData
import com.alvilio.horse.rungroup.databinding.ItemApplyJoinBinding

class ApplyJoinAdapter(val mContext: Context) : BaseAdapter<UserActionsMessageData,BaseViewHolder<ItemApplyJoinBinding>>(mContext) {

    interface ApplyActionListener {
        fun onAction(position: Int, action: Int) // action: 1=refuseButton 点击, 2=agreeButton 点击
    }

    var listener: ApplyActionListener? = null

    override fun onBindItem(holder: BaseViewHolder<ItemApplyJoinBinding>, position: Int) {
        val binding = holder.binding
        binding.image.loadCircleImage(mContext, items[position].user.avatar, R.mipmap.head_pic)
        binding.nameText.text = items[position].user.nickname
        binding.idText.text = "ID：" + items[position].user.uuid
        // "normal" maps to a grey agreed label, "hidden" to a red refused label, and "waiting" to
        // the action row. Any other value changes neither view.
        when(items[position].status){
            "normal" -> {
                binding.actionLine.hideView()
                binding.fuTip.showView()
                binding.fuTip.text = "已同意"
                binding.fuTip.setTextColor(Color.parseColor("#66000000"))
            }
            "hidden" -> {
                binding.actionLine.hideView()
                binding.fuTip.showView()
                binding.fuTip.text = "已拒绝"
                // This colour is given in RRGGBB form with no alpha, which parseColor accepts
                // alongside the AARRGGBB form used for the grey label.
                binding.fuTip.setTextColor(Color.parseColor("#E63D27"))
            }
            "waiting" -> {
                binding.actionLine.showView()
                binding.fuTip.hideView()
            }
        }

        // Each lambda captures the position at bind time. Action 1 means refuse and 2 means agree.
        binding.refuseButton.setOnClickListener {
            listener?.onAction(position, 1)
        }

        binding.agreeButton.setOnClickListener {
            listener?.onAction(position, 2)
        }
    }

    /**
     * Inflates the binding through its static inflate method, invoked with a null receiver and
     * false so the row stays unattached to the parent.
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemApplyJoinBinding> {
        // 使用反射方法调用binding的创建
        val binding = ItemApplyJoinBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemApplyJoinBinding

        return BaseViewHolder(binding)
    }

}
