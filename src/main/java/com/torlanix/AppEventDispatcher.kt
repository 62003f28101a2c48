/*
 * Queues pending app events and, once every startup check has passed, pops the lowest-order one
 * and posts it to its matching EventLiveData. The queue and the event payload fields live in the
 * companion object, so all dispatcher instances share them. The gate flags and live data belong to
 * each instance. Callers set a payload field, enqueue its type, then call dispatchNextEvent. Each
 * call emits at most one event, so it must be called again for the next one.
 */
package com.torlanix

import androidx.compose.runtime.internal.StabilityInferred
import appevent.AdPopupEvent
import appevent.AnnouncementEvent
import appevent.CouponEvent
import appevent.EmployeeReferralCodeEvent
import appevent.ForceLogoutEvent
import com.torlanix.popupad.PopupAdWrapper
import coupon.CouponModel
import couponsource.CouponSource
import liveevent.sendEvent
import livedata.EventLiveData
import referral.EmployeeReferralCode
import java.util.PriorityQueue

@StabilityInferred(parameters = 0)
class AppEventDispatcher {

    /**
     * A lower order is dispatched first: with Coupon(7) and Announcement(2) both pending,
     * Announcement comes out first.
     */
    enum class EventType(val order: Int) {
        AppDisable(1),
        Announcement(2),
        ForceLogout(3),
        ForceLogin(4),
        NotificationPermission(5),
        TradesOrder(6),
        Coupon(7),
        EmployeeReferralCode(8),
        Ad(9),
        ScreenshotDetect(10),
        ;
    }

    /**
     * Shared by every instance, so an event enqueued through one dispatcher can be dispatched by
     * another.
     */
    companion object {
        // Events are taken out by their order, lowest first.
        private val pendingEvents = PriorityQueue<EventType>(EventType.values().size, Comparator.comparingInt<EventType> { it.order })

        /**
         * Payloads are read when their event is dequeued, not when it is enqueued. If the one
         * needed is still null then, the event is removed without posting anything.
         */
        var popupAdWrapper: PopupAdWrapper? = null
        var employeeReferralCode: EmployeeReferralCode? = null
        var announcementId: Int? = null
        var announcementMessage: String? = null
        var forceLogoutMessage: String? = null
        var tradesOrderInfo: CouponModel.Info? = null
        /**
         * Passed into CouponEvent unchanged along with tradesOrderInfo and tradesOrderSource.
         */
        var tradesOrderType: Int = 0
        var tradesOrderSource: CouponSource? = null
    }

    /**
     * Gate flags read by dispatchNextEvent. Nothing in this class resets them.
     */
    var isStarted = false
    var isSplashShown = false
    var isConsentChecked = false
    var isLoginChecked = false
    var isAnnouncementChecked = false
    var isPermissionChecked = false
    var isTradesChecked = false
    var isCouponChecked = false
    var isPopupChecked = false

    /**
     * Duplicates are ignored, so enqueuing Coupon twice yields one dispatch. This also caps the
     * queue at the number of EventType values.
     */
    fun enqueue(type: EventType) {
        if (pendingEvents.contains(type).not()) {
            pendingEvents.add(type)
        }
    }

    // Posts the next pending event only after every check has been passed.
    fun dispatchNextEvent() {
        // While any flag is false, events stay queued and are dispatched by a later call.
        if (isStarted.not()) return
        if (isSplashShown.not()) return
        if (isLoginChecked.not()) return
        if (isConsentChecked.not()) return
        if (isAnnouncementChecked.not()) return
        if (isTradesChecked.not()) return
        if (isCouponChecked.not()) return
        if (isPopupChecked.not()) return
        if (isPermissionChecked.not()) return

        // Calling with nothing pending is a no-op.
        if (pendingEvents.isEmpty()) return

        // Removes the head, which is the smallest order. Its branch runs whether or not a payload
        // is present.
        when (pendingEvents.remove()) {
            EventType.AppDisable -> appDisableLiveData.value.sendEvent()
            EventType.ForceLogin -> forceLoginLiveData.value.sendEvent()
            EventType.ForceLogout -> {
                forceLogoutMessage?.let {
                    forceLogoutLiveData.value.postValue(ForceLogoutEvent(it))
                }
            }
            EventType.Announcement -> {
                if (announcementId != null && announcementMessage != null) {
                    announcementLiveData.value.postValue(AnnouncementEvent(announcementId!!, announcementMessage!!))
                }
            }
            EventType.TradesOrder -> {
                tradesOrderLiveData.value.sendEvent()
            }
            EventType.Coupon -> {
                if (tradesOrderInfo != null) {
                    couponLiveData.value.postValue(CouponEvent(tradesOrderInfo!!, tradesOrderType, tradesOrderSource))
                }
            }
            EventType.Ad -> {
                if (popupAdWrapper != null) {
                    adLiveData.value.postValue(AdPopupEvent(popupAdWrapper!!))
                }
            }
            EventType.NotificationPermission -> notificationPermissionLiveData.value.sendEvent()
            EventType.ScreenshotDetect -> screenshotDetectLiveData.value.sendEvent()
            EventType.EmployeeReferralCode -> {
                if (employeeReferralCode != null) {
                    employeeReferralCodeLiveData.value.postValue(EmployeeReferralCodeEvent(employeeReferralCode!!))
                }
            }
        }
    }

    /**
     * Each EventLiveData is created on first use.
     */
    val appDisableLiveData = lazy {
        // Each property holds a Lazy, so observers and dispatch both go through .value and get the
        // same instance.
        EventLiveData<Unit>()
    }

    val couponLiveData = lazy {
        EventLiveData<CouponEvent>()
    }

    val announcementLiveData = lazy {
        EventLiveData<AnnouncementEvent>()
    }

    val forceLogoutLiveData = lazy {
        EventLiveData<ForceLogoutEvent>()
    }

    val forceLoginLiveData = lazy {
        EventLiveData<Unit>()
    }

    val tradesOrderLiveData = lazy {
        EventLiveData<Unit>()
    }

    val adLiveData = lazy {
        EventLiveData<AdPopupEvent>()
    }

    val notificationPermissionLiveData = lazy {
        EventLiveData<Unit>()
    }

    val screenshotDetectLiveData = lazy {
        EventLiveData<Unit>()
    }

    /**
     * Last of the per-instance streams; each is created when .value is first read.
     */
    val employeeReferralCodeLiveData = lazy {
        EventLiveData<EmployeeReferralCodeEvent>()
    }
}
