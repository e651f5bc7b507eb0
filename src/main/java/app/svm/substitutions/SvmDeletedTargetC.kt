/*
 * Removes DeletedTargetC from the native image through a GraalVM deletion substitution.
 */
package app.svm.substitutions

import targets.DeletedTargetC
import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass

@TargetClass(DeletedTargetC::class)
@Delete
class SvmDeletedTargetC
