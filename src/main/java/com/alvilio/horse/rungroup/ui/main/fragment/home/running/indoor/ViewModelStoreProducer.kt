/*
 * Returns the lazily resolved owner's ViewModelStore; the owner is looked up only when a store is
 * first requested.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer constructor(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
