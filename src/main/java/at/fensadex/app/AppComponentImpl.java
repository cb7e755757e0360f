package at.fensadex.app;

import android.content.Context;
import android.content.SharedPreferences;

import at.fensadex.app.factory.AppModule;
import at.fensadex.app.di.AppModule_ProvideBetslipRepositoryFactory;
import at.fensadex.app.di.AppModule_ProvideBetslipValidatorFactory;
import at.fensadex.app.di.AppModule_ProvideContextFactory;
import at.fensadex.app.di.AppModule_ProvideCrashReporterFactory;
import at.fensadex.app.di.AppModule_ProvideGameConfigRepositoryFactory;
import at.fensadex.app.di.AppModule_ProvideIoSchedulerFactory;
import at.fensadex.app.di.AppModule_ProvideMainSchedulerFactory;
import at.fensadex.app.di.AppModule_ProvideSharedPreferencesFactory;
import at.fensadex.app.factory.NetworkModule;
import at.fensadex.app.di.NetworkModule_ProvideApiClientFactory;
import at.fensadex.app.di.NetworkModule_ProvideBackendApiFactory;
import at.fensadex.app.di.NetworkModule_ProvideEndpointFactory;
import at.fensadex.app.di.NetworkModule_ProvideJsonPageApiFactory;
import at.fensadex.app.di.NetworkModule_ProvideProductApiFactory;
import at.fensadex.app.di.NetworkModule_ProvidePromotionApiFactory;
import at.fensadex.app.di.NetworkModule_ProvideRemoteConfigClientFactory;
import at.fensadex.app.di.NetworkModule_ProvideResultsApiFactory;
import at.fensadex.app.di.NetworkModule_ProvideWinningsApiFactory;
import at.fensadex.app.network.api.BackendApi;
import at.fensadex.app.network.JsonPageApi;
import at.fensadex.app.network.api.ProductApi;
import at.fensadex.app.network.api.PromotionApi;
import at.fensadex.app.network.api.ResultsApi;
import at.fensadex.app.network.api.WinningsApi;
import at.fensadex.app.presenter.AccountPresenter;
import at.fensadex.app.presenter.AccountPresenter_Factory;
import at.fensadex.app.presenter.GameDetailPresenter;
import at.fensadex.app.presenter.GamesPresenter;
import at.fensadex.app.presenter.GamesPresenter_Factory;
import at.fensadex.app.presenter.HomePresenter;
import at.fensadex.app.presenter.HomePresenter_Factory;
import at.fensadex.app.presenter.JsonPagePresenter;
import at.fensadex.app.presenter.MainPresenter;
import at.fensadex.app.presenter.MessagesPresenter;
import at.fensadex.app.presenter.NewsPresenter;
import at.fensadex.app.presenter.NotificationSettingsPresenter;
import at.fensadex.app.presenter.NotificationSettingsPresenter_Factory;
import at.fensadex.app.presenter.PasscodeChangePresenter;
import at.fensadex.app.presenter.ProductCategoriesPresenter;
import at.fensadex.app.presenter.ProductCategoriesPresenter_Factory;
import at.fensadex.app.presenter.QuickTipSettingsPresenter;
import at.fensadex.app.presenter.SettingsDetailsPresenter;
import at.fensadex.app.presenter.SettingsDetailsPresenter_Factory;
import at.fensadex.app.presenter.betslip.BaseBetslipPresenter_MembersInjector;
import at.fensadex.app.presenter.betslip.BaseTipOverviewPresenter_MembersInjector;
import at.fensadex.app.presenter.betslip.BaseJalnoTorPresenter_MembersInjector;
import at.fensadex.app.presenter.betslip.EuroNormalBetslipPresenter;
import at.fensadex.app.presenter.betslip.EuroNormalBetslipPresenter_Factory;
import at.fensadex.app.presenter.betslip.EuroNormalJalnoTorPresenter;
import at.fensadex.app.presenter.betslip.EuroNormalJalnoTorPresenter_Factory;
import at.fensadex.app.presenter.betslip.EuroSystemBetslipPresenter;
import at.fensadex.app.presenter.betslip.EuroSystemBetslipPresenter_Factory;
import at.fensadex.app.presenter.betslip.EuroSystemTipOverviewPresenter;
import at.fensadex.app.presenter.betslip.EuroSystemTipOverviewPresenter_Factory;
import at.fensadex.app.presenter.betslip.EuroSystemJalnoTorPresenter;
import at.fensadex.app.presenter.betslip.EuroSystemJalnoTorPresenter_Factory;
import at.fensadex.app.presenter.betslip.LottoNormalBetslipPresenter;
import at.fensadex.app.presenter.betslip.LottoNormalBetslipPresenter_Factory;
import at.fensadex.app.presenter.betslip.LottoNormalJalnoTorPresenter;
import at.fensadex.app.presenter.betslip.LottoNormalJalnoTorPresenter_Factory;
import at.fensadex.app.presenter.betslip.LottoSystemBetslipPresenter;
import at.fensadex.app.presenter.betslip.LottoSystemBetslipPresenter_Factory;
import at.fensadex.app.presenter.betslip.LottoSystemTipOverviewPresenter;
import at.fensadex.app.presenter.betslip.LottoSystemTipOverviewPresenter_Factory;
import at.fensadex.app.push.handler.PushMessageHandler;
import at.fensadex.app.push.handler.PushMessageHandler_MembersInjector;
import at.fensadex.app.reporting.CrashReporter;
import at.fensadex.app.repository.AccountRepository;
import at.fensadex.app.repository.AccountRepository_Factory;
import at.fensadex.app.repository.AppSettingsImpl;
import at.fensadex.app.repository.AppSettingsImpl_Factory;
import at.fensadex.app.repository.BackgroundSyncService;
import at.fensadex.app.repository.BackgroundSyncService_MembersInjector;
import at.fensadex.app.model.BetslipRepository;
import at.fensadex.app.repository.BetslipRepository_MembersInjector;
import at.fensadex.app.repository.BetslipValidator;
import at.fensadex.app.repository.ConfigRepository;
import at.fensadex.app.repository.ConfigRepository_Factory;
import at.fensadex.app.repository.DeviceInfoImpl;
import at.fensadex.app.repository.DeviceInfoImpl_Factory;
import at.fensadex.app.repository.DocumentRepository;
import at.fensadex.app.repository.DocumentRepository_Factory;
import at.fensadex.app.repository.GameConfigRepository;
import at.fensadex.app.model.JsonPageRepository;
import at.fensadex.app.repository.JsonPageRepository_Factory;
import at.fensadex.app.repository.LocalStorage;
import at.fensadex.app.repository.LocalStorage_Factory;
import at.fensadex.app.repository.LocationService;
import at.fensadex.app.repository.LocationService_Factory;
import at.fensadex.app.repository.MyTicketsRepository;
import at.fensadex.app.repository.MyTicketsRepository_Factory;
import at.fensadex.app.repository.ProductCatalogImpl;
import at.fensadex.app.repository.ProductCatalogImpl_Factory;
import at.fensadex.app.repository.ProductCategoriesRepository;
import at.fensadex.app.repository.ProductCategoriesRepository_Factory;
import at.fensadex.app.repository.PromotionRepositoryImpl;
import at.fensadex.app.repository.PromotionRepositoryImpl_Factory;
import at.fensadex.app.repository.PurseRepository;
import at.fensadex.app.repository.PurseRepository_Factory;
import at.fensadex.app.repository.QuickTipStorage;
import at.fensadex.app.repository.QuickTipStorage_Factory;
import at.fensadex.app.repository.RemoteConfigRepository;
import at.fensadex.app.repository.RemoteConfigRepository_Factory;
import at.fensadex.app.repository.ResultsRepositoryImpl;
import at.fensadex.app.repository.ResultsRepositoryImpl_Factory;
import at.fensadex.app.repository.ScanRepository;
import at.fensadex.app.repository.ScanRepository_Factory;
import at.fensadex.app.repository.SessionRepository;
import at.fensadex.app.repository.SessionRepository_Factory;
import at.fensadex.app.repository.StringResources;
import at.fensadex.app.repository.StringResources_Factory;
import at.fensadex.app.repository.TrackingServiceImpl;
import at.fensadex.app.repository.TrackingServiceImpl_Factory;
import at.fensadex.app.repository.WinningsRepository;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.repository.contract.DeviceInfo;
import at.fensadex.app.repository.contract.ProductCatalog;
import at.fensadex.app.repository.contract.PromotionRepository;
import at.fensadex.app.repository.contract.ResultsRepository;
import at.fensadex.app.repository.contract.SessionAware;
import at.fensadex.app.repository.contract.TrackingService;
import at.fensadex.app.security.PasscodeManager;
import at.fensadex.app.security.PasscodeManager_Factory;
import at.fensadex.app.ui.activity.BaseActivity;
import at.fensadex.app.ui.activity.BaseActivity_MembersInjector;
import at.fensadex.app.ui.activity.CreateTipActivity;
import at.fensadex.app.ui.activity.JsonPageActivity;
import at.fensadex.app.ui.activity.JsonPageActivity_MembersInjector;
import at.fensadex.app.ui.activity.MainActivity;
import at.fensadex.app.ui.activity.MainActivity_MembersInjector;
import at.fensadex.app.ui.activity.PasscodeChangeActivity;
import at.fensadex.app.ui.activity.PasscodeChangeActivity_MembersInjector;
import at.fensadex.app.ui.activity.PlayBetslipVmActivity;
import at.fensadex.app.ui.activity.ProductCategoriesActivity;
import at.fensadex.app.ui.activity.ProductCategoriesActivity_MembersInjector;
import at.fensadex.app.ui.activity.PromotionActivity;
import at.fensadex.app.ui.activity.QuickTipSettingsActivity;
import at.fensadex.app.ui.activity.QuickTipSettingsActivity_MembersInjector;
import at.fensadex.app.ui.activity.SettingsDetailsActivity;
import at.fensadex.app.ui.activity.SettingsDetailsActivity_MembersInjector;
import at.fensadex.app.ui.activity.StoreFinderActivity;
import at.fensadex.app.ui.activity.StoreFinderActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipActivity;
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.EuroNormalJalnoTorActivity;
import at.fensadex.app.ui.activity.betslip.EuroNormalJalnoTorActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.EuroSystemBetslipActivity;
import at.fensadex.app.ui.activity.betslip.EuroSystemBetslipActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.EuroSystemTipOverviewActivity;
import at.fensadex.app.ui.activity.betslip.EuroSystemTipOverviewActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.EuroSystemJalnoTorActivity;
import at.fensadex.app.ui.activity.betslip.EuroSystemJalnoTorActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity;
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.LottoNormalJalnoTorActivity;
import at.fensadex.app.ui.activity.betslip.LottoNormalJalnoTorActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.LottoSystemBetslipActivity;
import at.fensadex.app.ui.activity.betslip.LottoSystemBetslipActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.LottoSystemTipOverviewActivity;
import at.fensadex.app.ui.activity.betslip.LottoSystemTipOverviewActivity_MembersInjector;
import at.fensadex.app.ui.activity.betslip.LottoSystemJalnoTorActitvity;
import at.fensadex.app.ui.activity.betslip.LottoSystemJalnoTorActitvity_MembersInjector;
import at.fensadex.app.ui.activity.scan.BaseScanActivity;
import at.fensadex.app.ui.activity.scan.BaseScanActivity_MembersInjector;
import at.fensadex.app.ui.activity.scan.DonationScanActivity;
import at.fensadex.app.ui.activity.scan.DonationScanActivity_MembersInjector;
import at.fensadex.app.ui.activity.scan.EuroBonScanActivity;
import at.fensadex.app.ui.activity.scan.EuroBonScanActivity_MembersInjector;
import at.fensadex.app.ui.activity.scan.TicketScanActivity;
import at.fensadex.app.ui.activity.scan.TicketScanActivity_MembersInjector;
import at.fensadex.app.ui.fragment.BaseFragment;
import at.fensadex.app.ui.fragment.BaseFragment_MembersInjector;
import at.fensadex.app.ui.fragment.ContentFragment;
import at.fensadex.app.ui.fragment.GameDetailFragment;
import at.fensadex.app.ui.fragment.GameDetailFragment_MembersInjector;
import at.fensadex.app.ui.fragment.GamesFragment;
import at.fensadex.app.ui.fragment.GamesFragment_MembersInjector;
import at.fensadex.app.ui.fragment.HomeFragment;
import at.fensadex.app.ui.fragment.HomeFragment_MembersInjector;
import at.fensadex.app.ui.fragment.MessagesFragment;
import at.fensadex.app.ui.fragment.MessagesFragment_MembersInjector;
import at.fensadex.app.ui.fragment.NewsFragment;
import at.fensadex.app.ui.fragment.NewsFragment_MembersInjector;
import at.fensadex.app.ui.fragment.NotificationSettingsFragment;
import at.fensadex.app.ui.fragment.NotificationSettingsFragment_MembersInjector;
import at.fensadex.app.ui.widget.SupportInfoView;
import at.fensadex.app.ui.widget.SupportInfoView_MembersInjector;
import at.fensadex.app.viewmodel.AboutViewModel;
import at.fensadex.app.viewmodel.AboutViewModel_MembersInjector;
import at.fensadex.app.viewmodel.AccountViewModel;
import at.fensadex.app.viewmodel.AccountViewModel_MembersInjector;
import at.fensadex.app.ticketdetails.BannerViewModel;
import at.fensadex.app.viewmodel.BannerViewModel_MembersInjector;
import at.fensadex.app.viewmodel.BetslipViewModel;
import at.fensadex.app.viewmodel.BetslipViewModel_MembersInjector;
import at.fensadex.app.viewmodel.CheckoutViewModel;
import at.fensadex.app.viewmodel.CheckoutViewModel_MembersInjector;
import at.fensadex.app.viewmodel.ContactViewModel;
import at.fensadex.app.viewmodel.ContactViewModel_MembersInjector;
import at.fensadex.app.viewmodel.DrawListViewModel;
import at.fensadex.app.viewmodel.DrawListViewModel_MembersInjector;
import at.fensadex.app.viewmodel.DrawResultViewModel;
import at.fensadex.app.viewmodel.DrawResultViewModel_MembersInjector;
import at.fensadex.app.viewmodel.FaqViewModel;
import at.fensadex.app.viewmodel.FaqViewModel_MembersInjector;
import at.fensadex.app.viewmodel.GameViewModel;
import at.fensadex.app.viewmodel.GameViewModel_MembersInjector;
import at.fensadex.app.viewmodel.HistoryViewModel;
import at.fensadex.app.viewmodel.HistoryViewModel_MembersInjector;
import at.fensadex.app.viewmodel.JackpotViewModel;
import at.fensadex.app.viewmodel.JackpotViewModel_MembersInjector;
import at.fensadex.app.viewmodel.LastDrawViewModel;
import at.fensadex.app.viewmodel.LastDrawViewModel_MembersInjector;
import at.fensadex.app.viewmodel.LegalViewModel;
import at.fensadex.app.viewmodel.LegalViewModel_MembersInjector;
import at.fensadex.app.viewmodel.LoginViewModel;
import at.fensadex.app.viewmodel.LoginViewModel_MembersInjector;
import at.fensadex.app.viewmodel.LottoViewModel;
import at.fensadex.app.viewmodel.LottoViewModel_MembersInjector;
import at.fensadex.app.viewmodel.LoyaltyViewModel;
import at.fensadex.app.viewmodel.LoyaltyViewModel_MembersInjector;
import at.fensadex.app.viewmodel.MyTicketsViewModel;
import at.fensadex.app.viewmodel.MyTicketsViewModel_MembersInjector;
import at.fensadex.app.viewmodel.NotificationsViewModel;
import at.fensadex.app.viewmodel.NotificationsViewModel_MembersInjector;
import at.fensadex.app.viewmodel.OnboardingViewModel;
import at.fensadex.app.viewmodel.OnboardingViewModel_MembersInjector;
import at.fensadex.app.viewmodel.PayInViewModel;
import at.fensadex.app.viewmodel.PayInViewModel_MembersInjector;
import at.fensadex.app.viewmodel.PayoutViewModel;
import at.fensadex.app.viewmodel.PayoutViewModel_MembersInjector;
import at.fensadex.app.viewmodel.ProfileViewModel;
import at.fensadex.app.viewmodel.ProfileViewModel_MembersInjector;
import at.fensadex.app.viewmodel.PromotionViewModel;
import at.fensadex.app.viewmodel.PromotionViewModel_MembersInjector;
import at.fensadex.app.viewmodel.PurseHistoryViewModel;
import at.fensadex.app.viewmodel.PurseHistoryViewModel_MembersInjector;
import at.fensadex.app.viewmodel.PurseLimitViewModel;
import at.fensadex.app.viewmodel.PurseLimitViewModel_MembersInjector;
import at.fensadex.app.viewmodel.PurseStatusViewModel;
import at.fensadex.app.viewmodel.PurseStatusViewModel_MembersInjector;
import at.fensadex.app.viewmodel.PurseViewModel;
import at.fensadex.app.viewmodel.PurseViewModel_MembersInjector;
import at.fensadex.app.viewmodel.RecoveryCodeViewModel;
import at.fensadex.app.viewmodel.RecoveryCodeViewModel_MembersInjector;
import at.fensadex.app.viewmodel.RegistrationViewModel;
import at.fensadex.app.viewmodel.RegistrationViewModel_MembersInjector;
import at.fensadex.app.viewmodel.ResultViewModel;
import at.fensadex.app.viewmodel.ResultViewModel_MembersInjector;
import at.fensadex.app.viewmodel.ScratchTicketViewModel;
import at.fensadex.app.viewmodel.ScratchTicketViewModel_MembersInjector;
import at.fensadex.app.viewmodel.SecurityViewModel;
import at.fensadex.app.viewmodel.SecurityViewModel_MembersInjector;
import at.fensadex.app.viewmodel.SettingsViewModel;
import at.fensadex.app.viewmodel.SettingsViewModel_MembersInjector;
import at.fensadex.app.viewmodel.StaticContentViewModel;
import at.fensadex.app.viewmodel.SystemTipViewModel;
import at.fensadex.app.viewmodel.SystemTipViewModel_MembersInjector;
import at.fensadex.app.viewmodel.TicketDetailViewModel;
import at.fensadex.app.viewmodel.TicketDetailViewModel_MembersInjector;
import at.fensadex.app.viewmodel.TicketListViewModel;
import at.fensadex.app.viewmodel.TicketListViewModel_MembersInjector;
import at.fensadex.app.viewmodel.TransactionItemViewModel;
import at.fensadex.app.viewmodel.TransactionItemViewModel_MembersInjector;
import at.fensadex.app.viewmodel.TransactionViewModel;
import at.fensadex.app.viewmodel.TransactionViewModel_MembersInjector;
import at.fensadex.app.viewmodel.VerificationViewModel;
import at.fensadex.app.viewmodel.VerificationViewModel_MembersInjector;
import at.fensadex.app.viewmodel.WalletViewModel;
import at.fensadex.app.viewmodel.WalletViewModel_MembersInjector;
import at.fensadex.app.viewmodel.WelcomeViewModel;
import at.fensadex.app.viewmodel.WelcomeViewModel_MembersInjector;
import at.fensadex.app.viewmodel.WidgetViewModel;
import at.fensadex.app.viewmodel.WidgetViewModel_MembersInjector;
import at.fensadex.app.viewmodel.WinCheckViewModel;
import at.fensadex.app.viewmodel.WinCheckViewModel_MembersInjector;
import at.fensadex.app.viewmodel.WinningsViewModel;
import at.fensadex.app.viewmodel.WinningsViewModel_MembersInjector;
import at.fensadex.app.viewmodel.account.AccountHeaderViewModel;
import at.fensadex.app.viewmodel.account.AccountHeaderViewModel_MembersInjector;
import at.fensadex.app.viewmodel.account.AccountMenuViewModel;
import at.fensadex.app.viewmodel.account.AccountMenuViewModel_MembersInjector;
import at.fensadex.app.viewmodel.account.AccountOverviewViewModel;
import at.fensadex.app.viewmodel.account.AccountOverviewViewModel_MembersInjector;
import at.fensadex.app.viewmodel.account.AccountProductsViewModel;
import at.fensadex.app.viewmodel.account.AccountProductsViewModel_MembersInjector;
import at.fensadex.app.viewmodel.scan.ScanResultViewModel;
import at.fensadex.app.viewmodel.scan.ScanResultViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lotto.system.tippicker.presenter.LottoSystemTipPickerPresenter;
import lotto.system.tippicker.presenter.LottoSystemTipPickerPresenter_Factory;

