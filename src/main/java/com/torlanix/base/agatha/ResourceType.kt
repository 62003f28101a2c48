package com.torlanix.base.agatha

/**
 * Kinds of resources the app tracks as it loads them.
 */
enum class ResourceType(val value: String) {
    Image("image")
}
