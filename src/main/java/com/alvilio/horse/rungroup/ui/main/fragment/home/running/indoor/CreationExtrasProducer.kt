/*
 * Supplies the CreationExtras used to build a view model: an explicit extrasProducer wins,
 * otherwise the lazily resolved owner's default extras, or CreationExtras.Empty if the owner
 * offers none.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer constructor(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
