/*
 * Removes DeletedTargetF from the native image through a GraalVM deletion substitution.
 */
package app.svm.substitutions

import targets.DeletedTargetF
import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass

@TargetClass(DeletedTargetF::class)
@Delete
class SvmDeletedTargetF
