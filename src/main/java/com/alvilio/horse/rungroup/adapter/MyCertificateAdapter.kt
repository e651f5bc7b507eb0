/*
 * Binds a user's certificates to item views, showing each certificate's image and name. Rows are
 * inflated through the generated binding's static inflate method, called by reflection. Images are
 * loaded through loadWithNoOpCallbackDefault with a fixed resource id as its second argument.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.UserCertificateData
import com.alvilio.horse.rungroup.databinding.ItemMyCertificateBinding

class MyCertificateAdapter(val context: Context) :
    BaseAdapter<UserCertificateData, BaseViewHolder<ItemMyCertificateBinding>>(context) {

    // Inflates the item binding through its generated static inflate method
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemMyCertificateBinding> {
        val binding = ItemMyCertificateBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemMyCertificateBinding
        return BaseViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(vh: BaseViewHolder<ItemMyCertificateBinding>, position: Int) {
        vh.binding.apply {
            // A null images value is passed to the loader as an empty string rather than as null.
            coilImage.loadWithNoOpCallbackDefault(items[position].images ?: "", 2131558573)
            medalName.text = items[position].name
        }
    }
}
