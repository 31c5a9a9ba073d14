/*
 * Root injection interface, whose entries come in two shapes. The void inject methods take a
 * finished object, such as the application, an activity, a view or a service, and need no extra
 * argument. The create-style methods take a holder or module object and return a narrower
 * interface, such as AccountPreferencesInjector, whose inject method then receives the target, so
 * the caller supplies the argument first and injects afterwards. createScreen adds a further level
 * through ScreenComponent, which in turn leads to LegacyAlertSubcomponent. ExtendedAppComponent
 * inherits the whole set unchanged.
 */
package app.di.component;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.push.PushReceiver;
import nz.co.alvorio.android.ui.BaseActivityWithMenu;
import nz.co.alvorio.android.ui.BaseDialogFragment;
import nz.co.alvorio.android.ui.DemoDialogFragment;
import nz.co.alvorio.android.ui.alerts.EnterMeterReadModalAlertView;
import nz.co.alvorio.android.ui.contactus.ContactUsActivity;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationActivity;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationCreateService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationDeleteService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationGetService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationUpdateService;
import nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog;
import nz.co.alvorio.android.ui.development.IntegerPromptDialogFragment;
import nz.co.alvorio.android.ui.error.ErrorOldOsActivity;
import nz.co.alvorio.android.ui.error.ErrorWithActionActivity;
import nz.co.alvorio.android.ui.error.ErrorWithTryAgainActivity;
import nz.co.alvorio.android.ui.graph.dailyusage.DailyUsageGraphFragment;
import nz.co.alvorio.android.ui.graph.insights.InsightGraphFragment;
import nz.co.alvorio.android.ui.graph.jalnetia.JalneTiaGraphFragment;
import nz.co.alvorio.android.ui.legal.LicenceListActivity;
import nz.co.alvorio.android.ui.loading.LoadNotificationActivity;
import nz.co.alvorio.android.ui.login.StartActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingHelpActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingHelpFragment;
import nz.co.alvorio.android.ui.meter.propertyselector.PropertySelectorActivity;
import nz.co.alvorio.android.ui.paymentoptions.adjustpayments.AdjustPaymentsWhySuggestHelpFragment;
import nz.co.alvorio.android.ui.rates.YourRatesActivity;
import nz.co.alvorio.android.ui.rates.YourRatesFlatTableView;
import nz.co.alvorio.android.ui.register.ConfirmPinFragment;
import nz.co.alvorio.android.ui.register.EnterCredentialsActivity;
import nz.co.alvorio.android.ui.register.IntroActivity;
import nz.co.alvorio.android.ui.register.PasswordResetSentFragment;
import nz.co.alvorio.android.ui.settings.MainPreferenceActivity;
import nz.co.alvorio.android.ui.settings.SecurityPreferenceActivity;
import nz.co.alvorio.android.ui.settings.changepin.ChangePinFragment;
import nz.co.alvorio.android.ui.settings.logout.LogoutDialogFragment;
import nz.co.alvorio.android.ui.shop.ProductDetailActivity;
import nz.co.alvorio.android.ui.quavavik.QuavaVikActivity;
import nz.co.alvorio.android.ui.timeline.TimelineActivity;
import nz.co.alvorio.android.ui.widget.overrides.Button;
import nz.co.alvorio.android.ui.widget.overrides.CheckedTextView;
import nz.co.alvorio.android.ui.widget.overrides.EditText;
import nz.co.alvorio.android.ui.widget.overrides.RadioButton;
import nz.co.alvorio.android.ui.widget.overrides.TextView;
import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelectedField;
import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelector;
import nz.co.alvorio.android.ui.widget.savingsandcredit.SavingsAndCreditText;
import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;
import nz.co.alvorio.android.ui.widget.usagecircle.supporting.CircleSegment;

