/*
 * Gets the owner from ownerProducer and casts it to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer constructor(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
