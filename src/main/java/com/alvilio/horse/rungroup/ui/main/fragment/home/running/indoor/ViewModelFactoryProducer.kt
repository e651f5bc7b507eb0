/*
 * Picks the view model factory: the lazily resolved owner's default factory when it provides one,
 * otherwise the fragment's own default factory. Reading ownerDelegate.value is what triggers owner
 * resolution.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer constructor(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.run {
        (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
