/*
 * Routes clicks from many unrelated screens, view holders and widgets through a single
 * View.OnClickListener class. Each secondary constructor pairs one argument type with a fixed
 * integer kind and keeps the argument as target, and onClick switches on that kind to cast target
 * back and run the matching action. Because the primary constructor is private, kind and target
 * can only be paired through those constructors, so every cast in onClick matches how the instance
 * was built. No state is shared between instances beyond the target each one holds.
 */
package com.torlanix.listener

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import cartview.CartActionViewHolder
import checkout.CheckoutState
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import com.torlanix.notify.MarkAllReadListener
import com.torlanix.notify.NotifyTabFragment
import com.torlanix.o2oshop.dotNet.CustomMapFragment
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment
import com.torlanix.productcard.view.ProductCardGridView
import com.torlanix.productcard.view.ProductCardListView
import com.torlanix.productcard.view.component.ProductCardFavButton
import com.torlanix.px.telremex.PxSalePageMainFragment
import com.torlanix.px.telremex.SalePageViewModel
import com.torlanix.px.selectstore.SelectRetailStoreActivity
import core.R
import couponwrapper.CouponWrapper
import dialog.AlertDialogs
import dialog.ConfirmDialogs
import dialoglistener.PromotionDialogListener
import dialoglistener.PromotionItemDialogListener
import expandable.ExpandAction
import expandable.ExpandTransitionListener
import expandable.ExpandableViewHolder
import itemview.ItemViewHolder
import navigation.Navigator
import notifydialog.NotifyDialogListener
import app.shoppingcart.period.PeriodSelectDialog
import promotionheader.PromotionHeaderView
import promotionitem.PromotionItemViewHolder
import pxwidget.PxAnimatedView
import pxwidget.PxFooterView
import pxwidget.PxHeaderView
import pxwidget.PxTitleView
import regularorder.RegularOrderViewHolder
import retailstore.PickupListEvent
import retailstore.RetailStorePickupListViewModel
import routes.AppRoutes
import selectstore.NoStoreViewHolder
import selectstore.StoreViewHolder
import storeview.StoreFooterView
import storeview.StoreHeaderView
import tagview.TagListViewHolder
import util.ArrayUtils
import videoview.VideoViewHolder
import promotion.R as PromotionR

/**
 * Shared click listener: [kind] selects which action runs on [target].
 */
