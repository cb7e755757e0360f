/*
 * Declares one inject overload for each class whose fields the injector fills.
 * FensadexApp.onCreate builds the implementation and stores it in FensadexApp.component, so
 * reading that property before then throws UninitializedPropertyAccessException. The overload is
 * chosen at compile time from the argument's static type, and every implementation of this
 * interface must define each method listed here.
 */
package at.fensadex.app

import at.fensadex.app.adapter.BetslipListAdapter
import at.fensadex.app.model.BannerLoader
import at.fensadex.app.model.BetslipRepository
import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.model.JsonPageRepository
import at.fensadex.app.model.PlatformModel
import at.fensadex.app.model.PurseRepositoryImpl
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.presenter.BannerPresenter
import at.fensadex.app.presenter.BetslipPresenter
import at.fensadex.app.presenter.GameDetailPresenter
import at.fensadex.app.presenter.GameListPresenter
import at.fensadex.app.presenter.HomePresenter
import at.fensadex.app.presenter.NewsletterPresenter
import at.fensadex.app.presenter.PasscodePresenter
import at.fensadex.app.presenter.SettingsPresenter
import at.fensadex.app.presenter.SettingsPresenter2
import at.fensadex.app.presenter.SupportPresenter
import at.fensadex.app.ticketdetails.AttentionItemViewModel
import at.fensadex.app.ticketdetails.BannerViewModel
import at.fensadex.app.ticketdetails.TicketDetailsViewModel2
import at.fensadex.app.ui.activity.BaseActivity
import at.fensadex.app.ui.activity.CreateTipActivity
import at.fensadex.app.ui.activity.JsonPageActivity
import at.fensadex.app.ui.activity.MainActivity
import at.fensadex.app.ui.activity.PasscodeChangeActivity
import at.fensadex.app.ui.activity.PlayBetslipVmActivity
import at.fensadex.app.ui.activity.ProductCategoriesActivity
import at.fensadex.app.ui.activity.PromotionActivity
import at.fensadex.app.ui.activity.QuickTipSettingsActivity
import at.fensadex.app.ui.activity.SettingsDetailsActivity
import at.fensadex.app.ui.activity.StoreFinderActivity
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipActivity
import at.fensadex.app.ui.activity.betslip.EuroNormalJalnoTorActivity
import at.fensadex.app.ui.activity.betslip.EuroSystemBetslipActivity
import at.fensadex.app.ui.activity.betslip.EuroSystemJalnoTorActivity
import at.fensadex.app.ui.activity.betslip.EuroSystemTipOverviewActivity
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity
import at.fensadex.app.ui.activity.betslip.LottoNormalJalnoTorActivity
import at.fensadex.app.ui.activity.betslip.LottoSystemBetslipActivity
import at.fensadex.app.ui.activity.betslip.LottoSystemJalnoTorActitvity
import at.fensadex.app.ui.activity.betslip.LottoSystemTipOverviewActivity
import at.fensadex.app.ui.activity.scan.BaseScanActivity
import at.fensadex.app.ui.activity.scan.DonationScanActivity
import at.fensadex.app.ui.activity.scan.EuroBonScanActivity
import at.fensadex.app.ui.activity.scan.TicketScanActivity
import at.fensadex.app.ui.fragment.BaseTrackedFragment
import at.fensadex.app.ui.fragment.BetslipFragment
import at.fensadex.app.ui.fragment.GameDetailFragment
import at.fensadex.app.ui.fragment.GamesListFragment
import at.fensadex.app.ui.fragment.HomeFragment
import at.fensadex.app.ui.fragment.MessagesFragment
import at.fensadex.app.ui.fragment.NotificationSettingsFragment
import at.fensadex.app.ui.fragment.TicketStoreFragment
import at.fensadex.app.ui.widget.SupportInfoView
import at.fensadex.app.viewmodel.AboInfoViewModel
import at.fensadex.app.viewmodel.AboListViewModel
import at.fensadex.app.viewmodel.AdHocRecoveryCodeModel
import at.fensadex.app.viewmodel.ApkDownloadViewModel
import at.fensadex.app.viewmodel.ButtonViewModel
import at.fensadex.app.viewmodel.CreateTicketViewModel
import at.fensadex.app.viewmodel.DashboardViewModel
import at.fensadex.app.viewmodel.DeepLinkPresenter
import at.fensadex.app.viewmodel.EPurseViewModel
import at.fensadex.app.viewmodel.EmailVerificationViewModel
import at.fensadex.app.viewmodel.FreeScratchTicketViewModel
import at.fensadex.app.viewmodel.FreeTicketContainerViewModel
import at.fensadex.app.viewmodel.HomeListViewModel
import at.fensadex.app.viewmodel.LoyaltyConfirmViewModel
import at.fensadex.app.viewmodel.LoyaltyDeclineViewModel
import at.fensadex.app.viewmodel.LoyaltyEmailViewModel
import at.fensadex.app.viewmodel.LoyaltyEmailViewModel2
import at.fensadex.app.viewmodel.LoyaltyOverviewViewModel
import at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel
import at.fensadex.app.viewmodel.LoyaltyViewModel
import at.fensadex.app.viewmodel.LoyaltyViewModel2
import at.fensadex.app.viewmodel.ManualInputViewModel
import at.fensadex.app.viewmodel.MyTicketsViewModel
import at.fensadex.app.viewmodel.PasscodeViewModel
import at.fensadex.app.viewmodel.PayInViewModel
import at.fensadex.app.viewmodel.PayOutBarcodeViewModel
import at.fensadex.app.viewmodel.PayoutViewModel
import at.fensadex.app.viewmodel.PromotionViewModel
import at.fensadex.app.viewmodel.PromotionViewModel3
import at.fensadex.app.viewmodel.PurchaseResultViewModel
import at.fensadex.app.viewmodel.PurseBalanceViewModel
import at.fensadex.app.viewmodel.PurseHistoryViewModel
import at.fensadex.app.viewmodel.PurseInfoBarViewModel
import at.fensadex.app.viewmodel.PurseLimitViewModel
import at.fensadex.app.viewmodel.PursePayInViewModel
import at.fensadex.app.viewmodel.PursePayInViewModel2
import at.fensadex.app.viewmodel.PursePayoutViewModel
import at.fensadex.app.viewmodel.PurseStatusViewModel
import at.fensadex.app.viewmodel.PurseViewModel
import at.fensadex.app.viewmodel.RecoveryCodeViewModel
import at.fensadex.app.viewmodel.RecoveryCodeViewModel2
import at.fensadex.app.viewmodel.RestorePurseViewModel
import at.fensadex.app.viewmodel.SettingsViewModel
import at.fensadex.app.viewmodel.StoreFinderViewModel
import at.fensadex.app.viewmodel.SuperQuickViewModel
import at.fensadex.app.viewmodel.TicketDetailViewModel
import at.fensadex.app.viewmodel.TransactionItemViewModel

