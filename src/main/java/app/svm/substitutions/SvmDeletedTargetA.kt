package app.svm.substitutions

import targets.DeletedTargetA
import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass

/**
 * Removes the target class from the native image.
 */
@TargetClass(DeletedTargetA::class)
@Delete
class SvmDeletedTargetA
