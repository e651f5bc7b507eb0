/*
 * Binds run-group search results as plain rows with the group image, the group name and the city.
 * The image uses the shared product default as placeholder. Unlike the PK search rows, these show
 * no group ID and no checkbox, so the adapter keeps no selection state.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.databinding.ItemSearchRunnGroupBinding

class SearchRunGroupAdapter(mContext: Context) :
    BaseAdapter<RunGroupData, BaseViewHolder<ItemSearchRunnGroupBinding>>(mContext) {
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemSearchRunnGroupBinding> {
        return BaseViewHolder(ItemSearchRunnGroupBinding.inflate(inflater, parent, false))
    }

    override fun onBindItem(vh: BaseViewHolder<ItemSearchRunnGroupBinding>, position: Int) {
        val binding = vh.binding
        // A null or failed image leaves the shared product default shown in its place.
        binding.coilImage.loadWithNoOpCallbackDefault(
            items[position].image,
            com.alvilio.horse.baselibrary.R.mipmap.product_default
        )
        binding.tvRunGroupName.text = items[position].name
        binding.tvCity.text = items[position].city
    }
}