import app.di.component.ModelInjector;
import app.core.state.ShopEventHandler;
import app.errors.ErrorActivityHandler;
import app.di.AccountDataHolder;
import app.di.AccountInteractorFactory3;
import app.di.AddressHolder;
import app.client.android.main.module.AddressModuleHolder;
import app.di.AgreeTermsAndPayViewHolder;
import app.di.ApiHolder;
import app.di.ApiHolder2;
import app.di.ApiHolder3;
import app.di.AuthHolder;
import app.di.BaseViewModelFactory;
import app.di.ChartViewModule;
import app.di.CheckoutHolder;
import app.di.ClientHolder;
import app.di.ClientHolder2;
import app.di.ColouredUsageFactory;
import app.di.ComponentHolder;
import app.di.ConfigHolder;
import app.di.ConfigHolder2;
import app.di.ConfigHolder3;
import app.di.ContactUsViewModule;
import app.di.ContextModule;
import app.di.CountedRefHolder;
import app.di.DelegateModule;
import app.di.DetailViewModule;
import app.di.EmptyHolder;
import app.di.FragmentSettingsModule;
import app.di.FragmentViewModule;
import app.di.HomeActivityModule;
import app.di.ItemHolder;
import app.client.android.main.module.MeterReadingInputModule;
import app.di.ModelHolder;
import app.di.MovingPresenterArgs;
import app.di.NavigatorModule;
import app.di.PaymentDataHolder;
import app.di.PaymentHolder;
import app.di.PaymentModuleArgs;
import app.di.PeriodViewModel;
import app.di.ContractModule;
import app.di.PlanHolder;
import app.di.PresenterModule;
import app.di.ProductHolder;
import app.di.ProductListViewHolder;
import app.di.ProductViewModule;
import app.client.android.main.module.ProductViewModule2;
import app.di.ProfileModuleHolder;
import app.client.android.main.module.PropertyHolder;
import app.di.ReceiptModule;
import app.client.android.main.module.ReceiptModuleHolder;
import app.di.RepositoryHolder;
import app.di.RequestHolder;
import app.di.ReviewViewHolder;
import app.di.RouterModule;
import app.di.ServiceHolder;
import app.di.ServiceHolder2;
import app.di.ServiceHolder4;
import app.di.ServicesModuleHolder;
import app.di.SessionHolder;
import app.di.SessionHolder2;
import app.di.SettingsHolder;
import app.di.SettingsModuleHolder;
import app.di.SettingsViewModule;
import app.di.SettingsViewModule2;
import app.di.ShopProductHolder;
import app.di.StorageDataHolder;
import app.di.SubmitReadingRequest;
import app.di.TariffDataHolder;
import app.di.TopUpViewModule;
import app.di.UsageHolder;
import app.di.UsageModuleHolder;
import app.di.ViewHolderModule;
import app.di.ViewModule;
import app.di.ViewModule2;
import app.lanverex.LanveRexRowInjector;
import app.lanverex.LanveRexRowModule;
import app.lanverex.LanveRexRowView;
import app.client.android.main.ui.accountselector.injection.AccountSelectorInjector;
import app.client.android.main.ui.accountselector.injection.AccountSelectorModule;
import app.ui.graph.dailyusage.DailyUsageGraphPresenter;
import app.meter.smarteducation.injection.SmartMeterEducationActivityInjector;
import app.meter.smarteducation.injection.SmartMeterEducationModule;
import app.product.rates.ProductRatesFragmentInjector;
import app.product.rates.RatesModule;
import app.settings.AccountSelectorFragment;
import app.ui.timeline.ShowMoreLessBinder;
import app.ui.timeline.ShowMoreLessViewHolder;
import app.ui.sidenav.drawer.AccountStatusModule;
import app.ui.sidenav.drawer.AccountViewConsumer;
import app.ui.sidenav.drawer.PropertyModule;
import app.ui.sidenav.drawer.PropertyViewConsumer;

/**
 * ExtendedAppComponent extends this interface without adding methods, so an ExtendedAppComponent
 * can be passed wherever an AppComponent is expected.
 */
public interface AppComponent {
    /**
     * Takes the application object directly; like every void inject method here, it needs no
     * holder argument and returns nothing.
     */
    void injectAlvorioApplication(AlvorioApplication application);
    void injectPushReceiver(PushReceiver pushReceiver);

