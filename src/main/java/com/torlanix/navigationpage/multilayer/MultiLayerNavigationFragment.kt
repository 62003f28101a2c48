package com.torlanix.navigationpage.multilayer

import androidx.fragment.app.Fragment

/**
 * Navigation page with nested layers; its back button leaves through the activity.
 */
class MultiLayerNavigationFragment : Fragment()
