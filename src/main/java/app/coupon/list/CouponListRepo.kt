/*
 * Loads a shop's coupon list, removes coupons the member has already collected or transferred,
 * tags each remaining coupon with collectability and member eligibility, and orders the result for
 * display. fetchCouponList drives this: it pages in all coupons and keeps the raw list in
 * originalCouponList. It then runs both filters, resolves the tier id and member collection ids,
 * and checks each coupon concurrently on an IO scope before storing the ordered wrappers in
 * couponList. Step failures go into an ErrorCollector and come back with partial data.
 * generalCollectCoupon, findCouponById and findCouponWrapper only find coupons after
 * fetchCouponList has filled these lists.
 */
package app.coupon.list

import android.content.Context

import api.ReturnCode

import com.torlanix.data.model.ecoupon.v2.Coupon
import com.torlanix.data.model.ecoupon.v2.CouponActType
import com.torlanix.data.model.ecoupon.v2.CouponChannel
import com.torlanix.data.model.ecoupon.v2.CouponDurationType
import com.torlanix.data.model.ecoupon.v2.CouponSort
import com.torlanix.data.model.ecoupon.v2.CouponType
import com.torlanix.data.model.ecoupon.v2.MemberCoupon
import com.torlanix.retrofit.getBodyOrThrow

import coroutine.createScope

import errormapper.CouponErrorMappers

import firstdownload.FirstDownloadCouponRepo

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import loader.ImageCacheProvider
import loader.PagedLoader

import login.LoginState

import membercollection.MemberCollectionErrorMapper
import membercollection.MemberCollectionRepo

import model.CollectCouponResult
import model.CollectStatus
import model.CouponWrapper
import model.CouponWrapperSorter

import network.DisplayCodeMapper
import network.safeCall

import request.CouponListRequest

import result.DataResult
import result.ErrorCollector

import service.CouponService
import service.MemberService

import settings.AppSettings

import tracking.IdManager

import kotlinx.coroutines.Dispatchers

class CouponListRepo(val context: Context) {

    /**
     * Cache for getMemberTierId. Once set, it is returned on every later call, and a failed lookup
     * stores 0L here as well.
     */
    private var memberTierId: Long? = null
    private val scope = createScope(Dispatchers.IO)
    /**
     * Shared by the coupon-list fetch and the collected-coupon fetch, which both call fetchAll.
     */
    private val pagedLoader = PagedLoader(50)
    private val errorMappers = CouponErrorMappers()
    /**
     * Holds the unfiltered response so findCouponById, and through it generalCollectCoupon, can
     * still see coupons that the filters removed.
     */
    private val originalCouponList = mutableListOf<Coupon>()
    private val couponList = mutableListOf<CouponWrapper>()
    /**
     * Returns a copy, so a caller's list is not changed when a later fetch clears and refills
     * couponList.
     */
    val couponWrappers get() = couponList.toList()
    val memberApi = MemberService
    val couponApi = CouponService
    private val shopSettings = AppSettings
    val appSettings get() = shopSettings
    private val idManager = IdManager()
    val memberCouponHelper = CouponListHelper(context)
    private val couponRepo = FirstDownloadCouponRepo(context)
    val firstDownloadRepo get() = couponRepo
    val couponSorter = CouponWrapperSorter(context)
    private val imageCacheProvider = ImageCacheProvider(context)
    private val memberCollectionRepo = MemberCollectionRepo()

    /**
     * Yields true only when the member-coupon query returns a first entry for this coupon. Any
     * thrown error becomes false, with the error passed on in the result.
     */
    suspend fun isCouponCollectable(couponId: Long, couponType: CouponType): DataResult<Boolean> {
        return try {
            val isCollectable = safeCall(errorMappers.collectableMapper) {
                fetchSingleMemberCoupon(couponId = couponId, couponType = couponType) != null
            }
            DataResult(isCollectable, emptyList())
        } catch (e: Throwable) {
            DataResult(false, listOf(e))
        }
    }

