/*
 * Shows the picked image files in a grid and adds a trailing "add" tile while fewer than nine
 * images are listed. A tap on a tile's delete icon is passed to deleteListener with that tile's
 * position.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import coil.load
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.databinding.ItemSubmitAlbumBinding

class SubmitAlbumAdapter(mContext: Context) : BaseAdapter<String, BaseViewHolder<ItemSubmitAlbumBinding>>(mContext) {

    //删除证件照监听
    var deleteListener: OnItemDeleteListener? = null
        private set

    override fun getItemCount(): Int {
        // One extra slot holds the add tile until the list reaches nine. For example, 3 items give
        // 4 slots, while 9 items give exactly 9 slots and no add tile.
        return if (itemList.size + 1 > 9) itemList.size else itemList.size + 1
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(holder: BaseViewHolder<ItemSubmitAlbumBinding>, position: Int) {
        holder.binding.apply {
            // Positions inside itemList show a picked file with its delete icon; the one extra
            // position past the end shows the upload placeholder with the icon hidden.
            if (position < itemList.size) {
                addCertificate.showView()
                ivDeleteIcon.showView()
                addCertificate.loadFile(itemList[position])
            } else {
                addCertificate.showView()
                ivDeleteIcon.hideView()
                addCertificate.load(R.mipmap.icon_upload_add)
            }
            // The tvDelCer view copies the delete icon's visibility; the !! throws if the inflated
            // layout has no view with that id.
            root.findViewById<View>(R.id.tvDelCer)!!.visibility = ivDeleteIcon.visibility
            ivDeleteIcon.setOnClickListener {
                // Reports the position captured at bind time, which matches the list only until it
                // changes and the row is bound again.
                deleteListener?.onDelete(position)

            }
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemSubmitAlbumBinding> {
        val binding = ItemSubmitAlbumBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    //监听接口
    interface OnItemDeleteListener {
        fun onDelete(position: Int)
    }

    fun setOnItemDeleteClickListener(listener: OnItemDeleteListener?) {
        this.deleteListener = listener
    }

}
