/*
 * Lists CustomerQuestionData items, one row per question. createViewHolder inflates a question
 * row, and onBindItem writes the item's q text into it.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.CustomerQuestionData
import com.alvilio.horse.rungroup.databinding.ItemCustomerQuestionBinding

class CustomerQuestionAdapter(val mContext: Context) : BaseAdapter<CustomerQuestionData, BaseViewHolder<ItemCustomerQuestionBinding>>(mContext) {

    /**
     * 数据绑定
     */
    override fun onBindItem(vh: BaseViewHolder<ItemCustomerQuestionBinding>, position: Int) {
        // Only the question text is bound; nothing else from the item reaches the row, so a null q
        // leaves the text view empty.
        vh.binding.tvQuestion.text = itemList[position].q
    }

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemCustomerQuestionBinding> {
        val binding = ItemCustomerQuestionBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