    void injectBaseActivityWithMenu(BaseActivityWithMenu baseActivity);
    void injectBaseDialog(BaseDialogFragment baseDialogFragment);
    void injectDemoDialog(DemoDialogFragment demoDialog);
    /**
     * Unlike the void entries, this needs a ClientHolder up front and returns an injector that
     * does the injecting.
     */
    NoInfoDashboardActivityInjector createNoInfoDashboardActivity(ClientHolder module);

    void injectShopEventHandler(ShopEventHandler shopEventHandler);
    /**
     * Returns the drawer injector from a BaseViewModelFactory argument; no other entry here takes
     * that type.
     */
    NavigationDrawerFragmentInjector createNavigationDrawerFragment(BaseViewModelFactory viewModelModule);
    /**
     * The account selector fragment is injected directly, while createAccountSelector and
     * plusAccountSelector both hand out an AccountSelectorInjector.
     */
    void injectAccountSelector(AccountSelectorFragment fragment);
    /**
     * Built from an AccountSelectorModule; plusAccountSelector returns the same injector type from
     * an AccountSelectorBinding instead, so two routes lead to it.
     */
    AccountSelectorInjector createAccountSelector(AccountSelectorModule module);
    /**
     * SwitchAccountActivity is injected directly, while the SwitchAccountFragmentInjector comes
     * from createSwitchAccountComponent(QueryHolder) near the end.
     */
    void injectSwitchAccount(SwitchAccountActivity switchAccountActivity);
    /**
     * The two update alerts take different arguments: FragmentSettingsModule here, and
     * FragmentViewModule for the install alert.
     */
    UpdateAvailableAlertFragmentInjector createUpdateAvailableAlert(FragmentSettingsModule updateAvailableAlertModule);
    InstallUpdateAlertFragmentInjector createInstallUpdateAlert(FragmentViewModule module);
    /**
     * The overriding widget classes CheckedTextView, Button and EditText, and further down
     * RadioButton and TextView, each have their own direct inject entry.
     */
    void injectCheckedTextView(CheckedTextView checkedTextView);
    void injectButton(Button button);
    void injectEditText(EditText editText);
    void injectSavingsAndCredit(SavingsAndCreditText savingsAndCreditText);
    /**
     * The usage circle legend needs a ViewHolderModule, while the circle view itself goes through
     * createUsageCircleViewImpl(PeriodViewModel).
     */
    UsageCircleLegendInjector createUsageCircleLegend(ViewHolderModule module);
    void injectQuavaVik(QuavaVikActivity quavaVikFragment);
    /**
     * The activity above takes no argument, but its fragment injector needs a
     * SettingsModuleHolder, so the two are obtained differently.
     */
    QuavaVikFragmentInjector createQuavaVikFragment(SettingsModuleHolder module);
    void injectErrorHandler(ErrorActivityHandler errorActivityHandler);
    /**
     * Takes a PeriodViewModel as its argument, so one must exist before the usage circle view can
     * be injected.
     */
    UsageCircleViewImplInjector createUsageCircleViewImpl(PeriodViewModel periodViewModel);
    /**
     * AppComponent has no entry that takes HomeActivity; that activity and the injectors declared
     * in ScreenComponent are reached only through the component returned here.
     */
    ScreenComponent createScreen(HomeActivityModule module);
    UsageInjector createUsage(ModelHolder usageModuleHolder);
    /**
     * AnnotationFragment goes through an injector built from ApiHolder3, while
     * AnnotationSingleFragment and AnnotationDetailFragment are reached through ScreenComponent
     * instead.
     */
    AnnotationFragmentInjector createAnnotationFragment(ApiHolder3 apiHolder);
    void injectAnnotation(AnnotationActivity annotation);
    /**
     * The four annotation services for create, delete, update and get are each injected directly
     * and take no holder.
     */
    void injectAnnotationCreate(AnnotationCreateService module);
    void injectAnnotationDelete(AnnotationDeleteService module);
    void injectAnnotationUpdate(AnnotationUpdateService module);
    void injectAnnotationGet(AnnotationGetService module);

