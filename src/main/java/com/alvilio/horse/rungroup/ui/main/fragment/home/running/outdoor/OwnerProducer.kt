/*
 * Casts an untyped producer's result to ViewModelStoreOwner; a null or other result makes the cast
 * throw.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
