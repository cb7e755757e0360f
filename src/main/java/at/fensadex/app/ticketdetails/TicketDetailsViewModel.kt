/*
 * Loads one lottery ticket's details and turns them into a list of child view models for a details
 * screen, and also requests payout barcodes for e-purse wins. loadTicketDetails records the ticket
 * id and origin code, fetches the ticket on the io scheduler and hands the response to
 * onWinqueryLoaded on the main scheduler. That handler updates the budget, notifies the
 * TicketListener, builds the items through buildTicketDetailItems and stores the ticket. While
 * building, it fills winningsAmount, ePurseWinningTotal and hasRedeemableWinnings, which
 * trackPayOutBarcode later reads when reloadTicket returns a barcode. Dialog flags and the last
 * win amount are kept in SharedPreferences.
 */
package at.fensadex.app.ticketdetails

import android.content.SharedPreferences
import android.net.Uri

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.fensadex.app.LotteryConstants
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.entity.TicketDrawWinning
import at.fensadex.app.listener.RefreshListener
import at.fensadex.app.listeners.TicketListener
import at.fensadex.app.model.BudgetTracker
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model.TicketRepository
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.LoyaltyNavigator
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.getInfoMessageDescription
import at.fensadex.app.util.getInfoMessageKey
import at.fensadex.app.viewmodel.BaseViewModel
import at.fensadex.app.viewmodel.CompositeViewModel
import at.fensadex.app.viewmodel.RedFilledButtonItem

import com.peldelio.lotterysupportlibrary.platformservice.entities.Draw
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawParticipation
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawWinning
import com.peldelio.lotterysupportlibrary.platformservice.entities.RankWinning
import com.peldelio.lotterysupportlibrary.platformservice.entities.Winnings
import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreatePayOutBarcodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketDetailsWithWinNotificationSubscriptionResponse

import io.reactivex.Scheduler

import org.joda.time.DateTime

import java.util.Date
import java.util.HashMap

import javax.inject.Inject

/**
 * Takes the listener that receives count, budget, win and confirm events. Every other collaborator
 * is field-injected in init, so no lateinit service may be read before construction finishes.
 */
class TicketDetailsViewModel(private val ticketDetailsInteractor: TicketListener) : CompositeViewModel() {
	/**
	 * Both thresholds are in euros: they are compared with amounts that have already passed
	 * through GameUtils.centsToEuros.
	 */
	private val bigWinningThreshold = 1000
	private val highWinningThreshold = 80000

	// view state
	internal val loading = ObservableField(true)
	internal val errorVisible = ObservableBoolean(false)
	/**
	 * Set true only when originCode is 1.
	 */
	internal val fromPush = ObservableBoolean(false)
	internal val errorMessage = ObservableField<String>("")
	/**
	 * True when collectRedeemableWinnings returns at least one group for an e-purse ticket the
	 * user owns.
	 */
	internal val hasRedeemableWinnings = ObservableBoolean(false)
	internal val buttonText = ObservableField<String>("")

	// inject properties
	@Inject
	lateinit var mainScheduler: Scheduler
	@Inject
	lateinit var ioScheduler: Scheduler
	@Inject
	lateinit var resourceModel: StringResolver
	@Inject
	lateinit var platformModel: TicketService
	@Inject
	lateinit var ticketModel: TicketRepository
	@Inject
	lateinit var settingsModel: SettingsModel
	@Inject
	lateinit var sharedPrefs: SharedPreferences
	@Inject
	lateinit var purseModel: PurseAboService
	@Inject
	lateinit var budgetModel: BudgetTracker

	// store data
	lateinit var ticketId: String
		private set
	/**
	 * Origin code from loadTicketDetails; the value 1 sets fromPush, notifies the count change and
	 * adds the MyLotteryAttentionViewModel row.
	 */
	private var originCode = 0
	/**
	 * Euro total of the ticket's winnings. buildTicketDetailItems sets it, and trackPayOutBarcode
	 * reads it to pick HIGH or BIG.
	 */
	private var winningsAmount = 0.0
	/**
	 * Cent sum of redeemable e-purse winnings at or above the big threshold. It is only ever added
	 * to here, and it is sent as winAmount with the payout barcode.
	 */
	private var ePurseWinningTotal = 0L

	init {
		// Injection must come first: the next line reads resourceModel, and reading a lateinit
		// property before inject throws UninitializedPropertyAccessException.
		FensadexApp.component.inject(this)
		buttonText.set(resourceModel.getString(R.string.ticket_details_button_payout))
	}

