package picker

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Registers the image pick with its screen when the screen is built (as a field), and hands the
 * picked images' uris to the one waiting ImagePicker request. A cancelled pick calls nothing.
 */
class ImagePickerLauncher private constructor(
    private val contextOf: () -> Context,
    caller: ActivityResultCaller
) {
    constructor(fragment: Fragment) : this({ fragment.requireContext() }, fragment)

    constructor(activity: ComponentActivity) : this({ activity }, activity)

    private var onPicked: ((List<Uri>) -> Unit)? = null

    private val single = caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        deliver(listOfNotNull(uri))
    }

    private val multiple = caller.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        deliver(uris)
    }

    val context: Context
        get() = contextOf()

    fun launch(multiSelect: Boolean, onPicked: (List<Uri>) -> Unit) {
        this.onPicked = onPicked
        (if (multiSelect) multiple else single).launch("image/*")
    }

    private fun deliver(uris: List<Uri>) {
        val callback = onPicked ?: return
        onPicked = null
        if (uris.isNotEmpty()) callback(uris)
    }
}