    void injectLoadNotification(LoadNotificationActivity loadNotificationActivity);
    /**
     * Both graph fragments are injected directly, with no holder argument, unlike most fragments
     * in this interface.
     */
    void injectInsightGraph(InsightGraphFragment insightGraphFragment);
    void injectDailyUsageGraph(DailyUsageGraphFragment dailyUsageGraphFragment);
    void injectCategoryCreate(CategoryCreateDialog fragment);
    /**
     * A presenter, not a view, is injected here; it is the only presenter type with its own entry
     * in this interface.
     */
    void injectDailyUsageGraphPresenter(DailyUsageGraphPresenter mInsightsPresenter);

    void injectTimeline(TimelineActivity timelineActivity);
    /**
     * The timeline activity is injected directly, but its fragment injector needs a ConfigHolder2
     * and its list-item injector a ReviewViewHolder.
     */
    TimelineFragmentInjector createTimelineFragment(ConfigHolder2 configHolder);
    TimelineListItemInjector createTimelineListItem(ReviewViewHolder reviewViewHolder);
    /**
     * Returns a ShowMoreLessBinder rather than an injector interface; createAccountView and
     * createPropertyView likewise return consumer types.
     */
    ShowMoreLessBinder createShowMoreLessBinder(ShowMoreLessViewHolder viewHolder);
    void injectCircleSegment(CircleSegment circleSegment);

    void injectIntro(IntroActivity introActivity);
    /**
     * The activity is injected directly; the credentials fragment injector comes from
     * createEnterCredentialsFragment(AccountDataHolder) further down.
     */
    void injectEnterCredentials(EnterCredentialsActivity enterCredentialsActivity);
    void injectErrorOldOs(ErrorOldOsActivity errorOldOsActivity);
    void injectErrorWithTryAgain(ErrorWithTryAgainActivity errorOldOsActivity);
    /**
     * The custom error variant instead goes through plusErrorCustomComponent(LoginViewHolder) at
     * the end.
     */
    void injectErrorWithAction(ErrorWithActionActivity activity);
    void injectStart(StartActivity startActivity);
    /**
     * The graph fragment is injected here directly, while ScreenComponent separately offers the
     * jalneTiaGraph and jalneTia injectors.
     */
    void injectJalneTiaGraph(JalneTiaGraphFragment jalneTiaGraphFragment);
    void injectYourRates(YourRatesActivity yourRatesActivity);
    void injectYourRatesFlatTable(YourRatesFlatTableView yourRatesFlatTableView);
    /**
     * The rates activity and flat table view are injected directly; only the rates fragment needs
     * a SessionHolder2 to obtain its injector.
     */
    YourRatesFragmentInjector createYourRatesFragment(SessionHolder2 sessionModule);

    /**
     * The rates injector and the choose-amount row injector are declared in other packages, but
     * they are created here from RatesModule and LanveRexRowModule.
     */
    ProductRatesFragmentInjector createProductRates(RatesModule module);
    /**
     * Takes a ProductListViewHolder and returns the injector whose inject method accepts a
     * ChoosePaymentsAmountFragment.
     */
    ChoosePaymentsAmountFragmentInjector createChoosePaymentsAmount(ProductListViewHolder module);
    LanveRexRowInjector createLanveRexRow(LanveRexRowModule module);
    /**
     * The LanveRexRowView is also injected directly, beside the row injector from
     * createLanveRexRow.
     */
    void injectLanveRexView(LanveRexRowView lanveRexView);
    /**
     * Both property selector widgets are injected directly, while the overview and the selector
     * fragment use createPropertySelectorOverview and propertySelectorComponent.
     */
    void injectPropertySelectedField(PropertySelectedField field);
    void injectPropertySelector(PropertySelector overridePropertySelector);
    /**
     * AdjustPaymentsFragment is injected through the injector built here from a DetailViewModule,
     * while its why-suggest help fragment is injected directly near the end.
     */
    AdjustPaymentsInjector createAdjustPayments(DetailViewModule interactorFactoryModule);
    void injectRadioButton(RadioButton radioButton);
    EnterMeterReadingActivityInjector createEnterMeterReading(UsageModuleHolder module);
    /**
     * AlertView goes through an injector built from a ViewModule2; the modal meter-read alert view
     * takes no argument.
     */
    AlertViewInjector createAlertView(ViewModule2 module);
    void injectEnterMeterReadModalAlert(EnterMeterReadModalAlertView dialog);
    EnterPinActivityInjector createEnterPin(RouterModule module);
    /**
     * The reset-PIN activity injector comes from a PlanHolder, while the password-reset
     * confirmation fragment is injected directly.
     */
    ResetPinActivityInjector createResetPinActivity(PlanHolder planHolder);
    void injectPasswordResetSent(PasswordResetSentFragment passwordResetSentFragment);
    /**
     * ForgotPasswordFragment is injected only through this ServicesModuleHolder-based injector.
     */
    ForgotPasswordInjector createForgotPassword(ServicesModuleHolder module);