	private fun onPayOutBarcodeReceived(response: PlatformCreatePayOutBarcodeResponse) {

		// A response without a barcode shows the general error instead of opening the payout
		// screen.
		response.barcode?.let { barcode -> trackPayOutBarcode(barcode) }
			?: actor?.showMessageId(R.string.general_error)
	}

	private fun onPayOutBarcodeError(e: Throwable) {
		actor?.showErrorSnackbar(e.message)

		e.printStackTrace()
	}

	////////// E-TICKET ////////

	//check if reedemable winnings must be shown
	private fun collectRedeemableWinnings(ticket: WinqueryTicket): List<TicketDrawWinning> {
		val draws: MutableList<TicketDrawWinning> = mutableListOf()
		val ticketMainGame = ticket.mainGameDescription

		// Participations are grouped by game id, then split into per-draw groups. A group becomes
		// one TicketDrawWinning only if at least one of its rounds is redeemable, and rounds with
		// no draw winning of the same gameId and drawNo are dropped.
		ticket.ticketPickDetail?.drawParticipations?.groupBy { r -> r.gameId }?.also { drawParticipations ->
				groupDrawParticipations(ticketMainGame, drawParticipations).forEach { drawGroups ->

					val rounds = drawGroups.mapNotNull { dg ->
						ticket.winnings?.drawWinning?.find { ws -> ws.gameId == dg.gameId && ws.drawNo == dg.drawNo }
							?.let { winning ->
								val claimEndTime = winning.claimEndTime
								// A round counts as redeemable when it has no payout time, is not
								// flagged payout-expired, and its claim end time is absent or
								// already in the past.
								val isRedeemable = winning.payoutTime == null && !winning.isPayoutExpired && (claimEndTime == null || claimEndTime.isBeforeNow())
								val winningsAmount = sumDrawWinningPrize(winning)

								TicketDrawWinning(isRedeemable, winningsAmount)
							}
					}

					if (rounds.any { r -> r.isRedeemable }) {
						// E.g. rounds of 50000 and 80000 cents with only the first redeemable give
						// one entry of 130000 cents whose isRedeemable is false, since not all
						// rounds qualify.
						val winnings = rounds.sumOf { r -> r.winnings }
						val allRedeemable = rounds.all { r -> r.isRedeemable }

						draws.add(TicketDrawWinning(allRedeemable, winnings))
					}
				}
		}

		// Converts the cent sums from sumDrawWinningPrize to euros before comparing.
		return draws.filter { r -> GameUtils.centsToEuros(r.winnings.toDouble()) >= bigWinningThreshold }
	}

	private fun formatTotalWinningsLabel(winAmount: Double?, partial: Boolean): String {
		var label = "Gesamtgewinn"

		// The amount is left out only for a partial total, meaning non-cash rank lines follow,
		// that is null or zero. E.g. partial with 0.0 yields just the bare label.
		if (!partial || winAmount != null && winAmount > 0) {
			label += " \u20ac ${GameUtils.formatEuros(winAmount)}"
		}

		return label
	}

	private fun formatDateString(widowsDate: String): String {
		val dateTime = DateTime.parse(widowsDate)

		return formatDateTime(dateTime)
	}

	private fun formatDateTime(dateTime: DateTime): String {
		return dateTime.toString(LotteryConstants.dateFormat)
	}

	/**
	 * Only "LuckyDay" is replaced by a string resource; every other name passes through unchanged.
	 */
	private fun localizeGameName(gameName: String): String {
		return when (gameName) {
			"LuckyDay" -> resourceModel.getString(R.string.lucky_day)
			else -> gameName
		}
	}

	/**
	 * For EuroMillionen tickets with more participations of game 4 than of game 6, the first
	 * participation of game 4 is moved into the first group; otherwise the participations are zipped.
	 */
	private fun groupDrawParticipations(gameName: String,
										drawParticipations: Map<Long, List<DrawParticipation>>)
		: List<List<DrawParticipation>> {

		// Keys are game ids. The lists for ids 6 and 4 are compared, and a missing list counts as
		// empty.
		val numDpsCount = drawParticipations.get(6)
		val stsDpsCount = drawParticipations.get(4) ?: listOf()

		return when {
			// Redistribution runs only when game 4 has strictly more participations than game 6,
			// which guarantees that the game-4 list unwrapped with !! exists and is non-empty.
			gameName == "EuroMillionen" && stsDpsCount.count() > (numDpsCount?.count() ?: 0) -> redistributeParticipations(drawParticipations)
			else -> zipDrawParticipations(drawParticipations)
		}
	}

