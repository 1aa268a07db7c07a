// Stand-in for the view-binding property delegate library that the app bundles under androidx.appcompat.property
// (the API of a small open-source delegate; its repackaged build is not served). `viewBinding` / `a_2` / `a` bind an
// activity's views, `b_2` and the Fragment `viewBinding` bind a fragment's view; the binding is made on first read
// and dropped when the owner is destroyed.
package androidx.appcompat.property

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LifecycleViewBindingProperty<R : Any, T>(
    private val owner: (R) -> LifecycleOwner,
    private val binder: (R) -> T
) : ReadOnlyProperty<R, T> {
    private var binding: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = owner(thisRef).lifecycle
        return binder(thisRef).also { made ->
            binding = made
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) binding = null
            })
        }
    }
}

private fun ComponentActivity.rootView(): View =
    findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)

fun <A : ComponentActivity, T> a_2(binder: (A) -> T): ReadOnlyProperty<A, T> =
    LifecycleViewBindingProperty({ it }, binder)

fun <A : ComponentActivity, T> a(binder: (A) -> T): ReadOnlyProperty<A, T> = a_2(binder)

fun <A : ComponentActivity, T> viewBinding(binder: (A) -> T): ReadOnlyProperty<A, T> = a_2(binder)

@JvmName("viewBindingOfView")
fun <A : ComponentActivity, T> A.viewBinding(bind: (View) -> T): ReadOnlyProperty<A, T> =
    a_2 { activity: A -> bind(activity.rootView()) }

fun <F : Fragment, T> b_2(binder: (F) -> T): ReadOnlyProperty<F, T> =
    LifecycleViewBindingProperty({ it.viewLifecycleOwner }, binder)

@JvmName("fragmentViewBinding")
fun <F : Fragment, T> F.viewBinding(bind: (View) -> T): ReadOnlyProperty<F, T> =
    b_2 { fragment: F -> bind(fragment.requireView()) }
