/*
 * A ViewModel for order details that holds no state or methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.order.details

import androidx.lifecycle.ViewModel

class OrderDetailsViewModel : ViewModel()
