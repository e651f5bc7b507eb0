/*
 * Lists protocol entries by placing each entry's name in the left text of a bar view inside rows
 * built from a reflectively inflated binding.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.ProtocolData
import com.alvilio.horse.rungroup.databinding.ItemAgreementBinding

class AgreementAdapter(mContext: Context) : BaseAdapter<ProtocolData,BaseViewHolder<ItemAgreementBinding>>(mContext){

    override fun onBindItem(holder: BaseViewHolder<ItemAgreementBinding>, position: Int) {
        holder.binding.agreementBar.setLeftText(items[position].name)
    }

    /**
     * The generated binding's inflate is static, so invoke takes null as the receiver. Passing
     * false leaves the row unattached so the list can attach it later.
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemAgreementBinding> {
        // 使用反射方法调用binding的创建
        val inflateMethod = ItemAgreementBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

        val binding = inflateMethod.invoke(
            null,
            inflater,
            parent,
            false
        ) as ItemAgreementBinding

        return BaseViewHolder(binding)
    }

}
