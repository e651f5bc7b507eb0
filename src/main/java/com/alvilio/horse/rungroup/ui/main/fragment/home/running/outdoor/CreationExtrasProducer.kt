/*
 * Supplies CreationExtras for creating a view model. A non-null result from the caller's producer
 * wins. Otherwise the lazily resolved owner's default extras are used, or CreationExtras.Empty if
 * the owner has none.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The lazy owner is resolved only when the producer gave nothing.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras ?: CreationExtras.Empty
        } else {
            CreationExtras.Empty
        }
    }
}