import m.b.v;

/**
 * Dagger component that builds the app's object graph and injects the members of its screens.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Each of these fields is assigned once in initialize and never again. Providers wrapped by
     * DoubleCheck return the same instance on every get(). The fields ending in ImplProvider, plus
     * apiClientProvider and documentRepositoryProvider, hold bare factories that may build a new
     * object on every get().
     */
    private Provider<ProductCategoriesRepository> productCategoriesRepositoryProvider;
    private Provider<ProductCategoriesPresenter> productCategoriesPresenterProvider;
    private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;
    private Provider<GameConfigRepository> gameConfigRepositoryProvider;
    private Provider<BetslipRepository> betslipRepositoryProvider;
    private Provider<GamesPresenter> gamesPresenterProvider;
    private Provider<ResultsApi> resultsApiProvider;
    private Provider<ResultsRepositoryImpl> resultsRepositoryImplProvider;
    private Provider<ResultsRepository> resultsRepositoryProvider;
    private Provider<MyTicketsRepository> myTicketsRepositoryProvider;
    private Provider<ProductCatalogImpl> productCatalogImplProvider;
    private Provider<ProductCatalog> productCatalogProvider;
    private Provider<HomePresenter> homePresenterProvider;
    private Provider<k.c.a.a.a> remoteConfigClientProvider;
    private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
    private Provider<LocationService> locationServiceProvider;
    private Provider<AccountPresenter> accountPresenterProvider;
    private Provider<CrashReporter> crashReporterProvider;
    private Provider<BetslipValidator> betslipValidatorProvider;
    private Provider<QuickTipStorage> quickTipStorageProvider;
    private Provider<WinningsApi> winningsApiProvider;
    private Provider<PromotionApi> promotionApiProvider;
    private Provider<PromotionRepositoryImpl> promotionRepositoryImplProvider;
    private Provider<PromotionRepository> promotionRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<v> ioSchedulerProvider;
    private Provider<o.h_2> apiClientProvider;
    private Provider<BackendApi> backendApiProvider;
    private Provider<LocalStorage> localStorageProvider;
    private Provider<DeviceInfoImpl> deviceInfoImplProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<TrackingServiceImpl> trackingServiceImplProvider;
    private Provider<TrackingService> trackingServiceProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<StringResources> stringResourcesProvider;
    private Provider<ScanRepository> scanRepositoryProvider;
    private Provider<SessionRepository> sessionRepositoryProvider;
    private Provider<PasscodeManager> passcodeManagerProvider;
    private Provider<AppSettingsImpl> appSettingsImplProvider;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<v> mainSchedulerProvider;
    private Provider<DocumentRepository> documentRepositoryProvider;
    private Provider<PurseRepository> purseRepositoryProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<SettingsDetailsPresenter> settingsDetailsPresenterProvider;
    private Provider<JsonPageApi> jsonPageApiProvider;
    private Provider<JsonPageRepository> jsonPageRepositoryProvider;
    private Provider<ProductApi> productApiProvider;
    /**
     * Kept for the endpoint lookup in injectPromotionViewModel. appModule is not stored, since
     * only initialize uses it.
     */
    private final NetworkModule networkModule;

    /**
     * Fills the seven BaseBetslipPresenter fields. The same seven lines appear in the LottoNormal,
     * LottoSystem and EuroNormal betslip injectors, so a new base-class field has to be added to
     * all four. Every value here is memoized, so all betslip presenters share these collaborators.
     */
    private EuroSystemBetslipPresenter injectEuroSystemBetslipPresenter(EuroSystemBetslipPresenter presenter) {
        BaseBetslipPresenter_MembersInjector.injectGameConfigRepository(presenter, gameConfigRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectStringResources(presenter, stringResourcesProvider.get());
        BaseBetslipPresenter_MembersInjector.injectRemoteConfigRepository(presenter, remoteConfigRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectLocationService(presenter, locationServiceProvider.get());
        BaseBetslipPresenter_MembersInjector.injectSessionRepository(presenter, sessionRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectScanRepository(presenter, scanRepositoryProvider.get());
        return presenter;
    }

    /**
     * The caller builds the view model, and this method only sets its fields, so they stay null
     * until inject returns. Every value passed here is a shared memoized instance.
     */
    private PurseStatusViewModel injectPurseStatusViewModel(PurseStatusViewModel viewModel) {
        PurseStatusViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        PurseStatusViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        PurseStatusViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        PurseStatusViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        PurseStatusViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Base-class fields are set first, then the subclass's own presenter. Every activity injector
     * repeats these four BaseActivity lines, so a new BaseActivity field has to be added to each
     * of them and to injectBaseActivity. The presenter comes from
     * euroSystemTipOverviewPresenter(), so each activity instance gets a fresh one.
     */
    private EuroSystemTipOverviewActivity injectEuroSystemTipOverviewActivity(EuroSystemTipOverviewActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        EuroSystemTipOverviewActivity_MembersInjector.injectPresenter(activity, euroSystemTipOverviewPresenter());
        return activity;
    }

    private RecoveryCodeViewModel injectRecoveryCodeViewModel(RecoveryCodeViewModel viewModel) {
        RecoveryCodeViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        RecoveryCodeViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        RecoveryCodeViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        RecoveryCodeViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * Sets the single BaseTipOverviewPresenter field. injectLottoSystemTipOverviewPresenter
     * repeats the same line, so a new base field belongs in both.
     */
    private EuroSystemTipOverviewPresenter injectEuroSystemTipOverviewPresenter(EuroSystemTipOverviewPresenter presenter) {
        BaseTipOverviewPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        return presenter;
    }

    /**
     * eventTracker and trackingService both read trackingServiceProvider, so the two fields hold
     * the same instance.
     */
    private ResultViewModel injectResultViewModel(ResultViewModel viewModel) {
        ResultViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ResultViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ResultViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        ResultViewModel_MembersInjector.injectEventTracker(viewModel, trackingServiceProvider.get());
        ResultViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    private EuroSystemJalnoTorActivity injectEuroSystemJalnoTorActivity(EuroSystemJalnoTorActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        EuroSystemJalnoTorActivity_MembersInjector.injectPresenter(activity, euroSystemJalnoTorPresenter());
        return activity;
    }

    private SecurityViewModel injectSecurityViewModel(SecurityViewModel viewModel) {
        SecurityViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        SecurityViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        SecurityViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        SecurityViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        SecurityViewModel_MembersInjector.injectAccountRepository(viewModel, accountRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Sets the three BaseJalnoTorPresenter fields. The LottoNormal, LottoSystem and EuroNormal
     * tip picker injectors repeat the same three lines.
     */
    private EuroSystemJalnoTorPresenter injectEuroSystemJalnoTorPresenter(EuroSystemJalnoTorPresenter presenter) {
        BaseJalnoTorPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        BaseJalnoTorPresenter_MembersInjector.injectStringResources(presenter, stringResourcesProvider.get());
        BaseJalnoTorPresenter_MembersInjector.injectGameConfigRepository(presenter, gameConfigRepositoryProvider.get());
        return presenter;
    }

    private SettingsViewModel injectSettingsViewModel(SettingsViewModel viewModel) {
        SettingsViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        SettingsViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        SettingsViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    private GameDetailFragment injectGameDetailFragment(GameDetailFragment fragment) {
        GameDetailFragment_MembersInjector.injectPresenter(fragment, gameDetailPresenter());
        return fragment;
    }

    private SystemTipViewModel injectSystemTipViewModel(SystemTipViewModel viewModel) {
        SystemTipViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        SystemTipViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        SystemTipViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        SystemTipViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        SystemTipViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Fills a BetslipRepository the caller already holds. The memoized instance from
     * betslipRepositoryProvider gets these fields only if it is the object passed in here.
     */
    private BetslipRepository injectBetslipRepository(BetslipRepository repository) {
        BetslipRepository_MembersInjector.injectBackendApi(repository, backendApiProvider.get());
        BetslipRepository_MembersInjector.injectBetslipValidator(repository, betslipValidatorProvider.get());
        BetslipRepository_MembersInjector.injectIoScheduler(repository, ioSchedulerProvider.get());
        return repository;
    }

    private TicketDetailViewModel injectTicketDetailViewModel(TicketDetailViewModel viewModel) {
        TicketDetailViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        TicketDetailViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        TicketDetailViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        TicketDetailViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        TicketDetailViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        TicketDetailViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    private NewsFragment injectNewsFragment(NewsFragment fragment) {
        NewsFragment_MembersInjector.injectPresenter(fragment, newsPresenter());
        NewsFragment_MembersInjector.injectTrackingService(fragment, trackingServiceProvider.get());
        return fragment;
    }

    private TicketListViewModel injectTicketListViewModel(TicketListViewModel viewModel) {
        TicketListViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        TicketListViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        TicketListViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        TicketListViewModel_MembersInjector.injectConfigRepository(viewModel, configRepositoryProvider.get());
        TicketListViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        TicketListViewModel_MembersInjector.injectAppSettings(viewModel, appSettingsProvider.get());
        TicketListViewModel_MembersInjector.injectDeviceInfo(viewModel, deviceInfoProvider.get());
        TicketListViewModel_MembersInjector.injectResultsRepository(viewModel, resultsRepositoryProvider.get());
        return viewModel;
    }

    private BannerViewModel injectBannerViewModel(BannerViewModel viewModel) {
        BannerViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private TransactionViewModel injectTransactionViewModel(TransactionViewModel viewModel) {
        TransactionViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        TransactionViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        TransactionViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        TransactionViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        TransactionViewModel_MembersInjector.injectAccountRepository(viewModel, accountRepositoryProvider.get());
        TransactionViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        TransactionViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * Both presenters are memoized. Every HomeFragment shares the home presenter, and the games
     * presenter is the same instance GamesFragment receives.
     */
    private HomeFragment injectHomeFragment(HomeFragment fragment) {
        HomeFragment_MembersInjector.injectHomePresenter(fragment, homePresenterProvider.get());
        HomeFragment_MembersInjector.injectGamesPresenter(fragment, gamesPresenterProvider.get());
        HomeFragment_MembersInjector.injectTrackingService(fragment, trackingServiceProvider.get());
        return fragment;
    }

    private TransactionItemViewModel injectTransactionItemViewModel(TransactionItemViewModel viewModel) {
        TransactionItemViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private JsonPageActivity injectJsonPageActivity(JsonPageActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        JsonPageActivity_MembersInjector.injectPresenter(activity, jsonPagePresenter());
        return activity;
    }

    private QuickTipSettingsActivity injectQuickTipSettingsActivity(QuickTipSettingsActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        QuickTipSettingsActivity_MembersInjector.injectPresenter(activity, quickTipSettingsPresenter());
        return activity;
    }

    private ContactViewModel injectContactViewModel(ContactViewModel viewModel) {
        ContactViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ContactViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ContactViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        ContactViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private VerificationViewModel injectVerificationViewModel(VerificationViewModel viewModel) {
        VerificationViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        VerificationViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        VerificationViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        VerificationViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        VerificationViewModel_MembersInjector.injectDeviceInfo(viewModel, deviceInfoProvider.get());
        return viewModel;
    }

    /**
     * Each get() below forces the first build of its value. Injecting the application therefore
     * creates the session repository, account repository and passcode manager, with their
     * dependency chains, at that moment.
     */
    private FensadexApp injectFensadexApp(FensadexApp app) {
        FensadexApp_MembersInjector.injectMainScheduler(app, mainSchedulerProvider.get());
        FensadexApp_MembersInjector.injectIoScheduler(app, ioSchedulerProvider.get());
        FensadexApp_MembersInjector.injectAccountRepository(app, accountRepositoryProvider.get());
        FensadexApp_MembersInjector.injectSessionRepository(app, sessionRepositoryProvider.get());
        FensadexApp_MembersInjector.injectPasscodeManager(app, passcodeManagerProvider.get());
        return app;
    }

    private SettingsDetailsActivity injectSettingsDetailsActivity(SettingsDetailsActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        // The presenter is memoized, so all SettingsDetailsActivity instances share one.
        SettingsDetailsActivity_MembersInjector.injectPresenter(activity, settingsDetailsPresenterProvider.get());
        return activity;
    }

    private LottoNormalBetslipActivity injectLottoNormalBetslipActivity(LottoNormalBetslipActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        LottoNormalBetslipActivity_MembersInjector.injectPresenter(activity, lottoNormalBetslipPresenter());
        return activity;
    }

    private WalletViewModel injectWalletViewModel(WalletViewModel viewModel) {
        WalletViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        WalletViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        WalletViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        WalletViewModel_MembersInjector.injectDeviceInfo(viewModel, deviceInfoProvider.get());
        return viewModel;
    }

    private LottoNormalBetslipPresenter injectLottoNormalBetslipPresenter(LottoNormalBetslipPresenter presenter) {
        BaseBetslipPresenter_MembersInjector.injectGameConfigRepository(presenter, gameConfigRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectStringResources(presenter, stringResourcesProvider.get());
        BaseBetslipPresenter_MembersInjector.injectRemoteConfigRepository(presenter, remoteConfigRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectLocationService(presenter, locationServiceProvider.get());
        BaseBetslipPresenter_MembersInjector.injectSessionRepository(presenter, sessionRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectScanRepository(presenter, scanRepositoryProvider.get());
        return presenter;
    }

    private WelcomeViewModel injectWelcomeViewModel(WelcomeViewModel viewModel) {
        WelcomeViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    private LottoNormalJalnoTorActivity injectLottoNormalJalnoTorActivity(LottoNormalJalnoTorActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        LottoNormalJalnoTorActivity_MembersInjector.injectPresenter(activity, lottoNormalJalnoTorPresenter());
        return activity;
    }

    private WinCheckViewModel injectWinCheckViewModel(WinCheckViewModel viewModel) {
        WinCheckViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        WinCheckViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        WinCheckViewModel_MembersInjector.injectDeviceInfo(viewModel, deviceInfoProvider.get());
        WinCheckViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        WinCheckViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        WinCheckViewModel_MembersInjector.injectConfigRepository(viewModel, configRepositoryProvider.get());
        WinCheckViewModel_MembersInjector.injectAccountRepository(viewModel, accountRepositoryProvider.get());
        WinCheckViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        WinCheckViewModel_MembersInjector.injectBetslipRepository(viewModel, betslipRepositoryProvider.get());
        return viewModel;
    }

    private LottoNormalJalnoTorPresenter injectLottoNormalJalnoTorPresenter(LottoNormalJalnoTorPresenter presenter) {
        BaseJalnoTorPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        BaseJalnoTorPresenter_MembersInjector.injectStringResources(presenter, stringResourcesProvider.get());
        BaseJalnoTorPresenter_MembersInjector.injectGameConfigRepository(presenter, gameConfigRepositoryProvider.get());
        return presenter;
    }

    private StoreFinderActivity injectStoreFinderActivity(StoreFinderActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        StoreFinderActivity_MembersInjector.injectMainScheduler(activity, mainSchedulerProvider.get());
        StoreFinderActivity_MembersInjector.injectIoScheduler(activity, ioSchedulerProvider.get());
        return activity;
    }

    private LottoSystemBetslipActivity injectLottoSystemBetslipActivity(LottoSystemBetslipActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        LottoSystemBetslipActivity_MembersInjector.injectPresenter(activity, lottoSystemBetslipPresenter());
        return activity;
    }

    /**
     * winningsRepository() gives each view model its own repository.
     */
    private WinningsViewModel injectWinningsViewModel(WinningsViewModel viewModel) {
        WinningsViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        WinningsViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        WinningsViewModel_MembersInjector.injectWinningsRepository(viewModel, winningsRepository());
        WinningsViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private LottoSystemBetslipPresenter injectLottoSystemBetslipPresenter(LottoSystemBetslipPresenter presenter) {
        BaseBetslipPresenter_MembersInjector.injectGameConfigRepository(presenter, gameConfigRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectStringResources(presenter, stringResourcesProvider.get());
        BaseBetslipPresenter_MembersInjector.injectRemoteConfigRepository(presenter, remoteConfigRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectLocationService(presenter, locationServiceProvider.get());
        BaseBetslipPresenter_MembersInjector.injectSessionRepository(presenter, sessionRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectScanRepository(presenter, scanRepositoryProvider.get());
        return presenter;
    }

    private SupportInfoView injectSupportInfoView(SupportInfoView view) {
        SupportInfoView_MembersInjector.injectConfigRepository(view, configRepositoryProvider.get());
        SupportInfoView_MembersInjector.injectDeviceInfo(view, deviceInfoProvider.get());
        return view;
    }

    private LottoSystemTipOverviewActivity injectLottoSystemTipOverviewActivity(LottoSystemTipOverviewActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        LottoSystemTipOverviewActivity_MembersInjector.injectPresenter(activity, lottoSystemTipOverviewPresenter());
        return activity;
    }

    private AccountMenuViewModel injectAccountMenuViewModel(AccountMenuViewModel viewModel) {
        AccountMenuViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private LottoSystemTipOverviewPresenter injectLottoSystemTipOverviewPresenter(LottoSystemTipOverviewPresenter presenter) {
        BaseTipOverviewPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        return presenter;
    }

    private AccountProductsViewModel injectAccountProductsViewModel(AccountProductsViewModel viewModel) {
        AccountProductsViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        AccountProductsViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        AccountProductsViewModel_MembersInjector.injectProductCatalog(viewModel, productCatalogProvider.get());
        AccountProductsViewModel_MembersInjector.injectDeviceInfo(viewModel, deviceInfoProvider.get());
        return viewModel;
    }

    private LottoSystemJalnoTorActitvity injectLottoSystemJalnoTorActitvity(LottoSystemJalnoTorActitvity actitvity) {
        BaseActivity_MembersInjector.injectPasscodeManager(actitvity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(actitvity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(actitvity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(actitvity, appSettingsProvider.get());
        LottoSystemJalnoTorActitvity_MembersInjector.injectPresenter(actitvity, lottoSystemJalnoTorPresenter());
        return actitvity;
    }

    private AccountHeaderViewModel injectAccountHeaderViewModel(AccountHeaderViewModel viewModel) {
        AccountHeaderViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private LottoSystemTipPickerPresenter injectLottoSystemJalnoTorPresenter(LottoSystemTipPickerPresenter presenter) {
        BaseJalnoTorPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        BaseJalnoTorPresenter_MembersInjector.injectStringResources(presenter, stringResourcesProvider.get());
        BaseJalnoTorPresenter_MembersInjector.injectGameConfigRepository(presenter, gameConfigRepositoryProvider.get());
        return presenter;
    }

    private AccountOverviewViewModel injectAccountOverviewViewModel(AccountOverviewViewModel viewModel) {
        AccountOverviewViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        AccountOverviewViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        AccountOverviewViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        AccountOverviewViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        // documentRepository() builds a fresh DocumentRepository for this view model, while the
        // account repository injected next is the shared one.
        AccountOverviewViewModel_MembersInjector.injectDocumentRepository(viewModel, documentRepository());
        AccountOverviewViewModel_MembersInjector.injectAccountRepository(viewModel, accountRepositoryProvider.get());
        AccountOverviewViewModel_MembersInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        AccountOverviewViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        AccountOverviewViewModel_MembersInjector.injectLocalStorage(viewModel, localStorageProvider.get());
        return viewModel;
    }

    private CheckoutViewModel injectCheckoutViewModel(CheckoutViewModel viewModel) {
        CheckoutViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        CheckoutViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        CheckoutViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        CheckoutViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        CheckoutViewModel_MembersInjector.injectProductCatalog(viewModel, productCatalogProvider.get());
        CheckoutViewModel_MembersInjector.injectAppSettings(viewModel, appSettingsProvider.get());
        CheckoutViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * The context comes from contextProvider, so it is the single memoized context from AppModule,
     * not one tied to a screen.
     */
    private WidgetViewModel injectWidgetViewModel(WidgetViewModel viewModel) {
        WidgetViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        WidgetViewModel_MembersInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        WidgetViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        WidgetViewModel_MembersInjector.injectContext(viewModel, contextProvider.get());
        return viewModel;
    }

    private DrawResultViewModel injectDrawResultViewModel(DrawResultViewModel viewModel) {
        DrawResultViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        DrawResultViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        DrawResultViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        DrawResultViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        DrawResultViewModel_MembersInjector.injectAppSettings(viewModel, appSettingsProvider.get());
        return viewModel;
    }

    private ScratchTicketViewModel injectScratchTicketViewModel(ScratchTicketViewModel viewModel) {
        ScratchTicketViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ScratchTicketViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ScratchTicketViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        ScratchTicketViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        ScratchTicketViewModel_MembersInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        ScratchTicketViewModel_MembersInjector.injectGameConfigRepository(viewModel, gameConfigRepositoryProvider.get());
        ScratchTicketViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        ScratchTicketViewModel_MembersInjector.injectLocalStorage(viewModel, localStorageProvider.get());
        ScratchTicketViewModel_MembersInjector.injectAccountRepository(viewModel, accountRepositoryProvider.get());
        return viewModel;
    }

    private DrawListViewModel injectDrawListViewModel(DrawListViewModel viewModel) {
        DrawListViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        DrawListViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        DrawListViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        DrawListViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    /**
     * The four BaseActivity fields come first, then the BaseScanActivity preferences field, then
     * the activity's own. TicketScanActivity's injector sets a second preferences field, and both
     * fields hold the same memoized SharedPreferences.
     */
    private TicketScanActivity injectTicketScanActivity(TicketScanActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        BaseScanActivity_MembersInjector.injectSharedPreferences(activity, sharedPreferencesProvider.get());
        TicketScanActivity_MembersInjector.injectSharedPreferences(activity, sharedPreferencesProvider.get());
        TicketScanActivity_MembersInjector.injectScanRepository(activity, scanRepositoryProvider.get());
        return activity;
    }

    /**
     * The only way to create this component: set both modules on the builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private FaqViewModel injectFaqViewModel(FaqViewModel viewModel) {
        FaqViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        FaqViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        FaqViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private ContentFragment injectContentFragment(ContentFragment fragment) {
        BaseFragment_MembersInjector.injectTrackingService(fragment, trackingServiceProvider.get());
        return fragment;
    }

    /**
     * Builds a new presenter on each call, so every EuroNormalBetslipActivity gets its own.
     * Construction and injection are two steps: the constructor runs before
     * injectEuroNormalBetslipPresenter sets the base-class fields, so the constructor cannot use
     * them. The io value comes first and the main value second, and a swap would still compile
     * because both are v.
     */
    private EuroNormalBetslipPresenter euroNormalBetslipPresenter() {
        EuroNormalBetslipPresenter presenter = EuroNormalBetslipPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroNormalBetslipPresenter(presenter);
        return presenter;
    }

    private GameViewModel injectGameViewModel(GameViewModel viewModel) {
        GameViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        GameViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        GameViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        GameViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        GameViewModel_MembersInjector.injectAppSettings(viewModel, appSettingsProvider.get());
        GameViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        GameViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    private PushMessageHandler injectPushMessageHandler(PushMessageHandler handler) {
        PushMessageHandler_MembersInjector.injectSharedPreferences(handler, sharedPreferencesProvider.get());
        return handler;
    }

    private EuroNormalJalnoTorPresenter euroNormalJalnoTorPresenter() {
        EuroNormalJalnoTorPresenter presenter = EuroNormalJalnoTorPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroNormalJalnoTorPresenter(presenter);
        return presenter;
    }

    private HistoryViewModel injectHistoryViewModel(HistoryViewModel viewModel) {
        HistoryViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        HistoryViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        HistoryViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        HistoryViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        HistoryViewModel_MembersInjector.injectAppSettings(viewModel, appSettingsProvider.get());
        return viewModel;
    }

    private GamesFragment injectGamesFragment(GamesFragment fragment) {
        GamesFragment_MembersInjector.injectGamesPresenter(fragment, gamesPresenterProvider.get());
        return fragment;
    }

    private EuroSystemBetslipPresenter euroSystemBetslipPresenter() {
        EuroSystemBetslipPresenter presenter = EuroSystemBetslipPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroSystemBetslipPresenter(presenter);
        return presenter;
    }

    private JackpotViewModel injectJackpotViewModel(JackpotViewModel viewModel) {
        JackpotViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        JackpotViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        JackpotViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        JackpotViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        JackpotViewModel_MembersInjector.injectAppSettings(viewModel, appSettingsProvider.get());
        JackpotViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    /**
     * Built directly with its constructor, one per call. Here the main value comes first and the
     * io value second, the reverse of the factory-built presenters, and the compiler would not
     * catch a swap.
     */
    private JsonPagePresenter jsonPagePresenter() {
        return new JsonPagePresenter(mainSchedulerProvider.get(), ioSchedulerProvider.get(), jsonPageRepositoryProvider.get(), localStorageProvider.get(), accountRepositoryProvider.get(), purseRepositoryProvider.get(), stringResourcesProvider.get());
    }

    private EuroSystemTipOverviewPresenter euroSystemTipOverviewPresenter() {
        EuroSystemTipOverviewPresenter presenter = EuroSystemTipOverviewPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroSystemTipOverviewPresenter(presenter);
        return presenter;
    }

    private LastDrawViewModel injectLastDrawViewModel(LastDrawViewModel viewModel) {
        LastDrawViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        LastDrawViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        LastDrawViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        LastDrawViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    private LottoNormalBetslipPresenter lottoNormalBetslipPresenter() {
        LottoNormalBetslipPresenter presenter = LottoNormalBetslipPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoNormalBetslipPresenter(presenter);
        return presenter;
    }

    private EuroSystemJalnoTorPresenter euroSystemJalnoTorPresenter() {
        EuroSystemJalnoTorPresenter presenter = EuroSystemJalnoTorPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectEuroSystemJalnoTorPresenter(presenter);
        return presenter;
    }

    private LegalViewModel injectLegalViewModel(LegalViewModel viewModel) {
        LegalViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        LegalViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        LegalViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        LegalViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        return viewModel;
    }

    private LottoNormalJalnoTorPresenter lottoNormalJalnoTorPresenter() {
        LottoNormalJalnoTorPresenter presenter = LottoNormalJalnoTorPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoNormalJalnoTorPresenter(presenter);
        return presenter;
    }

    /**
     * A new presenter for each fragment. The io value comes before the main value, the reverse of
     * JsonPagePresenter.
     */
    private GameDetailPresenter gameDetailPresenter() {
        return new GameDetailPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get(), remoteConfigRepositoryProvider.get(), productCatalogProvider.get());
    }

    private LottoViewModel injectLottoViewModel(LottoViewModel viewModel) {
        LottoViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        LottoViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        LottoViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        LottoViewModel_MembersInjector.injectScanRepository(viewModel, scanRepositoryProvider.get());
        LottoViewModel_MembersInjector.injectAppSettings(viewModel, appSettingsProvider.get());
        LottoViewModel_MembersInjector.injectProductCatalog(viewModel, productCatalogProvider.get());
        return viewModel;
    }

    private LottoSystemBetslipPresenter lottoSystemBetslipPresenter() {
        LottoSystemBetslipPresenter presenter = LottoSystemBetslipPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoSystemBetslipPresenter(presenter);
        return presenter;
    }

    /**
     * A new presenter for each NewsFragment, with io before main.
     */
    private NewsPresenter newsPresenter() {
        return new NewsPresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get(), remoteConfigRepositoryProvider.get(), locationServiceProvider.get());
    }

    private MainActivity injectMainActivity(MainActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        MainActivity_MembersInjector.injectPresenter(activity, mainPresenter());
        return activity;
    }

    private LottoSystemTipOverviewPresenter lottoSystemTipOverviewPresenter() {
        LottoSystemTipOverviewPresenter presenter = LottoSystemTipOverviewPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoSystemTipOverviewPresenter(presenter);
        return presenter;
    }

    /**
     * Wires every provider field but builds no app object yet: DoubleCheck.provider only stores
     * its delegate and calls it on the first get(). The order of the statements is a rule, not
     * style. Each create call receives whatever a provider field holds at that moment, so a field
     * read before the line that assigns it is captured as null and fails later, on first use, not
     * here. For example, accountRepositoryProvider is only assigned inside the
     * SettingsDetailsPresenter statement, so the NotificationSettingsPresenter and
     * AccountPresenter statements must stay below it. Before moving a line up, check that every
     * provider it mentions is assigned on an earlier line.
     */
    private void initialize(AppModule appModule, NetworkModule networkModule) {
        // contextProvider is assigned inside the argument list. Java evaluates the arguments
        // before the call, so the field already holds the memoized context provider when the
        // shared-preferences factory captures it, and every later line that reads contextProvider
        // sees that same wrapper. Both the context and the SharedPreferences are memoized, so all
        // consumers share one instance of each.
        sharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModule, contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule))));
        ioSchedulerProvider = DoubleCheck.provider(AppModule_ProvideIoSchedulerFactory.create(appModule));
        // apiClientProvider is assigned inline and is not wrapped in DoubleCheck, so nothing here
        // caches what it returns: each get() goes back to the NetworkModule factory.
        // backendApiProvider, jsonPageApiProvider and productApiProvider all receive this same
        // unmemoized provider, so their lines must come after this one.
        backendApiProvider = DoubleCheck.provider(NetworkModule_ProvideBackendApiFactory.create(networkModule, apiClientProvider = NetworkModule_ProvideApiClientFactory.create(networkModule)));
        // LocalStorage needs the context and preferences providers from the first statement. It is
        // memoized, so every consumer shares one LocalStorage.
        localStorageProvider = DoubleCheck.provider(LocalStorage_Factory.create(contextProvider, sharedPreferencesProvider));
        // The raw (Provider) cast lets a Provider<DeviceInfoImpl> be stored where a
        // Provider<DeviceInfo> is declared, because Java generics do not convert between the two.
        // The cast switches off the compile-time check, so a factory that produced the wrong type
        // would only fail with ClassCastException where a consumer uses the value.
        // deviceInfoImplProvider keeps the bare factory, and calling its get() directly would
        // build a second DeviceInfoImpl, separate from the cached one. Consumers always read
        // deviceInfoProvider.
        deviceInfoProvider = DoubleCheck.provider((Provider) (deviceInfoImplProvider = DeviceInfoImpl_Factory.create(contextProvider)));
        // Same pattern as device info. trackingServiceImplProvider is the unmemoized factory and
        // trackingServiceProvider the shared instance. The factory takes deviceInfoProvider, not
        // deviceInfoImplProvider, so the tracking service sees the same DeviceInfo as every other
        // consumer.
        trackingServiceProvider = DoubleCheck.provider((Provider) (trackingServiceImplProvider = TrackingServiceImpl_Factory.create(contextProvider, deviceInfoProvider, sharedPreferencesProvider)));
        configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(contextProvider, sharedPreferencesProvider, backendApiProvider));
        stringResourcesProvider = DoubleCheck.provider(StringResources_Factory.create(contextProvider));
        scanRepositoryProvider = DoubleCheck.provider(ScanRepository_Factory.create(backendApiProvider, sharedPreferencesProvider, deviceInfoProvider));
        // SessionRepository takes nine providers by position. The raw casts on
        // configRepositoryProvider and stringResourcesProvider disable the generic check for those
        // slots, so swapping two arguments would still compile. Every provider listed here must
        // already be assigned above. This is the deepest chain in the graph: the first
        // sessionRepositoryProvider.get() can also build the backend API, local storage, tracking,
        // config, string resources, device info and scan repository if none of them exist yet.
        sessionRepositoryProvider = DoubleCheck.provider(SessionRepository_Factory.create(ioSchedulerProvider, backendApiProvider, sharedPreferencesProvider, localStorageProvider, trackingServiceProvider, (Provider) configRepositoryProvider, (Provider) stringResourcesProvider, deviceInfoProvider, scanRepositoryProvider));
        // PasscodeManager depends on the session repository, so it has to stay below the statement
        // that assigns sessionRepositoryProvider.
        passcodeManagerProvider = DoubleCheck.provider(PasscodeManager_Factory.create(sharedPreferencesProvider, sessionRepositoryProvider));
        // appSettingsImplProvider is the unmemoized factory. appSettingsProvider is the one cached
        // AppSettings that activities, view models and presenters receive.
        appSettingsProvider = DoubleCheck.provider((Provider) (appSettingsImplProvider = AppSettingsImpl_Factory.create(sharedPreferencesProvider)));
        // mainSchedulerProvider and ioSchedulerProvider are both Provider<v>, so the compiler
        // cannot tell them apart. Passing one where the other is meant compiles and runs, and only
        // the names guard the choice. The same holds for every constructor below that takes both
        // values.
        mainSchedulerProvider = DoubleCheck.provider(AppModule_ProvideMainSchedulerFactory.create(appModule));
        // documentRepositoryProvider is not wrapped in DoubleCheck, so each get() makes a new
        // DocumentRepository. It must be assigned before the AccountRepository statement, which
        // captures it.
        documentRepositoryProvider = DocumentRepository_Factory.create(contextProvider, backendApiProvider);
        // Assigned before the AccountRepository statement because that factory captures
        // purseRepositoryProvider. The raw cast on scanRepositoryProvider skips the generic check
        // for that one argument.
        purseRepositoryProvider = DoubleCheck.provider(PurseRepository_Factory.create(contextProvider, mainSchedulerProvider, ioSchedulerProvider, backendApiProvider, configRepositoryProvider, deviceInfoProvider, (Provider) scanRepositoryProvider));
        // accountRepositoryProvider is assigned and memoized inside the argument list of the
        // SettingsDetailsPresenter factory. Later statements for the notification settings
        // presenter and the account presenter read this field, so this statement must stay above
        // them. The settings details presenter is memoized too, so every SettingsDetailsActivity
        // gets the same presenter instance for the life of this component.
        settingsDetailsPresenterProvider = DoubleCheck.provider(SettingsDetailsPresenter_Factory.create(accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(ioSchedulerProvider, mainSchedulerProvider, contextProvider, localStorageProvider, documentRepositoryProvider, purseRepositoryProvider, trackingServiceProvider, (Provider) configRepositoryProvider, (Provider) sessionRepositoryProvider)), (Provider) sessionRepositoryProvider));
        jsonPageApiProvider = DoubleCheck.provider(NetworkModule_ProvideJsonPageApiFactory.create(networkModule, apiClientProvider));
        // JsonPageRepository captures jsonPageApiProvider, so it must follow the line that assigns
        // it.
        jsonPageRepositoryProvider = DoubleCheck.provider(JsonPageRepository_Factory.create(contextProvider, mainSchedulerProvider, ioSchedulerProvider, jsonPageApiProvider));
        // productApiProvider is read by the product categories, my-tickets and product catalog
        // statements below, so it has to be assigned before all three.
        productApiProvider = DoubleCheck.provider(NetworkModule_ProvideProductApiFactory.create(networkModule, apiClientProvider));
        // productCategoriesRepositoryProvider is assigned inline and used only by this presenter.
        // Both are memoized, so all ProductCategoriesActivity instances share one presenter and
        // one repository.
        productCategoriesPresenterProvider = DoubleCheck.provider(ProductCategoriesPresenter_Factory.create(productCategoriesRepositoryProvider = DoubleCheck.provider(ProductCategoriesRepository_Factory.create(mainSchedulerProvider, ioSchedulerProvider, productApiProvider))));
        // Reads accountRepositoryProvider, which only the settings details statement above sets.
        // Memoized, so every NotificationSettingsFragment gets the same presenter.
        notificationSettingsPresenterProvider = DoubleCheck.provider(NotificationSettingsPresenter_Factory.create(mainSchedulerProvider, ioSchedulerProvider, accountRepositoryProvider, (Provider) purseRepositoryProvider, (Provider) stringResourcesProvider, appSettingsProvider));
        // The game configuration and betslip repositories come straight from AppModule and are
        // memoized. Nothing in this method passes the betslip repository through
        // injectBetslipRepository. Its backend API, validator and io-scheduler fields are filled
        // only when a caller hands that instance to inject(BetslipRepository).
        gameConfigRepositoryProvider = DoubleCheck.provider(AppModule_ProvideGameConfigRepositoryFactory.create(appModule));
        betslipRepositoryProvider = DoubleCheck.provider(AppModule_ProvideBetslipRepositoryFactory.create(appModule));
        // One GamesPresenter for the whole component. HomeFragment and GamesFragment both read
        // gamesPresenterProvider, so they receive the same instance and share its state.
        gamesPresenterProvider = DoubleCheck.provider(GamesPresenter_Factory.create(mainSchedulerProvider, ioSchedulerProvider, gameConfigRepositoryProvider, betslipRepositoryProvider));
        // Unlike the backend, json-page and product APIs, the results, winnings and promotion APIs
        // are built from networkModule alone and do not receive apiClientProvider.
        resultsApiProvider = DoubleCheck.provider(NetworkModule_ProvideResultsApiFactory.create(networkModule));
        // resultsRepositoryImplProvider is the unmemoized factory and only
        // resultsRepositoryProvider is cached. The MyTicketsRepository statement takes the cached
        // one, so this line must come first.
        resultsRepositoryProvider = DoubleCheck.provider((Provider) (resultsRepositoryImplProvider = ResultsRepositoryImpl_Factory.create(ioSchedulerProvider, resultsApiProvider, sharedPreferencesProvider)));
        myTicketsRepositoryProvider = DoubleCheck.provider(MyTicketsRepository_Factory.create(mainSchedulerProvider, ioSchedulerProvider, productApiProvider, backendApiProvider, sharedPreferencesProvider, appSettingsProvider, resultsRepositoryProvider));
        // Same pattern as the other Impl fields. productCatalogImplProvider builds a new catalog
        // on every get(), while productCatalogProvider always returns the one shared catalog.
        productCatalogProvider = DoubleCheck.provider((Provider) (productCatalogImplProvider = ProductCatalogImpl_Factory.create(productApiProvider, (Provider) scanRepositoryProvider)));
        // The home presenter takes eight providers by position, several through raw casts, so
        // swapping two slots would still compile. The presenter is memoized, so every HomeFragment
        // gets the same instance.
        homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(mainSchedulerProvider, ioSchedulerProvider, myTicketsRepositoryProvider, productCatalogProvider, (Provider) purseRepositoryProvider, (Provider) sessionRepositoryProvider, (Provider) scanRepositoryProvider, appSettingsProvider));
        // remoteConfigClientProvider is memoized inline. The remote config repository also
        // captures appSettingsProvider, which must already be assigned.
        remoteConfigRepositoryProvider = DoubleCheck.provider(RemoteConfigRepository_Factory.create(remoteConfigClientProvider = DoubleCheck.provider(NetworkModule_ProvideRemoteConfigClientFactory.create(networkModule)), appSettingsProvider));
        locationServiceProvider = DoubleCheck.provider(LocationService_Factory.create(contextProvider));
        accountPresenterProvider = DoubleCheck.provider(AccountPresenter_Factory.create(accountRepositoryProvider));
        crashReporterProvider = DoubleCheck.provider(AppModule_ProvideCrashReporterFactory.create(appModule));
        betslipValidatorProvider = DoubleCheck.provider(AppModule_ProvideBetslipValidatorFactory.create(appModule));
        quickTipStorageProvider = DoubleCheck.provider(QuickTipStorage_Factory.create(contextProvider));
        winningsApiProvider = DoubleCheck.provider(NetworkModule_ProvideWinningsApiFactory.create(networkModule));
        promotionApiProvider = DoubleCheck.provider(NetworkModule_ProvidePromotionApiFactory.create(networkModule));
        // promotionRepositoryImplProvider is the unmemoized factory, and injections read the
        // cached promotionRepositoryProvider.
        promotionRepositoryProvider = DoubleCheck.provider((Provider) (promotionRepositoryImplProvider = PromotionRepositoryImpl_Factory.create(contextProvider, promotionApiProvider)));
    }

    private MessagesFragment injectMessagesFragment(MessagesFragment fragment) {
        MessagesFragment_MembersInjector.injectPresenter(fragment, messagesPresenter());
        return fragment;
    }

    private LottoSystemTipPickerPresenter lottoSystemJalnoTorPresenter() {
        LottoSystemTipPickerPresenter presenter = LottoSystemTipPickerPresenter_Factory.newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get());
        injectLottoSystemJalnoTorPresenter(presenter);
        return presenter;
    }

    private AboutViewModel injectAboutViewModel(AboutViewModel viewModel) {
        AboutViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        AboutViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        AboutViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
        // The memoized presenter is shared by every NotificationSettingsFragment.
        NotificationSettingsFragment_MembersInjector.injectPresenter(fragment, notificationSettingsPresenterProvider.get());
        return fragment;
    }

    /**
     * Each MainActivity gets a new MainPresenter. The six collaborators it takes are the shared
     * memoized instances.
     */
    private MainPresenter mainPresenter() {
        return new MainPresenter(appSettingsProvider.get(), sharedPreferencesProvider.get(), sessionRepositoryProvider.get(), scanRepositoryProvider.get(), accountRepositoryProvider.get(), trackingServiceProvider.get());
    }

    private AccountViewModel injectAccountViewModel(AccountViewModel viewModel) {
        AccountViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        AccountViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        AccountViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        AccountViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        AccountViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    private PasscodeChangeActivity injectPasscodeChangeActivity(PasscodeChangeActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        PasscodeChangeActivity_MembersInjector.injectPresenter(activity, passcodeChangePresenter());
        return activity;
    }

    /**
     * A new presenter for each MessagesFragment. The purse repository is the first argument, then
     * io, then main.
     */
    private MessagesPresenter messagesPresenter() {
        return new MessagesPresenter(purseRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    private PromotionViewModel injectPromotionViewModel(PromotionViewModel viewModel) {
        PromotionViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        PromotionViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        PromotionViewModel_MembersInjector.injectPromotionRepository(viewModel, promotionRepositoryProvider.get());
        // The endpoint is requested from the module on every injection rather than cached in
        // initialize. This is the only place the networkModule field is read.
        PromotionViewModel_MembersInjector.injectEndpoint(viewModel, NetworkModule_ProvideEndpointFactory.provideEndpoint(networkModule));
        return viewModel;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel viewModel) {
        LoginViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        LoginViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        LoginViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        LoginViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        LoginViewModel_MembersInjector.injectAccountRepository(viewModel, accountRepositoryProvider.get());
        return viewModel;
    }

    /**
     * A new presenter for each PasscodeChangeActivity, with io before main. The three repositories
     * and the tracking service are the shared instances.
     */
    private PasscodeChangePresenter passcodeChangePresenter() {
        return new PasscodeChangePresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get(), accountRepositoryProvider.get(), sessionRepositoryProvider.get(), trackingServiceProvider.get());
    }

    /**
     * Same overload rule: a TicketScanActivity, DonationScanActivity or EuroBonScanActivity passed
     * as BaseScanActivity gets only the base fields here, not its own schedulers or scan
     * repository.
     */
    private BaseScanActivity injectBaseScanActivity(BaseScanActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        BaseScanActivity_MembersInjector.injectSharedPreferences(activity, sharedPreferencesProvider.get());
        return activity;
    }

    private LoyaltyViewModel injectLoyaltyViewModel(LoyaltyViewModel viewModel) {
        LoyaltyViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        LoyaltyViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        LoyaltyViewModel_MembersInjector.injectAccountRepository(viewModel, accountRepositoryProvider.get());
        LoyaltyViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        LoyaltyViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        LoyaltyViewModel_MembersInjector.injectLocalStorage(viewModel, localStorageProvider.get());
        LoyaltyViewModel_MembersInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        LoyaltyViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * A new presenter for each QuickTipSettingsActivity. It takes the betslip repository and quick
     * tip storage first, then io, then main.
     */
    private QuickTipSettingsPresenter quickTipSettingsPresenter() {
        return new QuickTipSettingsPresenter(betslipRepositoryProvider.get(), quickTipStorageProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    /**
     * Sets only the four BaseActivity fields. Java picks an inject overload by the argument's
     * declared type at compile time. A MainActivity held in a BaseActivity variable therefore
     * lands here, and its presenter stays unset.
     */
    private BaseActivity injectBaseActivity(BaseActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        return activity;
    }

    private MyTicketsViewModel injectMyTicketsViewModel(MyTicketsViewModel viewModel) {
        MyTicketsViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        MyTicketsViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        MyTicketsViewModel_MembersInjector.injectDocumentRepository(viewModel, documentRepository());
        MyTicketsViewModel_MembersInjector.injectGameConfigRepository(viewModel, gameConfigRepositoryProvider.get());
        MyTicketsViewModel_MembersInjector.injectRemoteConfigRepository(viewModel, remoteConfigRepositoryProvider.get());
        MyTicketsViewModel_MembersInjector.injectQuickTipStorage(viewModel, quickTipStorageProvider.get());
        MyTicketsViewModel_MembersInjector.injectBetslipRepository(viewModel, betslipRepositoryProvider.get());
        MyTicketsViewModel_MembersInjector.injectLocationService(viewModel, locationServiceProvider.get());
        MyTicketsViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        MyTicketsViewModel_MembersInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        MyTicketsViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        MyTicketsViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    /**
     * A new repository for each WinningsViewModel, built around the single memoized winnings API.
     */
    private WinningsRepository winningsRepository() {
        return new WinningsRepository(winningsApiProvider.get());
    }

    /**
     * Declared type decides the overload here too. A fragment passed as BaseFragment receives only
     * the tracking service.
     */
    private BaseFragment injectBaseFragment(BaseFragment fragment) {
        BaseFragment_MembersInjector.injectTrackingService(fragment, trackingServiceProvider.get());
        return fragment;
    }

    private PlayBetslipVmActivity injectPlayBetslipVmActivity(PlayBetslipVmActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        return activity;
    }

    /**
     * Builds a new DocumentRepository on each call. AccountOverviewViewModel, MyTicketsViewModel
     * and BackgroundSyncService each get their own, separate from the one AccountRepository
     * captured through documentRepositoryProvider.
     */
    private DocumentRepository documentRepository() {
        return new DocumentRepository(contextProvider.get(), backendApiProvider.get());
    }

    /**
     * The context, backend API, purse repository and device info are the shared instances. The
     * document repository is built fresh for this service.
     */
    private BackgroundSyncService injectBackgroundSyncService(BackgroundSyncService service) {
        BackgroundSyncService_MembersInjector.injectContext(service, contextProvider.get());
        BackgroundSyncService_MembersInjector.injectBackendApi(service, backendApiProvider.get());
        BackgroundSyncService_MembersInjector.injectCrashReporter(service, crashReporterProvider.get());
        BackgroundSyncService_MembersInjector.injectDocumentRepository(service, documentRepository());
        BackgroundSyncService_MembersInjector.injectPurseRepository(service, purseRepositoryProvider.get());
        BackgroundSyncService_MembersInjector.injectDeviceInfo(service, deviceInfoProvider.get());
        return service;
    }

    private ProductCategoriesActivity injectProductCategoriesActivity(ProductCategoriesActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        // The memoized presenter is shared by every ProductCategoriesActivity.
        ProductCategoriesActivity_MembersInjector.injectPresenter(activity, productCategoriesPresenterProvider.get());
        return activity;
    }

    private CreateTipActivity injectCreateTipActivity(CreateTipActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        return activity;
    }

    private PromotionActivity injectPromotionActivity(PromotionActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        return activity;
    }

    private BetslipViewModel injectBetslipViewModel(BetslipViewModel viewModel) {
        BetslipViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        BetslipViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        BetslipViewModel_MembersInjector.injectBetslipRepository(viewModel, betslipRepositoryProvider.get());
        BetslipViewModel_MembersInjector.injectRemoteConfigRepository(viewModel, remoteConfigRepositoryProvider.get());
        BetslipViewModel_MembersInjector.injectLocationService(viewModel, locationServiceProvider.get());
        BetslipViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        BetslipViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private NotificationsViewModel injectNotificationsViewModel(NotificationsViewModel viewModel) {
        NotificationsViewModel_MembersInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        NotificationsViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        NotificationsViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    private DonationScanActivity injectDonationScanActivity(DonationScanActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        BaseScanActivity_MembersInjector.injectSharedPreferences(activity, sharedPreferencesProvider.get());
        DonationScanActivity_MembersInjector.injectMainScheduler(activity, mainSchedulerProvider.get());
        DonationScanActivity_MembersInjector.injectIoScheduler(activity, ioSchedulerProvider.get());
        return activity;
    }

    private OnboardingViewModel injectOnboardingViewModel(OnboardingViewModel viewModel) {
        OnboardingViewModel_MembersInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        OnboardingViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        OnboardingViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    private EuroBonScanActivity injectEuroBonScanActivity(EuroBonScanActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        BaseScanActivity_MembersInjector.injectSharedPreferences(activity, sharedPreferencesProvider.get());
        EuroBonScanActivity_MembersInjector.injectMainScheduler(activity, mainSchedulerProvider.get());
        EuroBonScanActivity_MembersInjector.injectIoScheduler(activity, ioSchedulerProvider.get());
        return activity;
    }

    private PayoutViewModel injectPayoutViewModel(PayoutViewModel viewModel) {
        PayoutViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private ScanResultViewModel injectScanResultViewModel(ScanResultViewModel viewModel) {
        ScanResultViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private PayInViewModel injectPayInViewModel(PayInViewModel viewModel) {
        PayInViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        PayInViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        PayInViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        PayInViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        PayInViewModel_MembersInjector.injectAccountRepository(viewModel, accountRepositoryProvider.get());
        return viewModel;
    }

    private EuroNormalBetslipActivity injectEuroNormalBetslipActivity(EuroNormalBetslipActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        EuroNormalBetslipActivity_MembersInjector.injectPresenter(activity, euroNormalBetslipPresenter());
        return activity;
    }

    private PurseHistoryViewModel injectPurseHistoryViewModel(PurseHistoryViewModel viewModel) {
        PurseHistoryViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        PurseHistoryViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        PurseHistoryViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    private EuroNormalBetslipPresenter injectEuroNormalBetslipPresenter(EuroNormalBetslipPresenter presenter) {
        BaseBetslipPresenter_MembersInjector.injectGameConfigRepository(presenter, gameConfigRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectStringResources(presenter, stringResourcesProvider.get());
        BaseBetslipPresenter_MembersInjector.injectRemoteConfigRepository(presenter, remoteConfigRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectLocationService(presenter, locationServiceProvider.get());
        BaseBetslipPresenter_MembersInjector.injectSessionRepository(presenter, sessionRepositoryProvider.get());
        BaseBetslipPresenter_MembersInjector.injectScanRepository(presenter, scanRepositoryProvider.get());
        return presenter;
    }

    private PurseViewModel injectPurseViewModel(PurseViewModel viewModel) {
        PurseViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        PurseViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        PurseViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        return viewModel;
    }

    private EuroNormalJalnoTorActivity injectEuroNormalJalnoTorActivity(EuroNormalJalnoTorActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        EuroNormalJalnoTorActivity_MembersInjector.injectPresenter(activity, euroNormalJalnoTorPresenter());
        return activity;
    }

    private RegistrationViewModel injectRegistrationViewModel(RegistrationViewModel viewModel) {
        RegistrationViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        RegistrationViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        RegistrationViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        RegistrationViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        return viewModel;
    }

    private EuroNormalJalnoTorPresenter injectEuroNormalJalnoTorPresenter(EuroNormalJalnoTorPresenter presenter) {
        BaseJalnoTorPresenter_MembersInjector.injectBetslipRepository(presenter, betslipRepositoryProvider.get());
        BaseJalnoTorPresenter_MembersInjector.injectStringResources(presenter, stringResourcesProvider.get());
        BaseJalnoTorPresenter_MembersInjector.injectGameConfigRepository(presenter, gameConfigRepositoryProvider.get());
        return presenter;
    }

    private ProfileViewModel injectProfileViewModel(ProfileViewModel viewModel) {
        ProfileViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        ProfileViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        ProfileViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        ProfileViewModel_MembersInjector.injectAccountRepository(viewModel, accountRepositoryProvider.get());
        ProfileViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        ProfileViewModel_MembersInjector.injectSharedPreferences(viewModel, sharedPreferencesProvider.get());
        return viewModel;
    }

    private EuroSystemBetslipActivity injectEuroSystemBetslipActivity(EuroSystemBetslipActivity activity) {
        BaseActivity_MembersInjector.injectPasscodeManager(activity, passcodeManagerProvider.get());
        BaseActivity_MembersInjector.injectTrackingService(activity, trackingServiceProvider.get());
        BaseActivity_MembersInjector.injectSessionRepository(activity, sessionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
        EuroSystemBetslipActivity_MembersInjector.injectPresenter(activity, euroSystemBetslipPresenter());
        return activity;
    }

    private PurseLimitViewModel injectPurseLimitViewModel(PurseLimitViewModel viewModel) {
        PurseLimitViewModel_MembersInjector.injectMainScheduler(viewModel, mainSchedulerProvider.get());
        PurseLimitViewModel_MembersInjector.injectIoScheduler(viewModel, ioSchedulerProvider.get());
        PurseLimitViewModel_MembersInjector.injectSessionRepository(viewModel, sessionRepositoryProvider.get());
        PurseLimitViewModel_MembersInjector.injectPurseRepository(viewModel, purseRepositoryProvider.get());
        PurseLimitViewModel_MembersInjector.injectStringResources(viewModel, stringResourcesProvider.get());
        PurseLimitViewModel_MembersInjector.injectAppSettings(viewModel, appSettingsProvider.get());
        PurseLimitViewModel_MembersInjector.injectTrackingService(viewModel, trackingServiceProvider.get());
        return viewModel;
    }

    /**
     * Each public overload forwards to its private injector. The caller keeps the argument and
     * gets nothing back.
     */
    @Override
    public void inject(JackpotViewModel viewModel) {
        injectJackpotViewModel(viewModel);
    }

    @Override
    public void inject(EuroSystemBetslipActivity activity) {
        injectEuroSystemBetslipActivity(activity);
    }

    @Override
    public void inject(SecurityViewModel viewModel) {
        injectSecurityViewModel(viewModel);
    }

    @Override
    public void inject(DrawListViewModel viewModel) {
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
    public void inject(NotificationsViewModel viewModel) {
        injectNotificationsViewModel(viewModel);
    }

    @Override
    public void inject(ContentFragment fragment) {
        injectContentFragment(fragment);
    }

    @Override
    public void inject(WalletViewModel viewModel) {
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
    public void inject(AccountOverviewViewModel viewModel) {
        injectAccountOverviewViewModel(viewModel);
    }

    @Override
    public void inject(ResultViewModel viewModel) {
        injectResultViewModel(viewModel);
    }

    @Override
    public void inject(ScanResultViewModel viewModel) {
        injectScanResultViewModel(viewModel);
    }

    @Override
    public void inject(AboutViewModel viewModel) {
        injectAboutViewModel(viewModel);
    }

    @Override
    public void inject(WinningsViewModel viewModel) {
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
    public void inject(PurseViewModel viewModel) {
        injectPurseViewModel(viewModel);
    }

    @Override
    public void inject(BaseFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void inject(SettingsViewModel viewModel) {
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
    public void inject(CheckoutViewModel viewModel) {
        injectCheckoutViewModel(viewModel);
    }

    @Override
    public void inject(PurseStatusViewModel viewModel) {
        injectPurseStatusViewModel(viewModel);
    }

    @Override
    public void inject(ContactViewModel viewModel) {
        injectContactViewModel(viewModel);
    }

    @Override
    public void inject(BetslipRepository repository) {
        injectBetslipRepository(repository);
    }

    @Override
    public void inject(PayoutViewModel viewModel) {
        injectPayoutViewModel(viewModel);
    }

    @Override
    public void inject(MyTicketsViewModel viewModel) {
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
    public void inject(BackgroundSyncService service) {
        injectBackgroundSyncService(service);
    }

    @Override
    public void inject(HistoryViewModel viewModel) {
        injectHistoryViewModel(viewModel);
    }

    @Override
    public void inject(PushMessageHandler handler) {
        injectPushMessageHandler(handler);
    }

    @Override
    public void inject(BetslipViewModel viewModel) {
        injectBetslipViewModel(viewModel);
    }

    @Override
    public void inject(PlayBetslipVmActivity activity) {
        injectPlayBetslipVmActivity(activity);
    }

    @Override
    public void inject(PurseLimitViewModel viewModel) {
        injectPurseLimitViewModel(viewModel);
    }

    @Override
    public void inject(SystemTipViewModel viewModel) {
        injectSystemTipViewModel(viewModel);
    }

    @Override
    public void inject(BannerViewModel viewModel) {
        injectBannerViewModel(viewModel);
    }

    @Override
    public void inject(QuickTipSettingsActivity activity) {
        injectQuickTipSettingsActivity(activity);
    }

    @Override
    public void inject(GameViewModel viewModel) {
        injectGameViewModel(viewModel);
    }

    @Override
    public void inject(TicketDetailViewModel viewModel) {
        injectTicketDetailViewModel(viewModel);
    }

    @Override
    public void inject(AccountProductsViewModel viewModel) {
        injectAccountProductsViewModel(viewModel);
    }

    @Override
    public void inject(BaseScanActivity activity) {
        injectBaseScanActivity(activity);
    }

    @Override
    public void inject(LoginViewModel viewModel) {
        injectLoginViewModel(viewModel);
    }

    @Override
    public void inject(VerificationViewModel viewModel) {
        injectVerificationViewModel(viewModel);
    }

    @Override
    public void inject(AccountViewModel viewModel) {
        injectAccountViewModel(viewModel);
    }

    @Override
    public void inject(PromotionViewModel viewModel) {
        injectPromotionViewModel(viewModel);
    }

    @Override
    public void inject(WidgetViewModel viewModel) {
        injectWidgetViewModel(viewModel);
    }

    @Override
    public void inject(AccountMenuViewModel viewModel) {
        injectAccountMenuViewModel(viewModel);
    }

    @Override
    public void inject(TransactionItemViewModel viewModel) {
        injectTransactionItemViewModel(viewModel);
    }

    @Override
    public void inject(PayInViewModel viewModel) {
        injectPayInViewModel(viewModel);
    }

    @Override
    public void inject(TransactionViewModel viewModel) {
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
    public void inject(DrawResultViewModel viewModel) {
        injectDrawResultViewModel(viewModel);
    }

    @Override
    public void inject(LastDrawViewModel viewModel) {
        injectLastDrawViewModel(viewModel);
    }

    @Override
    public void inject(FaqViewModel viewModel) {
        injectFaqViewModel(viewModel);
    }

    @Override
    public void inject(LoyaltyViewModel viewModel) {
        injectLoyaltyViewModel(viewModel);
    }

    @Override
    public void inject(GamesFragment fragment) {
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
    public void inject(NewsFragment fragment) {
        injectNewsFragment(fragment);
    }

    @Override
    public void inject(OnboardingViewModel viewModel) {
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
    public void inject(RegistrationViewModel viewModel) {
        injectRegistrationViewModel(viewModel);
    }

    @Override
    public void inject(ScratchTicketViewModel viewModel) {
        injectScratchTicketViewModel(viewModel);
    }

    @Override
    public void inject(LottoViewModel viewModel) {
        injectLottoViewModel(viewModel);
    }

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
    public void inject(LegalViewModel viewModel) {
        injectLegalViewModel(viewModel);
    }

    @Override
    public void inject(FensadexApp app) {
        injectFensadexApp(app);
    }

    @Override
    public void inject(DonationScanActivity activity) {
        injectDonationScanActivity(activity);
    }

    @Override
    public void inject(ProfileViewModel viewModel) {
        injectProfileViewModel(viewModel);
    }

    @Override
    public void inject(TicketListViewModel viewModel) {
        injectTicketListViewModel(viewModel);
    }

    @Override
    public void inject(AccountHeaderViewModel viewModel) {
        injectAccountHeaderViewModel(viewModel);
    }

    @Override
    public void inject(WinCheckViewModel viewModel) {
        injectWinCheckViewModel(viewModel);
    }

    @Override
    public void inject(WelcomeViewModel viewModel) {
        injectWelcomeViewModel(viewModel);
    }

    /**
     * Private, so only Builder.build reaches it, after both modules have been checked. The module
     * field is set before initialize runs.
     */
    private AppComponentImpl(AppModule appModule, NetworkModule networkModule) {
        this.networkModule = networkModule;
        initialize(appModule, networkModule);
    }

    /**
     * These overloads have empty bodies, so calling them leaves the argument as it was. The types
     * this component builds, through factories in initialize or through constructors above, get
     * their dependencies as constructor arguments instead.
     */
    @Override
    public void inject(HomePresenter presenter) {}

    @Override
    public void inject(GamesPresenter presenter) {}

    @Override
    public void inject(SessionRepository repository) {}

    @Override
    public void inject(PasscodeChangePresenter presenter) {}

    @Override
    public void inject(NotificationSettingsPresenter presenter) {}

    @Override
    public void inject(ProductCategoriesPresenter presenter) {}

    @Override
    public void inject(SettingsDetailsPresenter presenter) {}

    @Override
    public void inject(JsonPageRepository repository) {}

    @Override
    public void inject(AccountRepository repository) {}

    @Override
    public void inject(ProductCategoriesRepository repository) {}

    @Override
    public void inject(StaticContentViewModel viewModel) {}

    @Override
    public void inject(SessionAware sessionAware) {}

    @Override
    public void inject(AccountPresenter presenter) {}

    @Override
    public void inject(JsonPagePresenter presenter) {}

    @Override
    public void inject(NewsPresenter presenter) {}

    @Override
    public void inject(GameDetailPresenter presenter) {}

    /**
     * Both modules are required. build() refuses to run until each setter has been called.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;

        /**
         * Rejects null immediately with NullPointerException, so a missing module is reported at
         * the setter rather than at build().
         */
        public Builder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            Preconditions.checkNotNull(networkModule);
            this.networkModule = networkModule;
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the module class if its
         * setter was never called. Each build() makes a new component with its own memoized
         * instances, and two components never share them.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            return new AppComponentImpl(appModule, networkModule);
        }

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {}
    }
}
