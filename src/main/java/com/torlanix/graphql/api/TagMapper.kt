package com.torlanix.graphql.api

import z.m_2
import z.p_2

/**
 * Builds Tag from responseReader; this mapper holds no state.
 */
class TagMapper : m_2 {
    override fun map(responseReader: p_2): Any? = Android_smartTagDataQuery.Tag.invoke(responseReader)
}