class ClickDispatcher private constructor(val kind: Int, val target: Any?) : View.OnClickListener {
    /**
     * The clicked view is passed on only to kind 0 (with the handler) and kind 14 (to the stored
     * function); every other branch ignores it and works only on the target.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ActionHandler.handleClick(target as ActionHandler, view)
            }
            1 -> {
                val fragment = target as CouponSelectorFragment
                val viewModel = fragment.viewModel

                // First selected coupon, or 0 when none is selected
                val repository = viewModel.repository
                // A null wrapper list is treated as empty, so with no wrappers both the coupon and
                // discount ids are reset to 0 and an empty checked map is stored.
                val wrappers = viewModel.wrappers.value ?: emptyList()
                val selectedCoupon = wrappers.firstOrNull {
                    it is CouponWrapper.SelectableCoupon && it.isSelected
                } as? CouponWrapper.SelectableCoupon
                if (selectedCoupon != null) {
                    repository.checkoutManager().setSelectedCouponId(selectedCoupon.id)
                } else {
                    repository.checkoutManager().setSelectedCouponId(0L)
                }

                // Checked state of every checkable coupon by id
                // Ids are used as map keys, so if two checkable wrappers share an id, the later
                // one wins.
                val checkedStates = HashMap<Long, Boolean>()
                for (wrapper in wrappers) {
                    if (wrapper is CouponWrapper.CheckableCoupon) {
                        checkedStates[wrapper.id] = wrapper.isChecked
                    }
                }
                // Every checkable coupon's state is stored, including unchecked ones as false, so
                // the checkout manager receives the full set and not only the checked ids.
                repository.checkoutManager().setCheckedCoupons(checkedStates)

                // First selected discount, or 0 when none is selected
                val selectedDiscount = wrappers.firstOrNull {
                    it is CouponWrapper.SelectableDiscount && it.isSelected
                } as? CouponWrapper.SelectableDiscount
                if (selectedDiscount != null) {
                    repository.checkoutManager().setSelectedDiscountId(selectedDiscount.id)
                } else {
                    repository.checkoutManager().setSelectedDiscountId(0L)
                }

                // The calculate action is set only after the coupon, checked-map and discount
                // choices are stored, so a recalculation sees the new selections; the screen then
                // closes through the activity's back handling, which does nothing if the fragment
                // is detached.
                repository.checkoutManager().setAction(CheckoutState.Action.Calculate)
                fragment.activity?.onBackPressed()
            }
            2 -> {
                (target as CartActionViewHolder).listener.onActionClick()
            }
            3 -> {
                (target as PeriodSelectDialog).dismiss()
            }
            4 -> {
                (target as TagListViewHolder).listener.onSeeAllTagClick()
            }
            5 -> {
                (target as VideoViewHolder).callback.onPlayVideo()
            }
            6 -> {
                (target as ItemViewHolder).listener.onItemClick()
            }
            7 -> {
                // A null expand state counts as collapsed, so the expand path runs but leaves the
                // state unset.
                val holder = target as ExpandableViewHolder
                val state = holder.expandState
                if (state?.isExpanded ?: false) {
                    holder.collapse()
                } else {
                    if (state != null) {
                        state.isExpanded = true
                    }
                    // Turns the arrow by 180 degrees to show the expanded direction; collapsing is
                    // left to holder.collapse().
                    holder.rotateArrow(180.0f)
                    val expandAction = ExpandAction(holder)
                    val transition = AutoTransition()
                    transition.addListener(ExpandTransitionListener(holder))
                    transition.setDuration(100L)
                    // The delayed transition starts on the item view before ExpandAction changes
                    // the layout, so the change is animated as a 100 ms AutoTransition whose
                    // listener is an ExpandTransitionListener on the same holder.
                    TransitionManager.beginDelayedTransition(holder.itemView as ViewGroup, transition)
                    expandAction.invoke()
                    // Transitions on the holder's transitionRoot are ended right after the expand
                    // action runs, separately from the item view passed to beginDelayedTransition.
                    TransitionManager.endTransitions(holder.transitionRoot())
                }
            }
            8 -> {
                // Kinds 8 and 9 show the same mutually-exclusive-promotion title and message; they
                // differ only in where the context comes from and in which listener singleton
                // receives the dialog result.
                val header = target as PromotionHeaderView
                val context = header.context
                AlertDialogs.showMessage(
                    context,
                    context.getString(PromotionR.string.promotion_mutually_exclusive_dialog_title),
                    header.context.getString(PromotionR.string.promotion_mutually_exclusive_dialog_message),
                    PromotionDialogListener.INSTANCE
                )
            }
            9 -> {
                val holder = target as PromotionItemViewHolder
                AlertDialogs.showMessage(
                    holder.itemView.context,
                    holder.itemView.context.getString(PromotionR.string.promotion_mutually_exclusive_dialog_title),
                    holder.itemView.context.getString(PromotionR.string.promotion_mutually_exclusive_dialog_message),
                    PromotionItemDialogListener.INSTANCE
                )
            }
            10 -> {
                (target as MultiLayerNavigationFragment).activity?.onBackPressed()
            }
            11 -> {
                val fragment = target as NotifyTabFragment
                // The confirm dialog has no title, takes its message from
                // notify_check_mark_all_read, and is given a MarkAllReadListener bound to this
                // fragment, the ok label and the NotifyDialogListener singleton.
                ConfirmDialogs.showConfirm(
                    fragment.requireContext(),
                    null,
                    fragment.getString(R.string.notify_check_mark_all_read),
                    MarkAllReadListener(fragment),
                    fragment.getString(R.string.ok),
                    NotifyDialogListener.INSTANCE
                )
            }
            12 -> {
                val fragment = target as O2OStoreDetailFragment
                val locationData = fragment.locationData
                // Nothing happens when the fragment has no location data or when Google Play
                // services does not report SUCCESS; otherwise the map opens with a one-element
                // list holding this store's location and the detail shop type.
                if (locationData != null) {
                    val context = fragment.requireContext()
                    // The map needs Google Play services
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                        == ConnectionResult.SUCCESS
                    ) {
                        Navigator.openShopMap(
                            fragment.activity,
                            ArrayUtils.toArrayList(arrayOf(locationData)),
                            CustomMapFragment.ShopType.SHOP_TYPE_DETAIL.description
                        )
                    }
                }
            }
            13 -> {
                val fragment = target as O2OLocationListFragment
                // The stored location is cleared before reloading, so a stale position is not
                // reused. Without location permission the list loads with a null location; with
                // permission a fresh location is requested instead.
                fragment.currentLocation = null
                if (!fragment.isLocationPermissionGranted()) {
                    fragment.loadLocationList(null)
                } else {
                    fragment.requestCurrentLocation()
                }
            }
            // The stored function receives the clicked view itself.
            14 -> {
                (target as (View) -> Unit)(view)
            }
            15 -> {
                val holder = target as RegularOrderViewHolder
                // Opens the regular-order instruction screen by its route string, using the
                // holder's context and no extras.
                AppRoutes.ROUTER.build("com.torlanix.base.router.args.RegularOrderInstructionFragment")
                    .navigate(holder.context, null)
            }
            16 -> {
                (target as ProductCardGridView).performClick()
            }
            17 -> {
                (target as ProductCardListView).performClick()
            }
            18 -> {
                val button = target as ProductCardFavButton
                // Flips the button's checked state on each click: checked becomes unchecked and
                // the other way round.
                button.setChecked(!button.checkedState)
            }
            19 -> {
                val holder = target as StoreViewHolder
                val item = holder.item
                // A collapsed item expands first; otherwise the store is picked
                if (item.isCollapsed) {
                    holder.setExpanded(true)
                    // Both the holder's view and the item flag are updated, so a first click on a
                    // collapsed item only expands it and a second click on the same item selects
                    // its store.
                    holder.item.isCollapsed = false
                } else {
                    holder.listener.onStoreSelected(item.store)
                }
            }
            20 -> {
                (target as NoStoreViewHolder).listener.onStoreSelected(null)
            }
            21 -> {
                (target as StoreHeaderView.Listener?)?.onClicked()
            }
            22 -> {
                (target as StoreFooterView).listener?.onClicked()
            }
            23 -> {
                val viewModel = (target as PxSalePageMainFragment).getSalePageViewModel()
                val currentMode = viewModel.viewMode().value
                // The next mode defaults to Linear, so a current value of Grid or null switches to
                // list and only Linear switches to grid. The tracking label names the mode being
                // switched to, for example Linear gives the grid label.
                var nextMode = SalePageViewModel.ViewMode.Linear
                // Toggle between list and grid layout
                if (currentMode == nextMode) {
                    val label = viewModel.repository.context.getString(R.string.fa_sale_page_category_switch_mode_grid)
                    viewModel.trackSwitchMode(label)
                    nextMode = SalePageViewModel.ViewMode.Grid
                } else {
                    val label = viewModel.repository.context.getString(R.string.fa_sale_page_category_switch_mode_list)
                    viewModel.trackSwitchMode(label)
                }
                // postValue hands the new mode to the LiveData on the main thread, so observers
                // see it only after that delivery and not during this call.
                viewModel.viewMode().postValue(nextMode)
            }
            24 -> {
                ((target as PxHeaderView).clickListener)?.invoke()
            }
            25 -> {
                ((target as PxFooterView).clickListener)?.invoke()
            }
            26 -> {
                ((target as PxTitleView).clickListener)?.invoke()
            }
            27 -> {
                val animatedView = target as PxAnimatedView
                val animator = animatedView.animator
                // Playback starts only when an animator exists and is not already running, so taps
                // during an animation do not restart it.
                if (animator != null && !animator.isRunning) {
                    animatedView.playAnimation()
                }
            }
            28 -> {
                (target as SelectRetailStoreActivity).onBackPressed()
            }
            else -> {
                // Reached by the constructor that takes RetailStorePickupListViewModel, whose kind
                // 29 has no branch of its own; it posts a PickupListEvent created with true
                // through the value of pickupEvent.
                val viewModel = target as RetailStorePickupListViewModel
                viewModel.pickupEvent.value.postValue(PickupListEvent(true))
            }
        }
    }
    /**
     * Each constructor fixes the kind for its argument type, and kinds 0 to 29 are each used once,
     * so the kind in onClick follows from the type passed here.
     */
    constructor(headerView: PxHeaderView) : this(24, headerView)
    constructor(footerView: PxFooterView) : this(25, footerView)
    constructor(titleView: PxTitleView) : this(26, titleView)
    constructor(animatedView: PxAnimatedView) : this(27, animatedView)
    constructor(holder: ExpandableViewHolder) : this(7, holder)
    constructor(holder: CartActionViewHolder) : this(2, holder)
    constructor(holder: StoreViewHolder) : this(19, holder)
    constructor(holder: NoStoreViewHolder) : this(20, holder)
    constructor(footer: StoreFooterView) : this(22, footer)
    constructor(listener: StoreHeaderView.Listener?) : this(21, listener)
    constructor(fragment: CouponSelectorFragment) : this(1, fragment)
    constructor(header: PromotionHeaderView) : this(8, header)
    constructor(holder: PromotionItemViewHolder) : this(9, holder)
    constructor(holder: VideoViewHolder) : this(5, holder)
    constructor(holder: ItemViewHolder) : this(6, holder)
    constructor(holder: TagListViewHolder) : this(4, holder)
    constructor(fragment: MultiLayerNavigationFragment) : this(10, fragment)
    constructor(fragment: NotifyTabFragment) : this(11, fragment)
    constructor(activity: SelectRetailStoreActivity) : this(28, activity)
    constructor(handler: ActionHandler) : this(0, handler)
    constructor(fragment: O2OStoreDetailFragment) : this(12, fragment)
    constructor(fragment: O2OLocationListFragment) : this(13, fragment)
    constructor(action: (View) -> Unit) : this(14, action)
    constructor(holder: RegularOrderViewHolder) : this(15, holder)
    constructor(gridView: ProductCardGridView) : this(16, gridView)
    constructor(listView: ProductCardListView) : this(17, listView)
    constructor(favButton: ProductCardFavButton) : this(18, favButton)
    constructor(fragment: PxSalePageMainFragment) : this(23, fragment)
    constructor(dialog: PeriodSelectDialog) : this(3, dialog)
    constructor(viewModel: RetailStorePickupListViewModel) : this(29, viewModel)
}
