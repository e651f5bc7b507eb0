/*
 * Finds every generated binding class under the two databinding packages by listing class files in
 * directories on the test class path, then calls each class's static inflate(LayoutInflater)
 * through reflection. A themed context and an inflater with its own Factory2 are built first. The
 * factory swaps in a bare FragmentContainerView, so layouts that hold a nav host can inflate
 * outside an activity. Each failure, whether an exception from inflate or a root of the wrong
 * class, becomes one line. All lines are checked together, so one run reports every broken layout.
 */
package com.alvilio.horse.rungroup

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.alvilio.horse.rungroup.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.robolectric.annotation.Config

/**
 * Every binding class in the build inflates its layout: a view that is missing, of another type or
 * under another id, or a root of another type, fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The theme lets themed attributes in the layouts resolve; the configured Application is
        // the plain one, which carries no theme of the app's own.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.alvilio.horse.baselibrary.R.style.AppTheme)
        // The clone takes the factory set below, which leaves the inflater that
        // LayoutInflater.from returns for this context untouched.
        val inflater = LayoutInflater.from(context).cloneInContext(context)
        // Outside a FragmentActivity a FragmentContainerView that names its fragment can't be made;
        // the nav host stands here as a plain container with its id.
        inflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, ctx: Context, attrs: AttributeSet): View? =
                if (name != FragmentContainerView::class.java.name) null
                else FragmentContainerView(ctx).apply {
                    // Reads android:id as a resource id, so the binding still finds the container
                    // under its id; the result is NO_ID when the tag has none.
                    id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID)
                }

            override fun onCreateView(name: String, ctx: Context, attrs: AttributeSet): View? =
                onCreateView(null, name, ctx, attrs)
        }
        val loader = ActivityMainBinding::class.java.classLoader!!
        // Only file: URLs are listed, so binding classes inside a jar on the class path are not
        // found. For example, dir com/alvilio/horse/rungroup/databinding with
        // ActivityMainBinding.class becomes
        // Class.forName("com.alvilio.horse.rungroup.databinding.ActivityMainBinding"). distinct
        // drops a name that two class-path roots both hold.
        val bindings = listOf("com/alvilio/horse/rungroup/databinding", "com/alvilio/horse/baselibrary/databinding")
            .flatMap { dir -> loader.getResources(dir).toList().filter { it.protocol == "file" }.map { dir to File(it.toURI()) } }
            .flatMap { (dir, folder) -> folder.listFiles().orEmpty().map { dir to it.name } }
            .filter { (_, name) -> name.endsWith("Binding.class") }
            .distinct()
            .map { (dir, name) -> Class.forName(dir.replace('/', '.') + "." + name.removeSuffix(".class")) }
        // Guards against a scan that finds nothing, which would let an empty failure list pass.
        assertTrue(bindings.size > 50)

        val failures = bindings.mapNotNull { cls ->
            try {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                // Among same-named methods, getMethod picks the one with the most specific return
                // type, so this is the root class the binding declares, not View.
                if (!cls.getMethod("getRoot").returnType.isInstance(binding.root)) "${cls.simpleName}: root" else null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        // Comparing the joined lines against an empty string puts every failing binding into the
        // assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