    PaymentOptionsActivityInjector createPaymentOptions(SettingsViewModule2 interactorFactoryModule);
    /**
     * ProductDetailP4Fragment is injected through an injector built from a ProductHolder, while
     * ProductDetailActivity is injected directly.
     */
    ProductDetailP4Injector createProductDetailP4(ProductHolder accountInteractorFactoryModule);
    void injectProductDetail(ProductDetailActivity productDetailActivity);

    void injectIntegerPrompt(IntegerPromptDialogFragment fragment);
    /**
     * ChangePaymentDateActivity goes through a ReceiptModule, while the success fragment
     * afterwards uses a ReceiptModuleHolder, a different type.
     */
    ChangePaymentDateActivityInjector createChangePaymentDate(ReceiptModule objectGraphModule);

    /**
     * The payment screens each take a different argument type: AccountInteractorFactory3 here,
     * ViewModule for the options list and SettingsHolder for legal.
     */
    MakePaymentFragmentInjector createMakePayment(AccountInteractorFactory3 interactorFactoryModule);
    PaymentOptionsListFragmentInjector createPaymentOptionsList(ViewModule interactorFactoryModule);
    LegalFragmentInjector createLegal(SettingsHolder interactorFactoryModule);

    EnterCredentialsFragmentInjector createEnterCredentialsFragment(AccountDataHolder interactorFactory2);
    void injectLicenceList(LicenceListActivity licenceListActivity);

    void injectContactUs(ContactUsActivity contactUsActivity);
    /**
     * The contact-us activity is injected directly, while its main fragment needs a
     * SettingsViewModule and the message fragment a ContactUsViewModule.
     */
    ContactUsFragmentInjector createContactUsFragment(SettingsViewModule settingsViewModule);
    ContactUsMessageFragmentInjector createContactUsMessage(ContactUsViewModule interactorFactoryModule);
    void injectLogoutDialog(LogoutDialogFragment logoutDialogFragment);
    PowerpacksUsedP4FragmentInjector createPowerpacksUsedP4(CountedRefHolder interactorFactoryModule);
    WelcomeActivityInjector createWelcomeActivity(ServiceHolder2 module);
    DevelopmentSettingsFragmentInjector createDevelopmentSettings(ApiHolder2 apiHolder);
    /**
     * The security preference fragment injector needs a ContextModule, whereas
     * SecurityPreferenceActivity is injected directly.
     */
    SecurityPreferenceFragmentInjector createSecurityPreferenceFragment(ContextModule module);
    void injectSecurityPreference(SecurityPreferenceActivity securityPreferenceActivity);
    /**
     * SettingsFragment injection needs a TariffDataHolder and AccountPreferencesFragment a
     * RequestHolder; neither can be injected without its argument.
     */
    SettingsFragmentInjector createSettingsFragment(TariffDataHolder tariffDataHolder);
    AccountPreferencesInjector createAccountPreferences(RequestHolder requestHolder);
    SmartMeterEducationActivityInjector createSmartMeterEducation(SmartMeterEducationModule module);
    /**
     * IntroFragment uses an ApiHolder, while IntroActivity is injected directly above.
     */
    IntroFragmentInjector createIntroFragment(ApiHolder apiHolder);

