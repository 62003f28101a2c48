package com.torlanix.o2oshop.dotNet

import androidx.fragment.app.Fragment

/**
 * Detail page of one physical shop; its map button shows [locationData] on a map.
 */
class O2OStoreDetailFragment : Fragment() {
    var locationData: LocationData? = null
}
