/*
 * Builds the app's dependency graph once per component and then fills the fields of screens, view
 * models, presenters and services on request. Builder collects AppModule and NetworkModule,
 * build() rejects a missing one, and the private constructor keeps the network module and runs
 * initialize, which assigns all Provider fields. Most of those fields are wrapped in DoubleCheck,
 * so each holds one shared instance for the life of the component, created lazily on the first
 * get(). Each public inject overload hands its argument to a private helper that reads those
 * fields and writes the values through static setter classes, or through builder methods that
 * construct a fresh presenter or repository per call. The provider fields are the only state,
 * shared by all helpers, and initialize must finish before any inject call, which the constructor
 * ensures. A group of overloads near the end sets nothing.
 */
package at.fensadex.app;

import android.content.Context;
import android.content.SharedPreferences;

import app.jalnotor.lotto.LottoJalnoTorPresenter;
import at.fensadex.app.adapter.BetslipListAdapter;
import at.fensadex.app.betslip2.AdapterInjector;
import at.fensadex.app.betslip2.BannerFactory;
import at.fensadex.app.betslip2.ChartFactory;
import at.fensadex.app.betslip2.DrawFactory;
import at.fensadex.app.betslip2.EuroMillionsGameRulePresenter;
import at.fensadex.app.betslip2.EuroMillionsJalnoTorPresenter;
import at.fensadex.app.betslip2.EuroMillionsSystemPresenter;
import at.fensadex.app.betslip2.EuromillionBetslipPresenter;
import at.fensadex.app.betslip2.EuromillionJalnoTorPresenter;
import at.fensadex.app.betslip2.LottoNormalPresenter;
import at.fensadex.app.betslip2.LottoNormalTipPresenter;
import at.fensadex.app.betslip2.LottoSystemRuleLoader;
import at.fensadex.app.betslip2.LottoSystemTipPresenter;
import at.fensadex.app.betslip2.ProfileFactory;
import at.fensadex.app.betslip2.ReceiptFactory;
import at.fensadex.app.betslip2.ResultFactory;
import at.fensadex.app.betslip2.ServiceInjector;
import at.fensadex.app.betslip2.StatsFactory;
import at.fensadex.app.betslip2.TipFactory;
import at.fensadex.app.betslip2.ViewInjector;
import at.fensadex.app.cache.BetslipDatabaseHelper;
import at.fensadex.app.factory.AppModule;
import at.fensadex.app.factory.BetslipDatabaseHelperProvider;
import at.fensadex.app.factory.BetslipServiceProvider;
import at.fensadex.app.factory.CertificatePinnerProvider;
import at.fensadex.app.factory.ConfigProvider;
import at.fensadex.app.factory.ContextProvider;
import at.fensadex.app.factory.DataServiceProvider;
import at.fensadex.app.factory.DownloadServiceProvider;
import at.fensadex.app.factory.EventProvider;
import at.fensadex.app.factory.GeoIpServiceProvider;
import at.fensadex.app.factory.InitDataRepositoryProvider;
import at.fensadex.app.factory.IoSchedulerProvider;
import at.fensadex.app.factory.JsonPageApiProvider;
import at.fensadex.app.factory.MainSchedulerProvider;
import at.fensadex.app.factory.NetworkModule;
import at.fensadex.app.factory.PlatformApiProvider;
import at.fensadex.app.factory.PreferencesProvider;
import at.fensadex.app.factory.ResponseCacheProvider;
import at.fensadex.app.factory.StoreLocatorServiceProvider;
import at.fensadex.app.model.AccountRepositoryFactory;
import at.fensadex.app.model.AndroidResourceProvider;
import at.fensadex.app.model.ApkDownloader;
import at.fensadex.app.model.AppParameterStore;
import at.fensadex.app.model.AppUpdateChecker;
import at.fensadex.app.model.BannerLoader;
import at.fensadex.app.model.BannerModel;
import at.fensadex.app.model.BetslipRepository;
import at.fensadex.app.model.BetslipService;
import at.fensadex.app.model.BudgetTracker;
import at.fensadex.app.model.ConfigFactory;
import at.fensadex.app.model.ConnectedSlipFactory;
import at.fensadex.app.model.ContextDependencyFactory;
import at.fensadex.app.model.ContextPreferencesFactory;
import at.fensadex.app.model.DeviceIdProvider;
import at.fensadex.app.model.DrawRepositoryFactory;
import at.fensadex.app.model.GameDefaultsPrefs;
import at.fensadex.app.model.GameDescriptionProvider;
import at.fensadex.app.model.GameListService;
import at.fensadex.app.model.GeoBlockingModel;
import at.fensadex.app.model.HistoryFactory;
import at.fensadex.app.model.InitDataRepository;
import at.fensadex.app.model.JsonPageRepository;
import at.fensadex.app.model.LoyaltyRepositoryImpl;
import at.fensadex.app.model.PlatformDataFactory;
import at.fensadex.app.model.PlatformModel;
import at.fensadex.app.model.PreferencesFactory;
import at.fensadex.app.model.PreferencesRepositoryFactory;
import at.fensadex.app.model.ProviderBackedFactory;
import at.fensadex.app.model.PurseRepositoryImpl;
import at.fensadex.app.model.RepositoryFactory2;
import at.fensadex.app.model.RepositoryFactory;
import at.fensadex.app.model.RepositoryFieldInjector;
import at.fensadex.app.model.ResponseCache;
import at.fensadex.app.model.ResultParserFactory;
import at.fensadex.app.model.SecurityModel;
import at.fensadex.app.model.ServiceFieldInjector;
import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model.SettingsRepositoryFactory;
import at.fensadex.app.model.SlipRepositoryFactory;
import at.fensadex.app.model.SlipSyncFactory;
import at.fensadex.app.model.StatsRepositoryFactory;
import at.fensadex.app.model.StorageFactory;
import at.fensadex.app.model.StoreModel;
import at.fensadex.app.model.TicketRepository;
import at.fensadex.app.model.TicketRepositoryFactory;
import at.fensadex.app.model.TrackingManager;
import at.fensadex.app.model.bean.ExtraFieldSetters;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.BannerService;
import at.fensadex.app.model2.DocumentDownloader;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.SessionHandler;
import at.fensadex.app.model2.TokenProvider;
import at.fensadex.app.network.BannerApi;
import at.fensadex.app.network.DownloadService;
import at.fensadex.app.network.GeoIpService;
import at.fensadex.app.network.JsonPageApi;
import at.fensadex.app.network.PlatformApi;
import at.fensadex.app.network.StoreLocatorService;
import at.fensadex.app.presenter.BannerPresenter;
import at.fensadex.app.presenter.BetslipPresenter;
import at.fensadex.app.presenter.FormFactory;
import at.fensadex.app.presenter.GameDetailPresenter;
import at.fensadex.app.presenter.GameListPresenter;
import at.fensadex.app.presenter.GameRulesPresenter;
import at.fensadex.app.presenter.HomePresenter;
import at.fensadex.app.presenter.MessagePresenter;
import at.fensadex.app.presenter.ModelFactory;
import at.fensadex.app.presenter.NewsletterPresenter;
import at.fensadex.app.presenter.PasscodePresenter;
import at.fensadex.app.presenter.ReportFactory;
import at.fensadex.app.presenter.ScreenFactory;
import at.fensadex.app.presenter.SessionFactory;
import at.fensadex.app.presenter.SettingsPresenter2;
import at.fensadex.app.presenter.SettingsPresenter;
import at.fensadex.app.presenter.StartupPresenter;
import at.fensadex.app.presenter.SupportPresenter;
import at.fensadex.app.promotions.PromotionManager;
import at.fensadex.app.promotions.StoreFactory;
import at.fensadex.app.ticketdetails.AttentionItemViewModel;
import at.fensadex.app.ticketdetails.BannerViewModel;
import at.fensadex.app.ticketdetails.CoreFieldSetters;
import at.fensadex.app.ticketdetails.CoreListenerSetters;
import at.fensadex.app.ticketdetails.CoreSetters;
import at.fensadex.app.ticketdetails.TicketDetails2FieldSetters;
import at.fensadex.app.ticketdetails.TicketDetailsViewModel2;
import at.fensadex.app.ticketdetails.TicketDetailsViewModel;
import at.fensadex.app.ui.activity.ActivityFieldInjector;
import at.fensadex.app.ui.activity.BaseActivity;
import at.fensadex.app.ui.activity.CreateTipActivity;
import at.fensadex.app.ui.activity.JsonPageActivity;
import at.fensadex.app.ui.activity.JsonPageActivityInjector;
import at.fensadex.app.ui.activity.MainActivity;
import at.fensadex.app.ui.activity.MainActivityInjector;
import at.fensadex.app.ui.activity.PasscodeChangeActivity;
import at.fensadex.app.ui.activity.PasscodeChangeActivityInjector;
import at.fensadex.app.ui.activity.PlayBetslipVmActivity;
import at.fensadex.app.ui.activity.ProductCategoriesActivity;
import at.fensadex.app.ui.activity.ProductCategoriesActivityInjector;
import at.fensadex.app.ui.activity.PromotionActivity;
import at.fensadex.app.ui.activity.QuickTipSettingsActivity;
import at.fensadex.app.ui.activity.QuickTipSettingsActivityInjector;
import at.fensadex.app.ui.activity.SettingsDetailsActivity;
import at.fensadex.app.ui.activity.SettingsDetailsActivityInjector;
import at.fensadex.app.ui.activity.StoreFinderActivity;
import at.fensadex.app.ui.activity.StoreFinderActivityInjector;
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipActivity;
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipFieldSetter;
import at.fensadex.app.ui.activity.betslip.EuroNormalJalnoTorActivity;
import at.fensadex.app.ui.activity.betslip.EuroNormalJalnoTorFieldSetter;
import at.fensadex.app.ui.activity.betslip.EuroSystemBetslipActivity;
import at.fensadex.app.ui.activity.betslip.EuroSystemBetslipFieldSetter;
import at.fensadex.app.ui.activity.betslip.EuroSystemJalnoTorActivity;
import at.fensadex.app.ui.activity.betslip.EuroSystemJalnoTorFieldSetter;
import at.fensadex.app.ui.activity.betslip.EuroSystemTipOverviewActivity;
import at.fensadex.app.ui.activity.betslip.EuroSystemTipOverviewFieldSetter;
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity;
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipFieldSetter;
import at.fensadex.app.ui.activity.betslip.LottoNormalJalnoTorActivity;
import at.fensadex.app.ui.activity.betslip.LottoNormalJalnoTorFieldSetter;
import at.fensadex.app.ui.activity.betslip.LottoSystemBetslipActivity;
import at.fensadex.app.ui.activity.betslip.LottoSystemBetslipFieldSetter;
import at.fensadex.app.ui.activity.betslip.LottoSystemJalnoTorActitvity;
import at.fensadex.app.ui.activity.betslip.LottoSystemJalnoTorFieldSetter;
import at.fensadex.app.ui.activity.betslip.LottoSystemTipOverviewActivity;
import at.fensadex.app.ui.activity.betslip.LottoSystemTipOverviewFieldSetter;
import at.fensadex.app.ui.activity.scan.BaseScanActivity;
import at.fensadex.app.ui.activity.scan.DonationScanActivity;
import at.fensadex.app.ui.activity.scan.DonationScanFieldSetter;
import at.fensadex.app.ui.activity.scan.EuroBonScanActivity;
import at.fensadex.app.ui.activity.scan.EuroBonScanFieldSetter;
import at.fensadex.app.ui.activity.scan.ScanPreferencesFieldSetter;
import at.fensadex.app.ui.activity.scan.TicketScanActivity;
import at.fensadex.app.ui.activity.scan.TicketScanFieldSetter;
import at.fensadex.app.ui.fragment.BaseTrackedFragment;
import at.fensadex.app.ui.fragment.BaseTrackedFragmentFieldSetter;
import at.fensadex.app.ui.fragment.BetslipFragment;
import at.fensadex.app.ui.fragment.BetslipFragmentFieldSetter;
import at.fensadex.app.ui.fragment.GameDetailFragment;
import at.fensadex.app.ui.fragment.GameDetailFragmentFieldSetter;
import at.fensadex.app.ui.fragment.GamesListFragment;
import at.fensadex.app.ui.fragment.GamesListFragmentFieldSetter;
import at.fensadex.app.ui.fragment.HomeFragment;
import at.fensadex.app.ui.fragment.HomeFragmentFieldSetter;
import at.fensadex.app.ui.fragment.MessagesFragment;
import at.fensadex.app.ui.fragment.MessagesFragmentFieldSetter;
import at.fensadex.app.ui.fragment.NotificationSettingsFragment;
import at.fensadex.app.ui.fragment.NotificationSettingsFragmentFieldSetter;
import at.fensadex.app.ui.fragment.TicketStoreFragment;
import at.fensadex.app.ui.widget.SupportInfoView;
import at.fensadex.app.ui.widget.SupportInfoViewBindings;
import at.fensadex.app.viewmodel.AboInfoViewModel;
import at.fensadex.app.viewmodel.AboListViewModel;
import at.fensadex.app.viewmodel.AccountInjector;
import at.fensadex.app.viewmodel.AdHocRecoveryCodeModel;
import at.fensadex.app.viewmodel.ApkDownloadViewModel;
import at.fensadex.app.viewmodel.BannerInjector;
import at.fensadex.app.viewmodel.BetslipInjector;
import at.fensadex.app.viewmodel.ButtonViewModel;
import at.fensadex.app.viewmodel.CardInjector;
import at.fensadex.app.viewmodel.CartInjector;
import at.fensadex.app.viewmodel.ChannelInjector;
import at.fensadex.app.viewmodel.CheckoutInjector;
import at.fensadex.app.viewmodel.ConfigInjector;
import at.fensadex.app.viewmodel.CreateTicketViewModel;
import at.fensadex.app.viewmodel.DashboardViewModel;
import at.fensadex.app.viewmodel.DeepLinkPresenter;
import at.fensadex.app.viewmodel.DrawInjector;
import at.fensadex.app.viewmodel.EPurseViewModel;
import at.fensadex.app.viewmodel.EmailVerificationViewModel;
import at.fensadex.app.viewmodel.FieldSetters;
import at.fensadex.app.viewmodel.FreeScratchTicketViewModel;
import at.fensadex.app.viewmodel.FreeTicketContainerViewModel;
import at.fensadex.app.viewmodel.GameInjector;
import at.fensadex.app.viewmodel.HistoryInjector;
import at.fensadex.app.viewmodel.HomeListViewModel;
import at.fensadex.app.viewmodel.LoginInjector;
import at.fensadex.app.viewmodel.LoyaltyConfirmFieldSetters;
import at.fensadex.app.viewmodel.LoyaltyConfirmViewModel;
import at.fensadex.app.viewmodel.LoyaltyDeclineViewModel;
import at.fensadex.app.viewmodel.LoyaltyEmailViewModel2;
import at.fensadex.app.viewmodel.LoyaltyEmailViewModel;
import at.fensadex.app.viewmodel.LoyaltyFieldSetters;
import at.fensadex.app.viewmodel.LoyaltyOverviewViewModel;
import at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel;
import at.fensadex.app.viewmodel.LoyaltyViewModel2;
import at.fensadex.app.viewmodel.LoyaltyViewModel;
import at.fensadex.app.viewmodel.ManualInputFieldSetters;
import at.fensadex.app.viewmodel.ManualInputViewModel;
import at.fensadex.app.viewmodel.MenuInjector;
import at.fensadex.app.viewmodel.MessageInjector;
import at.fensadex.app.viewmodel.MyTicketsViewModel;
import at.fensadex.app.viewmodel.NewsInjector;
import at.fensadex.app.viewmodel.OrderInjector;
import at.fensadex.app.viewmodel.PasscodeViewModel;
import at.fensadex.app.viewmodel.PayInViewModel;
import at.fensadex.app.viewmodel.PaymentInjector;
import at.fensadex.app.viewmodel.PayOutBarcodeViewModel;
import at.fensadex.app.viewmodel.PayoutViewModel;
import at.fensadex.app.viewmodel.PreferenceInjector;
import at.fensadex.app.viewmodel.PreferenceSetters;
import at.fensadex.app.viewmodel.ProductInjector;
import at.fensadex.app.viewmodel.ProfileEditInjector;
import at.fensadex.app.viewmodel.ProfileInjector;
import at.fensadex.app.viewmodel.PromotionViewModel3;
import at.fensadex.app.viewmodel.PromotionViewModel;
import at.fensadex.app.viewmodel.PurchaseResultViewModel;
import at.fensadex.app.viewmodel.PurseBalanceFieldSetters;
import at.fensadex.app.viewmodel.PurseBalanceViewModel;
import at.fensadex.app.viewmodel.PurseHistoryViewModel;
import at.fensadex.app.viewmodel.PurseInfoBarViewModel;
import at.fensadex.app.viewmodel.PurseLimitViewModel;
import at.fensadex.app.viewmodel.PurseOverviewFieldSetters;
import at.fensadex.app.viewmodel.PursePayIn2FieldSetters;
import at.fensadex.app.viewmodel.PursePayInFieldSetters;
import at.fensadex.app.viewmodel.PursePayInViewModel2;
import at.fensadex.app.viewmodel.PursePayInViewModel;
import at.fensadex.app.viewmodel.PursePayoutViewModel;
import at.fensadex.app.viewmodel.PurseStatusViewModel;
import at.fensadex.app.viewmodel.PurseViewModel;
import at.fensadex.app.viewmodel.ReceiptInjector;
import at.fensadex.app.viewmodel.RecoveryCodeViewModel2;
import at.fensadex.app.viewmodel.RecoveryCodeViewModel;
import at.fensadex.app.viewmodel.ReminderInjector;
import at.fensadex.app.viewmodel.ReportInjector;
import at.fensadex.app.viewmodel.RestorePurseFieldSetters;
import at.fensadex.app.viewmodel.RestorePurseViewModel;
import at.fensadex.app.viewmodel.ResultInjector;
import at.fensadex.app.viewmodel.ScanInjector;
import at.fensadex.app.viewmodel.SessionInjector;
import at.fensadex.app.viewmodel.SessionSetters;
import at.fensadex.app.viewmodel.SettingsInjector;
import at.fensadex.app.viewmodel.SettingsViewModel;
import at.fensadex.app.viewmodel.StoreFinderFieldSetters;
import at.fensadex.app.viewmodel.StoreFinderViewModel;
import at.fensadex.app.viewmodel.SuperQuickViewModel;
import at.fensadex.app.viewmodel.SyncInjector;
import at.fensadex.app.viewmodel.TicketDetailViewModel;
import at.fensadex.app.viewmodel.TicketInjector;
import at.fensadex.app.viewmodel.TokenInjector;
import at.fensadex.app.viewmodel.TransactionInjector;
import at.fensadex.app.viewmodel.TransactionItemViewModel;
import at.fensadex.app.viewmodel.WalletInjector;
import lottery.data.api.LotteryDataService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