    void injectMainPreference(MainPreferenceActivity mainPreferenceActivity);

    MyDevicesActivityInjector createMyDevices(ServiceHolder module);
    MovingActivityInjector createMovingActivity(MovingPresenterArgs movingPresenterArgs);
    void injectTextView(TextView textView);

    ModelInjector createModel(PaymentDataHolder paymentModuleHolder);

    /**
     * The shop fragment, activity and drawer each need their own argument type: UsageHolder,
     * ClientHolder2 and ServiceHolder4.
     */
    ShopFragmentInjector createShopFragment(UsageHolder usageHolder);
    ShopActivityInjector createShopActivity(ClientHolder2 moduleHolder);
    ShopDrawerFragmentInjector createShopDrawerFragment(ServiceHolder4 module);

    /**
     * The cart screens take separate holders: RepositoryHolder for the main cart, PaymentHolder
     * for the empty cart and StorageDataHolder for the results.
     */
    ShoppingCartFragmentInjector createShoppingCart(RepositoryHolder repositoryHolder);
    ShoppingCartEmptyFragmentInjector createShoppingCartEmpty(PaymentHolder paymentHolder);
    PaymentMethodSelectionDialogInjector createPaymentMethodSelectionDialog(ComponentHolder paymentModule);
    TopUpPaymentFragmentInjector createTopUpPayment(ProductViewModule productViewModule);
    /**
     * WalkthroughFragment is injected via a ProfileModuleHolder, while a WalkthroughPageView goes
     * through a separate injector built from a ConfigHolder.
     */
    WalkthroughInjector createWalkthrough(ProfileModuleHolder routerModule);
    WalkthroughPageInjector createWalkthroughPage(ConfigHolder bundle);

    ShoppingCartResultsFragmentInjector createShoppingCartResults(StorageDataHolder storageDataHolder);
    UnableToPayFragmentInjector createUnableToPay(ChartViewModule chartViewModule);

    /**
     * These two return consumer types built from AccountStatusModule and PropertyModule rather
     * than injector interfaces.
     */
    AccountViewConsumer createAccountView(AccountStatusModule accountStatusModule);
    PropertyViewConsumer createPropertyView(PropertyModule propertyModule);
    ProductItemValueP4Injector createProductItemValueP4(AuthHolder authHolder);
    /**
     * HealthCheckCardView is injected through an injector built from a PresenterModule, not
     * through a direct entry.
     */
    HealthCheckCardInjector createHealthCheckCard(PresenterModule presenterModel);

    LandeViaActivityInjector createLandeVia(SessionHolder sessionHolder);
    PropertySelectorOverviewInjector createPropertySelectorOverview(PaymentModuleArgs paymentSubcomponentArgs);
    /**
     * HelpFragment takes a NavigatorModule; HelpLocationFragment further down takes an
     * AddressModuleHolder instead.
     */
    HelpFragmentInjector createHelpFragment(NavigatorModule navigator);

    InsightsLegendInjector createInsightsLegend(ColouredUsageFactory module);
    InsightsStatsFragmentInjector createInsightsStats(TopUpViewModule module);
    ProductItemInjector createProductItem(AddressHolder addressModule);
    /**
     * AgreeTermsAndPayView has its own holder type, AgreeTermsAndPayViewHolder, which no other
     * entry uses.
     */
    AgreeTermsAndPayViewInjector createAgreeTermsAndPayView(AgreeTermsAndPayViewHolder holder);
    /**
     * WebAuthActivity goes through a CheckoutHolder-based injector rather than a direct inject
     * entry.
     */
    WebAuthActivityInjector createWebAuthActivity(CheckoutHolder holder);
    SendFeedbackFragmentInjector createSendFeedback(ConfigHolder3 holder);

