/*
 * Holder that keeps an item's binding for adapters to reuse.
 */
package com.alvilio.horse.baselibrary.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
