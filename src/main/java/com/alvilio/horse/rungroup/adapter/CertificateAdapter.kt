/*
 * Shows certificate images loaded from file paths, plus one trailing add tile while there are
 * fewer than three certificates. Real items show a delete icon and a matching tvDelCer view, and
 * taps on the icon report the row position to the delete listener. The add tile hides both and
 * loads icon_add_cer through Coil. Removing the certificate is left to whoever handles the delete
 * callback.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.ItemCertificateBinding

class CertificateAdapter(val mContext: Context) :
    BaseAdapter<String, BaseViewHolder<ItemCertificateBinding>>(mContext) {

    interface ItemDeleteListener {
        fun onItemDelete(position: Int)
    }

    var onItemDeleteClickListener: ItemDeleteListener? = null

    /**
     * Lambda-friendly setter that wraps the function in an ItemDeleteListener; assigning
     * onItemDeleteClickListener directly has the same effect.
     */
    fun setOnItemDeleteClickListener(listener: (Int) -> Unit) {
        onItemDeleteClickListener = object : ItemDeleteListener {
            override fun onItemDelete(position: Int) = listener(position)
        }
    }

    /**
     * Examples: 0 items give 1 row (only the add tile), 2 items give 3, 3 items give 3 with no add
     * tile, and 5 items give 5.
     */
    override fun getItemCount(): Int {
        // 如果 itemList 的大小加上一个额外的项的总数大于 3，则返回 itemList 的大小；否则，返回加上额外项后的总数
        return if ((itemList.size + 1) > 3) itemList.size else itemList.size + 1
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(holder: BaseViewHolder<ItemCertificateBinding>, position: Int) {
        val binding = holder.binding
        // Positions at or beyond itemList.size can only be the add tile, which exists only when
        // getItemCount added the extra slot.
        if (position < itemList.size) {
            binding.addCertificate.showView()
            binding.ivDeleteIcon.showView()
            binding.addCertificate.loadFile(itemList[position])
        } else {
            binding.addCertificate.showView()
            binding.ivDeleteIcon.hideView()
            val imageView: ImageView = binding.addCertificate
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(R.mipmap.icon_add_cer)
                    .target(imageView)
                    .build()
            )
        }
        // tvDelCer is looked up by a base library id and always copies ivDeleteIcon's visibility;
        // the !! throws if the inflated layout has no view with that id.
        binding.root.findViewById<View>(com.alvilio.horse.baselibrary.R.id.tvDelCer)!!.visibility = binding.ivDeleteIcon.visibility
        // The listener is set on every row, including the add tile, whose icon is hidden.
        binding.ivDeleteIcon.setOnClickListener { onItemDeleteClickListener?.onItemDelete(position) }
    }

    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): BaseViewHolder<ItemCertificateBinding> {
        val binding = ItemCertificateBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemCertificateBinding
        return BaseViewHolder(binding)
    }
}
