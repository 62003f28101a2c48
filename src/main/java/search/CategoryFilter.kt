/*
 * Builds the category list from the shop setting's category keys, dropping any key that fromKey
 * does not map, and falls back to four fixed categories.
 */
package search

import androidx.compose.runtime.internal.StabilityInferred

import com.torlanix.category.Category

import config.ContentTypeLabels

@StabilityInferred(parameters = 0)
class CategoryFilter {

    val settings: ContentTypeLabels = ContentTypeLabels.Helper
    fun getCategories(): List<Category> {
        val categoryKeys: List<String> = settings.getShopSetting().categoryTypes
        val categoryList = categoryKeys.mapNotNull { Category.fromKey(it) }
        // For example, if no key maps to a category, the empty result is replaced by
        // defaultCategories.
        return categoryList.ifEmpty {
            defaultCategories
        }
    }

    companion object {
        val defaultCategories: List<Category> = listOf(
            Category.Recommended,
            Category.Newest,
            Category.BestSelling,
            Category.Price
        )
    }

}
