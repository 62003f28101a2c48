package com.torlanix.module.shoppingcart

import android.app.Activity
import android.view.View
import app.R
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launch
import testing.texts
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ShoppingCartTest {

    private fun page(activity: Activity): View = activity.findViewById(R.id.main_container)

    private fun show(link: String, text: String): Activity {
        LoginManager.signIn("M1003")
        return launch(link).also { waitUntil { texts(page(it)).contains(text) } }
    }

    @Test
    fun cartShowsSalePagesByKindAndReachQtyItems() {
        assertEquals(listOf("Bundle", "Organic bananas 1kg", "1kg", "x2  89", "Gift", "Linen tea towel", "x1  180", "Sea salt crackers", "x3  45",
            "Bamboo dish brush", "x1  99", "Regular order", "Winter citrus box", "x1  399", "Fuji apples 6 pack", "x1  259", "Buy more to reach a promotion",
            "v", "Qty 2", "Qty 3", "Qty 1", "How regular orders work", "9 items, total 1250", "Checkout"), texts(page(show("torlanix://shoppingcart", "Checkout"))))
    }
}
