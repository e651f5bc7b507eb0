/*
 * Binds user action messages into list rows, each showing avatar, nickname, ID and message
 * content. The item's status decides whether the refuse and agree buttons or a result label
 * appear. Button clicks go to an optional listener set from outside, along with the row position
 * and an action code.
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
import com.alvilio.horse.rungroup.databinding.ItemActivityMessageBinding

class ActivityMessageAdapter(val mContext : Context) :
    BaseAdapter<UserActionsMessageData, BaseViewHolder<ItemActivityMessageBinding>>(mContext) {



    override fun onBindItem(holder: BaseViewHolder<ItemActivityMessageBinding>, position: Int) {
        val binding = holder.binding
        binding.image.loadCircleImage(mContext, items[position].user.avatar, R.mipmap.head_pic)
        binding.nameText.text = items[position].user.nickname
        binding.idText.text = "ID：" + items[position].user.uuid
        binding.tipContentText.text = items[position].content

        // "normal" shows a grey agreed label, "hidden" shows a red refused label, and "waiting"
        // shows the action buttons instead. No other status value changes either view.
        when(items[position].status){
            "normal" -> {
                binding.lineAction.hideView()
                binding.tvFUTip.showView()
                binding.tvFUTip.text = "已同意"
                // The colour is given in AARRGGBB form, so 0x66 alpha makes it black at about 40%
                // opacity (102/255).
                binding.tvFUTip.setTextColor(Color.parseColor("#66000000"))
            }
            "hidden" -> {
                binding.lineAction.hideView()
                binding.tvFUTip.showView()
                binding.tvFUTip.text = "已拒绝"
                binding.tvFUTip.setTextColor(Color.parseColor("#E63D27"))
            }
            "waiting" -> {
                binding.lineAction.showView()
                binding.tvFUTip.hideView()
            }
        }

        // Each click lambda captures the position at bind time. Action 1 is sent for refuse and 2
        // for agree, matching the contract of ActivityActionListener.
        binding.refuseButton.setOnClickListener {
            listener?.onAction(position, 1)
        }

        binding.agreeButton.setOnClickListener {
            listener?.onAction(position, 2)
        }
    }

    interface ActivityActionListener {
        fun onAction(position: Int, action: Int) // action: 1=refuseButton 点击, 2=agreeButton 点击
    }

    /**
     * This is null until a caller sets it, and while it is null the safe calls above drop clicks.
     */
    var listener: ActivityActionListener? = null

    fun setActivityActionListener(listener: ActivityActionListener) {
        this.listener = listener
    }

    fun getContext(): Context = mContext

    /**
     * Inflates the generated binding by calling its static inflate(LayoutInflater, ViewGroup,
     * Boolean) through reflection, so invoke takes null as the receiver. Passing false means the
     * row is not attached to the parent during inflation.
     */
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemActivityMessageBinding> = BaseViewHolder(
        ItemActivityMessageBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemActivityMessageBinding
    )

}