    /**
     * 全部券列表 -> 濾掉領取過的券 -> 濾掉轉移券 -> 會員等級 & 會員集客 -> 排序
     */
    suspend fun fetchCouponList(request: CouponListRequest): DataResult<List<CouponWrapper>> {
        val errorCollector = ErrorCollector()
        // This fetch has no try/catch in this method. If it throws, the exception leaves
        // fetchCouponList and both stored lists keep their previous contents.
        val couponListResponse = pagedLoader.fetchAll { startIndex, count ->
            couponApi.getCouponList(request, startIndex, count)
        }
        // 另外存下原始券列表
        originalCouponList.clear()
        originalCouponList.addAll(couponListResponse)
        val collectedFilteredCouponListResponse =
            errorCollector.collect(filterCollectedCoupons(couponList = couponListResponse, request = request))
        val transferFilteredCouponListResponse =
            errorCollector.collect(filterTransferredCoupons(couponList = collectedFilteredCouponListResponse))

        // 會員族群: 等級券 & 會員集客券
        val memberTierId = errorCollector.collect(getMemberTierId())
        // When logged out, a fixed one-item list is used without any request. A failed fetch gives
        // an empty list, and with an empty list no coupon that has collection ids matches in the
        // check below.
        val memberCollectionIdList = errorCollector.collect(
            try {
                val errorMapper = MemberCollectionErrorMapper(DisplayCodeMapper.Page.CouponV2)
                val idList = if (LoginState.isLoggedIn()) {
                    safeCall(errorMapper) { memberCollectionRepo.fetchMemberCollectionIdList() }
                } else {
                    listOf("-1")
                }
                DataResult(idList, emptyList())
            } catch (e: Throwable) {
                DataResult(emptyList<String>(), listOf(e))
            }
        )
        // 是否可領取; 已領過的首登券不顯示
        val couponWrapperList = transferFilteredCouponListResponse.mapNotNull { coupon ->
            val couponId = coupon.couponId
            val couponType = coupon.couponType
            val tierList = coupon.memberTierList ?: emptyList()
            if (couponId != null && couponType != null) {
                // A first-download coupon is hidden when the feature is off or the matching kind
                // was already collected. Example: a Store coupon with the feature enabled and
                // hasCollectedStoreCoupon() true gives !(true && false), so it is hidden.
                val isFirstDownloadHidden = coupon.actType == CouponActType.FirstDownload && !(
                    couponRepo.isFirstDownloadEnabled() &&
                        if (couponType == CouponType.Store) {
                            !couponRepo.hasCollectedStoreCoupon()
                        } else {
                            !couponRepo.hasCollectedNonStoreCoupon()
                        })
                if (isFirstDownloadHidden) {
                    null
                } else {
                    scope.async {
                        // Each surviving coupon makes its own member-coupon request, so n coupons
                        // start n requests at once.
                        val collectable = errorCollector.collect(isCouponCollectable(couponId, couponType))
                        // True when logged out or when the coupon lists no collection ids.
                        // Otherwise some member id must equal some coupon id, ignoring case.
                        // Example: member ["ABC"] and coupon ["abc", "x"] gives true.
                        val isNeedMemberTier =
                            if (LoginState.isLoggedIn() && (coupon.memberCollectionIdList ?: emptyList()).isNotEmpty()) {
                                memberCollectionIdList.any { memberCollectionId ->
                                    coupon.memberCollectionIdList?.any {
                                        memberCollectionId.equals(it, ignoreCase = true)
                                    } ?: true
                                }
                            } else true
                        // Example: if getMemberTierId fell back to 0L, a logged-in member matches
                        // only a coupon whose tier list contains id 0.
                        val isMemberTierIdMatch = if (LoginState.isLoggedIn() && tierList.isNotEmpty()) {
                            tierList.any { it.id == memberTierId }
                        } else true
                        CouponWrapper(
                            coupon = coupon,
                            isMemberTierIdMatch = isMemberTierIdMatch,
                            isCouponCollectable = collectable,
                            isNeedMemberTier = isNeedMemberTier
                        )
                    }
                }
            } else null
        }.awaitAll()

        // 排序: sort < 100 的券 -> 可領且符合會員條件 -> 其餘可領 -> 不可領
        val topSortedList = mutableListOf<CouponWrapper>()
        val matchedList = mutableListOf<CouponWrapper>()
        val unmatchedList = mutableListOf<CouponWrapper>()
        val notCollectableList = mutableListOf<CouponWrapper>()
        // Branch order decides the bucket. Sort below 100 wins even for a coupon that cannot be
        // collected, and a null sort counts as Int.MAX_VALUE, so it never lands in the top bucket.
        // Inside each bucket the response order is kept.
        for (couponWrapper in couponWrapperList) {
            when {
                (couponWrapper.coupon.sort ?: Int.MAX_VALUE) < 100 -> topSortedList.add(couponWrapper)
                !couponWrapper.isCouponCollectable -> notCollectableList.add(couponWrapper)
                couponWrapper.isMemberTierIdMatch && couponWrapper.isNeedMemberTier -> matchedList.add(couponWrapper)
                else -> unmatchedList.add(couponWrapper)
            }
        }
        val result = mutableListOf<CouponWrapper>().apply {
            addAll(topSortedList)
            addAll(matchedList)
            addAll(unmatchedList)
            addAll(notCollectableList)
        }
        // 清理 & 存儲裝飾後的券
        couponList.clear()
        couponList.addAll(result)

        return DataResult(result, errorCollector.errors)
    }

