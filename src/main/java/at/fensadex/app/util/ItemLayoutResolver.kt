/*
 * Maps each list-item view model to the Android layout resource that displays it, so a caller can
 * choose a layout from the item alone. The lookup is a single type test against a fixed list of
 * view-model classes. The list covers ticket details, per-game tips and results, purse,
 * onboarding, ticket overview, promotion and loyalty items. Any type not listed gets a default
 * layout, so every non-null item resolves to some resource. A new item type needs its own branch
 * here; without one it renders with the default layout and nothing reports it.
 */
package at.fensadex.app.util

import at.fensadex.app.R
import at.fensadex.app.viewmodel.BaseViewModel
import at.fensadex.app.ticketdetails.AttentionItemViewModel
import at.fensadex.app.ticketdetails.BannerViewModel
import at.fensadex.app.ticketdetails.DetailsCompositeViewModel
import at.fensadex.app.ticketdetails.ErrorItem
import at.fensadex.app.ticketdetails.GameHeaderViewModel
import at.fensadex.app.ticketdetails.PayoutItem
import at.fensadex.app.ticketdetails.PendingItem
import at.fensadex.app.ticketdetails.TextItem
import at.fensadex.app.ticketdetails.TextItem2
import at.fensadex.app.ticketdetails.TextViewModel
import at.fensadex.app.ticketdetails.TicketDetailsViewModel2
import at.fensadex.app.ticketdetails.WinningViewModel
import at.fensadex.app.viewmodel.ToggleButtonViewModel
import at.fensadex.app.viewmodel.RedFilledButtonItem
import at.fensadex.app.viewmodel.PurseBalanceViewModel
import at.fensadex.app.viewmodel.AmountStepperViewModel
import at.fensadex.app.viewmodel.PayoutAmountViewModel
import at.fensadex.app.viewmodel.BalanceViewModel
import at.fensadex.app.viewmodel.SectionHeaderItem
import at.fensadex.app.viewmodel.PayOutBarcodeViewModel
import at.fensadex.app.viewmodel.IntegerStateViewModel
import at.fensadex.app.viewmodel.PurseInfoBarViewModel
import at.fensadex.app.viewmodel.TransactionItemViewModel
import at.fensadex.app.viewmodel.ExpandableHeaderViewModel
import at.fensadex.app.viewmodel.HeaderItem
import at.fensadex.app.viewmodel.PlaceholderItem
import at.fensadex.app.viewmodel.LoadingItemViewModel
import at.fensadex.app.viewmodel.EmptyStateItemViewModel
import at.fensadex.app.viewmodel.MyTicketsViewModel
import at.fensadex.app.viewmodel.TicketDetailViewModel
import at.fensadex.app.viewmodel.ResetTriggerViewModel
import at.fensadex.app.viewmodel.PurseWinningItemViewModel
import at.fensadex.app.viewmodel.PromotionViewModel2
import at.fensadex.app.viewmodel.PromotionItemViewModel
import at.fensadex.app.viewmodel.AboInfoViewModel
import at.fensadex.app.viewmodel.FreeTicketViewModel
import at.fensadex.app.viewmodel.PurseRedirectViewModel
import at.fensadex.app.model.bean.TicketNumberViewModel
import at.fensadex.app.model.bean.TicketNumbersViewModel
import at.fensadex.app.model.bean.TicketPickViewModel
import at.fensadex.app.model.bean.ResultNumbersViewModel
import at.fensadex.app.model.bean.NumberSlotsViewModel
import at.fensadex.app.model.bean.BingoPickViewModel
import at.fensadex.app.model.bean.EmptyPickViewModel2
import at.fensadex.app.model.bean.TicketDetailsViewModel
import at.fensadex.app.model.bean.EuroMillionenResultViewModel
import at.fensadex.app.model.bean.EuroMillionenTicketViewModel
import at.fensadex.app.model.bean.JokerTicketViewModel
import at.fensadex.app.model.bean.JokerResultViewModel
import at.fensadex.app.model.bean.LottoTicketViewModel
import at.fensadex.app.model.bean.ZusatzResultViewModel
import at.fensadex.app.model.bean.LuckyDayPickViewModel
import at.fensadex.app.model.bean.DrawParticipationViewModel
import at.fensadex.app.model.bean.GenericPickViewModel
import at.fensadex.app.model.bean.TipResultViewModel
import at.fensadex.app.model.bean.ToiToiToiPickViewModel
import at.fensadex.app.model.bean.TipResultWithBonusViewModel
import at.fensadex.app.model.bean.TicketPickViewModel2
import at.fensadex.app.model.bean.ResultTipsViewModel
import at.fensadex.app.model.bean.GoalScorerViewModel
import at.fensadex.app.model.bean.GoalScorerLabelViewModel
import at.fensadex.app.model.bean.EmptyTicketViewModel
import at.fensadex.app.model.bean.FixtureViewModel
import at.fensadex.app.model.bean.EmptyPickViewModel
import at.fensadex.app.model.bean.ResultFixtureViewModel
import at.fensadex.app.model.bean.WinningNumbersViewModel
import at.fensadex.app.model.bean.TotoPickViewModel
import at.fensadex.app.model.bean.TotoLabelPickViewModel
import at.fensadex.app.model.bean.ResultViewModel
import at.fensadex.app.model.bean.ZahlenlottoTicketViewModel
import at.fensadex.app.model.bean.ZahlenlottoResultViewModel

/**
 * Holds no fields, so the result depends only on the item's runtime class and repeated calls for
 * the same type always return the same resource.
 */
