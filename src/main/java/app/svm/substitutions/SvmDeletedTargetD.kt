/*
 * Removes DeletedTargetD from the native image through a GraalVM deletion substitution.
 */
package app.svm.substitutions

import targets.DeletedTargetD
import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass

@TargetClass(DeletedTargetD::class)
@Delete
class SvmDeletedTargetD
