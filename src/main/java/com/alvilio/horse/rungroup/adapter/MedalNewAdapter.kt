/*
 * Binds a list of medal records to item views, one per row. createViewHolder builds each row by
 * calling the generated binding's static inflate method through reflection, using the inflater
 * inherited from BaseAdapter. onBindItem then fills in the medal name and image from itemList at
 * the bound position.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.ItemMedalNewBinding

/**
 * 获得勋章
 */
class MedalNewAdapter(mContext: Context) :
    BaseAdapter<UserMedalData, BaseViewHolder<ItemMedalNewBinding>>(mContext) {

    // Inflates the item binding through its generated static inflate method
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemMedalNewBinding> {
        // Passing false as the last argument creates the view without attaching it to parent. The
        // cast throws if the method returns any other type.
        val binding = ItemMedalNewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemMedalNewBinding
        return BaseViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(vh: BaseViewHolder<ItemMedalNewBinding>, position: Int) {
        vh.binding.apply {
            medalName.text = itemList[position].medalName
            // The row reads from the inherited itemList rather than items, indexed by position.
            coilImage.loadWithNoOpCallbackDefault(itemList[position].medalImage, 2131558573)
        }
    }
}