object ItemLayoutResolver {
    /**
     * The `is` branches are tested top to bottom and the first match wins. If one listed class
     * extends another listed one, only the earlier branch can apply, and moving lines can change
     * the layout a subclass gets. Some layouts are shared: ToggleButtonViewModel and
     * RedFilledButtonItem both resolve to item_button, so this result alone cannot tell those two
     * apart. For example, a PendingItem yields item_ticket_details_regular_text, and an item whose
     * class appears in no branch yields item_default.
     */
    fun getLayoutResId(item: BaseViewModel): Int = when (item) {
        is ErrorItem -> R.layout.item_ticket_details_no_winnings
        is TextItem -> R.layout.item_ticket_details_bold_text
        is PayoutItem -> R.layout.item_ticket_details_paid_out_text
        is PendingItem -> R.layout.item_ticket_details_regular_text
        is TextItem2 -> R.layout.item_ticket_details_default_text
        is GameHeaderViewModel -> R.layout.item_ticket_details_total_winning_view
        is TextViewModel -> R.layout.item_ticket_details_banner_text
        is BannerViewModel -> R.layout.item_ticket_details_banner_image
        is TicketDetailsViewModel2 -> R.layout.item_ticket_details_game_draw_section
        is AttentionItemViewModel -> R.layout.item_ticket_details_attention
        is JokerResultViewModel -> R.layout.item_lotto_result
        is LottoTicketViewModel -> R.layout.item_lotto_tip
        is TicketPickViewModel2 -> R.layout.item_top_tipp_tip
        is TicketNumbersViewModel -> R.layout.item_austria_bonus_result
        is TicketNumberViewModel -> R.layout.item_austria_bonus_result_item
        is TicketPickViewModel -> R.layout.item_austria_bonus_tip
        is EuroMillionenResultViewModel -> R.layout.item_euml_result
        is EuroMillionenTicketViewModel -> R.layout.item_euml_tip
        is EmptyPickViewModel2 -> R.layout.item_euml_raffle_result_header
        is TicketDetailsViewModel -> R.layout.item_euml_raffle_tip
        is ResultViewModel -> R.layout.item_zahlen_lotto_result
        is ZahlenlottoTicketViewModel -> R.layout.item_zahlen_lotto_tip
        is ZahlenlottoResultViewModel -> R.layout.item_joker_result
        is JokerTicketViewModel -> R.layout.item_joker_tip
        is DrawParticipationViewModel -> R.layout.item_system_tip_section
        is GenericPickViewModel -> R.layout.item_system_tip
        is WinningNumbersViewModel -> R.layout.item_toto_result
        is TotoLabelPickViewModel -> R.layout.item_toto_tip
        is TotoPickViewModel -> R.layout.item_toto_system_tip
        is ResultTipsViewModel -> R.layout.item_torwette_result
        is GoalScorerLabelViewModel -> R.layout.item_torwette_tip
        is GoalScorerViewModel -> R.layout.item_torwette_system_tip
        is DetailsCompositeViewModel -> R.layout.item_ticket_details_winning_header
        is WinningViewModel -> R.layout.item_ticket_details_winning
        is BingoPickViewModel -> R.layout.item_bingo_tip_grid
        is NumberSlotsViewModel -> R.layout.item_bingo_tip_row
        is ResultNumbersViewModel -> R.layout.item_bingo_result_grid
        is TipResultViewModel -> R.layout.item_toitoitoi_result
        is ToiToiToiPickViewModel -> R.layout.item_toitoitoi_tip
        is ZusatzResultViewModel -> R.layout.item_lucky_day_result
        is LuckyDayPickViewModel -> R.layout.item_lucky_day_tip
        is TipResultWithBonusViewModel -> R.layout.item_top_tipp_result
        is EmptyTicketViewModel -> R.layout.item_toto_fixture_table_header
        is EmptyPickViewModel -> R.layout.item_toto_result_table_header
        is FixtureViewModel -> R.layout.item_toto_fixture_table_row
        is ResultFixtureViewModel -> R.layout.item_toto_result_table_row
        is ToggleButtonViewModel -> R.layout.item_button
        is RedFilledButtonItem -> R.layout.item_button
        is PurseBalanceViewModel -> R.layout.item_purse_balance
        is AmountStepperViewModel -> R.layout.item_select_balance
        is PayoutAmountViewModel -> R.layout.item_select_balance_keyboard
        is BalanceViewModel -> R.layout.item_show_balance
        is SectionHeaderItem -> R.layout.item_center_text
        is PayOutBarcodeViewModel -> R.layout.item_barcode
        is IntegerStateViewModel -> R.layout.item_purse_tutorial_page
        is PurseInfoBarViewModel -> R.layout.item_purse_info_bar
        is TransactionItemViewModel -> R.layout.item_history
        is ExpandableHeaderViewModel -> R.layout.item_expandable_header
        is HeaderItem -> R.layout.item_header
        is PlaceholderItem -> R.layout.item_onboarding_page1
        is LoadingItemViewModel -> R.layout.item_onboarding_page2
        is EmptyStateItemViewModel -> R.layout.item_onboarding_page3
        is MyTicketsViewModel -> R.layout.fragment_ticket_overview
        is TicketDetailViewModel -> R.layout.item_ticket_overview
        is ResetTriggerViewModel -> R.layout.item_btn_load_more
        is PurseWinningItemViewModel -> R.layout.item_purse_winning
        is PromotionViewModel2 -> R.layout.item_promotion_table
        is PromotionItemViewModel -> R.layout.item_promotion_pager
        is AboInfoViewModel -> R.layout.item_abo
        is FreeTicketViewModel -> R.layout.item_loyalty_free_ticket
        is PurseRedirectViewModel -> R.layout.item_loyalty_free_amount
        else -> R.layout.item_default
    }
}
