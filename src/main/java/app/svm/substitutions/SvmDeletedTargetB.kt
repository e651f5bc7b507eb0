/*
 * Removes DeletedTargetB from the native image through a GraalVM deletion substitution.
 */
package app.svm.substitutions

import targets.DeletedTargetB
import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass

@TargetClass(DeletedTargetB::class)
@Delete
class SvmDeletedTargetB
