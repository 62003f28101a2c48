package com.torlanix.data.model.salepagev2info

enum class SalePageKindDef {
    Normal,
    Hidden,
    Closed,
    Deleted;

    companion object {
        /** The kind the server names; unknown or missing names count as Normal. */
        @JvmStatic
        fun from(name: String?): SalePageKindDef =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: Normal
    }
}
