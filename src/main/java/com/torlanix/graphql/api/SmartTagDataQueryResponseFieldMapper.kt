package com.torlanix.graphql.api

import z.m_2
import z.p_2

/**
 * Root mapper that builds the whole Data response from responseReader.
 */
class SmartTagDataQueryResponseFieldMapper : m_2 {
    override fun map(responseReader: p_2): Any? = Android_smartTagDataQuery.Data.invoke(responseReader)
}
