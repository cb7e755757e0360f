/*
 * Backs a loyalty overview screen. refresh() starts two separate requests, one for banners and one
 * for loyalty info. Both do their work on the io scheduler and deliver results on the main
 * scheduler. Loyalty info fills the bound labels and the progress value, then becomes child rows:
 * free tickets first, then free amounts. The empty and has-items flags follow that list. A failed
 * request only prints its stack trace, so fields keep whatever they last held. Every subscription
 * goes into disposables, so the base class can cancel both requests together.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.BannerService
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.StringResolver
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.FreeAmount
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.FreeTicket
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyInfoResponse
import io.reactivex.Scheduler

class LoyaltyOverviewViewModel : CompositeViewModel() {
    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var resourceModel: StringResolver
    lateinit var loyaltyModel: LoyaltyService
    lateinit var sessionModel: AppSettings
    lateinit var bannerModel: BannerService

    val emptyState = ObservableBoolean(false)
    val hasFreeItems = ObservableBoolean(false)
    val ballsProgress = ObservableFloat(0f)
    val nextBallLabel = ObservableField("")
    val nextRewardLabel = ObservableField("")
    val ballsInWeekLabel = ObservableField("")
    val banners = ObservableArrayList<Banner>()

    init {
        FensadexApp.component.inject(this)
    }

    private fun loadBanners() {
        // The banner key is fixed here, and the bucket size comes from the app.
        disposables.add(
            bannerModel.loadBanners("sammelpass-aktiv", FensadexApp.imageBucketSize)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { uploadBanners: List<Banner> ->
                        banners.clear()
                        // Clearing first replaces the banner list on each load rather than adding
                        // to it. ObservableArrayList notifies bound views of both changes.
                        banners.addAll(uploadBanners)
                    },
                    { error: Throwable -> error.printStackTrace() }
                )
        )
    }

    /**
     * loadLoyalty is public, so it can reload the loyalty data without reloading banners.
     */
    fun loadLoyalty() {
        disposables.add(
            loyaltyModel.fetchLoyaltyInfo()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { info -> bindLoyaltyInfo(info) },
                    { error -> error.printStackTrace() }
                )
        )
    }

    private fun bindLoyaltyInfo(info: PlatformCustomerLoyaltyInfoResponse) {
        // Each label is a string resource used as a format pattern, with the matching number from
        // the response filled in.
        nextBallLabel.set(String.format(resourceModel.getString(R.string.loyalty_label_next_ball_progress), info.amountToGetNextBall))
        nextRewardLabel.set(String.format(resourceModel.getString(R.string.loyalty_label_next_reward_progress), info.amountToGetNextReward))
        ballsInWeekLabel.set(String.format(resourceModel.getString(R.string.loyalty_label_balls_in_week), "${info.ballsWeekConsumption} / ${info.ballsWeekLimit}"))
        // Whole balls plus the next ball scaled by 100, for example balls 3 and nextBall 40 give
        // 3.4.
        ballsProgress.set(info.balls.toFloat() + info.nextBall.toFloat() / 100f)

        // A null ticket or amount list counts as empty, so neither kind of row is ever built from
        // null.
        val items = buildItems(info.freeTickets ?: emptyList(), info.freeAmounts ?: emptyList())
        children.set(items)

        // If children reads as null it counts as empty. hasFreeItems is always the inverse of
        // emptyState, so exactly one of them is true.
        emptyState.set(children.get()?.isEmpty() ?: true)
        hasFreeItems.set(!emptyState.get())
    }

    private fun buildItems(freeTickets: List<FreeTicket>, freeAmounts: List<FreeAmount>): List<BaseViewModel> {
        val result = mutableListOf<BaseViewModel>()

        // Tickets are added before amounts, which fixes their order in the list.
        result.addAll(freeTickets.map {
            FreeTicketViewModel(resourceModel, it)
        })

        result.addAll(freeAmounts.map {
            PurseRedirectViewModel(it)
        })

        return result

    }

    fun refresh() {
        // The two loads run independently, so either one may finish first.
        loadBanners()
        loadLoyalty()
    }
}
