/*
 * Finds the ViewBinding class among the generic type arguments of an object's superclass chain,
 * then calls that class's static inflate(LayoutInflater, ViewGroup, boolean) by reflection.
 * inflate passes no parent and no attaching; inflateWithGeneric passes both through.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by the owner's generic type argument (a screen declared as
 * `X : BaseActivity<XBinding>`), through the binding's static inflate.
 */
object ViewBindingInflater {

    @JvmStatic
    fun <VB : ViewBinding> inflate(owner: Any, inflater: LayoutInflater): VB =
        inflateWithGeneric(owner, inflater, null, false)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        // Throws when no superclass names a binding class, for example a screen extending the raw,
        // unparameterized base.
        val type = bindingClass(owner.javaClass)
            ?: throw IllegalArgumentException("${owner.javaClass.name} names no ViewBinding type argument")
        val method = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        return method.invoke(null, inflater, parent, attachToParent) as VB
    }

    /** The first ViewBinding type argument up the owner's superclasses. */
    fun bindingClass(start: Class<*>): Class<*>? {
        var type: Class<*>? = start
        // Walks up from the owner's own class, so a binding named closest to the owner wins. A
        // type argument that is still a type variable is no Class and is skipped. The binding must
        // therefore be fixed in some concrete declaration.
        while (type != null && type != Any::class.java) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (argument in generic.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) return argument
                }
            }
            type = type.superclass
        }
        return null
    }
}
