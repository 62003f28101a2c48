/*
 * Checks under Robolectric that getInstance() returns one shared instance until clear() replaces
 * it, and that clear() empties a holder built around a list.
 */
package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phoneprefs.PhoneSharedPrefs

@RunWith(RobolectricTestRunner::class)
class PrefsSingletonTest {

    @Test
    fun clearRebuildsTheSharedInstanceAndEmptiesAListHolder() {
        val shared = PrefsSingleton.getInstance()
        assertSame(shared, PrefsSingleton.getInstance())
        shared.clear()
        assertNotSame(shared, PrefsSingleton.getInstance())

        val holder = PrefsSingleton(1)
        (holder.prefs as ArrayList<Any?>).add("x")
        holder.clear()
        assertEquals(emptyList<Any?>(), holder.prefs)
        PrefsSingleton(PhoneSharedPrefs(RuntimeEnvironment.getApplication())).clear()
    }
}