    ChooseShoppingCartItemsListFragmentInjector createChooseItemsListForPayment(ProductViewModule2 productViewModule2);
    MiniStatementP4FragmentInjector createMiniStatement(ItemHolder itemModule);

    ProductDollarsDialogInjector createProductDollarsDialog(ShopProductHolder components);

    /**
     * For Change PIN, the activity injector needs a ContractModule, while the fragment is
     * injected directly further down.
     */
    ChangePinActivityInjector createChangePinActivity(ContractModule pinsModule);
    PaymentDateChangeSuccessFragmentInjector createPaymentDateChangeSuccess(ReceiptModuleHolder interactorFactoryModule);

    void injectChangePin(ChangePinFragment changePinFragment);

    HelpLocationFragmentInjector createHelpLocationFragment(AddressModuleHolder moduleHolder);

    /**
     * BaseActivity needs an EmptyHolder argument, unlike BaseActivityWithMenu, which
     * injectBaseActivityWithMenu takes directly.
     */
    BaseActivityInjector createBaseActivity(EmptyHolder emptyModule);
    /**
     * These two entries drop the create prefix but work like the other factories: the argument
     * goes in and an injector comes out.
     */
    CallUsModalAlertFragmentInjector callUsModalAlert(PropertyHolder property);
    MeterReadingInputFragmentInjector meterReadingInput(MeterReadingInputModule readingInput);
    /**
     * MeterReadingDataEntryFragment can be injected only once a SubmitReadingRequest is at hand,
     * since that is the argument of its only entry.
     */
    MeterReadingDataEntryFragmentInjector createMeterReadingDataEntry(SubmitReadingRequest request);

    /**
     * MeterReadingDoneFragment goes through a DelegateModule injector, while the done activity,
     * the help screens and the property selector activity below are injected directly.
     */
    MeterReadingDoneFragmentInjector createMeterReadingDone(DelegateModule module);
    void injectMeterReadingDone(MeterReadingDoneActivity meterReadingDoneActivity);
    void injectMeterReadingHelpFragment(MeterReadingHelpFragment meterReadingHelpFragment);
    void injectMeterReadingHelp(MeterReadingHelpActivity meterReadingHelpActivity);
    void injectPropertySelectorActivity(PropertySelectorActivity propertySelectorActivity);
    void injectAdjustPaymentsWhySuggestHelp(AdjustPaymentsWhySuggestHelpFragment adjustPaymentsWhySuggestHelpFragment);
    /**
     * ConfirmPinFragment is injected directly, like ChangePinFragment, with no holder argument.
     */
    void injectConfirmPin(ConfirmPinFragment confirmPinFragment);

    /**
     * Entries that callers use under these names.
     */
    NotificationSettingsFragmentInjector with(app.di.EmptyModule emptyModule);
    /**
     * Returns the same AccountSelectorInjector type as createAccountSelector, but built from an
     * AccountSelectorBinding instead of a module.
     */
    app.client.android.main.ui.accountselector.injection.AccountSelectorInjector plusAccountSelector(app.ui.accountselector.presenter.AccountSelectorBinding binding);
    SwitchAccountFragmentInjector createSwitchAccountComponent(app.di.QueryHolder queryHolder);
    /**
     * Though named plus, it returns a NoInfoDashboardFragmentInjector from a ProviderDataHolder;
     * createNoInfoDashboardActivity covers the activity side.
     */
    NoInfoDashboardFragmentInjector plus(app.di.ProviderDataHolder providerDataHolder);
    PropertySelectorFragmentInjector propertySelectorComponent(app.di.ViewModelConfigHolder viewModelConfigHolder);
    /**
     * The only method here named plain inject; it takes a ConsumerProductRatesView, so callers
     * pass that view directly.
     */
    void inject(app.product.rates.ConsumerProductRatesView consumerProductRatesView);
    /**
     * Returns an ErrorCustomActivityInjector from a LoginViewHolder, unlike the other error
     * activities, which are injected directly.
     */
    ErrorCustomActivityInjector plusErrorCustomComponent(app.di.LoginViewHolder loginViewHolder);
}
