/*
 * Base RecyclerView adapter that keeps its rows in a mutable list and leaves holder creation and
 * row binding to subclasses. RecyclerView calls onCreateViewHolder, which forwards to the abstract
 * factory. It then calls onBindViewHolder, which sets the row's click handler, stores the holder's
 * binding and calls onBindItem.
 */
package com.alvilio.horse.baselibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alvilio.horse.baselibrary.base.BaseViewHolder

abstract class BaseAdapter<T, VH : BaseViewHolder<out ViewBinding>>(mContext: Context) :
    RecyclerView.Adapter<VH>() {

    var items: MutableList<T> = mutableListOf()

    val itemList: List<T>
        get() = items

    var inflater: LayoutInflater

    /**
     * Returned by getItemViewType for every position, so all rows share one view type.
     */
    var viewType:Int = 0

    /**
     * Overwritten on each bind, so it holds the binding of the holder bound last.
     */
    var binding: ViewBinding? = null

    var selectedPosition = -1
    init {
        inflater = LayoutInflater.from(mContext)
    }

    /**
     * The click handler checks isInitialized at click time, so this may be set after rows are
     * bound. Until it is set, clicks do nothing.
     */
    lateinit var onItemClickListener: (View, Int) -> Unit

    fun select(position: Int) {
        selectedPosition = position
    }

    fun getItem(position: Int): T = itemList[position]

    fun addItems(items: List<T>?) {
        this.items.addAll(items ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * A null list leaves the adapter empty.
     */
    fun replaceItems(items: List<T>?) {
        this.items.clear()
        this.items.addAll(items ?: emptyList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract fun onBindItem(vh: VH, position: Int)

    abstract fun createViewHolder(parent: ViewGroup?, viewType: Int): VH

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Named arguments pick this class's abstract factory, not RecyclerView's final createViewHolder,
        // which calls back into onCreateViewHolder.
        return createViewHolder(parent = parent, viewType = viewType)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {

        vh.itemView.setOnClickListener {
            if (::onItemClickListener.isInitialized) onItemClickListener.invoke(
                vh.itemView,
                position
            )
        }
        binding = vh.binding
        onBindItem(vh, position)

    }
}
