/*
 * Renders one tip number as a TextView inside a LinearLayout, choosing the text style and the
 * container background from the game name and whether the number matched. setNumber is the entry
 * point: it hides the view for null, and otherwise passes the value to the overridable setValue,
 * then applies a style from selectTextStyle and a background from selectBackground. All
 * backgrounds are loaded once in init and reused. Subclasses can change how the value itself is
 * shown while keeping the same styling path.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import at.fensadex.app.entity.TipNumber

open class TipNumberView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Protected so subclasses can replace the text or draw an image behind it in setValue.
     */
    protected val txtValue: TextView = TextView(context)
    private val bingoMatchedDrawable: Drawable
    private val bingoBorderDrawable: Drawable
    private val jokerBallDrawable: Drawable
    private val lottoBallDrawable: Drawable
    private val lottoPlusBallDrawable: Drawable
    private val euroMillionenBallDrawable: Drawable
    private val starDrawable: Drawable
    private val zahlenLottoBallDrawable: Drawable
    private val whiteRectGrayBorderDrawable: Drawable
    private val primaryDarkDrawable: Drawable
    private val primaryDrawable: Drawable
    private val toiToiToiBorderDrawable: Drawable
    private val defaultBallDrawable: Drawable
    private val starNoMatchDrawable: Drawable
    private val topTippBonusNumberBallDrawable: Drawable

    /**
     * Each drawable is resolved eagerly, so a resource that cannot be loaded makes the !! throw
     * and the view fails to construct. The two primary entries load colour resources, which yield
     * plain colour drawables.
     */
    init {
        addView(txtValue)

        bingoMatchedDrawable = ContextCompat.getDrawable(context, R.drawable.bingo_matched)!!
        bingoBorderDrawable = ContextCompat.getDrawable(context, R.drawable.bingo_border)!!
        jokerBallDrawable = ContextCompat.getDrawable(context, R.drawable.joker_ball)!!
        lottoBallDrawable = ContextCompat.getDrawable(context, R.drawable.lotto_ball)!!
        lottoPlusBallDrawable = ContextCompat.getDrawable(context, R.drawable.lottoplus_ball)!!
        euroMillionenBallDrawable = ContextCompat.getDrawable(context, R.drawable.euromillionen_ball)!!
        starDrawable = ContextCompat.getDrawable(context, R.drawable.star)!!
        zahlenLottoBallDrawable = ContextCompat.getDrawable(context, R.drawable.zahlen_lotto_ball)!!
        whiteRectGrayBorderDrawable = ContextCompat.getDrawable(context, R.drawable.white_rect_gray_border)!!
        primaryDarkDrawable = ContextCompat.getDrawable(context, R.color.primary_dark)!!
        primaryDrawable = ContextCompat.getDrawable(context, R.color.primary)!!
        toiToiToiBorderDrawable = ContextCompat.getDrawable(context, R.drawable.bingo_border)!!
        defaultBallDrawable = ContextCompat.getDrawable(context, R.drawable.default_ball)!!
        starNoMatchDrawable = ContextCompat.getDrawable(context, R.drawable.star_no_match)!!
        topTippBonusNumberBallDrawable = ContextCompat.getDrawable(context, R.drawable.top_tip_bonus_number_ball)!!


    }

    /**
     * Maps the game and match state to a background, using exact, case-sensitive game names. For
     * EuroMillionen, type 0 is a regular ball and any other type is a star. Games not listed in a
     * branch get null, which removes any background set earlier: LuckyDay in both branches, and
     * TopTippBonusNumber when not matched.
     */
    private fun selectBackground(gameId: String, type: Int, doNumberMatch: Boolean): Drawable? {
        var background: Drawable? = null
        if (doNumberMatch) {
            when (gameId) {
                "EuroMillionen" -> {
                    background = if (type == 0) {
                        euroMillionenBallDrawable
                    } else {
                        starDrawable
                    }
                }
                "Lotto" -> {
                    background = lottoBallDrawable
                }
                "LottoPlus" -> {
                    background = lottoPlusBallDrawable
                }
                "Joker" -> {
                    background = jokerBallDrawable
                }
                "Bingo" -> {
                    background = bingoMatchedDrawable
                }
                "Torwette" -> {
                    // A matched Torwette number uses the dark primary colour only when the view's
                    // tag equals the dark_red string. A tag that is not a String throws
                    // ClassCastException here.
                    if (getTag() != null && getTag() as String == context.getString(R.string.dark_red)) {
                        background = primaryDarkDrawable
                    } else {
                        background = primaryDrawable
                    }
                }
                "Toto" -> {
                    if (getTag() != null && getTag() as String == context.getString(R.string.dark_red)) {
                        background = primaryDarkDrawable
                    } else {
                        background = primaryDrawable
                    }
                }
                "ToiToiToi" -> {
                    background = toiToiToiBorderDrawable
                }
                "Zahlenlotto" -> {
                    background = zahlenLottoBallDrawable
                }
                "TopTipp" -> {
                    background = lottoBallDrawable
                }
                "TopTippBonusNumber" -> {
                    background = topTippBonusNumberBallDrawable
                }
            }
        } else {
            // Unmatched numbers mostly fall back to the neutral default ball. Bingo, Toto and
            // Torwette get bordered shapes, and ToiToiToi keeps the same drawable as when matched.
            when (gameId) {
                "EuroMillionen" -> {
                    background = if (type == 0) {
                        defaultBallDrawable
                    } else {
                        starNoMatchDrawable
                    }
                }
                "Lotto" -> {
                    background = defaultBallDrawable
                }
                "LottoPlus" -> {
                    background = defaultBallDrawable
                }
                "Joker" -> {
                    background = defaultBallDrawable
                }
                "Bingo" -> {
                    background = bingoBorderDrawable
                }
                "Toto" -> {
                    background = whiteRectGrayBorderDrawable
                }
                "Torwette" -> {
                    background = whiteRectGrayBorderDrawable
                }
                "ToiToiToi" -> {
                    background = toiToiToiBorderDrawable
                }
                "Zahlenlotto" -> {
                    background = defaultBallDrawable
                }
                "TopTipp" -> {
                    background = defaultBallDrawable
                }
            }
        }

        return background
    }

    /**
     * Starts from DefaultResStyle. Matched numbers get a per-game style, while unmatched ones get
     * a special style only for Bingo, Torwette, Toto and LuckyDay, so an unmatched Lotto number
     * keeps the default.
     */
    private fun selectTextStyle(gameId: String, matched: Boolean): Int {
        var textStyle: Int = R.style.DefaultResStyle
        if (matched) {
            when (gameId) {
                "EuroMillionen" -> {
                    textStyle = R.style.EuroMillionenResStyle
                }
                "Lotto" -> {
                    textStyle = R.style.LottoResStyle
                }
                "LottoPlus" -> {
                    textStyle = R.style.LottoPlusResStyle
                }
                "Joker" -> {
                    textStyle = R.style.JokerResStyle
                }
                "Bingo" -> {
                    textStyle = R.style.BingoMatchedStyle
                }
                "Torwette" -> {
                    textStyle = R.style.TorwetteMatchedStyle
                }
                "Toto" -> {
                    textStyle = R.style.TotoMatchedStyle
                }
                "LuckyDay" -> {
                    textStyle = R.style.LuckyDayMatchedResStyle
                }
                "ToiToiToi" -> {
                    textStyle = R.style.ToiToiToiMatchedResStyle
                }
                "Zahlenlotto" -> {
                    textStyle = R.style.ZahlenLottoResStyle
                }
                "TopTipp" -> {
                    textStyle = R.style.LottoResStyle
                }
                "TopTippBonusNumber" -> {
                    textStyle = R.style.TopTippBonusNumberResStyle
                }
            }
        } else {
            when (gameId) {
                "Bingo" -> {
                    textStyle = R.style.BingoNormalStyle
                }
                "Torwette" -> {
                    textStyle = R.style.TorwetteNormalStyle
                }
                "Toto" -> {
                    textStyle = R.style.TotoNormalStyle
                }
                "LuckyDay" -> {
                    textStyle = R.style.LuckyDayNormalResStyle
                }
            }
        }

        return textStyle
    }

    /**
     * The base version only sets the text; type and doNumberMatch serve subclasses that draw the
     * value differently.
     */
    open fun setValue(value: String, type: Int, doNumberMatch: Boolean) {
        txtValue.text = value
    }

    /**
     * setValue runs first so a subclass can set the text or its own image, and the text appearance
     * and container background are then applied on top. For example, a matched Lotto number gets
     * LottoResStyle and lotto_ball, and an unmatched one gets DefaultResStyle and default_ball.
     */
    fun setNumber(number: TipNumber?) {
        gravity = Gravity.CENTER
        if (number != null) {
            visibility = VISIBLE
            setValue(number.value, number.type, number.doNumberMatch)
            txtValue.setTextAppearance(context, selectTextStyle(number.game, number.doNumberMatch))
            background = selectBackground(number.game, number.type, number.doNumberMatch)
        } else {
            visibility = GONE
        }
    }

}