/**
 * Dagger component that builds the app's object graph and injects the members of its screens.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Memoized BannerLoader built by SlipSyncFactory from the main and io schedulers and
     * productApiProvider. It is read only inside initialize, as the sole argument of the
     * BannerPresenter factory, and is assigned inline inside that same statement.
     */
    private Provider<BannerLoader> productCategoriesRepositoryProvider;
    /**
     * One BannerPresenter for the whole component. Each ProductCategoriesActivity injected here
     * receives this same instance, so the component keeps holding the presenter after any one
     * activity is gone.
     */
    private Provider<BannerPresenter> productCategoriesPresenterProvider;
    /**
     * Shared NewsletterPresenter from FormFactory. NotificationSettingsFragment is its only reader
     * in this class, so repeated fragments reuse one presenter and whatever state it keeps.
     */
    private Provider<NewsletterPresenter> notificationSettingsPresenterProvider;
    /**
     * Memoized BetslipService taken from AppModule through BetslipServiceProvider. It fills the
     * repository slot of the betslip and tip-picker presenters, is captured by the
     * BetslipPresenter factory, and is the betslip model of MyTicketsViewModel and
     * SuperQuickViewModel.
     */
    private Provider<BetslipService> gameConfigRepositoryProvider;
    /**
     * Memoized InitDataRepository from AppModule. Besides the presenters' gateway slot, it is the
     * game-rule model of DeepLinkPresenter, CreateTicketViewModel and SuperQuickViewModel, the
     * service of the two tip-overview rule presenters, and the first argument of
     * GameRulesPresenter.
     */
    private Provider<InitDataRepository> betslipRepositoryProvider;
    private Provider<BetslipPresenter> gamesPresenterProvider;
    /**
     * Memoized GeoIpService from NetworkModule. Only the GeoBlockingModel factory in initialize
     * captures it, so it is built the first time the geo-blocking model is needed.
     */
    private Provider<GeoIpService> resultsApiProvider;
    private Provider<GeoBlockingModel> resultsRepositoryImplProvider;
    /**
     * SessionHandler view of the cached GeoBlockingModel. PursePayInViewModel receives it as its
     * geo-check model, and the AppUpdateChecker factory captures this provider, so both see one
     * instance.
     */
    private Provider<SessionHandler> resultsRepositoryProvider;
    /**
     * Memoized AppUpdateChecker built from both scheduler providers, the BannerApi, the
     * PlatformApi, preferences, app settings and the geo-blocking provider. The only reader in
     * this class is the HomePresenter factory.
     */
    private Provider<AppUpdateChecker> myTicketsRepositoryProvider;
    private Provider<BannerModel> productCatalogImplProvider;
    /**
     * Cached BannerService over the ConnectedSlipFactory result. GameDetailPresenter, the
     * HomePresenter factory and the banner slots of BannerViewModel, LoyaltyDeclineViewModel and
     * LoyaltyOverviewViewModel all receive this one instance.
     */
    private Provider<BannerService> productCatalogProvider;
    private Provider<HomePresenter> homePresenterProvider;
    /**
     * Memoized LotteryDataService from NetworkModule. It is assigned inline at its only use, as
     * the first argument of the GameListService factory.
     */
    private Provider<LotteryDataService> remoteConfigClientProvider;
    /**
     * Shared GameListService. It reaches the betslip presenters as their formatter, both game
     * presenters as a constructor argument, CreateTicketViewModel as its lottery data model and
     * SuperQuickViewModel as its data service model.
     */
    private Provider<GameListService> remoteConfigRepositoryProvider;
    /**
     * Memoized GameDescriptionProvider built from the context alone. The factory is the
     * HistoryFactory imported from the model package, not the betslip2 class with the same simple
     * name that euroSystemTipOverviewPresenter writes out in full.
     */
    private Provider<GameDescriptionProvider> locationServiceProvider;
    /**
     * SettingsPresenter built by ModelFactory around the shared SettingsModel, memoized like its
     * neighbours.
     */
    private Provider<SettingsPresenter> accountPresenterProvider;
    /**
     * Memoized BetslipDatabaseHelper from AppModule. It is read only when a BetslipRepository is
     * injected, where it becomes the database helper.
     */
    private Provider<BetslipDatabaseHelper> crashReporterProvider;
    /**
     * Memoized ResponseCache from AppModule. It becomes the response cache of an
     * InitDataRepository passed to inject(InitDataRepository).
     */
    private Provider<ResponseCache> betslipValidatorProvider;
    /**
     * Memoized GameDefaultsPrefs from the context. GameRulesPresenter and SuperQuickViewModel read
     * it, so both share one instance.
     */
    private Provider<GameDefaultsPrefs> quickTipStorageProvider;
    private Provider<StoreLocatorService> winningsApiProvider;
    private Provider<DownloadService> promotionApiProvider;
    private Provider<ApkDownloader> promotionRepositoryImplProvider;
    /**
     * Cached DocumentDownloader over the ApkDownloader that is built from the context and the
     * DownloadService. ApkDownloadViewModel is its only consumer in this class.
     */
    private Provider<DocumentDownloader> promotionRepositoryProvider;
    /**
     * Root of the graph: ContextProvider takes it from AppModule, and the factories that need a
     * Context capture this field. That is why the first statement of initialize assigns it, inside
     * the SharedPreferences statement.
     */
    private Provider<Context> contextProvider;
    /**
     * One SharedPreferences for the component, from PreferencesProvider. The tracking-service
     * lambda in initialize does not use it: that lambda opens a named file through the Context
     * each time it runs.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Memoized io Scheduler from AppModule. It is assigned right after the preferences because the
     * storage, repository and presenter factories below capture it.
     */
    private Provider<Scheduler> ioSchedulerProvider;
    /**
     * CertificatePinner provider from NetworkModule, not wrapped in DoubleCheck. The PlatformApi,
     * JsonPageApi and BannerApi providers each capture it, and this class caches no pinner between
     * them, so any sharing depends on the factory itself.
     */
    private Provider<CertificatePinner> apiClientProvider;
    /**
     * Memoized PlatformApi. Many repository factories capture it, and documentRepository() and the
     * BetslipRepository helper call its get() directly.
     */
    private Provider<PlatformApi> backendApiProvider;
    private Provider<BudgetTracker> localStorageProvider;
    private Provider<DeviceIdProvider> deviceInfoImplProvider;
    /**
     * The same TokenProvider appears under different slot names: installation token in several
     * view models, settings model in PurseStatusViewModel, primary info in SupportInfoView and
     * installation tokens in BetslipRepository.
     */
    private Provider<TokenProvider> deviceInfoProvider;
    private Provider<TrackingManager> trackingServiceImplProvider;
    /**
     * The one EventListener fills slots named tracking, remote client, winnings model and fallback
     * tracking. Read the slot by type, not by name, when tracing where events go.
     */
    private Provider<EventListener> trackingServiceProvider;
    /**
     * Memoized SecurityModel built from the context, preferences and the PlatformApi.
     * PurseRepositoryImpl, PlatformModel and SettingsModel capture it as config, and
     * PursePayInViewModel, DeepLinkPresenter and SupportInfoView read it directly.
     */
    private Provider<SecurityModel> configRepositoryProvider;
    /**
     * Memoized AndroidResourceProvider built from the context. Many view models take it as their
     * resource model, and the betslip and tip-picker presenters take it as cache or store.
     */
    private Provider<AndroidResourceProvider> stringResourcesProvider;
    /**
     * Memoized LoyaltyRepositoryImpl built from the PlatformApi, preferences and TokenProvider.
     * The loyalty view models read it, it fills the view slot of the betslip presenters, and
     * PurseRepositoryImpl, PlatformModel and BannerService capture it.
     */
    private Provider<LoyaltyRepositoryImpl> scanRepositoryProvider;
    /**
     * Holds the PurseRepositoryImpl, which is the purse model of most view models and a base field
     * of all activities. The PlatformModel lives in purseRepositoryProvider, so the two names
     * cross and wiring should follow the types.
     */
    private Provider<PurseRepositoryImpl> sessionRepositoryProvider;
    /**
     * Memoized PromotionManager built from preferences and the PurseRepositoryImpl. Each activity
     * receives it as its preference store, and FensadexApp receives it as the app module.
     */
    private Provider<PromotionManager> passcodeManagerProvider;
    private Provider<AppParameterStore> appSettingsImplProvider;
    /**
     * AppSettings view over the cached AppParameterStore built from preferences alone. Activities
     * get it as the ticket store, and view models get it as app config, account, session or
     * analytics model.
     */
    private Provider<AppSettings> appSettingsProvider;
    private Provider<Scheduler> mainSchedulerProvider;
    private Provider<TicketRepository> documentRepositoryProvider;
    /**
     * Memoized PlatformModel from SlipRepositoryFactory. View models receive it as platform,
     * payout or abo model, MessagePresenter as its first constructor argument and
     * BetslipRepository as platform betslips.
     */
    private Provider<PlatformModel> purseRepositoryProvider;
    /**
     * Memoized SettingsModel, assigned inline inside the SettingsPresenter2 statement. View models
     * take it as settings, setting or ticket model, FensadexApp takes it as network service, and
     * StartupPresenter and PasscodePresenter take it as a constructor argument.
     */
    private Provider<SettingsModel> accountRepositoryProvider;
    private Provider<SettingsPresenter2> settingsDetailsPresenterProvider;
    /**
     * Memoized JsonPageApi. Only the JsonPageRepository factory on the line after its assignment
     * captures it.
     */
    private Provider<JsonPageApi> jsonPageApiProvider;
    /**
     * Memoized JsonPageRepository built from the context, both schedulers and the JsonPageApi.
     * Each SupportPresenter built by jsonPagePresenter receives this same repository.
     */
    private Provider<JsonPageRepository> jsonPageRepositoryProvider;
    /**
     * Memoized BannerApi from EventProvider. The BannerLoader, AppUpdateChecker and BannerService
     * factories capture it, so its statement must stay above all three.
     */
    private Provider<BannerApi> productApiProvider;
    /**
     * Kept after initialize because injectPromotionViewModel calls ConfigProvider.provideConfig on
     * it at each injection; no provider field in this class caches that result.
     */
    private final NetworkModule networkModule;

    /**
     * Writes the seven AdapterInjector slots of the betslip presenters. The LottoNormal,
     * LottoSystem and EuroNormal helpers repeat the same seven lines, so a change to the slots has
     * to be made in all four. All values are memoized, so these presenters share their
     * collaborators.
     */
    private EuroMillionsSystemPresenter injectEuroSystemBetslipPresenter(EuroMillionsSystemPresenter presenter) {
        AdapterInjector.setRepository(presenter, gameConfigRepositoryProvider.get());
        AdapterInjector.setGateway(presenter, betslipRepositoryProvider.get());
        AdapterInjector.setCache(presenter, stringResourcesProvider.get());
        AdapterInjector.setFormatter(presenter, remoteConfigRepositoryProvider.get());
        AdapterInjector.setCallback(presenter, locationServiceProvider.get());
        AdapterInjector.setStore(presenter, sessionRepositoryProvider.get());
        AdapterInjector.setView(presenter, scanRepositoryProvider.get());
        return presenter;
    }

    /**
     * PursePayoutViewModel gets the PurseRepositoryImpl as purse model and the PlatformModel as
     * payout model, next to both schedulers and the resource provider.
     */
    private PursePayoutViewModel injectPurseStatusViewModel(PursePayoutViewModel viewModel) {
        TransactionInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        TransactionInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        TransactionInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        TransactionInjector.injectPayoutModel(viewModel, purseRepositoryProvider.get());
        TransactionInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * The activity helpers follow one pattern: four ActivityFieldInjector base fields from
     * memoized providers, then the activity's own values. Here the extra value is a new
     * EuroMillionsGameRulePresenter built on each call.
     */
    private EuroSystemTipOverviewActivity injectEuroSystemTipOverviewActivity(EuroSystemTipOverviewActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        EuroSystemTipOverviewFieldSetter.setValue(activity, euroSystemTipOverviewPresenter());
        return activity;
    }

    /**
     * Four values through ScanInjector: both schedulers, the PurseRepositoryImpl and the resource
     * provider.
     */
    private RecoveryCodeViewModel injectRecoveryCodeViewModel(RecoveryCodeViewModel viewModel) {
        ScanInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ScanInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ScanInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        ScanInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Only the InitDataRepository is set here. The two schedulers already went in through the
     * factory call in euroSystemTipOverviewPresenter, which runs before this helper.
     */
    private EuroMillionsGameRulePresenter injectEuroSystemTipOverviewPresenter(EuroMillionsGameRulePresenter presenter) {
        ServiceInjector.injectService(presenter, betslipRepositoryProvider.get());
        return presenter;
    }

    /**
     * The memoized EventListener fills both the fallback and the primary tracking slot, so the two
     * slots hold the same object in this component.
     */
    private RecoveryCodeViewModel2 injectResultViewModel(RecoveryCodeViewModel2 viewModel) {
        ProfileEditInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ProfileEditInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ProfileEditInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        ProfileEditInjector.injectFallbackTrackingModel(viewModel, trackingServiceProvider.get());
        ProfileEditInjector.injectTrackingModel(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * Base fields, then a new EuroMillionsJalnoTorPresenter from euroSystemJalnoTorPresenter for
     * this activity alone.
     */
    private EuroSystemJalnoTorActivity injectEuroSystemJalnoTorActivity(EuroSystemJalnoTorActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        EuroSystemJalnoTorFieldSetter.setValue(activity, euroSystemJalnoTorPresenter());
        return activity;
    }

    /**
     * DashboardViewModel receives the purse, platform and settings models beside the schedulers,
     * all shared instances.
     */
    private DashboardViewModel injectSecurityViewModel(DashboardViewModel viewModel) {
        ReminderInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ReminderInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ReminderInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        ReminderInjector.injectPlatformModel(viewModel, purseRepositoryProvider.get());
        ReminderInjector.injectSettingsModel(viewModel, accountRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Sets the three BaseJalnoTorPresenter fields. The LottoNormal, LottoSystem and EuroNormal
     * tip picker injectors repeat the same three lines.
     */
    private EuroMillionsJalnoTorPresenter injectEuroSystemJalnoTorPresenter(EuroMillionsJalnoTorPresenter presenter) {
        ViewInjector.setGateway(presenter, betslipRepositoryProvider.get());
        ViewInjector.setStore(presenter, stringResourcesProvider.get());
        ViewInjector.setRepository(presenter, gameConfigRepositoryProvider.get());
        return presenter;
    }

    /**
     * Three values through PurseOverviewFieldSetters: both schedulers and the PurseRepositoryImpl.
     */
    private AdHocRecoveryCodeModel injectSettingsViewModel(AdHocRecoveryCodeModel viewModel) {
        PurseOverviewFieldSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        PurseOverviewFieldSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        PurseOverviewFieldSetters.setPurseModel(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Sets only the presenter, a GameDetailPresenter that is built new for this fragment on each
     * call.
     */
    private GameDetailFragment injectGameDetailFragment(GameDetailFragment fragment) {
        GameDetailFragmentFieldSetter.setPresenter(fragment, gameDetailPresenter());
        return fragment;
    }

    /**
     * Five values. The LoyaltyRepositoryImpl goes in as loyalty model next to the
     * PurseRepositoryImpl as purse model.
     */
    private RestorePurseViewModel injectSystemTipViewModel(RestorePurseViewModel viewModel) {
        RestorePurseFieldSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        RestorePurseFieldSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        RestorePurseFieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        RestorePurseFieldSetters.setPurseModel(viewModel, sessionRepositoryProvider.get());
        RestorePurseFieldSetters.setLoyaltyModel(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Fills an InitDataRepository the caller already holds. The memoized instance from
     * betslipRepositoryProvider gets these fields only if it is the object passed in here.
     */
    private InitDataRepository injectBetslipRepository(InitDataRepository repository) {
        // The three values come from memoized providers, so injecting the same repository twice
        // writes the same instances again.
        RepositoryFieldInjector.setApiService(repository, backendApiProvider.get());
        RepositoryFieldInjector.setResponseCache(repository, betslipValidatorProvider.get());
        RepositoryFieldInjector.setScheduler(repository, ioSchedulerProvider.get());
        return repository;
    }

    /**
     * Six values through ManualInputFieldSetters, including tracking and loyalty, all shared with
     * the other view models.
     */
    private ManualInputViewModel injectTicketDetailViewModel(ManualInputViewModel viewModel) {
        ManualInputFieldSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        ManualInputFieldSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        ManualInputFieldSetters.setPurseModel(viewModel, sessionRepositoryProvider.get());
        ManualInputFieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        ManualInputFieldSetters.setTrackingModel(viewModel, trackingServiceProvider.get());
        ManualInputFieldSetters.setLoyaltyModel(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    /**
     * The presenter is new for each fragment, while the tracking model is the shared
     * EventListener.
     */
    private GamesListFragment injectNewsFragment(GamesListFragment fragment) {
        GamesListFragmentFieldSetter.setPresenter(fragment, newsPresenter());
        GamesListFragmentFieldSetter.setTrackingModel(fragment, trackingServiceProvider.get());
        return fragment;
    }

    /**
     * Eight values, the widest CheckoutInjector set. This is the only helper that calls
     * resultsRepositoryProvider.get(), handing the SessionHandler in as the geo-check model.
     */
    private PursePayInViewModel injectTicketListViewModel(PursePayInViewModel viewModel) {
        CheckoutInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        CheckoutInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        CheckoutInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        CheckoutInjector.injectSecurityModel(viewModel, configRepositoryProvider.get());
        CheckoutInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        CheckoutInjector.injectAppConfigModel(viewModel, appSettingsProvider.get());
        CheckoutInjector.injectInstallationTokenModel(viewModel, deviceInfoProvider.get());
        CheckoutInjector.injectGeoCheckModel(viewModel, resultsRepositoryProvider.get());
        return viewModel;
    }

    /**
     * The parameter is the model.bean TicketDetailsViewModel, written in full because the
     * ticketdetails class of the same simple name is imported.
     * inject(at.fensadex.app.model.bean.TicketDetailsViewModel) lands here, while the short name
     * resolves to injectAccountOverviewViewModel.
     */
    private at.fensadex.app.model.bean.TicketDetailsViewModel injectBannerViewModel(at.fensadex.app.model.bean.TicketDetailsViewModel viewModel) {
        ExtraFieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Seven values. The SettingsModel goes in as ticket model and the PlatformModel as abo model,
     * so slot names do not match the types.
     */
    private PurseViewModel injectTransactionViewModel(PurseViewModel viewModel) {
        SettingsInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        SettingsInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        SettingsInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        SettingsInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        SettingsInjector.injectTicketModel(viewModel, accountRepositoryProvider.get());
        SettingsInjector.injectAboModel(viewModel, purseRepositoryProvider.get());
        SettingsInjector.injectTrackingModel(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * Both presenters are memoized. Every HomeFragment shares the home presenter, and the games
     * presenter is the same instance BetslipFragment receives.
     */
    private HomeFragment injectHomeFragment(HomeFragment fragment) {
        HomeFragmentFieldSetter.setPresenter(fragment, homePresenterProvider.get());
        HomeFragmentFieldSetter.setHomeDialogPresenter(fragment, gamesPresenterProvider.get());
        HomeFragmentFieldSetter.setTrackingModel(fragment, trackingServiceProvider.get());
        return fragment;
    }

    /**
     * Sets only the resource provider, with no schedulers, so this item view model does no
     * threaded work through injected values.
     */
    private TransactionItemViewModel injectTransactionItemViewModel(TransactionItemViewModel viewModel) {
        OrderInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Base fields, then a new SupportPresenter from jsonPagePresenter, which sits over the shared
     * JsonPageRepository.
     */
    private JsonPageActivity injectJsonPageActivity(JsonPageActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        JsonPageActivityInjector.injectJsonPagePresenter(activity, jsonPagePresenter());
        return activity;
    }

    /**
     * Base fields, then a new GameRulesPresenter from quickTipSettingsPresenter.
     */
    private QuickTipSettingsActivity injectQuickTipSettingsActivity(QuickTipSettingsActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        QuickTipSettingsActivityInjector.injectQuickTipPresenter(activity, quickTipSettingsPresenter());
        return activity;
    }

    /**
     * Four values through DrawInjector: both schedulers, the PurseRepositoryImpl and the resource
     * provider.
     */
    private PurseInfoBarViewModel injectContactViewModel(PurseInfoBarViewModel viewModel) {
        DrawInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        DrawInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        DrawInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        DrawInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Five values. The PlatformModel and TokenProvider go in here, but no PurseRepositoryImpl.
     */
    private FreeScratchTicketViewModel injectVerificationViewModel(FreeScratchTicketViewModel viewModel) {
        NewsInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        NewsInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        NewsInjector.injectPlatformModel(viewModel, purseRepositoryProvider.get());
        NewsInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        NewsInjector.injectInstallationTokenModel(viewModel, deviceInfoProvider.get());
        return viewModel;
    }

    /**
     * Slots follow the setter names, not the types: bus client gets the main Scheduler, event bus
     * the io Scheduler, network service the SettingsModel, storage service the PurseRepositoryImpl
     * and app module the PromotionManager.
     */
    private FensadexApp injectFensadexApp(FensadexApp app) {
        FensadexAppSetters.setBusClient(app, mainSchedulerProvider.get());
        FensadexAppSetters.setEventBus(app, ioSchedulerProvider.get());
        FensadexAppSetters.setNetworkService(app, accountRepositoryProvider.get());
        FensadexAppSetters.setStorageService(app, sessionRepositoryProvider.get());
        FensadexAppSetters.setAppModule(app, passcodeManagerProvider.get());
        return app;
    }

    /**
     * Base fields, then the memoized SettingsPresenter2, so repeated SettingsDetailsActivity
     * instances share it.
     */
    private SettingsDetailsActivity injectSettingsDetailsActivity(SettingsDetailsActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        SettingsDetailsActivityInjector.injectSettingsPresenter(activity, settingsDetailsPresenterProvider.get());
        return activity;
    }

    /**
     * Base fields, then a new LottoNormalPresenter from lottoNormalBetslipPresenter.
     */
    private LottoNormalBetslipActivity injectLottoNormalBetslipActivity(LottoNormalBetslipActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        LottoNormalBetslipFieldSetter.setValue(activity, lottoNormalBetslipPresenter());
        return activity;
    }

    /**
     * The TokenProvider goes into the slot named settings model.
     */
    private PurseStatusViewModel injectWalletViewModel(PurseStatusViewModel viewModel) {
        LoginInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        LoginInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        LoginInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        LoginInjector.injectSettingsModel(viewModel, deviceInfoProvider.get());
        return viewModel;
    }

    /**
     * Same seven AdapterInjector slots as injectEuroSystemBetslipPresenter, for the Lotto normal
     * betslip presenter.
     */
    private LottoNormalPresenter injectLottoNormalBetslipPresenter(LottoNormalPresenter presenter) {
        AdapterInjector.setRepository(presenter, gameConfigRepositoryProvider.get());
        AdapterInjector.setGateway(presenter, betslipRepositoryProvider.get());
        AdapterInjector.setCache(presenter, stringResourcesProvider.get());
        AdapterInjector.setFormatter(presenter, remoteConfigRepositoryProvider.get());
        AdapterInjector.setCallback(presenter, locationServiceProvider.get());
        AdapterInjector.setStore(presenter, sessionRepositoryProvider.get());
        AdapterInjector.setView(presenter, scanRepositoryProvider.get());
        return presenter;
    }

    /**
     * Sets only the PurseRepositoryImpl, with no schedulers.
     */
    private PurchaseResultViewModel injectWelcomeViewModel(PurchaseResultViewModel viewModel) {
        TokenInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Base fields, then a new LottoNormalTipPresenter from lottoNormalJalnoTorPresenter.
     */
    private LottoNormalJalnoTorActivity injectLottoNormalJalnoTorActivity(LottoNormalJalnoTorActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        LottoNormalJalnoTorFieldSetter.setValue(activity, lottoNormalJalnoTorPresenter());
        return activity;
    }

    /**
     * Nine values through SyncInjector. Because it reads nine providers, injecting it can be the
     * first get() for several memoized instances at once.
     */
    private DeepLinkPresenter injectWinCheckViewModel(DeepLinkPresenter viewModel) {
        SyncInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        SyncInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        SyncInjector.injectInstallationTokenModel(viewModel, deviceInfoProvider.get());
        SyncInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        SyncInjector.injectPlatformModel(viewModel, purseRepositoryProvider.get());
        SyncInjector.injectSecurityModel(viewModel, configRepositoryProvider.get());
        SyncInjector.injectSettingsModel(viewModel, accountRepositoryProvider.get());
        SyncInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        SyncInjector.injectGameRuleModel(viewModel, betslipRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Same three ViewInjector slots as the other tip-picker presenters: gateway, store and
     * repository.
     */
    private LottoNormalTipPresenter injectLottoNormalJalnoTorPresenter(LottoNormalTipPresenter presenter) {
        ViewInjector.setGateway(presenter, betslipRepositoryProvider.get());
        ViewInjector.setStore(presenter, stringResourcesProvider.get());
        ViewInjector.setRepository(presenter, gameConfigRepositoryProvider.get());
        return presenter;
    }

    /**
     * The map slot receives the main Scheduler and the list slot the io Scheduler. Both values are
     * Scheduler, so a swap would still compile.
     */
    private StoreFinderActivity injectStoreFinderActivity(StoreFinderActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        StoreFinderActivityInjector.injectMapPresenter(activity, mainSchedulerProvider.get());
        StoreFinderActivityInjector.injectListPresenter(activity, ioSchedulerProvider.get());
        return activity;
    }

    /**
     * Base fields, then a new LottoSystemTipPresenter from lottoSystemBetslipPresenter.
     */
    private LottoSystemBetslipActivity injectLottoSystemBetslipActivity(LottoSystemBetslipActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        LottoSystemBetslipFieldSetter.setValue(activity, lottoSystemBetslipPresenter());
        return activity;
    }

    /**
     * The store model is a new StoreModel from winningsRepository() for each injection, while the
     * schedulers and resources are shared.
     */
    private StoreFinderViewModel injectWinningsViewModel(StoreFinderViewModel viewModel) {
        StoreFinderFieldSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        StoreFinderFieldSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        StoreFinderFieldSetters.setStoreModel(viewModel, winningsRepository());
        StoreFinderFieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Same seven AdapterInjector slots as injectEuroSystemBetslipPresenter, for the Lotto system
     * betslip presenter.
     */
    private LottoSystemTipPresenter injectLottoSystemBetslipPresenter(LottoSystemTipPresenter presenter) {
        AdapterInjector.setRepository(presenter, gameConfigRepositoryProvider.get());
        AdapterInjector.setGateway(presenter, betslipRepositoryProvider.get());
        AdapterInjector.setCache(presenter, stringResourcesProvider.get());
        AdapterInjector.setFormatter(presenter, remoteConfigRepositoryProvider.get());
        AdapterInjector.setCallback(presenter, locationServiceProvider.get());
        AdapterInjector.setStore(presenter, sessionRepositoryProvider.get());
        AdapterInjector.setView(presenter, scanRepositoryProvider.get());
        return presenter;
    }

    /**
     * A widget, not a screen: it gets the SecurityModel as secondary info and the TokenProvider as
     * primary info, and no scheduler.
     */
    private SupportInfoView injectSupportInfoView(SupportInfoView view) {
        SupportInfoViewBindings.setSecondaryInfo(view, configRepositoryProvider.get());
        SupportInfoViewBindings.setPrimaryInfo(view, deviceInfoProvider.get());
        return view;
    }

    /**
     * Base fields, then a new LottoSystemRuleLoader from lottoSystemTipOverviewPresenter.
     */
    private LottoSystemTipOverviewActivity injectLottoSystemTipOverviewActivity(LottoSystemTipOverviewActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        LottoSystemTipOverviewFieldSetter.setValue(activity, lottoSystemTipOverviewPresenter());
        return activity;
    }

    /**
     * Sets only the resource provider on the second ticket-details view model.
     */
    private TicketDetailsViewModel2 injectAccountMenuViewModel(TicketDetailsViewModel2 viewModel) {
        TicketDetails2FieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Only the InitDataRepository is set. The schedulers came through BannerFactory in
     * lottoSystemTipOverviewPresenter.
     */
    private LottoSystemRuleLoader injectLottoSystemTipOverviewPresenter(LottoSystemRuleLoader presenter) {
        ServiceInjector.injectService(presenter, betslipRepositoryProvider.get());
        return presenter;
    }

    /**
     * BannerViewModel gets the BannerService as banner model and the TokenProvider as installation
     * token model, beside both schedulers.
     */
    private BannerViewModel injectAccountProductsViewModel(BannerViewModel viewModel) {
        CoreListenerSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        CoreListenerSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        CoreListenerSetters.setBannerModel(viewModel, productCatalogProvider.get());
        CoreListenerSetters.setInstallationTokenModel(viewModel, deviceInfoProvider.get());
        return viewModel;
    }

    /**
     * Base fields, then a new LottoJalnoTorPresenter from lottoSystemJalnoTorPresenter. The
     * parameter name follows the class name as spelled.
     */
    private LottoSystemJalnoTorActitvity injectLottoSystemJalnoTorActitvity(LottoSystemJalnoTorActitvity actitvity) {
        ActivityFieldInjector.injectPreferenceStore(actitvity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(actitvity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(actitvity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(actitvity, appSettingsProvider.get());
        LottoSystemJalnoTorFieldSetter.setValue(actitvity, lottoSystemJalnoTorPresenter());
        return actitvity;
    }

    /**
     * Sets only the resource provider.
     */
    private AttentionItemViewModel injectAccountHeaderViewModel(AttentionItemViewModel viewModel) {
        CoreFieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Same three ViewInjector slots as injectEuroSystemJalnoTorPresenter.
     */
    private LottoJalnoTorPresenter injectLottoSystemJalnoTorPresenter(LottoJalnoTorPresenter presenter) {
        ViewInjector.setGateway(presenter, betslipRepositoryProvider.get());
        ViewInjector.setStore(presenter, stringResourcesProvider.get());
        ViewInjector.setRepository(presenter, gameConfigRepositoryProvider.get());
        return presenter;
    }

    /**
     * The widest CoreSetters set: nine values, including the shared SharedPreferences and
     * BudgetTracker.
     */
    private TicketDetailsViewModel injectAccountOverviewViewModel(TicketDetailsViewModel viewModel) {
        CoreSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        CoreSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        CoreSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        CoreSetters.setPlatformModel(viewModel, purseRepositoryProvider.get());
        // documentRepository() builds a fresh TicketRepository for this view model, while the
        // account repository injected next is the shared one.
        CoreSetters.setTicketRepository(viewModel, documentRepository());
        CoreSetters.setSettingsModel(viewModel, accountRepositoryProvider.get());
        CoreSetters.setPreferences(viewModel, sharedPreferencesProvider.get());
        CoreSetters.setPurseModel(viewModel, sessionRepositoryProvider.get());
        CoreSetters.setBudgetModel(viewModel, localStorageProvider.get());
        return viewModel;
    }

    /**
     * Seven values. The BannerService and AppSettings go in beside loyalty and tracking.
     */
    private LoyaltyDeclineViewModel injectCheckoutViewModel(LoyaltyDeclineViewModel viewModel) {
        CardInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        CardInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        CardInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        CardInjector.injectLoyaltyModel(viewModel, scanRepositoryProvider.get());
        CardInjector.injectBannerModel(viewModel, productCatalogProvider.get());
        CardInjector.injectAppConfigModel(viewModel, appSettingsProvider.get());
        CardInjector.injectTrackingModel(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * No schedulers. The raw Context goes in directly, next to the PlatformModel, preferences and
     * resources.
     */
    private TicketDetailViewModel injectWidgetViewModel(TicketDetailViewModel viewModel) {
        PreferenceSetters.setPlatformModel(viewModel, purseRepositoryProvider.get());
        PreferenceSetters.setPreferences(viewModel, sharedPreferencesProvider.get());
        PreferenceSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        PreferenceSetters.setContext(viewModel, contextProvider.get());
        return viewModel;
    }

    /**
     * The AppSettings instance goes into the slot named account model.
     */
    private LoyaltyConfirmViewModel injectDrawResultViewModel(LoyaltyConfirmViewModel viewModel) {
        LoyaltyConfirmFieldSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        LoyaltyConfirmFieldSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        LoyaltyConfirmFieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        LoyaltyConfirmFieldSetters.setLoyaltyModel(viewModel, scanRepositoryProvider.get());
        LoyaltyConfirmFieldSetters.setAccountModel(viewModel, appSettingsProvider.get());
        return viewModel;
    }

    /**
     * Nine values through SessionSetters. The BetslipService goes in as betslip model and the
     * SettingsModel as settings model.
     */
    private MyTicketsViewModel injectScratchTicketViewModel(MyTicketsViewModel viewModel) {
        SessionSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        SessionSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        SessionSetters.setPlatformModel(viewModel, purseRepositoryProvider.get());
        SessionSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        SessionSetters.setPreferences(viewModel, sharedPreferencesProvider.get());
        SessionSetters.setBetslipModel(viewModel, gameConfigRepositoryProvider.get());
        SessionSetters.setTrackingModel(viewModel, trackingServiceProvider.get());
        SessionSetters.setBudgetModel(viewModel, localStorageProvider.get());
        SessionSetters.setSettingsModel(viewModel, accountRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Four values through BannerInjector, the same set as the loyalty registration and email
     * verification view models.
     */
    private LoyaltyEmailViewModel injectDrawListViewModel(LoyaltyEmailViewModel viewModel) {
        BannerInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        BannerInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        BannerInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        BannerInjector.injectLoyaltyModel(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Sets the shared SharedPreferences twice, once through ScanPreferencesFieldSetter and once
     * through TicketScanFieldSetter, so both slots hold one instance.
     */
    private TicketScanActivity injectTicketScanActivity(TicketScanActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        ScanPreferencesFieldSetter.setPreferences(activity, sharedPreferencesProvider.get());
        TicketScanFieldSetter.setPreferences(activity, sharedPreferencesProvider.get());
        TicketScanFieldSetter.setLoyaltyModel(activity, scanRepositoryProvider.get());
        return activity;
    }

    /**
     * The only way to get a Builder, since its constructor is private. Each build() returns a
     * separate component with its own memoized instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Three values through FieldSetters: both schedulers and resources.
     */
    private FreeTicketContainerViewModel injectFaqViewModel(FreeTicketContainerViewModel viewModel) {
        FieldSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        FieldSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        FieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Sets only the tracking model, the same single field injectBaseFragment sets. It is reached
     * through the TicketStoreFragment overload.
     */
    private TicketStoreFragment injectContentFragment(TicketStoreFragment fragment) {
        BaseTrackedFragmentFieldSetter.setTrackingModel(fragment, trackingServiceProvider.get());
        return fragment;
    }

    /**
     * Builds a new presenter on each call, so every EuroNormalBetslipActivity gets its own.
     * Construction and injection are two steps: the constructor runs before
     * injectEuroNormalBetslipPresenter sets the base-class fields, so the constructor cannot use
     * them. The io value comes first and the main value second, and a swap would still compile
     * because both are Scheduler.
     */
    private EuromillionBetslipPresenter euroNormalBetslipPresenter() {
        EuromillionBetslipPresenter presenter = DrawFactory.create(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroNormalBetslipPresenter(presenter);
        return presenter;
    }

    /**
     * Seven values, combining loyalty, AppSettings, tracking and the PurseRepositoryImpl.
     */
    private LoyaltyViewModel injectGameViewModel(LoyaltyViewModel viewModel) {
        LoyaltyFieldSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        LoyaltyFieldSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        LoyaltyFieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        LoyaltyFieldSetters.setLoyaltyModel(viewModel, scanRepositoryProvider.get());
        LoyaltyFieldSetters.setAppConfigModel(viewModel, appSettingsProvider.get());
        LoyaltyFieldSetters.setTrackingModel(viewModel, trackingServiceProvider.get());
        LoyaltyFieldSetters.setPurseModel(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    /**
     * The adapter package's PreferenceInjector is written in full because the viewmodel
     * PreferenceInjector is imported under the same simple name. Only the shared SharedPreferences
     * is set.
     */
    private BetslipListAdapter injectPushMessageHandler(BetslipListAdapter handler) {
        at.fensadex.app.adapter.PreferenceInjector.setPreferences(handler, sharedPreferencesProvider.get());
        return handler;
    }

    /**
     * ResultFactory receives io then main, and the three ViewInjector slots are filled afterward,
     * so the constructor cannot rely on them. A new presenter is made on each call.
     */
    private EuromillionJalnoTorPresenter euroNormalJalnoTorPresenter() {
        EuromillionJalnoTorPresenter presenter = ResultFactory.create(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroNormalJalnoTorPresenter(presenter);
        return presenter;
    }

    /**
     * Five values through MenuInjector, including AppSettings as app config.
     */
    private LoyaltyEmailViewModel2 injectHistoryViewModel(LoyaltyEmailViewModel2 viewModel) {
        MenuInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        MenuInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        MenuInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        MenuInjector.injectLoyaltyModel(viewModel, scanRepositoryProvider.get());
        MenuInjector.injectAppConfigModel(viewModel, appSettingsProvider.get());
        return viewModel;
    }

    private BetslipFragment injectGamesFragment(BetslipFragment fragment) {
        BetslipFragmentFieldSetter.setTipDepotPresenter(fragment, gamesPresenterProvider.get());
        return fragment;
    }

    /**
     * Same two-step build as euroNormalBetslipPresenter, through TipFactory, giving each
     * EuroSystemBetslipActivity its own presenter.
     */
    private EuroMillionsSystemPresenter euroSystemBetslipPresenter() {
        EuroMillionsSystemPresenter presenter = TipFactory.create(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroSystemBetslipPresenter(presenter);
        return presenter;
    }

    /**
     * Six values through SessionInjector, the loyalty set plus the PurseRepositoryImpl.
     */
    private LoyaltyViewModel2 injectJackpotViewModel(LoyaltyViewModel2 viewModel) {
        SessionInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        SessionInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        SessionInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        SessionInjector.injectLoyaltyModel(viewModel, scanRepositoryProvider.get());
        SessionInjector.injectAppConfigModel(viewModel, appSettingsProvider.get());
        SessionInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    /**
     * A new presenter on each call. Here main comes before io, the reverse of the factory calls
     * that build the betslip presenters.
     */
    private SupportPresenter jsonPagePresenter() {
        return new SupportPresenter(mainSchedulerProvider.get(), ioSchedulerProvider.get(), jsonPageRepositoryProvider.get(), localStorageProvider.get(), accountRepositoryProvider.get(), purseRepositoryProvider.get(), stringResourcesProvider.get());
    }

    /**
     * The betslip2 HistoryFactory is written in full because the model HistoryFactory is imported.
     * It receives io then main, and the InitDataRepository is injected afterward.
     */
    private EuroMillionsGameRulePresenter euroSystemTipOverviewPresenter() {
        EuroMillionsGameRulePresenter presenter = at.fensadex.app.betslip2.HistoryFactory.create(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroSystemTipOverviewPresenter(presenter);
        return presenter;
    }

    /**
     * Four values through BetslipInjector.
     */
    private LoyaltyRegistrationViewModel injectLastDrawViewModel(LoyaltyRegistrationViewModel viewModel) {
        BetslipInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        BetslipInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        BetslipInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        BetslipInjector.injectLoyaltyModel(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    /**
     * ReceiptFactory builds the presenter from io then main, and the seven AdapterInjector slots
     * are filled after construction.
     */
    private LottoNormalPresenter lottoNormalBetslipPresenter() {
        LottoNormalPresenter presenter = ReceiptFactory.create(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoNormalBetslipPresenter(presenter);
        return presenter;
    }

    /**
     * ProfileFactory builds the presenter from io then main, and the three ViewInjector slots
     * follow.
     */
    private EuroMillionsJalnoTorPresenter euroSystemJalnoTorPresenter() {
        EuroMillionsJalnoTorPresenter presenter = ProfileFactory.create(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroSystemJalnoTorPresenter(presenter);
        return presenter;
    }

    /**
     * Four values through PaymentInjector.
     */
    private EmailVerificationViewModel injectLegalViewModel(EmailVerificationViewModel viewModel) {
        PaymentInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        PaymentInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        PaymentInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        PaymentInjector.injectLoyaltyModel(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    /**
     * StatsFactory builds the presenter from io then main, and the three ViewInjector slots
     * follow.
     */
    private LottoNormalTipPresenter lottoNormalJalnoTorPresenter() {
        LottoNormalTipPresenter presenter = StatsFactory.create(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoNormalJalnoTorPresenter(presenter);
        return presenter;
    }

    /**
     * A new presenter for each fragment. The io value comes before the main value, the reverse of
     * SupportPresenter.
     */
    private GameDetailPresenter gameDetailPresenter() {
        return new GameDetailPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get(), remoteConfigRepositoryProvider.get(), productCatalogProvider.get());
    }

    /**
     * The AppSettings instance goes in as session model and the BannerService as banner model.
     */
    private LoyaltyOverviewViewModel injectLottoViewModel(LoyaltyOverviewViewModel viewModel) {
        GameInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        GameInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        GameInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        GameInjector.injectLoyaltyModel(viewModel, scanRepositoryProvider.get());
        GameInjector.injectSessionModel(viewModel, appSettingsProvider.get());
        GameInjector.injectBannerModel(viewModel, productCatalogProvider.get());
        return viewModel;
    }

    /**
     * ChartFactory builds the presenter from io then main, and the seven AdapterInjector slots
     * follow.
     */
    private LottoSystemTipPresenter lottoSystemBetslipPresenter() {
        LottoSystemTipPresenter presenter = ChartFactory.create(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoSystemBetslipPresenter(presenter);
        return presenter;
    }

    /**
     * A new presenter for each GamesListFragment, with io before main.
     */
    private GameListPresenter newsPresenter() {
        return new GameListPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get(), remoteConfigRepositoryProvider.get(), locationServiceProvider.get());
    }

    /**
     * Base fields, then a new StartupPresenter from mainPresenter().
     */
    private MainActivity injectMainActivity(MainActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        MainActivityInjector.injectMainPresenter(activity, mainPresenter());
        return activity;
    }

    /**
     * BannerFactory builds the presenter from io then main, and then only the service slot is
     * filled.
     */
    private LottoSystemRuleLoader lottoSystemTipOverviewPresenter() {
        LottoSystemRuleLoader presenter = BannerFactory.create(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoSystemTipOverviewPresenter(presenter);
        return presenter;
    }

    /**
     * Wires every provider field but builds no app object yet: DoubleCheck.provider only stores
     * its delegate and calls it on the first get(). The order of the statements is a rule, not
     * style. Each create call receives whatever a provider field holds at that moment, so a field
     * read before the line that assigns it is captured as null and fails later, on first use, not
     * here. For example, accountRepositoryProvider is only assigned inside the
     * SettingsPresenter2 statement, so the NewsletterPresenter and
     * SettingsPresenter statements must stay below it. Before moving a line up, check that every
     * provider it mentions is assigned on an earlier line.
     */
    private void initialize(AppModule appModule, NetworkModule networkModule) {
        // Java evaluates the inner assignment before the outer call, so contextProvider is set
        // before PreferencesProvider.create receives it. Both are memoized, giving one Context and
        // one SharedPreferences per component.
        sharedPreferencesProvider = DoubleCheck.provider(PreferencesProvider.create(appModule, contextProvider = DoubleCheck.provider(ContextProvider.create(appModule))));
        // Assigned here because PlatformDataFactory, SlipRepositoryFactory and the other factories
        // below capture the field at their own statements.
        ioSchedulerProvider = DoubleCheck.provider(IoSchedulerProvider.create(appModule));
        // apiClientProvider is assigned inline and left unwrapped, while the PlatformApi provider
        // is memoized. The JsonPageApi and BannerApi statements later reuse the same unwrapped
        // pinner provider.
        backendApiProvider = DoubleCheck.provider(PlatformApiProvider.create(networkModule, apiClientProvider = CertificatePinnerProvider.create(networkModule)));
        // BudgetTracker needs the context and preferences providers from the first statement. It is
        // memoized, so every consumer shares one BudgetTracker.
        localStorageProvider = DoubleCheck.provider(ContextPreferencesFactory.create(contextProvider, sharedPreferencesProvider));
        // The raw (Provider) cast lets a Provider<DeviceIdProvider> be stored where a
        // Provider<TokenProvider> is declared, because Java generics do not convert between the two.
        // The cast switches off the compile-time check, so a factory that produced the wrong type
        // would only fail with ClassCastException where a consumer uses the value.
        // deviceInfoImplProvider keeps the bare factory, and calling its get() directly would
        // build a second DeviceIdProvider, separate from the cached one. Consumers always read
        // deviceInfoProvider.
        deviceInfoProvider = DoubleCheck.provider((Provider) (deviceInfoImplProvider = RepositoryFactory2.create(contextProvider)));
        // Same pattern as device info. trackingServiceImplProvider is the unmemoized factory and
        // trackingServiceProvider the shared instance. The factory takes deviceInfoProvider, not
        // deviceInfoImplProvider, so the tracking service sees the same TokenProvider as every other
        // consumer. Its analytics switch is read from the file SettingsModel writes it to.
        trackingServiceProvider = DoubleCheck.provider((Provider) (trackingServiceImplProvider = PreferencesRepositoryFactory.create(contextProvider, deviceInfoProvider,
                () -> contextProvider.get().getSharedPreferences("settings.model.prefs", Context.MODE_PRIVATE))));
        // Captures backendApiProvider, which the third statement assigns. Moving this line above
        // that statement would capture null.
        configRepositoryProvider = DoubleCheck.provider(ConfigFactory.create(contextProvider, sharedPreferencesProvider, backendApiProvider));
        // Needs only the context provider, so it could sit anywhere after the first statement. It
        // stays above PurseRepositoryImpl, which captures it.
        stringResourcesProvider = DoubleCheck.provider(StorageFactory.create(contextProvider));
        // Captures deviceInfoProvider, the memoized wrapper, so loyalty sees the same
        // TokenProvider as tracking.
        scanRepositoryProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(backendApiProvider, sharedPreferencesProvider, deviceInfoProvider));
        // PurseRepositoryImpl takes nine providers by position. The raw casts on
        // configRepositoryProvider and stringResourcesProvider disable the generic check for those
        // slots, so swapping two arguments would still compile. Every provider listed here must
        // already be assigned above. This is the deepest chain in the graph: the first
        // sessionRepositoryProvider.get() can also build the backend API, local storage, tracking,
        // config, string resources, device info and scan repository if none of them exist yet.
        sessionRepositoryProvider = DoubleCheck.provider(PlatformDataFactory.create(ioSchedulerProvider, backendApiProvider, sharedPreferencesProvider, localStorageProvider, trackingServiceProvider, (Provider) configRepositoryProvider, (Provider) stringResourcesProvider, deviceInfoProvider, (Provider) scanRepositoryProvider));
        // PromotionManager depends on the session repository, so it has to stay below the statement
        // that assigns sessionRepositoryProvider.
        passcodeManagerProvider = DoubleCheck.provider(StoreFactory.createStoreFactory(sharedPreferencesProvider, (Provider) sessionRepositoryProvider));
        // Same stored-factory pattern as device info: AppParameterStore is memoized, and the raw
        // cast exposes it as AppSettings.
        appSettingsProvider = DoubleCheck.provider((Provider) (appSettingsImplProvider = PreferencesFactory.create(sharedPreferencesProvider)));
        // mainSchedulerProvider and ioSchedulerProvider are both Provider<Scheduler>, so the compiler
        // cannot tell them apart. Passing one where the other is meant compiles and runs, and only
        // the names guard the choice. The same holds for every constructor below that takes both
        // values.
        mainSchedulerProvider = DoubleCheck.provider(MainSchedulerProvider.create(appModule));
        // documentRepositoryProvider is not wrapped in DoubleCheck, so each get() makes a new
        // TicketRepository. It must be assigned before the SettingsModel statement, which
        // captures it.
        documentRepositoryProvider = TicketRepositoryFactory.create(contextProvider, backendApiProvider);
        // Assigned before the SettingsModel statement because that factory captures
        // purseRepositoryProvider. The raw cast on scanRepositoryProvider skips the generic check
        // for that one argument.
        purseRepositoryProvider = DoubleCheck.provider(SlipRepositoryFactory.create(contextProvider, mainSchedulerProvider, ioSchedulerProvider, backendApiProvider, configRepositoryProvider, deviceInfoProvider, (Provider) scanRepositoryProvider));
        // accountRepositoryProvider is assigned and memoized inside the argument list of the
        // SettingsPresenter2 factory. Later statements for the notification settings
        // presenter and the account presenter read this field, so this statement must stay above
        // them. The settings details presenter is memoized too, so every SettingsDetailsActivity
        // gets the same presenter instance for the life of this component.
        settingsDetailsPresenterProvider = DoubleCheck.provider(ReportFactory.create(accountRepositoryProvider = DoubleCheck.provider(DrawRepositoryFactory.create(ioSchedulerProvider, mainSchedulerProvider, contextProvider, localStorageProvider, documentRepositoryProvider, (Provider) purseRepositoryProvider, trackingServiceProvider, (Provider) configRepositoryProvider, (Provider) sessionRepositoryProvider)), (Provider) sessionRepositoryProvider));
        // JsonPageApi from NetworkModule, built with the same unwrapped pinner provider as the
        // PlatformApi.
        jsonPageApiProvider = DoubleCheck.provider(JsonPageApiProvider.create(networkModule, apiClientProvider));
        // Captures jsonPageApiProvider from the line above, along with the context and both
        // schedulers.
        jsonPageRepositoryProvider = DoubleCheck.provider(ContextDependencyFactory.create(contextProvider, mainSchedulerProvider, ioSchedulerProvider, jsonPageApiProvider));
        // BannerApi through EventProvider. The next statement and the AppUpdateChecker and
        // BannerService statements capture it.
        productApiProvider = DoubleCheck.provider(EventProvider.create(networkModule, apiClientProvider));
        // The presenter package's ConfigFactory is written in full because the model ConfigFactory
        // is imported for SecurityModel. The BannerLoader provider is created and memoized inline
        // as its argument.
        productCategoriesPresenterProvider = DoubleCheck.provider(at.fensadex.app.presenter.ConfigFactory.create(productCategoriesRepositoryProvider = DoubleCheck.provider(SlipSyncFactory.create(mainSchedulerProvider, ioSchedulerProvider, productApiProvider))));
        // Main comes before io here. The raw casts skip the generic check on the PlatformModel and
        // resource arguments.
        notificationSettingsPresenterProvider = DoubleCheck.provider(FormFactory.create(mainSchedulerProvider, ioSchedulerProvider, accountRepositoryProvider, (Provider) purseRepositoryProvider, (Provider) stringResourcesProvider, appSettingsProvider));
        // The game configuration and betslip repositories come straight from AppModule and are
        // memoized. Nothing in this method passes the betslip repository through
        // injectBetslipRepository. Its backend API, validator and io-scheduler fields are filled
        // only when a caller hands that instance to inject(InitDataRepository).
        gameConfigRepositoryProvider = DoubleCheck.provider(BetslipServiceProvider.create(appModule));
        betslipRepositoryProvider = DoubleCheck.provider(InitDataRepositoryProvider.create(appModule));
        // One BetslipPresenter for the whole component. HomeFragment and BetslipFragment both read
        // gamesPresenterProvider, so they receive the same instance and share its state.
        gamesPresenterProvider = DoubleCheck.provider(SessionFactory.create(mainSchedulerProvider, ioSchedulerProvider, gameConfigRepositoryProvider, betslipRepositoryProvider));
        // Must stay above the GeoBlockingModel statement, which captures resultsApiProvider.
        resultsApiProvider = DoubleCheck.provider(GeoIpServiceProvider.create(networkModule));
        // resultsRepositoryImplProvider is the unmemoized factory and only
        // resultsRepositoryProvider is cached. The AppUpdateChecker statement takes the cached
        // one, so this line must come first.
        resultsRepositoryProvider = DoubleCheck.provider((Provider) (resultsRepositoryImplProvider = AccountRepositoryFactory.create(ioSchedulerProvider, resultsApiProvider, sharedPreferencesProvider)));
        // Captures resultsRepositoryProvider and appSettingsProvider, both assigned above, and
        // must stay above the HomePresenter statement, which captures this provider.
        myTicketsRepositoryProvider = DoubleCheck.provider(StatsRepositoryFactory.create(mainSchedulerProvider, ioSchedulerProvider, productApiProvider, backendApiProvider, sharedPreferencesProvider, appSettingsProvider, resultsRepositoryProvider));
        // Same stored-factory pattern. The raw casts store a BannerService provider and pass the
        // loyalty repository without a generic check. The statement must precede HomePresenter.
        productCatalogProvider = DoubleCheck.provider((Provider) (productCatalogImplProvider = ConnectedSlipFactory.create(productApiProvider, (Provider) scanRepositoryProvider)));
        // Captures eight providers, all assigned above. Raw casts cover the PlatformModel,
        // PurseRepositoryImpl and loyalty arguments.
        homePresenterProvider = DoubleCheck.provider(ScreenFactory.create(mainSchedulerProvider, ioSchedulerProvider, myTicketsRepositoryProvider, productCatalogProvider, (Provider) purseRepositoryProvider, (Provider) sessionRepositoryProvider, (Provider) scanRepositoryProvider, appSettingsProvider));
        // The LotteryDataService provider is created and memoized inline. The GameListService also
        // captures appSettingsProvider.
        remoteConfigRepositoryProvider = DoubleCheck.provider(ProviderBackedFactory.create(remoteConfigClientProvider = DoubleCheck.provider(DataServiceProvider.create(networkModule)), appSettingsProvider));
        // No earlier statement captures this field. Only inject helpers and builder methods read
        // it, and they run after initialize, so its late position is enough.
        locationServiceProvider = DoubleCheck.provider(HistoryFactory.create(contextProvider));
        // Captures accountRepositoryProvider, assigned inside the SettingsPresenter2 statement.
        accountPresenterProvider = DoubleCheck.provider(ModelFactory.create(accountRepositoryProvider));
        // From here on, no statement is captured by an earlier one. The last statement does need
        // promotionApiProvider from the line before it.
        crashReporterProvider = DoubleCheck.provider(BetslipDatabaseHelperProvider.create(appModule));
        betslipValidatorProvider = DoubleCheck.provider(ResponseCacheProvider.create(appModule));
        quickTipStorageProvider = DoubleCheck.provider(ResultParserFactory.create(contextProvider));
        winningsApiProvider = DoubleCheck.provider(StoreLocatorServiceProvider.create(networkModule));
        promotionApiProvider = DoubleCheck.provider(DownloadServiceProvider.create(networkModule));
        // Same stored-factory pattern. The DocumentDownloader is memoized over an ApkDownloader
        // built from the context and promotionApiProvider.
        promotionRepositoryProvider = DoubleCheck.provider((Provider) (promotionRepositoryImplProvider = RepositoryFactory.create(contextProvider, promotionApiProvider)));
    }

    /**
     * Sets only the presenter, a new MessagePresenter for each fragment.
     */
    private MessagesFragment injectMessagesFragment(MessagesFragment fragment) {
        MessagesFragmentFieldSetter.setPresenter(fragment, messagesPresenter());
        return fragment;
    }

    private LottoJalnoTorPresenter lottoSystemJalnoTorPresenter() {
        // Uses the constructor directly instead of a factory, with io then main. The three
        // ViewInjector slots follow as in the other tip-picker builders.
        LottoJalnoTorPresenter presenter = new LottoJalnoTorPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoSystemJalnoTorPresenter(presenter);
        return presenter;
    }

    /**
     * Three values through HistoryInjector: both schedulers and the PurseRepositoryImpl.
     */
    private AboInfoViewModel injectAboutViewModel(AboInfoViewModel viewModel) {
        HistoryInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        HistoryInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        HistoryInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Sets the memoized NewsletterPresenter, so every NotificationSettingsFragment injected here
     * shares it.
     */
    private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
        NotificationSettingsFragmentFieldSetter.setPresenter(fragment, notificationSettingsPresenterProvider.get());
        return fragment;
    }

    /**
     * Each MainActivity gets a new StartupPresenter. The six collaborators it takes are the shared
     * memoized instances.
     */
    private StartupPresenter mainPresenter() {
        return new StartupPresenter(appSettingsProvider.get(), sharedPreferencesProvider.get(), sessionRepositoryProvider.get(), scanRepositoryProvider.get(), accountRepositoryProvider.get(), trackingServiceProvider.get());
    }

    /**
     * Five values through ChannelInjector, tracking included.
     */
    private AboListViewModel injectAccountViewModel(AboListViewModel viewModel) {
        ChannelInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ChannelInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ChannelInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        ChannelInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        ChannelInjector.injectTrackingModel(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * Base fields, then a new PasscodePresenter from passcodeChangePresenter.
     */
    private PasscodeChangeActivity injectPasscodeChangeActivity(PasscodeChangeActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        PasscodeChangeActivityInjector.injectPasscodePresenter(activity, passcodeChangePresenter());
        return activity;
    }

    private MessagePresenter messagesPresenter() {
        // A new presenter per fragment. The PlatformModel is the first argument, then io, then
        // main.
        return new MessagePresenter(purseRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    /**
     * The download-progress interceptor comes straight from
     * ConfigProvider.provideConfig(networkModule) at each injection, not through a memoized
     * provider.
     */
    private ApkDownloadViewModel injectPromotionViewModel(ApkDownloadViewModel viewModel) {
        MessageInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        MessageInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        MessageInjector.injectDownloadModel(viewModel, promotionRepositoryProvider.get());
        MessageInjector.injectDownloadProgressInterceptor(viewModel, ConfigProvider.provideConfig(networkModule));
        return viewModel;
    }

    /**
     * The SettingsModel goes in through a slot named setting model.
     */
    private SettingsViewModel injectLoginViewModel(SettingsViewModel viewModel) {
        TicketInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        TicketInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        TicketInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        TicketInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        TicketInjector.injectSettingModel(viewModel, accountRepositoryProvider.get());
        return viewModel;
    }

    private PasscodePresenter passcodeChangePresenter() {
        // A new presenter per call: io, main, then the shared SettingsModel, PurseRepositoryImpl
        // and EventListener.
        return new PasscodePresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get(), accountRepositoryProvider.get(), sessionRepositoryProvider.get(), trackingServiceProvider.get());
    }

    /**
     * Java picks the overload from the argument's static type. A scan activity passed as
     * BaseScanActivity gets only the four base fields and the scan preferences.
     */
    private BaseScanActivity injectBaseScanActivity(BaseScanActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        ScanPreferencesFieldSetter.setPreferences(activity, sharedPreferencesProvider.get());
        return activity;
    }

    /**
     * Eight values through ProductInjector, including the BudgetTracker and SharedPreferences.
     */
    private PasscodeViewModel injectLoyaltyViewModel(PasscodeViewModel viewModel) {
        ProductInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ProductInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ProductInjector.injectSettingsModel(viewModel, accountRepositoryProvider.get());
        ProductInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        ProductInjector.injectPlatformModel(viewModel, purseRepositoryProvider.get());
        ProductInjector.injectBudgetModel(viewModel, localStorageProvider.get());
        ProductInjector.injectSharedPrefs(viewModel, sharedPreferencesProvider.get());
        ProductInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private GameRulesPresenter quickTipSettingsPresenter() {
        // The InitDataRepository and GameDefaultsPrefs are the first two arguments, followed by io
        // then main.
        return new GameRulesPresenter(betslipRepositoryProvider.get(), quickTipStorageProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    /**
     * Static type decides the overload: an activity passed as BaseActivity gets only the four base
     * fields, not its presenter or scan preferences.
     */
    private BaseActivity injectBaseActivity(BaseActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        return activity;
    }

    /**
     * Twelve values, the most of any helper. The ticket model is a new TicketRepository from
     * documentRepository(), and the other eleven values are shared instances.
     */
    private SuperQuickViewModel injectMyTicketsViewModel(SuperQuickViewModel viewModel) {
        ConfigInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ConfigInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ConfigInjector.injectTicketModel(viewModel, documentRepository());
        ConfigInjector.injectBetslipModel(viewModel, gameConfigRepositoryProvider.get());
        ConfigInjector.injectDataServiceModel(viewModel, remoteConfigRepositoryProvider.get());
        ConfigInjector.injectSuperQuickTipModel(viewModel, quickTipStorageProvider.get());
        ConfigInjector.injectGameRuleModel(viewModel, betslipRepositoryProvider.get());
        ConfigInjector.injectGameInfoProvider(viewModel, locationServiceProvider.get());
        ConfigInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        ConfigInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        ConfigInjector.injectTrackingModel(viewModel, trackingServiceProvider.get());
        ConfigInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * A new repository for each StoreFinderViewModel, built around the single memoized winnings API.
     */
    private StoreModel winningsRepository() {
        return new StoreModel(winningsApiProvider.get());
    }

    /**
     * Declared type decides the overload here too. A fragment passed as BaseTrackedFragment receives only
     * the tracking service.
     */
    private BaseTrackedFragment injectBaseFragment(BaseTrackedFragment fragment) {
        BaseTrackedFragmentFieldSetter.setTrackingModel(fragment, trackingServiceProvider.get());
        return fragment;
    }

    /**
     * Only the four base fields, as for CreateTipActivity and PromotionActivity.
     */
    private PlayBetslipVmActivity injectPlayBetslipVmActivity(PlayBetslipVmActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        return activity;
    }

    /**
     * Builds a new TicketRepository on each call. TicketDetailsViewModel, SuperQuickViewModel
     * and BetslipRepository each get their own, separate from the one SettingsModel
     * captured through documentRepositoryProvider.
     */
    private TicketRepository documentRepository() {
        return new TicketRepository(contextProvider.get(), backendApiProvider.get());
    }

    /**
     * The barcode checker is a new TicketRepository from documentRepository(). The context,
     * PlatformApi, database helper, PlatformModel and TokenProvider are the shared instances.
     */
    private BetslipRepository injectBackgroundSyncService(BetslipRepository service) {
        ServiceFieldInjector.setContext(service, contextProvider.get());
        ServiceFieldInjector.setPlatformService(service, backendApiProvider.get());
        ServiceFieldInjector.setDatabaseHelper(service, crashReporterProvider.get());
        ServiceFieldInjector.setBarcodeChecker(service, documentRepository());
        ServiceFieldInjector.setPlatformBetslips(service, purseRepositoryProvider.get());
        ServiceFieldInjector.setInstallationTokens(service, deviceInfoProvider.get());
        return service;
    }

    /**
     * Base fields, then the memoized BannerPresenter, so every ProductCategoriesActivity shares
     * one presenter.
     */
    private ProductCategoriesActivity injectProductCategoriesActivity(ProductCategoriesActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        ProductCategoriesActivityInjector.injectCategoriesPresenter(activity, productCategoriesPresenterProvider.get());
        return activity;
    }

    /**
     * Only the four base fields.
     */
    private CreateTipActivity injectCreateTipActivity(CreateTipActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        return activity;
    }

    /**
     * Only the four base fields.
     */
    private PromotionActivity injectPromotionActivity(PromotionActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        return activity;
    }

    /**
     * Seven values. The GameListService goes in as lottery data model and the
     * GameDescriptionProvider as game info provider.
     */
    private CreateTicketViewModel injectBetslipViewModel(CreateTicketViewModel viewModel) {
        ProfileInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ProfileInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ProfileInjector.injectGameRuleModel(viewModel, betslipRepositoryProvider.get());
        ProfileInjector.injectLotteryDataServiceModel(viewModel, remoteConfigRepositoryProvider.get());
        ProfileInjector.injectGameInfoProvider(viewModel, locationServiceProvider.get());
        ProfileInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        ProfileInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * No schedulers: preferences, resources and tracking.
     */
    private PromotionViewModel injectNotificationsViewModel(PromotionViewModel viewModel) {
        CartInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        CartInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        CartInjector.injectTrackingModel(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * Base fields and scan preferences, then its own main and io Schedulers through
     * DonationScanFieldSetter.
     */
    private DonationScanActivity injectDonationScanActivity(DonationScanActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        ScanPreferencesFieldSetter.setPreferences(activity, sharedPreferencesProvider.get());
        DonationScanFieldSetter.setMainScheduler(activity, mainSchedulerProvider.get());
        DonationScanFieldSetter.setIoScheduler(activity, ioSchedulerProvider.get());
        return activity;
    }

    /**
     * No schedulers: preferences, resources and tracking, through ReportInjector.
     */
    private PromotionViewModel3 injectOnboardingViewModel(PromotionViewModel3 viewModel) {
        ReportInjector.injectPreferences(viewModel, sharedPreferencesProvider.get());
        ReportInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        ReportInjector.injectTrackingModel(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * Same shape as the donation scan helper: base fields, scan preferences, then both Schedulers
     * through EuroBonScanFieldSetter.
     */
    private EuroBonScanActivity injectEuroBonScanActivity(EuroBonScanActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        ScanPreferencesFieldSetter.setPreferences(activity, sharedPreferencesProvider.get());
        EuroBonScanFieldSetter.setMainScheduler(activity, mainSchedulerProvider.get());
        EuroBonScanFieldSetter.setIoScheduler(activity, ioSchedulerProvider.get());
        return activity;
    }

    /**
     * Sets only the resource provider.
     */
    private PayoutViewModel injectPayoutViewModel(PayoutViewModel viewModel) {
        ReceiptInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Calls the view model's own setters instead of a static setter class. Since this class is in
     * another package, those setters have to be public.
     */
    private PayOutBarcodeViewModel injectPayOutBarcodeViewModel(PayOutBarcodeViewModel viewModel) {
        viewModel.setMainScheduler(mainSchedulerProvider.get());
        viewModel.setIoScheduler(ioSchedulerProvider.get());
        viewModel.setPurseModel(sessionRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Sets only the resource provider.
     */
    private PurseBalanceViewModel injectScanResultViewModel(PurseBalanceViewModel viewModel) {
        PurseBalanceFieldSetters.setResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Five values. The SettingsModel goes in as ticket model and the PlatformModel as platform
     * model.
     */
    private EPurseViewModel injectPayInViewModel(EPurseViewModel viewModel) {
        PursePayInFieldSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        PursePayInFieldSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        PursePayInFieldSetters.setPurseModel(viewModel, sessionRepositoryProvider.get());
        PursePayInFieldSetters.setPlatformModel(viewModel, purseRepositoryProvider.get());
        PursePayInFieldSetters.setTicketModel(viewModel, accountRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Base fields, then a new EuromillionBetslipPresenter from euroNormalBetslipPresenter.
     */
    private EuroNormalBetslipActivity injectEuroNormalBetslipActivity(EuroNormalBetslipActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        EuroNormalBetslipFieldSetter.setValue(activity, euroNormalBetslipPresenter());
        return activity;
    }

    /**
     * Three values through WalletInjector: both schedulers and the PurseRepositoryImpl.
     */
    private PurseHistoryViewModel injectPurseHistoryViewModel(PurseHistoryViewModel viewModel) {
        WalletInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        WalletInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        WalletInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Same seven AdapterInjector slots as injectEuroSystemBetslipPresenter, for the Euro normal
     * betslip presenter.
     */
    private EuromillionBetslipPresenter injectEuroNormalBetslipPresenter(EuromillionBetslipPresenter presenter) {
        AdapterInjector.setRepository(presenter, gameConfigRepositoryProvider.get());
        AdapterInjector.setGateway(presenter, betslipRepositoryProvider.get());
        AdapterInjector.setCache(presenter, stringResourcesProvider.get());
        AdapterInjector.setFormatter(presenter, remoteConfigRepositoryProvider.get());
        AdapterInjector.setCallback(presenter, locationServiceProvider.get());
        AdapterInjector.setStore(presenter, sessionRepositoryProvider.get());
        AdapterInjector.setView(presenter, scanRepositoryProvider.get());
        return presenter;
    }

    /**
     * Three values through PursePayIn2FieldSetters: both schedulers and the PurseRepositoryImpl.
     */
    private PursePayInViewModel2 injectPurseViewModel(PursePayInViewModel2 viewModel) {
        PursePayIn2FieldSetters.setMainScheduler(viewModel, mainSchedulerProvider.get());
        PursePayIn2FieldSetters.setIoScheduler(viewModel, ioSchedulerProvider.get());
        PursePayIn2FieldSetters.setPurseModel(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Base fields, then a new EuromillionJalnoTorPresenter from euroNormalJalnoTorPresenter.
     */
    private EuroNormalJalnoTorActivity injectEuroNormalJalnoTorActivity(EuroNormalJalnoTorActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        EuroNormalJalnoTorFieldSetter.setValue(activity, euroNormalJalnoTorPresenter());
        return activity;
    }

    /**
     * Four values through ResultInjector.
     */
    private PurseLimitViewModel injectRegistrationViewModel(PurseLimitViewModel viewModel) {
        ResultInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ResultInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ResultInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        ResultInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Same three ViewInjector slots as the other tip-picker presenters.
     */
    private EuromillionJalnoTorPresenter injectEuroNormalJalnoTorPresenter(EuromillionJalnoTorPresenter presenter) {
        ViewInjector.setGateway(presenter, betslipRepositoryProvider.get());
        ViewInjector.setStore(presenter, stringResourcesProvider.get());
        ViewInjector.setRepository(presenter, gameConfigRepositoryProvider.get());
        return presenter;
    }

    /**
     * The EventListener goes into the slot named winnings model, beside the SettingsModel,
     * PurseRepositoryImpl and preferences.
     */
    private HomeListViewModel injectProfileViewModel(HomeListViewModel viewModel) {
        PreferenceInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        PreferenceInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        PreferenceInjector.injectWinningsModel(viewModel, trackingServiceProvider.get());
        PreferenceInjector.injectSettingModel(viewModel, accountRepositoryProvider.get());
        PreferenceInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        PreferenceInjector.injectPreferences(viewModel, sharedPreferencesProvider.get());
        return viewModel;
    }

    /**
     * Base fields, then a new EuroMillionsSystemPresenter from euroSystemBetslipPresenter.
     */
    private EuroSystemBetslipActivity injectEuroSystemBetslipActivity(EuroSystemBetslipActivity activity) {
        ActivityFieldInjector.injectPreferenceStore(activity, passcodeManagerProvider.get());
        ActivityFieldInjector.injectRemoteClient(activity, trackingServiceProvider.get());
        ActivityFieldInjector.injectSettingsProvider(activity, sessionRepositoryProvider.get());
        ActivityFieldInjector.injectTicketStore(activity, appSettingsProvider.get());
        EuroSystemBetslipFieldSetter.setValue(activity, euroSystemBetslipPresenter());
        return activity;
    }

    /**
     * The AppSettings instance goes in as analytics model, next to the EventListener as tracking
     * model.
     */
    private PayInViewModel injectPurseLimitViewModel(PayInViewModel viewModel) {
        AccountInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        AccountInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        AccountInjector.injectPurseModel(viewModel, sessionRepositoryProvider.get());
        AccountInjector.injectPlatformModel(viewModel, purseRepositoryProvider.get());
        AccountInjector.injectResourceModel(viewModel, stringResourcesProvider.get());
        AccountInjector.injectAnalyticsModel(viewModel, appSettingsProvider.get());
        AccountInjector.injectTrackingModel(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * The public overloads each forward to one private helper whose name does not follow the
     * argument type, so find the helper through the call, not by name. Each helper returns its
     * argument, but these overloads drop the result.
     */
    @Override
    public void inject(LoyaltyViewModel2 viewModel) {
        injectJackpotViewModel(viewModel);
    }

    @Override
    public void inject(EuroSystemBetslipActivity activity) {
        injectEuroSystemBetslipActivity(activity);
    }

    @Override
    public void inject(DashboardViewModel viewModel) {
        injectSecurityViewModel(viewModel);
    }

    @Override
    public void inject(LoyaltyEmailViewModel viewModel) {
        injectDrawListViewModel(viewModel);
    }

    @Override
    public void inject(StoreFinderActivity activity) {
        injectStoreFinderActivity(activity);
    }

    @Override
    public void inject(JsonPageActivity activity) {
        injectJsonPageActivity(activity);
    }

    @Override
    public void inject(PromotionViewModel viewModel) {
        injectNotificationsViewModel(viewModel);
    }

    @Override
    public void inject(TicketStoreFragment fragment) {
        injectContentFragment(fragment);
    }

    @Override
    public void inject(PurseStatusViewModel viewModel) {
        injectWalletViewModel(viewModel);
    }

    @Override
    public void inject(ProductCategoriesActivity activity) {
        injectProductCategoriesActivity(activity);
    }

    @Override
    public void inject(EuroNormalJalnoTorActivity activity) {
        injectEuroNormalJalnoTorActivity(activity);
    }

    @Override
    public void inject(PurseHistoryViewModel viewModel) {
        injectPurseHistoryViewModel(viewModel);
    }

    @Override
    public void inject(TicketDetailsViewModel viewModel) {
        injectAccountOverviewViewModel(viewModel);
    }

    @Override
    public void inject(RecoveryCodeViewModel2 viewModel) {
        injectResultViewModel(viewModel);
    }

    @Override
    public void inject(PurseBalanceViewModel viewModel) {
        injectScanResultViewModel(viewModel);
    }

    @Override
    public void inject(AboInfoViewModel viewModel) {
        injectAboutViewModel(viewModel);
    }

    @Override
    public void inject(StoreFinderViewModel viewModel) {
        injectWinningsViewModel(viewModel);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(LottoSystemJalnoTorActitvity actitvity) {
        injectLottoSystemJalnoTorActitvity(actitvity);
    }

    @Override
    public void inject(PursePayInViewModel2 viewModel) {
        injectPurseViewModel(viewModel);
    }

    /**
     * Chosen only when the argument's static type is BaseTrackedFragment. More specific fragment
     * types with their own overload get their presenters instead.
     */
    @Override
    public void inject(BaseTrackedFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void inject(AdHocRecoveryCodeModel viewModel) {
        injectSettingsViewModel(viewModel);
    }

    @Override
    public void inject(EuroSystemTipOverviewActivity activity) {
        injectEuroSystemTipOverviewActivity(activity);
    }

    @Override
    public void inject(EuroBonScanActivity activity) {
        injectEuroBonScanActivity(activity);
    }

    @Override
    public void inject(LoyaltyDeclineViewModel viewModel) {
        injectCheckoutViewModel(viewModel);
    }

    @Override
    public void inject(PursePayoutViewModel viewModel) {
        injectPurseStatusViewModel(viewModel);
    }

    @Override
    public void inject(PurseInfoBarViewModel viewModel) {
        injectContactViewModel(viewModel);
    }

    /**
     * Fills the InitDataRepository passed in. The memoized instance the presenters receive gets
     * these fields only if it is the object passed here.
     */
    @Override
    public void inject(InitDataRepository repository) {
        injectBetslipRepository(repository);
    }

    @Override
    public void inject(PayoutViewModel viewModel) {
        injectPayoutViewModel(viewModel);
    }

    @Override
    public void inject(PayOutBarcodeViewModel viewModel) {
        injectPayOutBarcodeViewModel(viewModel);
    }

    @Override
    public void inject(SuperQuickViewModel viewModel) {
        injectMyTicketsViewModel(viewModel);
    }

    @Override
    public void inject(SettingsDetailsActivity activity) {
        injectSettingsDetailsActivity(activity);
    }

    @Override
    public void inject(NotificationSettingsFragment fragment) {
        injectNotificationSettingsFragment(fragment);
    }

    @Override
    public void inject(PromotionActivity activity) {
        injectPromotionActivity(activity);
    }

    @Override
    public void inject(LottoSystemBetslipActivity activity) {
        injectLottoSystemBetslipActivity(activity);
    }

    @Override
    public void inject(LottoNormalBetslipActivity activity) {
        injectLottoNormalBetslipActivity(activity);
    }

    @Override
    public void inject(BetslipRepository service) {
        injectBackgroundSyncService(service);
    }

    @Override
    public void inject(LoyaltyEmailViewModel2 viewModel) {
        injectHistoryViewModel(viewModel);
    }

    /**
     * Sets the shared SharedPreferences on the list adapter.
     */
    @Override
    public void inject(BetslipListAdapter handler) {
        injectPushMessageHandler(handler);
    }

    @Override
    public void inject(CreateTicketViewModel viewModel) {
        injectBetslipViewModel(viewModel);
    }

    @Override
    public void inject(PlayBetslipVmActivity activity) {
        injectPlayBetslipVmActivity(activity);
    }

    @Override
    public void inject(PayInViewModel viewModel) {
        injectPurseLimitViewModel(viewModel);
    }

    @Override
    public void inject(RestorePurseViewModel viewModel) {
        injectSystemTipViewModel(viewModel);
    }

    /**
     * Takes the model.bean type and dispatches to injectBannerViewModel, which sets the resource
     * provider only.
     */
    @Override
    public void inject(at.fensadex.app.model.bean.TicketDetailsViewModel viewModel) {
        injectBannerViewModel(viewModel);
    }

    @Override
    public void inject(QuickTipSettingsActivity activity) {
        injectQuickTipSettingsActivity(activity);
    }

    @Override
    public void inject(LoyaltyViewModel viewModel) {
        injectGameViewModel(viewModel);
    }

    @Override
    public void inject(ManualInputViewModel viewModel) {
        injectTicketDetailViewModel(viewModel);
    }

    @Override
    public void inject(BannerViewModel viewModel) {
        injectAccountProductsViewModel(viewModel);
    }

    /**
     * Static type decides: a subclass instance passed as BaseScanActivity receives only what
     * injectBaseScanActivity sets.
     */
    @Override
    public void inject(BaseScanActivity activity) {
        injectBaseScanActivity(activity);
    }

    @Override
    public void inject(SettingsViewModel viewModel) {
        injectLoginViewModel(viewModel);
    }

    @Override
    public void inject(FreeScratchTicketViewModel viewModel) {
        injectVerificationViewModel(viewModel);
    }

    @Override
    public void inject(AboListViewModel viewModel) {
        injectAccountViewModel(viewModel);
    }

    @Override
    public void inject(ApkDownloadViewModel viewModel) {
        injectPromotionViewModel(viewModel);
    }

    @Override
    public void inject(TicketDetailViewModel viewModel) {
        injectWidgetViewModel(viewModel);
    }

    @Override
    public void inject(TicketDetailsViewModel2 viewModel) {
        injectAccountMenuViewModel(viewModel);
    }

    @Override
    public void inject(TransactionItemViewModel viewModel) {
        injectTransactionItemViewModel(viewModel);
    }

    @Override
    public void inject(EPurseViewModel viewModel) {
        injectPayInViewModel(viewModel);
    }

    @Override
    public void inject(PurseViewModel viewModel) {
        injectTransactionViewModel(viewModel);
    }

    @Override
    public void inject(RecoveryCodeViewModel viewModel) {
        injectRecoveryCodeViewModel(viewModel);
    }

    @Override
    public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
    }

    @Override
    public void inject(CreateTipActivity activity) {
        injectCreateTipActivity(activity);
    }

    @Override
    public void inject(EuroSystemJalnoTorActivity activity) {
        injectEuroSystemJalnoTorActivity(activity);
    }

    @Override
    public void inject(LoyaltyConfirmViewModel viewModel) {
        injectDrawResultViewModel(viewModel);
    }

    @Override
    public void inject(LoyaltyRegistrationViewModel viewModel) {
        injectLastDrawViewModel(viewModel);
    }

    @Override
    public void inject(FreeTicketContainerViewModel viewModel) {
        injectFaqViewModel(viewModel);
    }

    @Override
    public void inject(PasscodeViewModel viewModel) {
        injectLoyaltyViewModel(viewModel);
    }

    @Override
    public void inject(BetslipFragment fragment) {
        injectGamesFragment(fragment);
    }

    @Override
    public void inject(LottoNormalJalnoTorActivity activity) {
        injectLottoNormalJalnoTorActivity(activity);
    }

    @Override
    public void inject(PasscodeChangeActivity activity) {
        injectPasscodeChangeActivity(activity);
    }

    @Override
    public void inject(EuroNormalBetslipActivity activity) {
        injectEuroNormalBetslipActivity(activity);
    }

    @Override
    public void inject(GamesListFragment fragment) {
        injectNewsFragment(fragment);
    }

    @Override
    public void inject(PromotionViewModel3 viewModel) {
        injectOnboardingViewModel(viewModel);
    }

    @Override
    public void inject(SupportInfoView view) {
        injectSupportInfoView(view);
    }

    @Override
    public void inject(MessagesFragment fragment) {
        injectMessagesFragment(fragment);
    }

    @Override
    public void inject(GameDetailFragment fragment) {
        injectGameDetailFragment(fragment);
    }

    @Override
    public void inject(PurseLimitViewModel viewModel) {
        injectRegistrationViewModel(viewModel);
    }

    @Override
    public void inject(MyTicketsViewModel viewModel) {
        injectScratchTicketViewModel(viewModel);
    }

    @Override
    public void inject(LoyaltyOverviewViewModel viewModel) {
        injectLottoViewModel(viewModel);
    }

    /**
     * Static type decides: a subclass instance passed as BaseActivity receives only the four base
     * fields.
     */
    @Override
    public void inject(BaseActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(LottoSystemTipOverviewActivity activity) {
        injectLottoSystemTipOverviewActivity(activity);
    }

    @Override
    public void inject(TicketScanActivity activity) {
        injectTicketScanActivity(activity);
    }

    @Override
    public void inject(EmailVerificationViewModel viewModel) {
        injectLegalViewModel(viewModel);
    }

    /**
     * Fills the application object with the schedulers, SettingsModel, PurseRepositoryImpl and
     * PromotionManager.
     */
    @Override
    public void inject(FensadexApp app) {
        injectFensadexApp(app);
    }

    @Override
    public void inject(DonationScanActivity activity) {
        injectDonationScanActivity(activity);
    }

    @Override
    public void inject(HomeListViewModel viewModel) {
        injectProfileViewModel(viewModel);
    }

    @Override
    public void inject(PursePayInViewModel viewModel) {
        injectTicketListViewModel(viewModel);
    }

    @Override
    public void inject(AttentionItemViewModel viewModel) {
        injectAccountHeaderViewModel(viewModel);
    }

    @Override
    public void inject(DeepLinkPresenter viewModel) {
        injectWinCheckViewModel(viewModel);
    }

    @Override
    public void inject(PurchaseResultViewModel viewModel) {
        injectWelcomeViewModel(viewModel);
    }

    /**
     * The network module is stored before initialize runs, though initialize also receives it as a
     * parameter. The field serves later injections that call ConfigProvider directly.
     */
    private AppComponentImpl(AppModule appModule, NetworkModule networkModule) {
        this.networkModule = networkModule;
        initialize(appModule, networkModule);
    }

    /**
     * This overload and the ones after it set nothing and leave their argument unchanged.
     * HomePresenter gets its collaborators as ScreenFactory arguments in initialize.
     */
    @Override
    public void inject(HomePresenter presenter) {}

    /**
     * No-op. BetslipPresenter gets its collaborators through SessionFactory in initialize.
     */
    @Override
    public void inject(BetslipPresenter presenter) {}

    /**
     * No-op. PurseRepositoryImpl gets its nine providers through PlatformDataFactory in
     * initialize.
     */
    @Override
    public void inject(PurseRepositoryImpl repository) {}

    /**
     * No-op. PasscodePresenter is built through its constructor in passcodeChangePresenter.
     */
    @Override
    public void inject(PasscodePresenter presenter) {}

    @Override
    public void inject(NewsletterPresenter presenter) {}

    @Override
    public void inject(BannerPresenter presenter) {}

    /**
     * No-op. SettingsPresenter2 gets its collaborators through ReportFactory in initialize.
     */
    @Override
    public void inject(SettingsPresenter2 presenter) {}

    @Override
    public void inject(JsonPageRepository repository) {}

    /**
     * No-op. SettingsModel gets its nine providers through DrawRepositoryFactory in initialize.
     */
    @Override
    public void inject(SettingsModel repository) {}

    @Override
    public void inject(BannerLoader repository) {}

    /**
     * No-op, and nothing in this class builds a ButtonViewModel, so such an object gets no values
     * from this component.
     */
    @Override
    public void inject(ButtonViewModel viewModel) {}

    @Override
    public void inject(PlatformModel model) {}

    @Override
    public void inject(SettingsPresenter presenter) {}

    /**
     * No-op. SupportPresenter is built with seven constructor arguments in jsonPagePresenter.
     */
    @Override
    public void inject(SupportPresenter presenter) {}

    @Override
    public void inject(GameListPresenter presenter) {}

    @Override
    public void inject(GameDetailPresenter presenter) {}

    /**
     * Holds the two modules until build(). A Builder can be reused, and each build() makes an
     * independent graph.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;

        /**
         * Dagger's checkNotNull throws NullPointerException at once on null. A second call
         * replaces the stored module.
         */
        public Builder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        /**
         * Same null rule as appModule. Calling it again replaces the earlier NetworkModule.
         */
        public Builder networkModule(NetworkModule networkModule) {
            Preconditions.checkNotNull(networkModule);
            this.networkModule = networkModule;
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the module class if either
         * setter was skipped. Only then does the constructor run initialize.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            return new AppComponentImpl(appModule, networkModule);
        }

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {}
    }
}
