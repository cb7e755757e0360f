/*
 * Stateless helpers for a lottery app. They map game names to colours, logos, drawables and
 * betslip screens; format cents and ticket numbers with comma decimals and dot grouping; sum
 * prizes and pick the game name to show for a winquery ticket; send action strings to the dialer,
 * an email chooser, a web screen or the main screen; limit budget warnings to one per month
 * through default shared preferences; and decode numeric e-barcodes into a GameType. totalPrize
 * delegates to sumPrizes, the generic branch of resolveGameName filters with isKnownGame,
 * getGameIcon falls back to getGameDrawable, the cent formatters go through centsToEuros and
 * formatEuros, and isPayoutComplete applies isValidParticipation to each participation. The only
 * shared state is the date formatter used to write and read the stored warning dates.
 */
package at.fensadex.app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import at.fensadex.app.R
import at.fensadex.app.entity.BudgetLimit
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.entity.bannerservice.Image
import at.fensadex.app.ui.activity.CreateTipActivity
import at.fensadex.app.ui.activity.MainActivity
import at.fensadex.app.ui.activity.WebActivity
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipActivity
import at.fensadex.app.ui.activity.betslip.EuroSystemBetslipActivity
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity
import at.fensadex.app.ui.activity.betslip.LottoSystemBetslipActivity
import at.fensadex.app.betslip.GameType
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.DetailWinning
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawParticipation
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketBet
import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.JvmStatic
import timber.log.Timber
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object GameUtils {
    /**
     * Day-precision pattern shared by the write and the parse in shouldShowBudgetWarning; a stored
     * value that no longer matches this pattern makes DateTime.parse throw there.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    /**
     * Plain division with no rounding, e.g. 1250.0 cents gives 12.5 euros; formatting is left to
     * formatEuros.
     */
    @JvmStatic
    fun centsToEuros(cents: Double): Double {
        return cents / 100.0
    }

    /**
     * Adds sumPrizes over every draw winning of the ticket; any exception while walking the
     * winnings returns 0, the same result as a ticket that won nothing.
     */
    @JvmStatic
    fun totalPrize(ticket: WinqueryTicket): Int {
        try {
            var prizes = 0
            for (winning in ticket.winnings.drawWinning) {
                prizes += sumPrizes(winning.detailWinning)
            }
            return prizes
        } catch (ex: Exception) {
            return 0
        }

    }

    /**
     * Picks the game name to show for a ticket from its main description and the game names found
     * among its draw winnings.
     */
    @JvmStatic
    fun resolveGameName(ticket: WinqueryTicket): String {
        var ticketType = ticket.mainGameDescription
        // For Lotto the main game wins if any winning carries it; otherwise LottoPlus takes
        // precedence over Joker, e.g. winnings [Joker, LottoPlus] give "LottoPlus", and with
        // neither the name stays "Lotto".
        if ("Lotto" == ticketType) {
            var isLottoPlus = false
            var isLotto = false
            var isJoker = false
            for (winning in ticket.winnings.drawWinning) {
                if (ticket.mainGameDescription == winning.gameName)
                    isLotto = true
                if ("Joker" == winning.gameName)
                    isJoker = true
                if ("LottoPlus" == winning.gameName)
                    isLottoPlus = true
            }
            if (!isLotto)
                if (isLottoPlus)
                    ticketType = "LottoPlus"
                else if (isJoker)
                    ticketType = "Joker"
        } else if ("EuroMillionen" == ticket.mainGameDescription) {
            var isEuroMillionen = false
            var isOesterreichBonus = false
            var isJoker = false
            for (winning in ticket.winnings.drawWinning) {
                // Entries whose gameId is 99 are skipped, so they cannot set any of the three
                // flags.
                if ("EuroMillionen" == winning.gameName && winning.gameId.toInt() != 99)
                    isEuroMillionen = true
                if ("Joker" == winning.gameName && winning.gameId.toInt() != 99)
                    isJoker = true
                if ("ÖsterreichBonus" == winning.gameName && winning.gameId.toInt() != 99)
                    isOesterreichBonus = true
            }
            // ÖsterreichBonus beats Joker and comes back in the lower-case form "austriabonus",
            // unlike the other returned names; with neither flag set the result is
            // "EuroMillionen".
            if (!isEuroMillionen) {
                if (isOesterreichBonus)
                    return "austriabonus"
                else if (isJoker)
                    return "Joker"
            }
            return "EuroMillionen"
        } else {
            //GENERIC ON OTHER GAMES
            val participants = ticket.winnings.drawWinning.filter { x -> isKnownGame(x.gameName) }
            if (!participants.isEmpty()) {
                // The first known name that is not exactly "Joker" wins; when every known entry is
                // a Joker the result is "Joker".
                val firstMinigame: String? = participants.firstOrNull { x -> x.gameName != "Joker" }?.gameName;

                return firstMinigame ?: "Joker";
            } else
                return ticket.mainGameDescription
        }

        return ticketType
    }

    @JvmStatic
    fun getRulesUrl(gameName: String): String
    {
        // Locale.ROOT keeps the lower-casing independent of the device language, so e.g.
        // "EuroMillionen" always becomes "euromillionen" in the path.
        val name = gameName.toLowerCase(Locale.ROOT)
        return "https://app.games.example/html/v1/$name/spielanleitung/"
    }

    @JvmStatic
    fun getTermsUrl(gameName: String): String
    {
        // Same lower-casing as getRulesUrl, so both URLs use an identical path segment for a game.
        val name = gameName.toLowerCase(Locale.ROOT)
        return "https://app.games.example/html/v1/$name/spielbedingungen/"
    }

    @JvmStatic
    fun isKnownGame(gameName: String): Boolean {
        if (gameName.equals("Lotto", ignoreCase = true))
            return true
        if (gameName.equals("LottoPlus", ignoreCase = true))
            return true
        if (gameName.equals("EuroMillionen", ignoreCase = true))
            return true
        if (gameName.equals("ÖsterreichBonus", ignoreCase = true))
            return true
        if (gameName.equals("MillionenRegen", ignoreCase = true))
            return true
        if (gameName.equals("Rubbellos", ignoreCase = true))
            return true
        if (gameName.equals("Joker", ignoreCase = true))
            return true
        if (gameName.equals("Zahlenlotto", ignoreCase = true))
            return true
        if (gameName.equals("Brieflos", ignoreCase = true))
            return true
        if (gameName.equals("Toto", ignoreCase = true) )
            return true
        if (gameName.equals("ToiToiToi", ignoreCase = true))
            return true
        if (gameName.equals("LuckyDay", ignoreCase = true))
            return true
        if (gameName.equals("Bingo", ignoreCase = true))
            return true
        if (gameName.equals("TopTipp", ignoreCase = true))
            return true
        if (gameName.equals("Klassenlotterie", ignoreCase = true))
            return true
        if (gameName.equals("Torwette", ignoreCase = true))
            return true;
        return false
    }

    /**
     * Exact, case-sensitive comparison, unlike isKnownGame: "lotto" or "euromillionen" in lower
     * case count as other games here.
     */
    fun isOtherGame(mainGameType: String): Boolean {
        return mainGameType != "Lotto" && mainGameType != "EuroMillionen"
    }

    /** The games that quick tips and super-quick serve. */
    fun isQuickTipGame(mainGameType: String): Boolean = !isOtherGame(mainGameType)

    @JvmStatic
    fun createBetslipIntent(context: Context, name: String, subGame: String): Intent {
        if (name == "Lotto") {
            if (subGame.equals("Normal", ignoreCase = true) || subGame.equals("Spielerisch", ignoreCase = true))
                return Intent(context, LottoNormalBetslipActivity::class.java)
            else if (subGame == "System")
                return Intent(context, LottoSystemBetslipActivity::class.java)
        } else if (name == "EuroMillionen") {
            if (subGame.equals("Normal", ignoreCase = true) || subGame.equals("Spielerisch", ignoreCase = true))
                return Intent(context, EuroNormalBetslipActivity::class.java)
            else if (subGame == "System")
                return Intent(context, EuroSystemBetslipActivity::class.java)
        }
        return Intent(context, CreateTipActivity::class.java)
    }

    @JvmStatic
    fun createBanner(gameName: String): Banner {
        val banner = Banner()
        val image = Image()
        val name = gameName.toLowerCase(Locale.ROOT)

        image.setImageUrl("android.resource://at.fensadex.app/drawable/banner_" + name + "_fallback_hd")
        banner.setImage(image)
        return banner
    }

    @JvmStatic
    fun formatEuros(euros: Double?): String {
        if (euros != null) {
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = '.'
            return DecimalFormat("#,##0.00", symbols).format(euros)
        } else
            return "?"
    }

    @JvmStatic
    fun formatCents(cents: Int): String {
        return formatEuros(centsToEuros(cents.toDouble()))
    }

    @JvmStatic
    fun formatCentsLong(cents: Long): String {
        return formatEuros(centsToEuros(cents.toDouble()))
    }

    @JvmStatic
    fun formatTicketNumber(ticketNumber: String): String {
        if (ticketNumber.length == 10) {
            return ticketNumber.substring(0, 3) + " " + ticketNumber.substring(3, 6) + " " + ticketNumber.substring(6, 10)
        }
        return ticketNumber
    }


    @JvmStatic
    fun getGameColor(gameName: String): Int {
        val name = gameName.toLowerCase(Locale.ROOT)

        return if (name == "Lotto".toLowerCase(Locale.ROOT)) {
            R.color.lotto
        } else if (name == "LottoPlus".toLowerCase(Locale.ROOT)) {
            R.color.lotto
        } else if (name == "Bingo".toLowerCase(Locale.ROOT)) {
            R.color.bingo
        } else if (name == "EuroMillionen".toLowerCase(Locale.ROOT)) {
            R.color.euromillionen
        } else if (name == "Joker".toLowerCase(Locale.ROOT)) {
            R.color.joker
        } else if (name == "ToiToiToi".toLowerCase(Locale.ROOT)) {
            R.color.toitoitoi
        } else if (name == "Toto".toLowerCase(Locale.ROOT) || name == "Torwette".toLowerCase(Locale.ROOT)) {
            R.color.toto
        } else if (name == "Zahlenlotto".toLowerCase(Locale.ROOT)) {
            R.color.zahlenlotto_gray
        } else if (name == "Brieflos".toLowerCase(Locale.ROOT)) {
            R.color.breakOpenTicket
        } else if (name == "Rubbellos".toLowerCase(Locale.ROOT)) {
            R.color.scratchOffTicket
        } else if (name == "LuckyDay".toLowerCase(Locale.ROOT)) {
            R.color.luckyDayPink
        } else if (name == "TopTipp".toLowerCase(Locale.ROOT)) {
            R.color.topTippGreen
        } else {
            R.color.primaryText
        }
    }

    @JvmStatic
    fun getGameLogo(gameName: String): Int {
        val name = gameName.toLowerCase(Locale.ROOT)

        return if (name == "Lotto".toLowerCase(Locale.ROOT)) {
            R.drawable.lotto_logo
        } else if (name == "LottoPlus".toLowerCase(Locale.ROOT)) {
            R.drawable.lotto_plus_logo
        } else if (name == "EuroMillionen".toLowerCase(Locale.ROOT)) {
            R.drawable.euromillionen_logo
        } else if (name == "MillionenRegen".toLowerCase(Locale.ROOT)) {
            R.drawable.euro_million_raffle
        } else if (name == "Joker".toLowerCase(Locale.ROOT)) {
            R.drawable.joker_logo
        } else if (name == "ToiToiToi".toLowerCase(Locale.ROOT)) {
            R.drawable.toitoitoi_logo
        } else if (name == "Toto".toLowerCase(Locale.ROOT)) {
            R.drawable.toto_logo
        } else if (name == "Zahlenlotto".toLowerCase(Locale.ROOT)) {
            R.drawable.zahlenlotto_logo
        } else if (name == "Bingo".toLowerCase(Locale.ROOT)) {
            R.drawable.bingo_logo
        } else if (name == "Torwette".toLowerCase(Locale.ROOT)) {
            R.drawable.torwette_logo
        } else if (name == "ÖsterreichBonus".toLowerCase(Locale.ROOT)) {
            R.drawable.austria_bonus_logo
        } else if (name == "LuckyDay".toLowerCase(Locale.ROOT)) {
            R.drawable.lucky_day_logo
        } else if (name == "TopTipp".toLowerCase(Locale.ROOT)) {
            R.drawable.toptipp_logo
        } else {
            -1
        }
    }

    @JvmStatic
    fun getLuckyDayImage(obj: Any?): Int {
        return if (obj == 1 || obj == "Glückselefant") {
            R.drawable.lucky_day_elephant
        } else if (obj == 2 || obj == "Glücksfisch") {
            R.drawable.lucky_day_fish
        } else if (obj == 3 || obj == "Geldschein") {
            R.drawable.lucky_day_bill
        } else if (obj == 4 || obj == "Herz") {
            R.drawable.lucky_day_heart
        } else if (obj == 5 || obj == "Hufeisen") {
            R.drawable.lucky_day_horseshoe
        } else if (obj == 6 || obj == "Glückskäfer") {
            R.drawable.lucky_day_bug
        } else if (obj == 7 || obj == "Rauchfangkehrer") {
            R.drawable.lucky_day_chimney_sweep
        } else if (obj == 8 || obj == "Kleeblatt") {
            R.drawable.lucky_day_clover
        } else if (obj == 9 || obj == "Lucky") {
            R.drawable.lucky_day_lucky
        } else if (obj == 10 || obj == "Glücksmünze") {
            R.drawable.lucky_day_coin
        } else if (obj == 11 || obj == "Glückspilz") {
            R.drawable.lucky_day_shroom
        } else if (obj == 12 || obj == "Geldsack") {
            R.drawable.lucky_day_bag
        } else if (obj == 13 || obj == "Glücksschwein") {
            R.drawable.lucky_day_pig
        } else if (obj == 14 || obj == "Glücks-Sieben") {
            R.drawable.lucky_day_seven
        } else if (obj == 15 || obj == "Glückssonne") {
            R.drawable.lucky_day_sun
        } else if (obj == 16 || obj == "Glücksstern") {
            R.drawable.lucky_day_star
        } else {
            0
        }
    }

    @JvmStatic
    fun getLuckyDayName(obj: Any?): String {
        return if (obj == 1 || obj == "Glückselefant") {
            "Elefant"
        } else if (obj == 2 || obj == "Glücksfisch") {
            "Fisch"
        } else if (obj == 3 || obj == "Geldschein") {
            "Schein"
        } else if (obj == 4 || obj == "Herz") {
            "Herz"
        } else if (obj == 5 || obj == "Hufeisen") {
            "Huf"
        } else if (obj == 6 || obj == "Glückskäfer") {
            "Käfer"
        } else if (obj == 7 || obj == "Rauchfangkehrer") {
            "Kehrer"
        } else if (obj == 8 || obj == "Kleeblatt") {
            "Klee"
        } else if (obj == 9 || obj == "Lucky") {
            "Lucky"
        } else if (obj == 10 || obj == "Glücksmünze") {
            "Münze"
        } else if (obj == 11 || obj == "Glückspilz") {
            "Pilz"
        } else if (obj == 12 || obj == "Geldsack") {
            "Sack"
        } else if (obj == 13 || obj == "Glücksschwein") {
            "Schwein"
        } else if (obj == 14 || obj == "Glücks-Sieben") {
            "Sieben"
        } else if (obj == 15 || obj == "Glückssonne") {
            "Sonne"
        } else if (obj == 16 || obj == "Glücksstern") {
            "Stern"
        } else {
            ""
        }
    }

    private fun mapSubGame(subGame: String?): String? {
        // Order matters: "team" is tested before "system", so "Team System" maps to "team". Names
        // containing "gutschein" map to "gratis", any other name is returned lower-cased, and null
        // stays null.
        if (subGame != null) {
            if (subGame.toLowerCase(Locale.ROOT).contains("team")) {
                return "team"
            }
            if (subGame.toLowerCase(Locale.ROOT).contains("system")) {
                return "system"
            }
            return if (subGame.toLowerCase(Locale.ROOT).contains("gutschein")) {
                "gratis"
            } else subGame.toLowerCase(Locale.ROOT)
        }
        return null
    }

    @JvmStatic
    fun getGameIcon(context: Context, mainType: String, subGame: String?, abo: Boolean): Int {
        val subGameTitle = if (abo) "abo" else mapSubGame(subGame)
        val gameName = (mainType + "_" + subGameTitle).toLowerCase(Locale.ROOT)
        val resId = context.resources
                .getIdentifier(gameName, "drawable", context.packageName)
        // without a drawable for the sub game, the generic game drawable is used
        return if (resId > 0) {
            resId
        } else getGameDrawable(mainType)
    }

    @JvmStatic
    fun getGameDrawable(gameName: String, abo: Boolean = false): Int {
        if (gameName.equals("Lotto", ignoreCase = true)) {
            return if (abo) R.drawable.lotto_abo else R.drawable.lotto
        } else if (gameName.equals("LottoPlus", ignoreCase = true)) {
            return R.drawable.game_lotto_plus
        } else if (gameName.equals("EuroMillionen", ignoreCase = true)) {
            return if (abo) R.drawable.euromillionen_abo else R.drawable.euromillionen
        } else if (gameName.equals("Joker", ignoreCase = true)) {
            return R.drawable.joker
        } else if (gameName.equals("ToiToiToi", ignoreCase = true)) {
            return R.drawable.toi_toi_toi
        } else if (gameName.equals("Toto", ignoreCase = true)) {
            return R.drawable.toto
        } else if (gameName.equals("Zahlenlotto", ignoreCase = true)) {
            return R.drawable.zahlenlotto
        } else if (gameName.equals("Bingo", ignoreCase = true)) {
            return R.drawable.bingo
        } else if (gameName.equals("Toto", ignoreCase = true)) {
            return R.drawable.toto
        } else if (gameName.equals("Rubbellos", ignoreCase = true)) {
            return R.drawable.rubbellos
        } else if (gameName.equals("Brieflos", ignoreCase = true)) {
            return R.drawable.brieflos
        } else if (gameName.equals("LuckyDay", ignoreCase = true)) {
            return R.drawable.lucky_day
        } else if (gameName.equals("TopTipp", ignoreCase = true)) {
            return R.drawable.toptipp
        } else if (gameName.equals("Klassenlotterie", ignoreCase = true)) {
            return R.drawable.klassenlotterie;

        }
        return R.drawable.transparent_drawable
    }

    @JvmStatic
    fun extractTicketId(scan: String): String {
        return scan.substring(10, 10 + 10)
    }

    @JvmStatic
    fun handleAction(context: Context, action: String) {
        try {
            if (TextUtils.isEmpty(action)) {
                return
            }

            if (action.startsWith("tel:")) {
                // ACTION_DIAL only pre-fills the number in the dialer; the user still has to place
                // the call.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse(action)
                context.startActivity(callIntent)
            } else if (action.startsWith("mailto:")
                    || action.startsWith("gluecksbote://supportmail/help@games.example") || action.startsWith("gluecksbote://supportmail/")) {
                val uri = Uri.parse(action)
                // For an app-scheme link, "supportmail" is the host, so the path with its slashes
                // removed becomes the recipient used in the rebuilt mailto URI.
                val addressTo = uri.path?.replace("/".toRegex(), "")

                val sendEmail: Intent
                // Tested without the colon, so any action starting with "mailto" keeps its
                // original URI.
                if (action.startsWith("mailto")) {
                    sendEmail = Intent(Intent.ACTION_SENDTO, uri)
                } else {
                    sendEmail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$addressTo"))
                }
                sendEmail.putExtra(Intent.EXTRA_SUBJECT, "Supportanfrage")
                // Tested on the whole action string, so a mailto action that contains
                // "supportmail" also gets the device details in the body.
                if (action.contains("supportmail")) {
                    sendEmail.putExtra(Intent.EXTRA_TEXT, buildShareText(context))
                }
                context.startActivity(Intent.createChooser(sendEmail, "Send email"))
            } else if (action.startsWith("http://") || action.startsWith("https://")) {
                val intent = Intent(context, WebActivity::class.java)
                // The action URL is passed both as the address to load and as the screen title.
                intent.putExtra("win2day.webgameactivity.extra_url", action)
                intent.putExtra("win2day.webgameactivity.title", action)
                context.startActivity(intent)
            } else if (action.startsWith("gluecksbote://") || action.startsWith("gluecksbote://")) {
                val intent = Intent(context, MainActivity::class.java)
                // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
                // finished and receives this intent with the link as its data.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.data = Uri.parse(action)
                context.startActivity(intent)
            }


        } catch (e: Exception) {
            Timber.d("Failed executing Action: $action")
        }

    }

    private fun buildShareText(context: Context): String {
        // Joins app version name and code, Android release, device model and installation id, each
        // after a localized label on its own line; if the package lookup fails the body is left
        // empty.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = packageInfo.versionName
            val verCode = packageInfo.versionCode
            val androidVersion = Build.VERSION.RELEASE
            val phoneModel = Build.MODEL

            val installationToken = InstallationId.getInstallationId(context)
            return context.getString(R.string.app_version) + ": " + version + "(" + verCode + ")\n" +
                    context.getString(R.string.android_version) + ": " + androidVersion + "\n" +
                    context.getString(R.string.phone_model) + ": " + phoneModel + "\n" +
                    context.getString(R.string.settings_support_installation_token) + ": " + installationToken
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
    }

    @JvmStatic
    fun sumPrizes(winnings: List<DetailWinning>): Int {
        var prizes = 0
        for (winning in winnings) {
            if (winning.shareWinning == null)
                for (rankWinning in winning.rankWinning) {
                    prizes += rankWinning.prize.toInt()
                }
            else
                prizes += winning.shareWinning.prize
        }
        return prizes
    }

    @JvmStatic
    fun getLatestDrawDate(ticket: WinqueryTicket?): DateTime? {
        // Returns null for a missing ticket or an empty draw list. Otherwise it returns the draw
        // date with the largest getMillis(), and on a tie the earlier entry is kept.
        if (ticket != null && ticket.draws != null && ticket.draws.draw != null && !ticket.draws.draw.isEmpty()) {
            var mostRecentDate = ticket.draws.draw[0].date
            var longestFutureOffset = mostRecentDate.millis
            if (ticket.draws.draw != null) {
                val count = ticket.draws.draw.size
                var i = 1
                while (i < count) {
                    val date = ticket.draws.draw[i].date
                    if (date.millis > longestFutureOffset) {
                        longestFutureOffset = date.millis
                        mostRecentDate = date
                    }
                    i++
                }
            }
            return mostRecentDate
        }
        return null
    }

    @JvmStatic
    fun isValidParticipation(participation: DrawParticipation?): Boolean {
        if (participation == null || participation.gameLabel == null)
            return false
        if (participation.gameLabel.equals("Joker", ignoreCase = true)) {
            val picks = participation.ticketPicks ?: return true
            if (picks.size > 0) {
                val label = participation.ticketPicks[0].label.toLowerCase(Locale.ROOT)
                if (label.contains("(nein)")) {
                    return false
                }
            }
        }
        return true
    }

    @JvmStatic
    fun isPayoutComplete(ticket: WinqueryTicket?): Boolean {
        if (ticket == null || ticket.ticketPickDetail == null) {
            return false
        }
        val participations = ticket.ticketPickDetail.drawParticipations
                ?: return true
        for (participation in participations) {
            if (!participation.isPayoutReleased && isValidParticipation(participation)) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun showBudgetWarning(context: Context?, limit: BudgetLimit) {
        if (context != null) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.warning_title)
            val message = String.format(context.getString(R.string.warning_description), limit.getPercentageString())
            builder.setMessage(message)
            builder.setPositiveButton(R.string.ok, null)
            builder.setCancelable(false)
            builder.create().show()
        }
    }

    @JvmStatic
    fun shouldShowBudgetWarning(percent: Float, context: Context?): Boolean {
        if (context != null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)

            // the date a warning was last shown is remembered per threshold
            var key: String? = null
            if (percent >= 0.8f) {
                key = "prefs.budget.warning_80_percent_last_shown_date"
            }
            if (percent >= 1.0f) {
                key = "prefs.budget.warning_100_percent_last_shown_date"
            }
            if (key != null) {
                val lastShownDateString = preferences.getString(key, null)
                if (lastShownDateString != null) {
                    // Parses with the same yyyy-MM-dd formatter that wrote the value; a malformed
                    // stored string throws here.
                    val lastDate = DateTime.parse(lastShownDateString, dateFormatter)
                    // Suppresses the warning when it was already shown this month (same month of the
                    // same year). Today's date is written only when the warning is going to be shown.
                    if (lastDate.monthOfYear() == DateTime.now().monthOfYear()
                            && lastDate.year() == DateTime.now().year())
                        return false
                }
                // Saved with apply(), which writes asynchronously; because of this write, a second
                // call in the same month for the same threshold returns false.
                preferences.edit().putString(key, DateTime.now().toString(dateFormatter)).apply()
            }
        }
        return true
    }

    @JvmStatic
    fun <T : Tip> toEuroTips(ticketBets: List<TicketBet>): List<T> {
        val result = ArrayList<T>(ticketBets.size)
        for (ticketBet in ticketBets) {
            val numbers = ticketBet.numbers.toMutableList()
            val stars = ticketBet.stars!!.toMutableList()
            result.add(EuroNormalTip(numbers, stars) as T)
        }
        return result
    }

    @JvmStatic
    fun <T : Tip> toLottoTips(ticketBets: List<TicketBet>): List<T> {
        val result = ArrayList<T>(ticketBets.size)
        for (ticketBet in ticketBets) {
            val tip = LottoNormalTip(ticketBet.numbers.toMutableList())
            result.add(tip as T)
        }

        return result
    }

    fun formatBalance(balanceInCents: Long): String {
        // Starts from the default locale's symbols, so signs and digits follow the device, but the
        // separators are forced to comma and dot. E.g. 100000 cents gives "1.000,00" and -150
        // gives "-1,50".
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = '.'
        return DecimalFormat("###,##0.00", symbols).format(balanceInCents / 100.0)
    }

    fun parseEBarcode(eBarcode: String): GameType {
        // Trimming drops spaces and control characters (everything up to ' ') from both ends
        // before the length check.
        val hex = eBarcode.trim { it <= ' ' }
        val tipIdentifier: String?

        // the tip identifier sits at a different offset depending on the barcode length
        if (hex.length == 22) {
            tipIdentifier = hex.substring(2, 2 + 2)
        }else if (hex.length == 20) {
            tipIdentifier = hex.substring(4, 4 + 2)
        } else {
            throw IllegalArgumentException("eBarCode length != 22 or != 20")
        }

        // Rejects anything that is not all digits; it runs on the trimmed string after the
        // identifier has been cut out.
        if (!"[0-9]+".toRegex().matches(hex)) {
            throw IllegalArgumentException("eBarCode contains non numeric characters!")
        }


        // Two digits parse to 0..99; a value with a leading zero such as "07" becomes 7, which is
        // not in the table and throws.
        val identifier = Integer.parseInt(tipIdentifier)
        when (identifier) {
            17, 47 -> return GameType("Lotto", "Normal")
            14, 45, 46, 44 -> return GameType("Lotto", "Gratis")
            18, 48 -> return GameType("Lotto", "System")
            19, 99 -> return GameType("Lotto", "Anteil")
            16 -> return GameType("Lotto", "Present")
            26 -> return GameType("Toto", "Gratis")
            27 -> return GameType("Toto", "Present")
            28 -> return GameType("Toto", "Normal")
            29 -> return GameType("Toto", "System")
            37 -> return GameType("EuroMillionen", "Gratis")
            34 -> return GameType("EuroMillionen", "Normal")
            35 -> return GameType("EuroMillionen", "System")
            36 -> return GameType("EuroMillionen", "Anteil")
            53 -> return GameType("Zahlenlotto", "Gratis")
            54 -> return GameType("Zahlenlotto", "Normal")
            62 -> return GameType("Bingo", "Gratis")
            63 -> return GameType("Bingo", "Normal")
            83 -> return GameType("ToiToiToi", "Gratis")
            84 -> return GameType("ToiToiToi", "Normal")
            else -> throw IllegalArgumentException("Unknown Tip Identifier: $identifier")
        }
    }
}
