/*
 * Supplies one row of the choose-run-group item layout for each string item. onBindItem writes no
 * item data into the views, so each row shows the layout as it was inflated.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.databinding.ItemChooseRunGroupBinding

class ChooseRunGroupAdapter(val mContext: Context) :
    BaseAdapter<String, BaseViewHolder<ItemChooseRunGroupBinding>>(mContext) {
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): BaseViewHolder<ItemChooseRunGroupBinding> {
        // Inflates the binding through a reflective call to its static inflate method, with
        // attachToParent false.
        val binding = ItemChooseRunGroupBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemChooseRunGroupBinding
        return BaseViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<ItemChooseRunGroupBinding>, position: Int) {
        val binding = holder.binding

    }
}