    /**
     * 只呼叫一次, 且 channel=All, 取list[0]
     */
    suspend fun fetchSingleMemberCoupon(couponId: Long, couponType: CouponType): MemberCoupon? {
        // Only pageLinkID depends on the caller. It narrows the query to this coupon, and all
        // other arguments are fixed.
        val result = couponApi.getMemberCouponList(
            shopId = shopSettings.getShopId(),
            companyId = shopSettings.getCompanyId(),
            orderType = 0,
            groupCouponId = 1,
            couponOrGiftType = couponType,
            customerId = 0,
            couponChannel = CouponChannel.All,
            version = 0,
            sort = CouponSort.UsingCloseToFar,
            pageLinkID = listOf(couponId)
        )
        // Null when the data or list is missing or empty.
        return result.data?.list?.getOrNull(0)
    }

    suspend fun filterCollectedCoupons(
        couponList: List<Coupon>,
        request: CouponListRequest
    ): DataResult<List<Coupon>> {
        // A logged-out user gets null, and a failed fetch also gives null plus the error. In both
        // cases every coupon is kept below.
        val collectedCouponResult: DataResult<List<MemberCoupon>?> = try {
            val collectedCouponList: List<MemberCoupon>? =
                if (!LoginState.isLoggedIn()) null else pagedLoader.fetchAll { startIndex, count ->
                    couponApi.getCollectedCouponList(request, startIndex, count)
                }
            DataResult(collectedCouponList, emptyList())
        } catch (e: Throwable) {
            DataResult(null, listOf(e))
        }
        // A coupon is kept unless some collected entry has the same couponId. Example: collected
        // ids [7] and coupons [5, 7] leave [5]. A null or empty collected list keeps everything.
        return DataResult(couponList.filter { coupon ->
            collectedCouponResult.data?.takeIf { it.isNotEmpty() }?.none { coupon.couponId == it.couponId }
                    ?: true
        }, collectedCouponResult.errors)
    }

    suspend fun filterTransferredCoupons(couponList: List<Coupon>): DataResult<List<Coupon>> {
        // A logged-out user or a failed fetch gives an empty id list, so nothing is removed.
        // Otherwise TransferredCouponListFetch receives this repo and the input list, and the ids
        // it returns are removed.
        val transferredIdResult: DataResult<List<Long>> = try {
            val filteredTransferredIdList = if (!LoginState.isLoggedIn()) {
                emptyList()
            } else {
                safeCall(errorMappers.transferredMapper) {
                    TransferredCouponListFetch(this, couponList).invoke()
                }
            }
            DataResult(filteredTransferredIdList, emptyList())
        } catch (e: Throwable) {
            DataResult(emptyList<Long>(), listOf(e))
        }
        return DataResult(
            couponList.filter { transferredIdResult.data.none { transferredCouponId -> it.couponId == transferredCouponId } },
            transferredIdResult.errors
        )
    }

