/*
 * Checks how ProductCardEntity.fromProductCardData builds a card. The single image comes from the
 * CMS URL when useCMSImage is set and from imgUrl otherwise. Protocol-relative URLs become https
 * ones, and button visibility and image ratio come from the ProductCardAttribute.
 */
package app.productcard

import app.product.card.ProductCardData
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import productcardmodel.ProductCardAttribute

class ProductCardEntityTest {

    @Test
    fun imagesComeFromTheChosenSourceAndButtonsFromTheAttribute() {
        val data = ProductCardData(useCMSImage = true, cmsImgeUrl = "//cdn/cms.jpg", imgUrl = "//cdn/a.jpg",
            multiplePicUrls = listOf("//cdn/b.jpg"))
        val card = ProductCardEntity.fromProductCardData(data, ProductCardAttribute(isFavButtonVisible = false, imgRatio = "3:4"))

        assertEquals("https://cdn/cms.jpg", card.singlePicUrl)
        assertEquals(listOf("https://cdn/b.jpg"), card.multiplePicUrls)
        assertFalse(card.isFavButtonVisible)
        // A "3:4" ratio becomes 3 / 4 = 0.75.
        assertEquals(CmsProductCardEdge(0.75), card.imgRatio)
        // sellingQty is not given in the data, so 0 is expected.
        assertEquals(0, card.sellingQty)
        val plain = ProductCardEntity.fromProductCardData(data.copy(useCMSImage = false), ProductCardAttribute())
        assertEquals("https://cdn/a.jpg", plain.singlePicUrl)
    }
}
