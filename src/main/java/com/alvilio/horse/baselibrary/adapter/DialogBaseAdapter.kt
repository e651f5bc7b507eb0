/*
 * The adapter hands only the position to each holder, and the holder binds its own row.
 */
package com.alvilio.horse.baselibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter base for the lists inside dialogs: each holder binds its own row.
 */
abstract class DialogBaseAdapter<VH : RecyclerView.ViewHolder>(private val context: Context) :
    RecyclerView.Adapter<VH>() {

    fun getContext(): Context = context

    /**
     * Holders that are not BaseDialogViewHolder are left unbound here.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        (holder as? DialogBaseAdapter<*>.BaseDialogViewHolder)?.onBind(position)
    }

    abstract inner class BaseDialogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Inflates with the adapter's context and no parent, so the layout root's own layout_
         * attributes are not applied.
         */
        constructor(@LayoutRes id: Int) : this(LayoutInflater.from(context).inflate(id, null, false))

        abstract fun onBind(position: Int)
    }
}
