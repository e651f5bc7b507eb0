/*
 * Holds no state or methods of its own and only extends the lifecycle ViewModel.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate.item.competitioncertificate

import androidx.lifecycle.ViewModel

class CompetitionCertificateViewModel : ViewModel() {

}