    suspend fun generalCollectCoupon(couponId: Long): CollectCouponResult {
        // Looks in originalCouponList. Before any fetch this returns null, so actType and
        // couponType are null, the request takes the last branch, and it sends an empty coupon
        // type string.
        val coupon = findCouponById(couponId)
        val actType = coupon?.actType
        val couponType = coupon?.couponType
        val businessId = idManager.guid
        val eCouponSlaveId: Long?
        val startTime = coupon?.usingStartDateTime?.timeLong ?: 0L

        // Because of short-circuiting, the availability fetch runs only when the type is known and
        // the start time lies in the future. The coupon is reported not yet available only if that
        // fetch returns false. startTime fills the first two fields.
        val collectStatus: CollectStatus = if (couponType != null && startTime > System.currentTimeMillis() &&
            !CouponAvailabilityFetch(this, couponId, couponType).invoke()
        ) {
            eCouponSlaveId = null
            CollectStatus.NotYetAvailable(startTime, startTime, coupon?.usingEndDateTime?.timeLong ?: 0L)
        } else if (actType == CouponActType.FirstDownload) {
            // First-download path. Return codes map to statuses, only API0001 calls markAsTouched,
            // and eCouponSlaveId stays null, so the result reports 0.
            val downloadResponse = couponApi.collectFirstDownloadCoupon(couponId, businessId)
            eCouponSlaveId = null
            when (ReturnCode.from(downloadResponse.returnCode)) {
                ReturnCode.API0001 -> {
                    couponRepo.markAsTouched()
                    CollectStatus.Success(
                        message = downloadResponse.message ?: "",
                        couponOrGiftType = couponType,
                        couponId = couponId,
                        eCouponSlaveId = 0,
                        usingStartDateTime = 0
                    )
                }

                ReturnCode.API0002 -> {
                    CollectStatus.Fail(downloadResponse.message ?: "")
                }

                ReturnCode.API0003 -> {
                    CollectStatus.NotYetAvailable(
                        availableCollectTime = downloadResponse.data?.firstDownloadDateTime?.timeLong
                            ?: 0L,
                        collectStartTime = downloadResponse.data?.startDateTime?.timeLong ?: 0L,
                        collectEndTime = downloadResponse.data?.endDateTime?.timeLong ?: 0L
                    )
                }

                ReturnCode.API2001 -> {
                    CollectStatus.AlreadyTaken(
                        startDateTime = downloadResponse.data?.firstDownloadDateTime?.timeLong
                            ?: 0L,
                        endDateTime = downloadResponse.data?.takenDateTime?.timeLong ?: 0L,
                    )
                }

                else -> {
                    CollectStatus.Fail(downloadResponse.message ?: "")
                }
            }
        } else {
            val downloadResponse = couponApi.collectCoupon(
                eCouponId = couponId,
                businessTrackId = businessId,
                companyId = shopSettings.getCompanyId(),
                couponType = couponType?.toLegacyCouponTypeString() ?: ""
            )
            // The slave id is read before the return-code check, so the returned result carries it
            // even when the status is Fail.
            eCouponSlaveId = downloadResponse.memberCouponSetupItem?.eCouponSlaveId
            if (ReturnCode.from(downloadResponse.returnCode) != ReturnCode.API0001) {
                CollectStatus.Fail(downloadResponse.message ?: "")
            } else {
                CollectStatus.Success(
                    message = downloadResponse.message ?: "",
                    couponOrGiftType = couponType,
                    couponId = couponId,
                    eCouponSlaveId = eCouponSlaveId ?: 0,
                    usingStartDateTime = downloadResponse.memberCouponSetupItem?.usingStartDateTime?.timeLong ?: 0L
                )
            }
        }

        val usingStartDateTime: Long?
        val usingEndDateTime: Long?
        if (coupon?.durationType == CouponDurationType.Relative && couponType != null) {
            val singleCoupon = fetchSingleMemberCoupon(couponId = couponId, couponType = couponType)
            usingStartDateTime = singleCoupon?.usingStartDateTime?.timeLong
            usingEndDateTime = singleCoupon?.usingEndDateTime?.timeLong
        } else {
            usingStartDateTime = coupon?.usingStartDateTime?.timeLong
            usingEndDateTime = coupon?.usingEndDateTime?.timeLong
        }

        return CollectCouponResult(
            couponResult = collectStatus,
            id = couponId,
            eCouponSlaveId = eCouponSlaveId ?: 0,
            startTimeStamp = usingStartDateTime ?: 0,
            endTimeStamp = usingEndDateTime ?: 0
        )
    }


    /**
     * 從取couponList成功後存下的couponWrapperList找券
     */
    fun findCouponWrapper(couponId: Long): CouponWrapper? {
        // Searches only wrappers that survived filtering and hiding, so a coupon found by
        // findCouponById may still give null here. Empty before the first fetch.
        return couponList.firstOrNull { it.coupon.couponId == couponId }
    }

    suspend fun getMemberTierId(): DataResult<Long> {
        // The cached value is returned without checking login state again.
        memberTierId?.let {
            return DataResult(it, emptyList())
        }
        // A logged-out user gets 0L, and it is not cached, so a later call after login still
        // queries the server.
        if (!LoginState.isLoggedIn()) return DataResult(0L, emptyList())
        val result = try {
            val tierId = safeCall(errorMappers.memberTierMapper) {
                val response = memberApi.getCrmMemberTier(shopSettings.getShopId())
                // A missing Data or MemberCardId yields 0L.
                getBodyOrThrow(response).Data?.MemberCardId ?: 0L
            }
            DataResult(tierId, emptyList())
        } catch (e: Throwable) {
            DataResult(0L, listOf(e))
        }
        memberTierId = result.data
        return result
    }

    fun findCouponById(couponId: Long): Coupon? {
        // Searches the unfiltered list saved by fetchCouponList, so collected, transferred and
        // hidden coupons are still found here.
        return originalCouponList.find { it.couponId == couponId }
    }
}
