/*
 * Checks, under Robolectric, that DeliveryOptionAdapter shows a delivery option's display name in
 * its row and hands the tapped row's own item to its listener. The real option sits at position 1,
 * between two items built from strings, and the list is laid out so that this row gets a view
 * holder.
 */
package deliveryoption

import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeliveryOptionAdapterTest {

    @Test
    fun itemRowShowsItsDeliveryTypeAndReportsTheTap() {
        val item = DeliveryOptionItem(DeliveryType().apply { TemperatureTypeDef = "Normal"; DisplayName = "Home" })
        val adapter = DeliveryOptionAdapter(arrayListOf(DeliveryOptionItem("NORMAL_HEAD"), item, DeliveryOptionItem("SPACE")))
        var picked: DeliveryOptionItem? = null
        adapter.listener = DeliveryOptionAdapter.DeliveryOptionAdapterListener { picked = it }
        val list = RecyclerView(RuntimeEnvironment.getApplication()).also { it.adapter = adapter }
        list.layoutManager = LinearLayoutManager(list.context)
        val size = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY)
        // Measuring and laying out by hand is what creates the rows; without it, position 1 has no
        // holder and the !! below throws.
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Home", row.findViewById<TextView>(R.id.shoppingcart_delivery_other_option_item_name).text.toString())
        row.performClick()
        assertSame(item, picked)
    }
}