	private fun summarizeRankWinnings(drawWinnings: List<DrawWinning>): List<String> {

		val rankWinnings = mutableListOf<String>()
		// Only rank winnings whose isCashPrize is exactly false are counted; true or null are
		// skipped.
		val detailWinnings = drawWinnings.flatMap { dw -> dw.detailWinning }
		val allRankWinnings = detailWinnings.flatMap { dtw -> dtw.rankWinning }
		val allRankWinningNonCash = allRankWinnings.filter { rw -> rw.isCashPrize == false }

		allRankWinningNonCash.groupBy { rw -> rw.rankDescription }
			.forEach { winnings ->
				val sumWinningCounts = winnings.value.sumBy { it.winningsCount.toInt() }

				// Counts are summed per rank description, and an s is appended for plurals: counts
				// 1 and 2 under description D give "3 Ds".
				var label = "$sumWinningCounts ${winnings.key}"
				if (sumWinningCounts > 1) {
					label += "s"
				}

				rankWinnings.add(label)
			}

		return rankWinnings
	}

	private fun formatRankWinning(gameName: String, rankWinning: RankWinning): String {
		// Builds "game: count description amount". The description is skipped when null, the
		// amount is skipped when the prize is zero or less, and the prize is divided by 100 before
		// formatting.
		var label = "${gameName}: ${rankWinning.winningsCount}"

		rankWinning.rankDescription?.also { desc ->
			label += " $desc"
		}

		if (rankWinning.prize > 0) {
			label += " ${GameUtils.formatEuros(rankWinning.prize.toDouble() / 100)}"
		}

		return label
	}

	private fun groupWinningsByGame(winnings: Winnings): Map<String, List<String>> {
		val groups: MutableMap<String, List<String>> = mutableMapOf()

		// Only known games get a grouped header here; unknown games are listed rank by rank in
		// buildTicketDetailItems.
		winnings.drawWinning
			.filter { winning -> GameUtils.isKnownGame(winning.gameName) }
			.groupBy { winning -> winning.gameName }
			.forEach { entry ->
				val allRankWinning = summarizeRankWinnings(entry.value)
				val list = mutableListOf<String>()
				val total = GameUtils.centsToEuros(sumTotalPrize(entry.value).toDouble())

				// The total is marked partial whenever non-cash rank lines follow it, so a zero
				// cash total is then shown without an amount.
				list.add(formatTotalWinningsLabel(total, allRankWinning.isNotEmpty()))
				list.addAll(allRankWinning)

				groups[entry.key] = list
			}

		// Headers are ordered by the game id from LotteryConstants.gameIdByName rather than
		// alphabetically.
		return groups.toSortedMap(Comparator { o1, o2 -> compareGameNames(o1, o2) })
	}

	private fun compareGameNames(o1: String, o2: String): Int {
		val gameIds = LotteryConstants.gameIdByName
		// Names missing from gameIdByName get 100, so they sort after any name whose id is below
		// 100.
		val g1Id = gameIds[o1] ?: 100
		val g2Id = gameIds[o2] ?: 100

		return g1Id - g2Id
	}

	private fun sumDrawWinningPrize(winning: DrawWinning): Long {
		var sum = 0L
		// Per detail winning, a share winning replaces that detail's rank winnings rather than
		// adding to them. Detail A with share 500 and detail B with ranks 100 and 200 sum to 800
		// cents.
		winning.detailWinning?.forEach { detailWinning ->
			detailWinning.shareWinning?.also { win ->
				sum += win.prize.toLong()
			} ?: detailWinning.rankWinning?.forEach { win -> sum += win.prize.toLong() }
		}

		return sum
	}

	private fun sumTotalPrize(gameWinnings: List<DrawWinning>)
		: Long {

		val detailWinnings = gameWinnings.flatMap { dw -> dw.detailWinning }
		val shareWinnings = detailWinnings.mapNotNull { dtw -> dtw.shareWinning }
		// Unlike sumDrawWinningPrize, the choice is made once for the whole game. If any detail
		// has a share winning, only share prizes are summed and all rank prizes are ignored, so
		// the A and B example gives 500.
		val useShareWinnings = shareWinnings.any()
		val sumWinnings = when (useShareWinnings) {
			true -> shareWinnings.sumOf { it.prize.toLong() }
			false -> detailWinnings.flatMap { dtw -> dtw.rankWinning }.filterNotNull().sumOf { it.prize }
		}

		return sumWinnings
	}

