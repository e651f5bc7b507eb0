/*
 * Removes DeletedTargetE from the native image through a GraalVM deletion substitution.
 */
package app.svm.substitutions

import targets.DeletedTargetE
import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass

@TargetClass(DeletedTargetE::class)
@Delete
class SvmDeletedTargetE
