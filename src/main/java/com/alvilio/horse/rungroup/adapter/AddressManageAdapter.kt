/*
 * Lists saved addresses, showing per row a name initial, a default badge, the city joined to the
 * address, and the name with the phone number. An edit button hands the row's position and item to
 * an optional listener.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.AddressData
import com.alvilio.horse.rungroup.databinding.ItemAddressBinding

class AddressManageAdapter(mContext: Context) : BaseAdapter<AddressData,BaseViewHolder<ItemAddressBinding>>(mContext) {

    /**
     * Reading is public but writing is private, so callers replace the listener only through
     * setOnItemEditClickListener. When it is null, edit clicks do nothing.
     */
    var editListener: AddressEditListener? = null
        private set

    interface AddressEditListener {
        fun onItemEdit(position: Int, address: AddressData)
    }

    fun setOnItemEditClickListener(listener: AddressEditListener?) {
        editListener = listener
    }

    override fun onBindItem(holder: BaseViewHolder<ItemAddressBinding>, position: Int) {
        val binding = holder.binding
        // Only the first character is kept, so the name "Alex" shows "A". A null name gives null
        // text through the safe call.
        binding.nameText.text = itemList[position].name?.substring(0,1)
        // Only an isDefault value of exactly 1 shows the default badge; any other value hides it
        // with GONE.
        binding.isMrText.visibility = if (itemList[position].isDefault == 1) View.VISIBLE else View.GONE
        binding.addressText.text = itemList[position].city + itemList[position].address
        binding.totalCjText.text = itemList[position].name + ' ' + itemList[position].mobile

        binding.editButton.setOnClickListener { view ->
            editListener?.onItemEdit(position, items[position])
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemAddressBinding> {
        // 使用反射方法调用binding的创建
        val inflateMethod = ItemAddressBinding::class.java.getMethod(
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
        ) as ItemAddressBinding

        return BaseViewHolder(binding)
    }

}
