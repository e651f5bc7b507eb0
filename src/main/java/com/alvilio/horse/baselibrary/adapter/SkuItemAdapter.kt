/*
 * Shows one row per SKU attribute group: the group name plus a label set of its child values.
 * Tapping a value makes it the only checked child of that group. The click handler changes the
 * checked flags on the bound data and then rebinds the whole list.
 */
package com.alvilio.horse.baselibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.bean.GoodsSKUData
import com.alvilio.horse.baselibrary.databinding.ItemSkuItemBinding

class SkuItemAdapter(val mContext: Context) :
    BaseAdapter<GoodsSKUData, BaseViewHolder<ItemSkuItemBinding>>(mContext) {

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemSkuItemBinding> {
        // Inflate the binding through its static inflate(LayoutInflater, ViewGroup, boolean) method
        val binding = ItemSkuItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemSkuItemBinding
        return BaseViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<ItemSkuItemBinding>, position: Int) {
        holder.binding.tvTitle.text = itemList[position].name
        val labels = holder.binding.labelsView
        // Each child is shown by its value text; the label and index arguments go unused.
        labels.setLabels(items[position].goodsChild
        ) { label, index, data -> data.value }
        labels.setOnLabelClickListener { label, data, index ->
            // Only the clicked value stays checked
            for ((i,item) in itemList[position].goodsChild.withIndex()) {
                // Tapping index 1 of three children sets checked to false, true, false.
                item.checked = index == i
            }
            notifyDataSetChanged()
        }
    }
}
