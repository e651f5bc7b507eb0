/*
 * Binds run-group search results for a picker that has a checkbox per row. Each row shows the
 * group image, with the shared product default as placeholder, and the group number prefixed by
 * "ID：". It also shows the name, the city and the check state from the item. Selection lives on
 * each item's isChecked flag rather than in the adapter.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.databinding.ItemSearchPkRunnGroupBinding

class SearchPKRunGroupAdapter(mContext: Context) :
    BaseAdapter<RunGroupData, BaseViewHolder<ItemSearchPkRunnGroupBinding>>(mContext) {
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemSearchPkRunnGroupBinding> {
        return BaseViewHolder(ItemSearchPkRunnGroupBinding.inflate(inflater, parent, false))
    }

    override fun onBindItem(vh: BaseViewHolder<ItemSearchPkRunnGroupBinding>, position: Int) {
        val binding = vh.binding
        binding.coilImage.loadWithNoOpCallbackDefault(
            items[position].image,
            com.alvilio.horse.baselibrary.R.mipmap.product_default
        )
        binding.tvID.text = "ID：" + items[position].groupNo
        binding.tvRunGroupName.text = items[position].name
        binding.tvCity.text = items[position].city
        // The checkbox only mirrors isChecked, and this method sets no listener. Changing the
        // selection means updating the item's flag and rebinding the row.
        binding.checkBoxIcon.isChecked = items[position].isChecked
    }
}