	private fun getJokerAnswer(ticket: WinqueryTicket): Boolean? {
		// Returns null when there is no Joker participation or its first pick has no label.
		// Otherwise it is true when that label starts with "Ja".
		return ticket.ticketPickDetail?.drawParticipations?.find { part ->
			part.gameLabel == "Joker"
		}?.let { part ->
			part.ticketPicks?.get(0)?.label?.startsWith("Ja")
		}
	}

	private fun zipDrawParticipations(drawParticipations: Map<Long, List<DrawParticipation>>): List<List<DrawParticipation>> {
		// Group i holds the i-th participation of each game that has at least i+1 entries. E.g.
		// {6: [a, b, c], 4: [x]} gives [[a, x], [b], [c]], and an empty map gives an empty list.
		val maxPartGameId = drawParticipations.keys.maxByOrNull { id -> drawParticipations.getValue(id).count() }
		val maxPartCount = drawParticipations.get(maxPartGameId)?.count() ?: 0

		return (0 until maxPartCount).map { dpsIndex ->
			drawParticipations.values
				.filter { dp -> dp.count() > dpsIndex }
				.map { dp -> dp[dpsIndex] }
		}
	}

	private fun redistributeParticipations(drawParticipations: Map<Long, List<DrawParticipation>>): List<List<DrawParticipation>> {
		// A copy is made so the caller's map keeps its game-4 list while the copy's list is
		// replaced.
		val tweakedDrawParticipations: MutableMap<Long, List<DrawParticipation>> = HashMap<Long, List<DrawParticipation>>(drawParticipations)
		// take the first participation of game 4
		val maginsParticipations = drawParticipations[4L]!!.toMutableList()
		val magin = maginsParticipations.removeAt(0)
		tweakedDrawParticipations[4L] = maginsParticipations

		// E.g. {6: [a], 4: [x, y]}: x is removed, {6: [a], 4: [y]} zips to one group of a and y,
		// and x is then appended, so the first group holds three entries.
		val zippedParticipations = zipDrawParticipations(tweakedDrawParticipations).toMutableList()
		// add it to the first group
		val firstList = zippedParticipations.removeAt(0).toMutableList()
		firstList.add(magin)
		zippedParticipations.add(0, firstList)

		return zippedParticipations
	}

	//////////////////////////

	private fun onWinqueryLoaded(originCode: Int, response: PlatformTicketDetailsWithWinNotificationSubscriptionResponse) {

		val ticketResponse = response.winqueryTicket
		// The verified ticket, not the raw response, is used for every step below.
		val ticket = platformModel.verifyWinqueryTicket(ticketResponse)
		val isTicketOwner = ticket.isTicketOwner
		// Checked before the save at the end of this method, so it reflects the stored state
		// before this load.
		val isStored = ticketModel.exists(ticket)

		// For origin code 1 the listener learns whether the ticket is new to local storage.
		if (originCode == 1) ticketDetailsInteractor.onCountChanged(originCode, !isStored)

		// The stake goes into the budget only for non-e-purse tickets the user owns that were not
		// stored yet.
		if (!ticket.ePurse && !isStored && isTicketOwner) {
			addToBudget(ticket.stake)
			ticketDetailsInteractor.onBudgetChanged(budgetModel.updateBudgetLimit())
		}

		if (LoyaltyNavigator.isLoyaltyKey(response.messages?.getInfoMessageKey())) {
			val messageDesc = response.messages?.getInfoMessageDescription() ?: ""
			showLoyaltyHintDialog(messageDesc)
		}

		ticketDetailsInteractor.onTicketWon(ticket, originCode)
		// children is filled before loading is cleared, so the items exist by the time the loading
		// flag drops.
		children.set(buildTicketDetailItems(ticket))
		loading.set(false)

		// Stored when the user owns the ticket or it is not e-purse. The saved last win amount is
		// -1 when the ticket has no winnings object.
		if (isTicketOwner || !ticket.ePurse) {
			ticketModel.save(ticket, true)

			sharedPrefs.edit()
				.putLong("lastWinAmount_${ticket.ticketId}", ticket.winnings?.totalPrize ?: -1)
				.apply()
		}
	}

	private fun onWinqueryError(e: Throwable) {
		loading.set(false)
		e.printStackTrace()
		errorMessage.set(e.message)
		errorVisible.set(true)
	}

	private fun addToBudget(stake: Int) {
		// The stake is divided by 100 as a float, e.g. 250 becomes 2.5.
		budgetModel.addExpenses((stake / 100f))
	}

