/*
 * Holds no state or methods of its own and only extends the lifecycle ViewModel.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate.item.myuploaded

import androidx.lifecycle.ViewModel

class MyUploadedViewModel : ViewModel() {

}