/**
 * Fills the injected fields of the classes that call inject(this): repositories, presenters, view models
 * and screens.
 */
interface AppComponent {
    /**
     * The model classes come first. The order of the overloads carries no meaning, since a caller
     * is bound by parameter type alone.
     */
    fun inject(x: BannerLoader)
    fun inject(x: BetslipRepository)
    fun inject(x: InitDataRepository)
    fun inject(x: JsonPageRepository)
    fun inject(x: PlatformModel)
    fun inject(x: PurseRepositoryImpl)
    fun inject(x: SettingsModel)
    /**
     * Written with its full package because a class with the same simple name in the ticketdetails
     * package has its own overload further down; importing both by simple name would not compile.
     */
    fun inject(x: at.fensadex.app.model.bean.TicketDetailsViewModel)
    /**
     * Presenters. SettingsPresenter and SettingsPresenter2 are separate types, so each needs its
     * own entry.
     */
    fun inject(x: BannerPresenter)
    fun inject(x: BetslipPresenter)
    fun inject(x: GameDetailPresenter)
    fun inject(x: GameListPresenter)
    fun inject(x: HomePresenter)
    fun inject(x: NewsletterPresenter)
    fun inject(x: PasscodePresenter)
    fun inject(x: SettingsPresenter)
    fun inject(x: SettingsPresenter2)
    fun inject(x: SupportPresenter)
    /**
     * The ticketdetails classes. Their TicketDetailsViewModel is named in full because of the same
     * clash as the one in model.bean.
     */
    fun inject(x: AttentionItemViewModel)
    fun inject(x: BannerViewModel)
    fun inject(x: at.fensadex.app.ticketdetails.TicketDetailsViewModel)
    fun inject(x: TicketDetailsViewModel2)
    /**
     * For a subclass of a listed class that has no overload of its own, inject(this) resolves to
     * the nearest listed supertype. A new screen is therefore handled as that supertype until it
     * gets an entry here.
     */
    fun inject(x: BaseActivity)
    fun inject(x: CreateTipActivity)
    fun inject(x: JsonPageActivity)
    fun inject(x: MainActivity)
    fun inject(x: PasscodeChangeActivity)
    fun inject(x: PlayBetslipVmActivity)
    fun inject(x: ProductCategoriesActivity)
    fun inject(x: PromotionActivity)
    fun inject(x: QuickTipSettingsActivity)
    fun inject(x: SettingsDetailsActivity)
    fun inject(x: StoreFinderActivity)
    /**
     * Each betslip screen takes its own overload. LottoSystemJalnoTorActitvity is spelled as its
     * class is named, so renaming any of these means changing both its import and its entry here.
     */
    fun inject(x: EuroNormalBetslipActivity)
    fun inject(x: EuroNormalJalnoTorActivity)
    fun inject(x: EuroSystemBetslipActivity)
    fun inject(x: EuroSystemJalnoTorActivity)
    fun inject(x: EuroSystemTipOverviewActivity)
    fun inject(x: LottoNormalBetslipActivity)
    fun inject(x: LottoNormalJalnoTorActivity)
    fun inject(x: LottoSystemBetslipActivity)
    fun inject(x: LottoSystemJalnoTorActitvity)
    fun inject(x: LottoSystemTipOverviewActivity)
    /**
     * Fragments. As with the activities, the most specific listed type of the argument wins.
     */
    fun inject(x: BaseTrackedFragment)
    fun inject(x: BetslipFragment)
    fun inject(x: GameDetailFragment)
    fun inject(x: GamesListFragment)
    fun inject(x: HomeFragment)
    fun inject(x: MessagesFragment)
    fun inject(x: NotificationSettingsFragment)
    /**
     * A custom view takes part too, so injection is not tied to activities or fragments.
     */
    fun inject(x: SupportInfoView)
    /**
     * View models, with DeepLinkPresenter imported from the viewmodel package among them.
     */
    fun inject(x: AboInfoViewModel)
    fun inject(x: AboListViewModel)
    fun inject(x: AdHocRecoveryCodeModel)
    fun inject(x: ApkDownloadViewModel)
    fun inject(x: ButtonViewModel)
    fun inject(x: CreateTicketViewModel)
    fun inject(x: DashboardViewModel)
    fun inject(x: DeepLinkPresenter)
    fun inject(x: EPurseViewModel)
    fun inject(x: EmailVerificationViewModel)
    fun inject(x: FreeScratchTicketViewModel)
    fun inject(x: FreeTicketContainerViewModel)
    fun inject(x: HomeListViewModel)
    fun inject(x: LoyaltyConfirmViewModel)
    fun inject(x: LoyaltyDeclineViewModel)
    fun inject(x: LoyaltyEmailViewModel)
    fun inject(x: LoyaltyEmailViewModel2)
    fun inject(x: LoyaltyOverviewViewModel)
    fun inject(x: LoyaltyViewModel)
    fun inject(x: LoyaltyViewModel2)
    fun inject(x: ManualInputViewModel)
    fun inject(x: MyTicketsViewModel)
    fun inject(x: PasscodeViewModel)
    fun inject(x: PayInViewModel)
    fun inject(x: PayOutBarcodeViewModel)
    fun inject(x: PayoutViewModel)
    fun inject(x: PromotionViewModel)
    fun inject(x: PromotionViewModel3)
    fun inject(x: PurchaseResultViewModel)
    /**
     * The purse view models form the largest group. Each is a separate overload even where two
     * names differ only by a trailing number, as with PursePayInViewModel and
     * PursePayInViewModel2.
     */
    fun inject(x: PurseBalanceViewModel)
    fun inject(x: PurseHistoryViewModel)
    fun inject(x: PurseInfoBarViewModel)
    fun inject(x: PurseLimitViewModel)
    fun inject(x: PursePayInViewModel)
    fun inject(x: PursePayInViewModel2)
    fun inject(x: PursePayoutViewModel)
    fun inject(x: PurseStatusViewModel)
    fun inject(x: PurseViewModel)
    fun inject(x: RecoveryCodeViewModel)
    fun inject(x: RecoveryCodeViewModel2)
    fun inject(x: RestorePurseViewModel)
    fun inject(x: SettingsViewModel)
    fun inject(x: StoreFinderViewModel)
    fun inject(x: SuperQuickViewModel)
    fun inject(x: TicketDetailViewModel)
    fun inject(x: TransactionItemViewModel)
    /**
     * The adapter, the scan screens, TicketStoreFragment and LoyaltyRegistrationViewModel fall
     * outside the grouping order; an entry's position changes nothing.
     */
    fun inject(x: BetslipListAdapter)
    /**
     * BaseScanActivity and each listed scan screen have separate overloads, so a scan screen
     * passed with its own static type uses its own entry rather than the base's.
     */
    fun inject(x: BaseScanActivity)
    fun inject(x: DonationScanActivity)
    fun inject(x: EuroBonScanActivity)
    fun inject(x: TicketScanActivity)
    fun inject(x: TicketStoreFragment)
    fun inject(x: LoyaltyRegistrationViewModel)
    /**
     * Called from FensadexApp.onCreate right after the component is built. The steps that follow
     * there read settingsModel and promotionHandler, which stay unset, and throw on access, unless
     * this overload fills them.
     */
    fun inject(x: FensadexApp)
}