	private fun openLoyalty() {
		actor?.openUri(Uri.parse(DeepLinkRouter.BaseLinks.loyaltyLink))
	}

	private fun isPayoutComplete(ticket: WinqueryTicket): Boolean {
		// true when payout complete
		ticket.ticketPickDetail?.drawParticipations?.forEach { participation ->
			when {
				// A Joker participation blocks completion only when its first pick starts with
				// "Ja" and payout is not released. Any other participation blocks it whenever
				// payout is not released.
				participation.gameLabel == "Joker" -> {
					val hasYesPick = participation.ticketPicks?.get(0)?.label?.startsWith("Ja") == true
					if (hasYesPick && !participation.isPayoutReleased) {
						return false
					}
				}
				!participation.isPayoutReleased -> return false
			}
		}

		// Any open bonus draw still in the future also keeps the payout incomplete. With no
		// participations and no bonus draws the result is true.
		ticket.openBonusDraws?.draw?.forEach { draw ->
			if (draw.getDate().isAfterNow()) {
				return false
			}
		}

		return true
	}

	private fun hasValidGameLabel(drawParticipation: DrawParticipation): Boolean {
		val gameLabel = drawParticipation.gameLabel.trim()

		// The label is trimmed before the known-game check, so surrounding spaces do not hide a
		// game.
		return GameUtils.isKnownGame(gameLabel)
	}

	private fun isOpenRoundOver(ticket: WinqueryTicket): Boolean {
		val round = ticket.lastOpenRound

		return round == null ||//round does not exist
			   Date().time >= round.millis//current date is later than round date
	}

	private fun showLoyaltyHintDialog(messageDesc: String) {
		// Nothing is shown when no actor is attached. The positive button opens the loyalty deep
		// link through openLoyalty, and the dialog is marked not dismissable.
		actor?.apply {
			var dialogConfig = DialogConfiguration()
				.apply {
					title = resourceModel.getString(R.string.general_hint)
					message = messageDesc
					negBtnText = resourceModel.getString(R.string.general_ok)
					posBtnText = resourceModel.getString(R.string.general_alert_label_to_loyalty)
					posBtnAction = this@TicketDetailsViewModel::openLoyalty
					dismissable = false
				}

			showDialog(dialogConfig)
		}
	}

	private fun isResultAvailable(ticket: WinqueryTicket): Boolean {
		// Only the first participation with an empty result list is checked. Results count as
		// unavailable only when that participation is Joker with a first pick starting with "Ja";
		// a non-Joker pending participation found first still yields true.
		val part = ticket.ticketPickDetail.drawParticipations.find { part -> part.resultValues?.isEmpty() == true }

		if (part != null && part.gameLabel == "Joker") {
			if (part.ticketPicks?.get(0)?.label?.startsWith("Ja") == true) return false
		}

		return true
	}

