/*
 * Keeps the dialog adapter's items in a list and pairs each single-item change with the matching
 * RecyclerView notice, so rows can animate. setItems and clearItems redraw everything instead. Row
 * holders extend the inner AppDialogViewHolder, and SimpleDialogViewHolder binds nothing.
 * getItemCount reads the same list through getSize.
 */
package com.alvilio.horse.baselibrary.adapter

import android.content.Context
import android.view.View
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes

abstract class DialogAdapter<T>(context: Context) :
    DialogBaseAdapter<DialogAdapter<T>.AppDialogViewHolder>(context) {
    open var enabled: Boolean = false
    @setparam:IntRange(from = 0)
    open var spanCount = 1
    private var items: MutableList<T> = mutableListOf()

    private var tag: Any? = null

    open fun getSize(): Int {
        return items.size
    }

    open fun getItems(): List<T> {
        return items
    }

    open fun getTag(): Any? {
        return tag
    }

    open fun setTag(tag: Any) {
        this.tag = tag
    }

    /**
     * A null argument clears the list; otherwise the given list itself becomes the backing list.
     */
    open fun setItems(items: MutableList<T>?) {
        if (items == null) this.items.clear() else {
            this.items = items
        }
        notifyDataSetChanged()
    }

    open fun getItem(@IntRange(from = 0) position: Int): T {
        return items[position]
    }

    open fun setItemAt(
        @IntRange(from = 0) position: Int, item: T
    ) {
        items[position] = item
        notifyItemChanged(position)
    }

    open fun addItem(item: T) {
        insertItem(items.size, item)
    }
    override fun getItemCount(): Int {
        return getSize()
    }
    open fun addItems(items: List<T>?) {
        if (!items.isNullOrEmpty()) {
            this.items.addAll(items)
            // New rows start at the old size: with 3 items and 2 added, the notice covers
            // positions 3 and 4.
            notifyItemRangeInserted(this.items.size - items.size, items.size)
        }
    }

    open fun insertItem(@IntRange(from = 0) position: Int, item: T) {
        var position = position
        // A position at or past the end appends instead, and the notice gets the real index:
        // inserting at 10 into 4 items reports position 4.
        if (position < items.size) {
            items.add(position, item)
        } else {
            items.add(item)
            position = items.size - 1
        }
        notifyItemInserted(position)
    }

    open fun removeAt(@IntRange(from = 0) position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    open fun removeItem(item: T) {
        // Only the first equal item is removed, and no match changes nothing.
        val index = items.indexOf(item)
        if (index != -1) {
            removeAt(index)
        }
    }

    open fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    open fun hasItemAt(@IntRange(from = 0) position: Int): Boolean {
        // Fetches by position and then checks equality, so it is true whenever that slot holds a
        // non-null item.
        return containsItem(getItem(position))
    }

    open fun containsItem(item: T?): Boolean {
        return if (item == null) false else items.contains(item)
    }

    abstract inner class AppDialogViewHolder : BaseDialogViewHolder {
        constructor(@LayoutRes id: Int) : super(id)
        constructor(itemView: View) : super(itemView)
    }

    inner class SimpleDialogViewHolder : AppDialogViewHolder {
        constructor(@LayoutRes id: Int) : super(id)
        constructor(itemView: View) : super(itemView)
        override fun onBind(position: Int) = Unit
    }
}
