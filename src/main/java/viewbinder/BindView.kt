package viewbinder

import android.app.Dialog
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Finds the view on first read, so it must be read after setContentView.
 */
fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> = object : ReadOnlyProperty<Dialog, V> {
    private var view: V? = null

    override fun getValue(thisRef: Dialog, property: KProperty<*>): V =
        view ?: requireNotNull(thisRef.findViewById<V>(id)) { "View for " + property.name + " not found" }
            .also { view = it }
}