	private fun buildTicketDetailItems(ticket: WinqueryTicket): List<BaseViewModel> {
		val list = ArrayList<BaseViewModel>()

		//get lbl Draw/Round
		val drawLabel = if (ticket.mainGameDescription == "Toto") {
			resourceModel.getString(R.string.round)
		} else {
			resourceModel.getString(R.string.draw)
		}

		val isPayoutComplete = isPayoutComplete(ticket)

		// ticket no.
		if (ticket.ePurse) {
			val lblTicketNo = resourceModel.getString(R.string.ticket_details_e_ticket_number)
			list.add(TextItem("$lblTicketNo ${GameUtils.formatTicketNumber(ticket.ticketId)}"))
		} else {
			val lblTicketNo = resourceModel.getString(R.string.ticket_details_ticket_number)
			list.add(TextItem("$lblTicketNo ${GameUtils.formatTicketNumber(ticket.ticketId)}"))
		}
		// header: drawing date
		val lblDraw = resourceModel.getString(R.string.ticket_details_header_draw_date_title)
		list.add(TextItem(lblDraw))
		// each draw
		ticket.draws?.draw
			?.filterNot { d -> d.gameDescription == "ÖsterreichBonus" }
			?.sortedWith(Comparator { o1, o2 -> compareDrawOrder(o1, o2) })
			?.forEach { draw ->
				val g = localizeGameName(draw.gameDescription)
				// Draws other than ÖsterreichBonus are listed in game-id order, each with its
				// localized name and formatted date.
				list.add(TextItem("$g ${formatDateString(draw.drawDate)}"))
			}

		// show winnings text
		val hasWinnings = ticket.winnings?.drawWinning?.count() ?: 0 > 0
		//is ticket owner
		val isTicketOwner = ticket.isTicketOwner

		// Order matters. Any draw winning shows the banner; otherwise a pending draw result wins
		// over the lost and pending-payout texts, which isPayoutComplete then separates.
		when {
			hasWinnings -> list.add(BannerViewModel(0, GameUtils.resolveGameName(ticket),
				null, ticket.mainGameDescription))
			!isResultAvailable(ticket) -> // draw pending
				list.add(TextViewModel(resourceModel.getString(R.string.ticket_details_pending_draw),
				GameUtils.getGameColor(ticket.mainGameDescription)))
			isPayoutComplete -> //lost
				list.add(TextViewModel(resourceModel.getString(R.string.ticket_details_lost),
				GameUtils.getGameColor(ticket.mainGameDescription)))
			else -> //pending
				list.add(TextViewModel(resourceModel.getString(R.string.ticket_details_pending_payout),
				GameUtils.getGameColor(ticket.mainGameDescription)))
		}

		ticket.promotionsForTicket?.promotionForTicket?.firstOrNull()?.let {
			// Only the first promotion gets a banner, and it carries the stored ticketId.
			list.add(BannerViewModel(1, it.promotionId, ticketId, ticket.mainGameDescription))
		}

		ticket.winnings?.also { winnings ->
			groupWinningsByGame(winnings)
				.forEach { entry ->
					list.add(GameHeaderViewModel(entry.key, entry.value))
				}
		}
		// Winnings of unknown games get one line per rank winning, and draw winnings without
		// detail winnings are skipped.
		ticket.winnings?.drawWinning
											?.filter { winning -> !GameUtils.isKnownGame(winning.gameName) }
											?.forEach { drawWinning ->

				drawWinning.detailWinning ?: return@forEach

				val winnings = drawWinning.detailWinning.flatMap { dw -> dw.rankWinning }

				winnings.forEach { winning ->
					list.add(TextItem2(formatRankWinning(drawWinning.gameName, winning)))
				}
			}
		// add text
		ticket.notificationForTicket?.also { notificationMessage ->
			list.add(TextItem2(notificationMessage, 4))
		}

		if (hasWinnings) {

			// Stored in the field because trackPayOutBarcode reads it after a later barcode
			// request.
			winningsAmount = GameUtils.centsToEuros(ticket.winnings.totalPrize.toDouble())

			// Winning message
			if (ticket.ePurse && winningsAmount < 1000) {
				// E-purse tickets under 1000 euros get the e-purse info text. All others,
				// including e-purse wins of 1000 or more, get the general info text.
				val message = resourceModel.getString(R.string.ticket_details_epurse_general_winning_info)

				list.add(PendingItem(message, 4))
			} else {
				val message = resourceModel.getString(R.string.ticket_details_general_winning_info)

				list.add(PendingItem(message, 4))
			}

			// Additional customer service message
			if (winningsAmount > highWinningThreshold) {
				// Above 80000 euros the high-winning customer service text is shown, from 1000 to
				// 80000 inclusive the big-winning text, and below 1000 nothing extra. E.g. 80000
				// is big and 80000.01 is high.
				val ticketTypeMsg = if (ticket.ePurse) {
					resourceModel.getString(R.string.ticket_details_epurse_high_winning_customer_service)
				} else {
					resourceModel.getString(R.string.ticket_details_winning_customer_service)
				}
				list.add(TextItem2(ticketTypeMsg))
			} else if (winningsAmount >= bigWinningThreshold) {
				val ticketTypeMsg = if (ticket.ePurse) {
					resourceModel.getString(R.string.ticket_details_epurse_big_winning_customer_service)
				} else {
					resourceModel.getString(R.string.ticket_details_winning_payout)
				}
				list.add(TextItem2(ticketTypeMsg))
			}
			val claimEndTime = ticket.winnings?.drawWinning?.filter { w -> w.claimEndTime != null }
				?.sortedWith(ClaimEndTimeComparator())?.firstOrNull()?.claimEndTime

			if (ticket.ePurse && ticket.isTicketOwner) {

				// Only e-purse tickets the user owns are checked. The cent amounts returned are
				// added to ePurseWinningTotal for the payout link.
				val redeemableWinnings = collectRedeemableWinnings(ticket)
				redeemableWinnings.forEach { won ->
					ePurseWinningTotal += won.winnings
				}

				hasRedeemableWinnings.set(redeemableWinnings.isNotEmpty())
			}

		}

		// barcode button
		if (ticket.ePurse) {
			// The button opens the landscape barcode screen for the ticketId held at the time of
			// the click.
			list.add(RedFilledButtonItem(
				true,
				R.drawable.barcode_white,
				R.drawable.barcode_white,
				R.string.ticket_details_button_show_barcode,
				R.color.white,
				R.color.white
			).apply {
				setListener(object : RefreshListener {
					override fun onRefresh() {
						actor?.openDeepLink(DeepLinkRouter.ScreenLinks.showBarcodeLandscapeLink,
							mapOf("extra_ticketId" to ticketId))
					}
				})
			})
		}
		// open bonus draw
		if (ticket.openBonusDraws?.draw?.isNotEmpty() == true) {
			// Each open bonus draw adds a CRLF-separated line with its game and expiry date.
			var openBonusDraws = resourceModel.getString(R.string.ticket_details_open_bonus_draw)

			ticket.openBonusDraws.draw.forEach { draw ->
				val gameName = "${draw.gameDescription}"
				val expiryDate = draw.getDate()
				val expiryDateString = formatDateTime(expiryDate)

				openBonusDraws += "\r\n ${gameName} (bis $expiryDateString)"
			}

			list.add(TextItem2(openBonusDraws))
		}
		// message about last open round
		val lastOpenRound = ticket.lastOpenRound

		// Three cases apply. A future last open round gives one of two wordings, depending on
		// whether some participation still has an empty result list; otherwise the latest open
		// bonus draw date is used; otherwise a note says that no further draw or round follows.
		if (lastOpenRound != null && lastOpenRound.isAfterNow()) {

			val message = when {
				ticket.ticketPickDetail.drawParticipations.any { dp -> dp.resultValues?.isEmpty() == true } -> {
					// present last open round date
					val lastOpenRoundDate =
						"Ihr Schein nimmt noch bis ${formatDateTime(ticket.lastOpenRound)} teil."

					lastOpenRoundDate
				}
				else -> {
					// present last open round date
					val lastOpenRoundDate =
						"Ihr Schein nimmt bis inklusive ${formatDateTime(ticket.lastOpenRound)} teil."

					lastOpenRoundDate
				}
			}

			list.add(TextItem2(message))

		} else if (ticket.openBonusDraws?.draw?.isNotEmpty() == true) {
			// Latest bonus draw by date; maxByOrNull returns null only for an empty list, which
			// the branch condition already excludes.
			val lastDraw = ticket.openBonusDraws.draw.maxByOrNull { d -> d.getDate() }
			if (lastDraw != null) {

			val message = "Ihr Schein nimmt noch bis ${formatDateTime(lastDraw.getDate())} teil."

			list.add(TextItem2(message))
			}
		} else {
			val message = "Ihr Schein nimmt an keiner weiteren $drawLabel teil."

			list.add(TextItem2(message))
		}
		// any message about payout?
		if (isOpenRoundOver(ticket) && GameUtils.isPayoutComplete(ticket)) {
			// The good-luck-next-time text appears only when the round is over, payout is complete
			// and nothing was won. While the round or payout is still open, the general good-luck
			// text is shown instead.
			if (!hasWinnings) {
				// lost text
				val loseMessage =
					resourceModel.getString(R.string.ticket_details_encouragement_good_luck_next_time)
				list.add(TextItem2(loseMessage))
			}
		} else {
			// encourage msg
			val winMessage = resourceModel.getString(R.string.ticket_details_encouragement_good_luck)
			list.add(TextItem2(winMessage))
		}

		if (hasWinnings) {
			//add ticket info to pay out card
			if (!ticket.ePurse) {
				// Non-e-purse winning tickets get the ticket info card, and any winning of at
				// least 1000 euros adds the winnings attention card.
				list.add(TicketInfoAttentionViewModel())
			}

			// add winnings attention;
			if (winningsAmount >= bigWinningThreshold) {
				list.add(WinningsAttentionViewModel())
			}
		}

		//add myLottoAttentionViewModal
		if (originCode == 1 && isTicketOwner) {
			// Added only for tickets opened with origin code 1 that the user owns.
			list.add(MyLotteryAttentionViewModel())
		}

		// add draws
		ticket.ticketPickDetail?.drawParticipations?.filter { dp -> hasValidGameLabel(dp) }
			?.forEach { drawParticipation ->
				val winning = ticket.winnings?.drawWinning
					?.find { dw ->
						dw.drawNo == drawParticipation.drawNo && dw.gameName == drawParticipation.gameLabel
					}
				// Multi-draw comes from the ticket subtype: it starts with "system" or contains
				// "Anteil", both ignoring case. This flag and the Joker answer are the same for
				// every row.
				val gameName = ticket.mainGameSubType.lowercase()
				val isMultiDraw = gameName.startsWith("System".lowercase()) || ticket.mainGameSubType.contains(
					"Anteil", ignoreCase = true)

				val jokerAnswer = getJokerAnswer(ticket)
				val showJokerAnswer = jokerAnswer == true//do not show lbl where Joker answer is no
				val isEpurse = ticket.ePurse

				// Each participation with a known label gets its own row, paired with the draw
				// winning matching its drawNo and game label, or null.
				list.add(TicketDetailsViewModel2(drawParticipation, isMultiDraw, showJokerAnswer, isEpurse, winning))
			}

		return list
	}

	private fun trackPayOutBarcode(barcode: String) {
		// winType is HIGH above 80000 euros and BIG otherwise. winAmount is the cent total from
		// ePurseWinningTotal, as a string.
		actor?.openDeepLink(
			DeepLinkRouter.ScreenLinks.purseHighBigWinPayoutLink, mapOf(
			"barcode" to barcode,
			"winType" to if (winningsAmount > 80000) "HIGH" else "BIG",
			"winAmount" to ePurseWinningTotal.toString()
		))
	}

	private fun compareDrawOrder(o: Draw, o1: Draw): Int {
		// Same ordering as compareGameNames, keyed by the draw's game description; unknown games
		// get 100.
		val gameOrderId = LotteryConstants.gameIdByName[o.gameDescription] ?: 100
		val gameOrderId2 = LotteryConstants.gameIdByName[o1.gameDescription] ?: 100

		return gameOrderId - gameOrderId2
	}

	fun reloadTicket() {
		// Requests a payout barcode for the current ticketId on the io scheduler and handles the
		// result on the main one. ticketId must be set by loadTicketDetails first, or the lateinit
		// read throws.
		disposables.add(purseModel.createPayOutBarcode(null, ticketId)
			.subscribeOn(ioScheduler)
			.observeOn(mainScheduler)
			.subscribe({ response -> onPayOutBarcodeReceived(response) },
			{ e -> onPayOutBarcodeError(e) }))
	}

	fun loadTicketDetails(ticketId: String, ticketIdHash: String?, originCode: Int) {

		// Both fields are set before subscribing, because buildTicketDetailItems and the barcode
		// button read them once the result arrives.
		this.ticketId = ticketId
		this.originCode = originCode

		fromPush.set(originCode == 1)

		// The subscription is added to disposables, so disposing them drops a pending result.
		disposables.add(platformModel.loadTicketDetails(ticketId, ticketIdHash)
			.subscribeOn(ioScheduler)
			.observeOn(mainScheduler)
			.subscribe({ response -> onWinqueryLoaded(originCode, response) }, { e -> onWinqueryError(e) }))
	}

	/*
		Dismiss warning dialog
	 */
	fun dismissWarningDialog() {
		// Dialog flags default to true, so each dialog keeps showing until its dismiss method
		// writes false; apply writes asynchronously.
		sharedPrefs.edit().putBoolean("show.warning.dialog", false)
			.apply()
	}

	fun dismissWinPushDialog() {
		sharedPrefs.edit().putBoolean("show.winpush.dialog", false)
			.apply()
	}

	/*
		check if warning dialog should be shown
	 */
	fun shouldShowWarningDialog(): Boolean {
		return sharedPrefs.getBoolean("show.warning.dialog", true)
	}

	fun enableWinningsPush() {
		// Settings are loaded before reading so the flag is set on current values, then saved, and
		// the push subscriptions are synced afterwards.
		settingsModel.loadSettings()
		val settings = settingsModel.getSettings()
		settings.isWinningsPushEnabled = true
		settingsModel.updateSettings(settings)
		settingsModel.syncPushSubscriptions()
	}

	fun shouldShowWinPushDialog(): Boolean {
		return sharedPrefs.getBoolean("show.winpush.dialog", true)
	}

	fun notifyInteractorClosed() {
		// Forwards the close to the listener's onConfirm.
		ticketDetailsInteractor.onConfirm()
	}

	private class ClaimEndTimeComparator : Comparator<DrawWinning> {
		/**
		 * Orders by claim end time with compareValues, which puts null before any value.
		 */
		override fun compare(o: DrawWinning, o1: DrawWinning): Int {
			return compareValues(o.claimEndTime, o1.claimEndTime)
		}
	}

}
