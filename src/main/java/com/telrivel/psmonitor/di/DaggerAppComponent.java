// Written by hand in the style of the components Dagger generates (no annotation processor runs in this build): the
// committed *_Factory and *_MembersInjector classes where they exist, else SwitchingProviders calling the modules.
package com.telrivel.psmonitor.di;

import android.app.DownloadManager;
import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telrivel.common.db.UserDao;
import com.telrivel.common.di.avatar.AvatarComponent;
import com.telrivel.common.di.avatar.AvatarModule;
import com.telrivel.common.di.changepassword.ChangePasswordComponent;
import com.telrivel.common.di.changepassword.ChangePasswordModule;
import com.telrivel.common.di.choosetutorial.ChooseTutorialComponent;
import com.telrivel.common.di.choosetutorial.ChooseTutorialModule;
import com.telrivel.common.di.community.CommunityComponent;
import com.telrivel.common.di.community.CommunityModule;
import com.telrivel.common.di.conversation.ConversationComponent;
import com.telrivel.common.di.conversation.ConversationModule;
import com.telrivel.common.di.doctor.DoctorComponent;
import com.telrivel.common.di.doctor.DoctorModule;
import com.telrivel.common.di.doctormessage.DoctorMessageComponent;
import com.telrivel.common.di.doctormessage.DoctorMessageModule;
import com.telrivel.common.di.feedback.FeedbackComponent;
import com.telrivel.common.di.feedback.FeedbackModule;
import com.telrivel.common.di.inspiration.InspirationComponent;
import com.telrivel.common.di.inspiration.InspirationMessagesComponent;
import com.telrivel.common.di.inspiration.InspirationMessagesModule;
import com.telrivel.common.di.inspiration.InspirationModule;
import com.telrivel.common.di.invitedoctor.InviteDoctorComponent;
import com.telrivel.common.di.invitedoctor.InviteDoctorModule;
import com.telrivel.common.di.login.LoginComponent;
import com.telrivel.common.di.login.LoginModule;
import com.telrivel.common.di.main.MainComponent;
import com.telrivel.common.di.main.MainModule;
import com.telrivel.common.di.medications.MedicationsComponent;
import com.telrivel.common.di.medications.MedicationsModule;
import com.telrivel.common.di.news.NewsComponent;
import com.telrivel.common.di.news.NewsModule;
import com.telrivel.common.di.noteedit.NoteEditComponent;
import com.telrivel.common.di.noteedit.NoteEditModule;
import com.telrivel.common.di.notespart.NotesPartComponent;
import com.telrivel.common.di.notespart.NotesPartModule;
import com.telrivel.common.di.postconversation.PostConversationComponent;
import com.telrivel.common.di.postconversation.PostConversationModule;
import com.telrivel.common.di.profile.ProfileComponent;
import com.telrivel.common.di.profile.ProfileModule;
import com.telrivel.common.di.profileconversation.ProfileConversationComponent;
import com.telrivel.common.di.profileconversation.ProfileConversationModule;
import com.telrivel.common.di.registration.RegistrationComponent;
import com.telrivel.common.di.registration.RegistrationModule;
import com.telrivel.common.di.reply.ReplyComponent;
import com.telrivel.common.di.reply.ReplyModule;
import com.telrivel.common.di.reportpost.ReportPostComponent;
import com.telrivel.common.di.reportpost.ReportPostModule;
import com.telrivel.common.di.resetpassword.ResetPasswordComponent;
import com.telrivel.common.di.resetpassword.ResetPasswordModule;
import com.telrivel.common.di.restorepassword.RestorePasswordComponent;
import com.telrivel.common.di.restorepassword.RestorePasswordModule;
import com.telrivel.common.di.searchdoctor.SearchDoctorComponent;
import com.telrivel.common.di.searchdoctor.SearchDoctorModule;
import com.telrivel.common.di.splash.SplashComponent;
import com.telrivel.common.di.splash.SplashModule;
import com.telrivel.common.di.survey.SurveyComponent;
import com.telrivel.common.di.survey.SurveyModule;
import com.telrivel.common.di.terms.TermsComponent;
import com.telrivel.common.di.terms.TermsModule;
import com.telrivel.common.di.tutorial.TutorialComponent;
import com.telrivel.common.di.tutorial.TutorialModule;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.ui.avatar.AvatarsFragmentAbs;
import com.telrivel.common.ui.avatar.AvatarsPresenter;
import com.telrivel.common.ui.changepassword.ChangePasswordFragmentAbs;
import com.telrivel.common.ui.changepassword.ChangePasswordPresenter;
import com.telrivel.common.ui.choosetutorial.ChooseTutorialFragmentAbs;
import com.telrivel.common.ui.community.CommunityFragmentAbs;
import com.telrivel.common.ui.community.CommunityPresenter;
import com.telrivel.common.ui.conversation.ConversationFragmentAbs;
import com.telrivel.common.ui.conversation.ConversationPresenter;
import com.telrivel.common.ui.createmedication.CreateMedicationFragmentAbs;
import com.telrivel.common.ui.createmedication.CreateMedicationPresenter;
import com.telrivel.common.ui.doctor.DoctorFragmentAbs;
import com.telrivel.common.ui.doctor.DoctorPresenter;
import com.telrivel.common.ui.doctormessage.DoctorMessageFragmentAbs;
import com.telrivel.common.ui.doctormessage.DoctorMessagePresenter;
import com.telrivel.common.ui.editprofile.EditProfileFragmentAbs;
import com.telrivel.common.ui.editprofile.EditProfilePresenter;
import com.telrivel.common.ui.editprofile.EditProfilePresenter_Factory;
import com.telrivel.common.ui.entermedications.EnterMedicationsFragmentAbs;
import com.telrivel.common.ui.entermedications.EnterMedicationsPresenter;
import com.telrivel.common.ui.favoritenews.FavoriteNewsFragmentAbs;
import com.telrivel.common.ui.home.HomeFragmentAbs;
import com.telrivel.common.ui.home.HomePresenterCommon;
import com.telrivel.common.ui.insights.InsightsNewFragmentAbs_MembersInjector;
import com.telrivel.common.ui.insights.InsightsPresenterAbs;
import com.telrivel.common.ui.inspiration.InspirationMessagesFragmentAbs;
import com.telrivel.common.ui.inspiration.InspirationMessagesPresenter;
import com.telrivel.common.ui.intivedoctor.InviteDoctorFragmentAbs;
import com.telrivel.common.ui.intivedoctor.InviteDoctorPresenter;
import com.telrivel.common.ui.login.LoginFragmentAbs;
import com.telrivel.common.ui.login.LoginPresenter;
import com.telrivel.common.ui.medications.MedicationsListFragmentAbs;
import com.telrivel.common.ui.medications.MedicationsPresenter;
import com.telrivel.common.ui.mood.MoodFragmentAbs;
import com.telrivel.common.ui.mood.MoodPresenterCommon;
import com.telrivel.common.ui.news.NewsFragmentAbs;
import com.telrivel.common.ui.news.NewsPresenter;
import com.telrivel.common.ui.noteedit.NoteEditFragmentAbs;
import com.telrivel.common.ui.noteedit.NoteEditPresenter;
import com.telrivel.common.ui.notespart.NotesPartFragmentAbs;
import com.telrivel.common.ui.notespart.NotesPartPresenter;
import com.telrivel.common.ui.postconversation.PostConversationFragmentAbs;
import com.telrivel.common.ui.postconversation.PostConversationPresenter;
import com.telrivel.common.ui.profile.ProfileFragmentAbs;
import com.telrivel.common.ui.profile.ProfilePresenter;
import com.telrivel.common.ui.profileconversation.ProfileConversationFragmentAbs;
import com.telrivel.common.ui.profileconversation.ProfileConversationPresenter;
import com.telrivel.common.ui.registration.RegistrationFragmentAbs;
import com.telrivel.common.ui.registration.RegistrationPresenter;
import com.telrivel.common.ui.reply.ReplyFragmentAbs;
import com.telrivel.common.ui.reply.ReplyPresenter;
import com.telrivel.common.ui.reportpost.ReportPostFragmentAbs;
import com.telrivel.common.ui.reportpost.ReportPostPresenter;
import com.telrivel.common.ui.resetpassword.ResetPasswordFragmentAbs;
import com.telrivel.common.ui.resetpassword.ResetPasswordPresenter;
import com.telrivel.common.ui.restorepassword.RestorePasswordFragmentAbs;
import com.telrivel.common.ui.restorepassword.RestorePasswordPresenter;
import com.telrivel.common.ui.searchdoctor.SearchDoctorFragmentAbs;
import com.telrivel.common.ui.searchdoctor.SearchDoctorPresenter;
import com.telrivel.common.ui.splash.SplashActivityAbs;
import com.telrivel.common.ui.survey.SurveyFragmentAbs;
import com.telrivel.common.ui.survey.SurveyPresenter;
import com.telrivel.common.ui.terms.TermsFragmentAbs;
import com.telrivel.common.ui.tutorial.TutorialFragmentAbs;
import com.telrivel.common.ui.weather.WeatherFragmentAbs;
import com.telrivel.common.ui.weather.WeatherPresenter;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.RxBus;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsComponent;
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsModule;
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsModule_ProvidesAbilityToFunctionsPresenterFactory;
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsModule_ProvidesDarkSkyApiFactory;
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsModule_ProvidesLocationProviderFactory;
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsModule_ProvidesRxPermissionUtilsFactory;
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsModule_ProvidesUserDaoFactory;
import com.telrivel.psmonitor.di.createmedicaiton.CreateMedicationComponent;
import com.telrivel.psmonitor.di.createmedicaiton.CreateMedicationModule;
import com.telrivel.psmonitor.di.createmedicaiton.CreateMedicationModule_ProvidesCreateMedicationPresenterFactory;
import com.telrivel.psmonitor.di.createmedicaiton.CreateMedicationModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.entertreatments.EnterTreatmentsComponent;
import com.telrivel.psmonitor.di.entertreatments.EnterTreatmentsModule;
import com.telrivel.psmonitor.di.entertreatments.EnterTreatmentsModule_ProvidesEnterMedicationsPresenterFactory;
import com.telrivel.psmonitor.di.footjoints.FootJointsComponent;
import com.telrivel.psmonitor.di.footjoints.FootJointsModule;
import com.telrivel.psmonitor.di.footjoints.FootJointsModule_ProvidesFootJointsPresenterFactory;
import com.telrivel.psmonitor.di.handjoints.HandJointsComponent;
import com.telrivel.psmonitor.di.handjoints.HandJointsModule;
import com.telrivel.psmonitor.di.handjoints.HandJointsModule_ProvidesHandJointsPresenterFactory;
import com.telrivel.psmonitor.di.home.HomeComponent;
import com.telrivel.psmonitor.di.home.HomeModule;
import com.telrivel.psmonitor.di.home.HomeModule_ProvidesDarkSkyApiFactory;
import com.telrivel.psmonitor.di.home.HomeModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.home.HomeModule_ProvidesHomePresenterFactory;
import com.telrivel.psmonitor.di.home.HomeModule_ProvidesLocationProviderFactory;
import com.telrivel.psmonitor.di.home.HomeModule_ProvidesRxPermissionUtilsFactory;
import com.telrivel.psmonitor.di.insights.InsightsComponent;
import com.telrivel.psmonitor.di.insights.InsightsModule;
import com.telrivel.psmonitor.di.insights.InsightsModule_ProvidesPresenterFactory;
import com.telrivel.psmonitor.di.jointtrouble.JointTroubleComponent;
import com.telrivel.psmonitor.di.jointtrouble.JointTroubleModule;
import com.telrivel.psmonitor.di.jointtrouble.JointTroubleModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.jointtrouble.JointTroubleModule_ProvidesJointTroublePresenterFactory;
import com.telrivel.psmonitor.di.mood.MoodComponent;
import com.telrivel.psmonitor.di.mood.MoodModule;
import com.telrivel.psmonitor.di.mood.MoodModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.mood.MoodModule_ProvidesMoodPresenterFactory;
import com.telrivel.psmonitor.di.rashdetails.RashDetailsComponent;
import com.telrivel.psmonitor.di.rashdetails.RashDetailsModule;
import com.telrivel.psmonitor.di.rashdetails.RashDetailsModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.rashdetails.RashDetailsModule_ProvidesRashDetailsPresenterFactory;
import com.telrivel.psmonitor.di.rashdetails.RashDetailsModule_ProvidesRxPermissionUtilsFactory;
import com.telrivel.psmonitor.di.rashes.RashesComponent;
import com.telrivel.psmonitor.di.rashes.RashesModule;
import com.telrivel.psmonitor.di.rashes.RashesModule_ProvidesDarkSkyApiFactory;
import com.telrivel.psmonitor.di.rashes.RashesModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.rashes.RashesModule_ProvidesLocationProviderFactory;
import com.telrivel.psmonitor.di.rashes.RashesModule_ProvidesRashesPresenterFactory;
import com.telrivel.psmonitor.di.rashes.RashesModule_ProvidesRxPermissionUtilsFactory;
import com.telrivel.psmonitor.di.rashes.RashesModule_ProvidesUserDaoFactory;
import com.telrivel.psmonitor.di.reports.ReportsComponent;
import com.telrivel.psmonitor.di.reports.ReportsModule;
import com.telrivel.psmonitor.di.reports.ReportsModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.reports.ReportsModule_ProvidesReportsPresenterFactory;
import com.telrivel.psmonitor.di.reports.ReportsModule_ProvidesUserDaoFactory;
import com.telrivel.psmonitor.di.sharereport.ShareReportComponent;
import com.telrivel.psmonitor.di.sharereport.ShareReportModule;
import com.telrivel.psmonitor.di.sharereport.ShareReportModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.sharereport.ShareReportModule_ProvidesDownloadManagerFactory;
import com.telrivel.psmonitor.di.sharereport.ShareReportModule_ProvidesRxPermissionFactory;
import com.telrivel.psmonitor.di.sharereport.ShareReportModule_ProvidesRxPermissionUtilsFactory;
import com.telrivel.psmonitor.di.sharereport.ShareReportModule_ProvidesShareReportsPresenterFactory;
import com.telrivel.psmonitor.di.symptomforday.SymptomForDayComponent;
import com.telrivel.psmonitor.di.symptomforday.SymptomForDayModule;
import com.telrivel.psmonitor.di.symptomforday.SymptomForDayModule_ProvidesSymptomForDayPresenterFactory;
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerComponent;
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerModule;
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerModule_ProvidesUpdateTrackerPresenterFactory;
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerModule_ProvidesDarkSkyApiFactory;
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerModule_ProvidesLocationProviderFactory;
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerModule_ProvidesRxPermissionUtilsFactory;
import com.telrivel.psmonitor.di.weather.WeatherComponent;
import com.telrivel.psmonitor.di.weather.WeatherModule;
import com.telrivel.psmonitor.di.weather.WeatherModule_ProvidesDialogManagerFactory;
import com.telrivel.psmonitor.di.weather.WeatherModule_ProvidesWeatherPresenterFactory;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.service.PMFirebaseMessagingService;
import com.telrivel.psmonitor.service.PMFirebaseMessagingService_MembersInjector;
import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsFragment;
import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsFragment_MembersInjector;
import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsPresenter;
import com.telrivel.psmonitor.ui.footjoints.FootJointsFragment;
import com.telrivel.psmonitor.ui.footjoints.FootJointsPresenter;
import com.telrivel.psmonitor.ui.handjoints.HandJointsFragment;
import com.telrivel.psmonitor.ui.handjoints.HandJointsPresenter;
import com.telrivel.psmonitor.ui.insights.InsightsFragment;
import com.telrivel.psmonitor.ui.jointtrouble.JointTroubleFragment;
import com.telrivel.psmonitor.ui.jointtrouble.JointTroubleFragment_MembersInjector;
import com.telrivel.psmonitor.ui.jointtrouble.JointTroublePresenter;
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsFragment;
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsFragment_MembersInjector;
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsPresenter;
import com.telrivel.psmonitor.ui.rashes.RashesFragment;
import com.telrivel.psmonitor.ui.rashes.RashesFragment_MembersInjector;
import com.telrivel.psmonitor.ui.rashes.RashesPresenter;
import com.telrivel.psmonitor.ui.reports.ReportsFragment;
import com.telrivel.psmonitor.ui.reports.ReportsFragment_MembersInjector;
import com.telrivel.psmonitor.ui.reports.ReportsPresenter;
import com.telrivel.psmonitor.ui.sharereport.ShareReportFragment;
import com.telrivel.psmonitor.ui.sharereport.ShareReportFragment_MembersInjector;
import com.telrivel.psmonitor.ui.sharereport.ShareReportPresenter;
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayFragment;
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayFragment_MembersInjector;
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayPresenter;
import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerFragment;
import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerFragment_MembersInjector;
import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.objectbox.BoxStore;
import javax.inject.Provider;

/**
 * Root object graph for the app. Each app-wide dependency lives in one cached provider field; the
 * interface getters read those fields, and each plus(...) call builds a new screen-level
 * subcomponent that reads the same fields through the appComponent reference. Instances come only
 * from builder().appModule(...).build(). The private constructor runs initialize before any getter
 * can be reached, so the provider fields are never null once a caller holds an instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to every subcomponent constructor, so the nested classes can read the
   * private provider fields below. It is a field initializer, so it is already set before the
   * constructor body and before any plus call.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * App-scoped providers. Each is wrapped in DoubleCheck in initialize, so its value is created on
   * the first get() and the same instance is then returned to every caller: this component's
   * getters and every subcomponent it builds. A second DaggerAppComponent has its own separate
   * caches.
   */
  private Provider<Context> providesContextProvider;
  /**
   * Input to both API client factories and read directly by many subcomponents, so initialize
   * assigns it before the clients that take it.
   */
  private Provider<SharedPrefersUtils> providesSharedPreferencesProvider;
  /**
   * Network client shared by most of the screen presenters below. Every subcomponent reaches this
   * one cached instance rather than building its own.
   */
  private Provider<CommonApi> providesCommonApiClientProvider;
  /**
   * Second API client, built from the same module and preferences provider as the common client.
   * The screen graphs below whose presenters need it read it from here, so they share one
   * instance.
   */
  private Provider<PmApi> providesRmApiClientProvider;
  /**
   * Object database handle, built from the cached context. Every UserDao binding below receives it
   * together with the preferences, so all UserDao instances, across all subcomponents, sit over
   * this one store.
   */
  private Provider<BoxStore> providesBoxStoreProvider;
  /**
   * Event bus. Apart from the rxBus() getter, the messaging-service injection is its only reader
   * in this class.
   */
  private Provider<RxBus> providesRxBusProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module
   * before this runs.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  /**
   * Start of the only construction path: set the module with appModule(...), then call build().
   * Skipping appModule makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory call receives the provider fields as they are at that moment,
   * so context and preferences must be assigned before the API clients and the database that take
   * them. Moving a dependent line above its input would pass null into that factory.
   */
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck calls the wrapped factory only on the first get(), under a lock, and returns the
    // cached result on every later call. The same wrapping on each line here is what makes these
    // singletons for the lifetime of this component.
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
    // Needs only the module, yet must precede both API clients and every subcomponent binding that
    // reads preferences.
    this.providesSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvidesSharedPreferencesFactory.create(appModuleParam));
    // Takes the cached preferences provider assigned just above, so the two lines cannot be
    // swapped.
    this.providesCommonApiClientProvider = DoubleCheck.provider(AppModule_ProvidesCommonApiClientFactory.create(appModuleParam, providesSharedPreferencesProvider));
    // Same inputs as the common client: the module and the one cached preferences provider. The
    // two clients therefore share a preferences instance.
    this.providesRmApiClientProvider = DoubleCheck.provider(AppModule_ProvidesRmApiClientFactory.create(appModuleParam, providesSharedPreferencesProvider));
    // The database factory is given the cached context provider, so the context line has to come
    // first.
    this.providesBoxStoreProvider = DoubleCheck.provider(AppModule_ProvidesBoxStoreFactory.create(appModuleParam, providesContextProvider));
    // Needs only the module, and nothing else in initialize reads this field, so its position
    // among these lines does not matter.
    this.providesRxBusProvider = DoubleCheck.provider(AppModule_ProvidesRxBusFactory.create(appModuleParam));
  }

  /**
   * The getters below read the cached providers. Repeated calls return the same instance, and the
   * first call to any getter is what creates that object.
   */
  @Override
  public BoxStore boxStore() {
    // The first call creates the store through its factory. Later calls, and every UserDao binding
    // in the subcomponents, get that same store.
    return providesBoxStoreProvider.get();
  }

  /**
   * Returns the one common client shared with every subcomponent presenter that takes it.
   */
  @Override
  public CommonApi api() {
    return providesCommonApiClientProvider.get();
  }

  /**
   * Returns the cached second client. Its first creation, here or through a subcomponent, reads
   * the shared preferences.
   */
  @Override
  public PmApi rmApi() {
    return providesRmApiClientProvider.get();
  }

  /**
   * Same bus instance that injectPMFirebaseMessagingService puts into the service.
   */
  @Override
  public RxBus rxBus() {
    return providesRxBusProvider.get();
  }

  /**
   * Same preferences instance the API clients, UserDao bindings and fragments receive.
   */
  @Override
  public SharedPrefersUtils prefs() {
    return providesSharedPreferencesProvider.get();
  }

  /**
   * Cached context from the module, also the input to the database binding.
   */
  @Override
  public Context context() {
    return providesContextProvider.get();
  }

  /**
   * Each plus call returns a brand-new subcomponent and caches nothing here, so two calls give two
   * independent screen graphs. The Tutorial graph binds nothing; only the module check has any
   * effect.
   */
  @Override
  public TutorialComponent plus(TutorialModule tutorialModule) {
    // A null module fails here with NullPointerException before any subcomponent exists. Every
    // plus method below starts with the same check.
    Preconditions.checkNotNull(tutorialModule);
    return new TutorialComponentImpl(appComponent, tutorialModule);
  }

  /**
   * Each Splash subcomponent owns one UserDao cache. Two plus calls therefore yield two UserDao
   * instances over the same app-wide database and preferences.
   */
  @Override
  public SplashComponent plus(SplashModule splashModule) {
    Preconditions.checkNotNull(splashModule);
    return new SplashComponentImpl(appComponent, splashModule);
  }

  /**
   * The ChooseTutorial graph stores neither the module nor the parent, so after the null check
   * this call has no effect beyond allocating it.
   */
  @Override
  public ChooseTutorialComponent plus(ChooseTutorialModule chooseTutorialModule) {
    Preconditions.checkNotNull(chooseTutorialModule);
    return new ChooseTutorialComponentImpl(appComponent, chooseTutorialModule);
  }

  /**
   * A fresh subcomponent means a fresh presenter, UserDao and dialog manager. Keep the returned
   * object for as long as the registration screen should reuse them.
   */
  @Override
  public RegistrationComponent plus(RegistrationModule registrationModule) {
    Preconditions.checkNotNull(registrationModule);
    return new RegistrationComponentImpl(appComponent, registrationModule);
  }

  /**
   * The Terms graph binds nothing, so only the null check on the module matters.
   */
  @Override
  public TermsComponent plus(TermsModule termsModule) {
    Preconditions.checkNotNull(termsModule);
    return new TermsComponentImpl(appComponent, termsModule);
  }

  /**
   * The Main subcomponent declares no members, so this call only checks the module and constructs
   * an empty object.
   */
  @Override
  public MainComponent plus(MainModule mainModule) {
    Preconditions.checkNotNull(mainModule);
    return new MainComponentImpl(appComponent, mainModule);
  }

  /**
   * Each call yields its own cached doctor-message presenter, built over the shared common client.
   */
  @Override
  public DoctorMessageComponent plus(DoctorMessageModule doctorMessageModule) {
    Preconditions.checkNotNull(doctorMessageModule);
    return new DoctorMessageComponentImpl(appComponent, doctorMessageModule);
  }

  /**
   * Each returned subcomponent caches one change-password presenter. A second plus call builds
   * another.
   */
  @Override
  public ChangePasswordComponent plus(ChangePasswordModule changePasswordModule) {
    Preconditions.checkNotNull(changePasswordModule);
    return new ChangePasswordComponentImpl(appComponent, changePasswordModule);
  }

  /**
   * Profile and edit-profile fragments injected from the same returned object share its dialog
   * manager, UserDao and permission helper. Fragments from two separate plus calls do not.
   */
  @Override
  public ProfileComponent plus(ProfileModule profileModule) {
    Preconditions.checkNotNull(profileModule);
    return new ProfileComponentImpl(appComponent, profileModule);
  }

  /**
   * The Feedback graph has no members. The module is checked for null and then ignored.
   */
  @Override
  public FeedbackComponent plus(FeedbackModule feedbackModule) {
    Preconditions.checkNotNull(feedbackModule);
    return new FeedbackComponentImpl(appComponent, feedbackModule);
  }

  /**
   * The returned graph caches a doctor presenter and the dialog manager it was built with.
   */
  @Override
  public DoctorComponent plus(DoctorModule doctorModule) {
    Preconditions.checkNotNull(doctorModule);
    return new DoctorComponentImpl(appComponent, doctorModule);
  }

  /**
   * One cached search-doctor presenter per returned subcomponent.
   */
  @Override
  public SearchDoctorComponent plus(SearchDoctorModule searchDoctorModule) {
    Preconditions.checkNotNull(searchDoctorModule);
    return new SearchDoctorComponentImpl(appComponent, searchDoctorModule);
  }

  /**
   * The returned graph chains dialog manager, permission helper and presenter, each created once
   * for that subcomponent.
   */
  @Override
  public PostConversationComponent plus(PostConversationModule postConversationModule) {
    Preconditions.checkNotNull(postConversationModule);
    return new PostConversationComponentImpl(appComponent, postConversationModule);
  }

  /**
   * One cached conversation presenter per returned subcomponent, over the shared client.
   */
  @Override
  public ConversationComponent plus(ConversationModule conversationModule) {
    Preconditions.checkNotNull(conversationModule);
    return new ConversationComponentImpl(appComponent, conversationModule);
  }

  /**
   * The returned graph owns its own UserDao and presenter. Both reuse the app-wide database,
   * preferences and client.
   */
  @Override
  public ProfileConversationComponent plus(ProfileConversationModule profileConversationModule) {
    Preconditions.checkNotNull(profileConversationModule);
    return new ProfileConversationComponentImpl(appComponent, profileConversationModule);
  }

  /**
   * One cached report-post presenter per returned subcomponent.
   */
  @Override
  public ReportPostComponent plus(ReportPostModule reportPostModule) {
    Preconditions.checkNotNull(reportPostModule);
    return new ReportPostComponentImpl(appComponent, reportPostModule);
  }

  /**
   * One cached invite-doctor presenter per returned subcomponent.
   */
  @Override
  public InviteDoctorComponent plus(InviteDoctorModule inviteDoctorModule) {
    Preconditions.checkNotNull(inviteDoctorModule);
    return new InviteDoctorComponentImpl(appComponent, inviteDoctorModule);
  }

  /**
   * The returned graph caches a UserDao and an avatars presenter built with it.
   */
  @Override
  public AvatarComponent plus(AvatarModule avatarModule) {
    Preconditions.checkNotNull(avatarModule);
    return new AvatarComponentImpl(appComponent, avatarModule);
  }

  /**
   * One cached restore-password presenter per returned subcomponent.
   */
  @Override
  public RestorePasswordComponent plus(RestorePasswordModule restorePasswordModule) {
    Preconditions.checkNotNull(restorePasswordModule);
    return new RestorePasswordComponentImpl(appComponent, restorePasswordModule);
  }

  /**
   * One cached reply presenter per returned subcomponent.
   */
  @Override
  public ReplyComponent plus(ReplyModule replyModule) {
    Preconditions.checkNotNull(replyModule);
    return new ReplyComponentImpl(appComponent, replyModule);
  }

  /**
   * One cached reset-password presenter per returned subcomponent.
   */
  @Override
  public ResetPasswordComponent plus(ResetPasswordModule resetPasswordModule) {
    Preconditions.checkNotNull(resetPasswordModule);
    return new ResetPasswordComponentImpl(appComponent, resetPasswordModule);
  }

  /**
   * One cached community presenter per returned subcomponent.
   */
  @Override
  public CommunityComponent plus(CommunityModule communityModule) {
    Preconditions.checkNotNull(communityModule);
    return new CommunityComponentImpl(appComponent, communityModule);
  }

  /**
   * Inject both news fragments from one returned object if they should share a presenter. Separate
   * plus calls give separate presenters.
   */
  @Override
  public NewsComponent plus(NewsModule newsModule) {
    Preconditions.checkNotNull(newsModule);
    return new NewsComponentImpl(appComponent, newsModule);
  }

  /**
   * The Inspiration graph has no members, so the module is only null-checked.
   */
  @Override
  public InspirationComponent plus(InspirationModule inspirationModule) {
    Preconditions.checkNotNull(inspirationModule);
    return new InspirationComponentImpl(appComponent, inspirationModule);
  }

  /**
   * One cached inspiration-messages presenter per returned subcomponent.
   */
  @Override
  public InspirationMessagesComponent plus(InspirationMessagesModule inspirationMessagesModule) {
    Preconditions.checkNotNull(inspirationMessagesModule);
    return new InspirationMessagesComponentImpl(appComponent, inspirationMessagesModule);
  }

  /**
   * The returned graph caches a UserDao and a login presenter that receives it along with the
   * client and preferences.
   */
  @Override
  public LoginComponent plus(LoginModule loginModule) {
    Preconditions.checkNotNull(loginModule);
    return new LoginComponentImpl(appComponent, loginModule);
  }

  /**
   * The new subcomponent creates its own location client, weather client, dialog manager and
   * permission helper on first use. The database, preferences and both API clients remain the
   * app-wide instances.
   */
  @Override
  public HomeComponent plus(HomeModule homeModule) {
    Preconditions.checkNotNull(homeModule);
    return new HomeComponentImpl(appComponent, homeModule);
  }

  /**
   * The returned graph caches one symptom presenter built from the app-wide context, second
   * client, database and preferences.
   */
  @Override
  public SymptomForDayComponent plus(SymptomForDayModule symptomForDayModule) {
    Preconditions.checkNotNull(symptomForDayModule);
    return new SymptomForDayComponentImpl(appComponent, symptomForDayModule);
  }

  /**
   * The returned graph caches a dialog manager and a mood presenter that uses both API clients.
   */
  @Override
  public MoodComponent plus(MoodModule moodModule) {
    Preconditions.checkNotNull(moodModule);
    return new MoodComponentImpl(appComponent, moodModule);
  }

  /**
   * The returned graph caches its own dialog manager, UserDao and reports presenter.
   */
  @Override
  public ReportsComponent plus(ReportsModule reportsModule) {
    Preconditions.checkNotNull(reportsModule);
    return new ReportsComponentImpl(appComponent, reportsModule);
  }

  /**
   * The returned graph caches a dialog manager and a survey presenter built with it.
   */
  @Override
  public SurveyComponent plus(SurveyModule surveyModule) {
    Preconditions.checkNotNull(surveyModule);
    return new SurveyComponentImpl(appComponent, surveyModule);
  }

  /**
   * One cached insights presenter per returned subcomponent, shared by presenterInsights() and
   * injectFragment.
   */
  @Override
  public InsightsComponent plus(InsightsModule insightsModule) {
    Preconditions.checkNotNull(insightsModule);
    return new InsightsComponentImpl(appComponent, insightsModule);
  }

  /**
   * The returned graph caches a dialog manager and a notes presenter. presenterNotesPart() and
   * inject hand out the same presenter.
   */
  @Override
  public NotesPartComponent plus(NotesPartModule notesPartModule) {
    Preconditions.checkNotNull(notesPartModule);
    return new NotesPartComponentImpl(appComponent, notesPartModule);
  }

  /**
   * One cached note-edit presenter per returned subcomponent.
   */
  @Override
  public NoteEditComponent plus(NoteEditModule noteEditModule) {
    Preconditions.checkNotNull(noteEditModule);
    return new NoteEditComponentImpl(appComponent, noteEditModule);
  }

  /**
   * The returned graph builds its own location, weather, permission, dialog and UserDao objects
   * for the ability presenter.
   */
  @Override
  public AbilityToFunctionsComponent plus(AbilityToFunctionsModule abilityToFunctionsModule) {
    Preconditions.checkNotNull(abilityToFunctionsModule);
    return new AbilityToFunctionsComponentImpl(appComponent, abilityToFunctionsModule);
  }

  /**
   * One cached treatment-entry presenter per returned subcomponent, using both API clients.
   */
  @Override
  public EnterTreatmentsComponent plus(EnterTreatmentsModule enterTreatmentsModule) {
    Preconditions.checkNotNull(enterTreatmentsModule);
    return new EnterTreatmentsComponentImpl(appComponent, enterTreatmentsModule);
  }

  /**
   * The returned graph caches a dialog manager, a permission helper built from it, and the
   * rash-details presenter.
   */
  @Override
  public RashDetailsComponent plus(RashDetailsModule rashDetailsModule) {
    Preconditions.checkNotNull(rashDetailsModule);
    return new RashDetailsComponentImpl(appComponent, rashDetailsModule);
  }

  /**
   * The returned graph builds its own location, weather, permission, dialog and UserDao objects
   * for the rashes presenter.
   */
  @Override
  public RashesComponent plus(RashesModule rashesModule) {
    Preconditions.checkNotNull(rashesModule);
    return new RashesComponentImpl(appComponent, rashesModule);
  }

  /**
   * The returned graph caches a dialog manager and a medications presenter that also reads the
   * database.
   */
  @Override
  public MedicationsComponent plus(MedicationsModule medicationsModule) {
    Preconditions.checkNotNull(medicationsModule);
    return new MedicationsComponentImpl(appComponent, medicationsModule);
  }

  /**
   * The returned graph caches a dialog manager and a create-medication presenter.
   */
  @Override
  public CreateMedicationComponent plus(CreateMedicationModule createMedicationModule) {
    Preconditions.checkNotNull(createMedicationModule);
    return new CreateMedicationComponentImpl(appComponent, createMedicationModule);
  }

  /**
   * The returned graph builds its own location, weather, permission and dialog objects for the
   * tracker presenter.
   */
  @Override
  public UpdateTrackerComponent plus(UpdateTrackerModule updateTrackerModule) {
    Preconditions.checkNotNull(updateTrackerModule);
    return new UpdateTrackerComponentImpl(appComponent, updateTrackerModule);
  }

  /**
   * The returned graph caches a dialog manager and a weather presenter over the common client.
   */
  @Override
  public WeatherComponent plus(WeatherModule weatherModule) {
    Preconditions.checkNotNull(weatherModule);
    return new WeatherComponentImpl(appComponent, weatherModule);
  }

  /**
   * The returned graph caches a dialog manager and a joint-trouble presenter over the second
   * client.
   */
  @Override
  public JointTroubleComponent plus(JointTroubleModule jointTroubleModule) {
    Preconditions.checkNotNull(jointTroubleModule);
    return new JointTroubleComponentImpl(appComponent, jointTroubleModule);
  }

  /**
   * The returned graph caches dialog, permission, download and presenter objects. The fragment and
   * the presenter factory are given the same cached download-manager provider.
   */
  @Override
  public ShareReportComponent plus(ShareReportModule shareReportModule) {
    Preconditions.checkNotNull(shareReportModule);
    return new ShareReportComponentImpl(appComponent, shareReportModule);
  }

  /**
   * One cached foot-joints presenter per returned subcomponent.
   */
  @Override
  public FootJointsComponent plus(FootJointsModule footJointsModule) {
    Preconditions.checkNotNull(footJointsModule);
    return new FootJointsComponentImpl(appComponent, footJointsModule);
  }

  /**
   * One cached hand-joints presenter per returned subcomponent.
   */
  @Override
  public HandJointsComponent plus(HandJointsModule handJointsModule) {
    Preconditions.checkNotNull(handJointsModule);
    return new HandJointsComponentImpl(appComponent, handJointsModule);
  }

  /**
   * Field injection for a service created outside this graph: its members are filled in after the
   * fact from the app-wide bus and preferences, the same instances every other user receives.
   */
  @Override
  public void inject(PMFirebaseMessagingService firebaseMessageService) {
    injectPMFirebaseMessagingService(firebaseMessageService);
  }

  /**
   * Returns the instance it was given, unchanged apart from the two fields. The public inject
   * ignores the return value.
   */
  private PMFirebaseMessagingService injectPMFirebaseMessagingService(PMFirebaseMessagingService instance) {
    // Both values are app-wide singletons, so the order of these two calls only decides which of
    // them is created first on a fresh component.
    PMFirebaseMessagingService_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
    PMFirebaseMessagingService_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Collects the one required module. Calling build twice on the same Builder yields two
   * components that share the module object but keep separate caches.
   */
  public static final class Builder {
    /**
     * Stays null until appModule is called. build() checks it.
     */
    private AppModule appModule;

    /**
     * Private, so a Builder is obtained only from builder().
     */
    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException. Calling it again replaces the stored module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never called, so no component is built without
     * its module.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }

  /**
   * Nothing is bound for this screen. The module and parent reference are accepted but not stored.
   */
  private static final class TutorialComponentImpl implements TutorialComponent {
    private TutorialComponentImpl(DaggerAppComponent appComponent, TutorialModule tutorialModuleParam) {
    }

    /**
     * Sets no fields on the fragment and reads no providers.
     */
    @Override
    public void inject(TutorialFragmentAbs fragment) {
    }
  }

  /**
   * Splash-screen graph. One UserDao is cached per subcomponent and built from the app-wide
   * database and preferences; injection also hands the activity the app-wide preferences.
   */
  private static final class SplashComponentImpl implements SplashComponent {
    /**
     * Kept so the switching provider can call the module's method when first asked, not at
     * construction.
     */
    private final SplashModule splashModule;
    /**
     * Parent reference, used to read the app-level provider fields both in injection and in the
     * switching provider.
     */
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference given to the switching provider. As a field initializer it is set before the
     * constructor body calls initialize.
     */
    private final SplashComponentImpl splashComponentImpl = this;
    /**
     * Cached per subcomponent, not app-wide: a second Splash subcomponent builds its own UserDao.
     */
    private Provider<UserDao> providesUserDaoProvider;

    /**
     * The module and parent must be stored before initialize, because the switching provider
     * created there keeps the parent reference and later reads the module through this instance.
     * Calling initialize first would capture a null parent.
     */
    private SplashComponentImpl(DaggerAppComponent appComponent, SplashModule splashModuleParam) {
      this.splashModule = splashModuleParam;
      this.appComponent = appComponent;
      initialize(splashModuleParam);
    }

    /**
     * Only the caching wrapper is built here. The module method runs on the first get().
     */
    private void initialize(final SplashModule splashModuleParam) {
      // id 0 selects the UserDao branch in SwitchingProvider.get. The type argument must match
      // what that branch returns.
      this.providesUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(appComponent, splashComponentImpl, 0));
    }

    /**
     * Public entry point from the interface; the private helper does the work.
     */
    @Override
    public void inject(SplashActivityAbs activity) {
      injectSplashActivityAbs(activity);
    }

    /**
     * Preferences come from the app-level cache and the UserDao from this subcomponent's cache.
     * Either get() may create its object if this is the first request.
     */
    private SplashActivityAbs injectSplashActivityAbs(SplashActivityAbs instance) {
      instance.prefs = appComponent.providesSharedPreferencesProvider.get();
      instance.userDao = providesUserDaoProvider.get();
      return instance;
    }

    /**
     * One provider class serves every binding of this subcomponent. The id chosen at construction
     * picks the branch in get(), and that branch reads its inputs from the parent and this
     * subcomponent only when called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final SplashComponentImpl splashComponentImpl;
      /**
       * Fixed at construction. It must match a case in get() and the type the field declares.
       */
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, SplashComponentImpl splashComponentImpl, int id) {
        this.appComponent = appComponent;
        this.splashComponentImpl = splashComponentImpl;
        this.id = id;
      }

      /**
       * The cast is unchecked: T is never verified, so pairing an id with the wrong type argument
       * would only show up as a ClassCastException where the value is used.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Builds the UserDao from the cached database and preferences. If the module returns
          // null, checkNotNullFromProvides throws NullPointerException instead of caching null.
          case 0: return (T) Preconditions.checkNotNullFromProvides(splashComponentImpl.splashModule.providesUserDao(appComponent.providesBoxStoreProvider.get(), appComponent.providesSharedPreferencesProvider.get()));
          // An id without a case is a wiring error and fails at once, with the id in the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Nothing is bound for this screen. Both constructor arguments are ignored.
   */
  private static final class ChooseTutorialComponentImpl implements ChooseTutorialComponent {
    private ChooseTutorialComponentImpl(DaggerAppComponent appComponent, ChooseTutorialModule chooseTutorialModuleParam) {
    }

    /**
     * Sets no fields on the fragment.
     */
    @Override
    public void inject(ChooseTutorialFragmentAbs fragment) {
    }
  }

  /**
   * Registration graph. The dialog manager, UserDao and presenter are each cached once per
   * subcomponent, and the presenter is built from the common client, preferences, and this
   * subcomponent's UserDao and dialog manager.
   */
  private static final class RegistrationComponentImpl implements RegistrationComponent {
    /**
     * Read by each switching-provider branch when its object is first requested.
     */
    private final RegistrationModule registrationModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference passed to the three switching providers, already set by the time initialize
     * runs.
     */
    private final RegistrationComponentImpl registrationComponentImpl = this;
    /**
     * Shared with the presenter through the cached field, so the presenter and any other reader
     * see one dialog manager.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Per-subcomponent UserDao over the app-wide database.
     */
    private Provider<UserDao> providesUserDaoProvider;
    /**
     * The only field the fragment receives. Its creation pulls the two fields above.
     */
    private Provider<RegistrationPresenter> providesRegistrationPresenterProvider;

    /**
     * Fields are stored before initialize so the providers created there capture a non-null
     * parent.
     */
    private RegistrationComponentImpl(DaggerAppComponent appComponent, RegistrationModule registrationModuleParam) {
      this.registrationModule = registrationModuleParam;
      this.appComponent = appComponent;
      initialize(registrationModuleParam);
    }

    /**
     * These three lines can be reordered: the switching providers read the other fields only
     * inside get(), and initialize has assigned all of them before any get() is possible.
     */
    private void initialize(final RegistrationModule registrationModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogManager>(appComponent, registrationComponentImpl, 0));
      this.providesUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(appComponent, registrationComponentImpl, 1));
      // id 2 is the presenter. Its branch reaches ids 1 and 0 through the cached fields, so all
      // three share one instance of each dependency.
      this.providesRegistrationPresenterProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationPresenter>(appComponent, registrationComponentImpl, 2));
    }

    /**
     * Public entry point; the private helper does the work.
     */
    @Override
    public void inject(RegistrationFragmentAbs fragment) {
      injectRegistrationFragmentAbs(fragment);
    }

    /**
     * Only the presenter is set. Its first get() also creates the UserDao and dialog manager it
     * needs.
     */
    private RegistrationFragmentAbs injectRegistrationFragmentAbs(RegistrationFragmentAbs instance) {
      instance.mPresenter = providesRegistrationPresenterProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 to 2 to the module's three provider methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final RegistrationComponentImpl registrationComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, RegistrationComponentImpl registrationComponentImpl, int id) {
        this.appComponent = appComponent;
        this.registrationComponentImpl = registrationComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast, as in the other switching providers: the id and type argument must be kept
       * in step by hand.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The dialog manager needs no inputs from the graph.
          case 0: return (T) Preconditions.checkNotNullFromProvides(registrationComponentImpl.registrationModule.providesDialogManager());
          // Same pattern as every UserDao in this class: the app-wide database plus preferences.
          case 1: return (T) Preconditions.checkNotNullFromProvides(registrationComponentImpl.registrationModule.providesUserDao(appComponent.providesBoxStoreProvider.get(), appComponent.providesSharedPreferencesProvider.get()));
          // Reads the cached UserDao and dialog manager fields rather than calling cases 1 and 0
          // directly, so the presenter receives the very instances the rest of this subcomponent
          // uses.
          case 2: return (T) Preconditions.checkNotNullFromProvides(registrationComponentImpl.registrationModule.providesRegistrationPresenter(appComponent.providesCommonApiClientProvider.get(), appComponent.providesSharedPreferencesProvider.get(), registrationComponentImpl.providesUserDaoProvider.get(), registrationComponentImpl.providesDialogManagerProvider.get()));
          // Reached only if an id outside 0 to 2 is ever passed.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Nothing is bound for the terms screen. Both constructor arguments are dropped.
   */
  private static final class TermsComponentImpl implements TermsComponent {
    private TermsComponentImpl(DaggerAppComponent appComponent, TermsModule termsModuleParam) {
    }

    /**
     * Sets no fields on the fragment.
     */
    @Override
    public void inject(TermsFragmentAbs fragment) {
    }
  }

  /**
   * No bindings and no inject methods; constructing it is its whole effect.
   */
  private static final class MainComponentImpl implements MainComponent {
    private MainComponentImpl(DaggerAppComponent appComponent, MainModule mainModuleParam) {
    }
  }

  /**
   * Single binding: a doctor-message presenter built from the common client and cached for the
   * life of this subcomponent.
   */
  private static final class DoctorMessageComponentImpl implements DoctorMessageComponent {
    /**
     * Read by the switching provider on first request.
     */
    private final DoctorMessageModule doctorMessageModule;
    private final DaggerAppComponent appComponent;
    private final DoctorMessageComponentImpl doctorMessageComponentImpl = this;
    /**
     * Handed to the fragment by inject. One presenter per subcomponent.
     */
    private Provider<DoctorMessagePresenter> providesDoctorMessagePresenterProvider;

    /**
     * Fields first, then initialize, so the provider captures the parent.
     */
    private DoctorMessageComponentImpl(DaggerAppComponent appComponent, DoctorMessageModule doctorMessageModuleParam) {
      this.doctorMessageModule = doctorMessageModuleParam;
      this.appComponent = appComponent;
      initialize(doctorMessageModuleParam);
    }

    /**
     * Only the cached wrapper is created; the module runs on the first get().
     */
    private void initialize(final DoctorMessageModule doctorMessageModuleParam) {
      this.providesDoctorMessagePresenterProvider = DoubleCheck.provider(new SwitchingProvider<DoctorMessagePresenter>(appComponent, doctorMessageComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(DoctorMessageFragmentAbs fragment) {
      injectDoctorMessageFragmentAbs(fragment);
    }

    /**
     * The first call creates the presenter; later calls on this subcomponent give the same one.
     */
    private DoctorMessageFragmentAbs injectDoctorMessageFragmentAbs(DoctorMessageFragmentAbs instance) {
      instance.mPresenter = providesDoctorMessagePresenterProvider.get();
      return instance;
    }

    /**
     * Only id 0 is ever created for this subcomponent.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final DoctorMessageComponentImpl doctorMessageComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, DoctorMessageComponentImpl doctorMessageComponentImpl, int id) {
        this.appComponent = appComponent;
        this.doctorMessageComponentImpl = doctorMessageComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; id 0 must stay paired with the presenter type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The presenter's only graph input is the shared common client. A null result from the
          // module throws NullPointerException.
          case 0: return (T) Preconditions.checkNotNullFromProvides(doctorMessageComponentImpl.doctorMessageModule.providesDoctorMessagePresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any id other than 0 is a wiring error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: a change-password presenter over the common client, cached per subcomponent.
   */
  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final ChangePasswordModule changePasswordModule;
    private final DaggerAppComponent appComponent;
    private final ChangePasswordComponentImpl changePasswordComponentImpl = this;
    /**
     * The one value this graph hands out.
     */
    private Provider<ChangePasswordPresenter> providesChangePasswordPresenterProvider;

    /**
     * Stores the module and parent before initialize builds the provider that depends on them.
     */
    private ChangePasswordComponentImpl(DaggerAppComponent appComponent, ChangePasswordModule changePasswordModuleParam) {
      this.changePasswordModule = changePasswordModuleParam;
      this.appComponent = appComponent;
      initialize(changePasswordModuleParam);
    }

    /**
     * Builds the cached wrapper only. The presenter is not created until inject runs.
     */
    private void initialize(final ChangePasswordModule changePasswordModuleParam) {
      this.providesChangePasswordPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ChangePasswordPresenter>(appComponent, changePasswordComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(ChangePasswordFragmentAbs fragment) {
      injectChangePasswordFragmentAbs(fragment);
    }

    /**
     * Sets only the presenter field; the first call creates it.
     */
    private ChangePasswordFragmentAbs injectChangePasswordFragmentAbs(ChangePasswordFragmentAbs instance) {
      instance.mPresenter = providesChangePasswordPresenterProvider.get();
      return instance;
    }

    /**
     * One branch only, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final ChangePasswordComponentImpl changePasswordComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, ChangePasswordComponentImpl changePasswordComponentImpl, int id) {
        this.appComponent = appComponent;
        this.changePasswordComponentImpl = changePasswordComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; correctness depends on id 0 matching the declared type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // A null from the module fails here with NullPointerException rather than being cached.
          case 0: return (T) Preconditions.checkNotNullFromProvides(changePasswordComponentImpl.changePasswordModule.providesChangePasswordPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Guards against an id with no branch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Profile and edit-profile graph. The dialog manager, UserDao, permission helper and profile
   * presenter are cached once, so both fragments injected from one subcomponent see the same
   * instances; the edit-profile presenter comes from a factory without DoubleCheck.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    /**
     * Read by the switching provider for ids 0 to 3.
     */
    private final ProfileModule profileModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference for the switching providers, set before initialize runs.
     */
    private final ProfileComponentImpl profileComponentImpl = this;
    /**
     * Input both to the permission helper and, through the factory, to the edit-profile presenter.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Used by both presenters, so they share one UserDao.
     */
    private Provider<UserDao> providesUserDaoProvider;
    /**
     * Built from app-wide preferences and this subcomponent's dialog manager.
     */
    private Provider<PermissionRequestUtils> providesRxPermissionUtilsProvider;
    /**
     * Cached profile presenter for the plain profile fragment.
     */
    private Provider<ProfilePresenter> providesProfilePresenterProvider;
    /**
     * Not wrapped in DoubleCheck, unlike the fields above, so this subcomponent does no caching of
     * edit-profile presenters; whether each get() builds a new one is up to the factory.
     */
    private Provider<EditProfilePresenter> editProfilePresenterProvider;

    /**
     * Fields are stored before initialize so the providers capture a non-null parent and module.
     */
    private ProfileComponentImpl(DaggerAppComponent appComponent, ProfileModule profileModuleParam) {
      this.profileModule = profileModuleParam;
      this.appComponent = appComponent;
      initialize(profileModuleParam);
    }

    /**
     * The four switching-provider lines may be reordered among themselves, but the factory line
     * must come after them.
     */
    private void initialize(final ProfileModule profileModuleParam) {
      // id 0, dialog manager, read by the permission-helper branch and the edit factory.
      this.providesDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogManager>(appComponent, profileComponentImpl, 0));
      // id 1, UserDao, read by the profile-presenter branch and the edit factory.
      this.providesUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(appComponent, profileComponentImpl, 1));
      // id 2, permission helper, which pulls id 0 through its cached field.
      this.providesRxPermissionUtilsProvider = DoubleCheck.provider(new SwitchingProvider<PermissionRequestUtils>(appComponent, profileComponentImpl, 2));
      // id 3, profile presenter, which pulls id 1 through its cached field.
      this.providesProfilePresenterProvider = DoubleCheck.provider(new SwitchingProvider<ProfilePresenter>(appComponent, profileComponentImpl, 3));
      // Must stay last: the factory call receives these provider fields as they are now, so moving
      // it above the lines that assign them would hand the factory null providers. The
      // common-client provider comes straight from the parent.
      this.editProfilePresenterProvider = EditProfilePresenter_Factory.create(providesUserDaoProvider, providesDialogManagerProvider, providesRxPermissionUtilsProvider, appComponent.providesCommonApiClientProvider);
    }

    /**
     * Profile screen entry point.
     */
    @Override
    public void inject(ProfileFragmentAbs fragment) {
      injectProfileFragmentAbs(fragment);
    }

    /**
     * Edit-profile entry point. It receives both a presenter and the preferences.
     */
    @Override
    public void inject(EditProfileFragmentAbs fragment) {
      injectEditProfileFragmentAbs(fragment);
    }

    /**
     * Only the cached profile presenter is set.
     */
    private ProfileFragmentAbs injectProfileFragmentAbs(ProfileFragmentAbs instance) {
      instance.mPresenter = providesProfilePresenterProvider.get();
      return instance;
    }

    /**
     * The presenter comes from the uncached factory provider, and the preferences from the
     * app-wide cache.
     */
    private EditProfileFragmentAbs injectEditProfileFragmentAbs(EditProfileFragmentAbs instance) {
      instance.mPresenter = editProfilePresenterProvider.get();
      instance.mPrefs = appComponent.providesSharedPreferencesProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 to 3. The edit-profile presenter does not go through this class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final ProfileComponentImpl profileComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, ProfileComponentImpl profileComponentImpl, int id) {
        this.appComponent = appComponent;
        this.profileComponentImpl = profileComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; each id must match the type argument used in initialize.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The dialog manager needs no graph inputs.
          case 0: return (T) Preconditions.checkNotNullFromProvides(profileComponentImpl.profileModule.providesDialogManager());
          // UserDao over the app-wide database and preferences.
          case 1: return (T) Preconditions.checkNotNullFromProvides(profileComponentImpl.profileModule.providesUserDao(appComponent.providesBoxStoreProvider.get(), appComponent.providesSharedPreferencesProvider.get()));
          // The permission helper takes app-wide preferences and this subcomponent's cached dialog
          // manager, so it shares that manager with the edit-profile presenter.
          case 2: return (T) Preconditions.checkNotNullFromProvides(profileComponentImpl.profileModule.providesRxPermissionUtils(appComponent.providesSharedPreferencesProvider.get(), profileComponentImpl.providesDialogManagerProvider.get()));
          // The profile presenter uses the common client and the cached UserDao only.
          case 3: return (T) Preconditions.checkNotNullFromProvides(profileComponentImpl.profileModule.providesProfilePresenter(appComponent.providesCommonApiClientProvider.get(), profileComponentImpl.providesUserDaoProvider.get()));
          // Any other id is a wiring error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * No members; the constructor ignores both arguments.
   */
  private static final class FeedbackComponentImpl implements FeedbackComponent {
    private FeedbackComponentImpl(DaggerAppComponent appComponent, FeedbackModule feedbackModuleParam) {
    }
  }

  /**
   * Doctor screen graph: a cached dialog manager and a cached presenter built with it and the
   * common client.
   */
  private static final class DoctorComponentImpl implements DoctorComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final DoctorModule doctorModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference for the switching providers.
     */
    private final DoctorComponentImpl doctorComponentImpl = this;
    /**
     * Shared with the presenter through the cached field.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * The only value handed to the fragment.
     */
    private Provider<DoctorPresenter> providesDoctorPresenterProvider;

    /**
     * Stores the module and parent before initialize creates the providers.
     */
    private DoctorComponentImpl(DaggerAppComponent appComponent, DoctorModule doctorModuleParam) {
      this.doctorModule = doctorModuleParam;
      this.appComponent = appComponent;
      initialize(doctorModuleParam);
    }

    /**
     * The order of the two lines does not matter, since the presenter branch reads the dialog
     * field only inside get().
     */
    private void initialize(final DoctorModule doctorModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogManager>(appComponent, doctorComponentImpl, 0));
      this.providesDoctorPresenterProvider = DoubleCheck.provider(new SwitchingProvider<DoctorPresenter>(appComponent, doctorComponentImpl, 1));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(DoctorFragmentAbs fragment) {
      injectDoctorFragmentAbs(fragment);
    }

    /**
     * The first call creates the presenter and, through it, the dialog manager.
     */
    private DoctorFragmentAbs injectDoctorFragmentAbs(DoctorFragmentAbs instance) {
      instance.mPresenter = providesDoctorPresenterProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 and 1.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final DoctorComponentImpl doctorComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, DoctorComponentImpl doctorComponentImpl, int id) {
        this.appComponent = appComponent;
        this.doctorComponentImpl = doctorComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; ids must stay paired with their types by hand.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The dialog manager needs no graph inputs.
          case 0: return (T) Preconditions.checkNotNullFromProvides(doctorComponentImpl.doctorModule.providesDialogManager());
          // Takes the cached dialog manager rather than calling the module again, so the presenter
          // and any other user share one instance.
          case 1: return (T) Preconditions.checkNotNullFromProvides(doctorComponentImpl.doctorModule.providesDoctorPresenter(appComponent.providesCommonApiClientProvider.get(), doctorComponentImpl.providesDialogManagerProvider.get()));
          // Reached only for an id outside 0 and 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: a search-doctor presenter over the common client, cached per subcomponent.
   */
  private static final class SearchDoctorComponentImpl implements SearchDoctorComponent {
    /**
     * Read by the switching provider when the presenter is first requested.
     */
    private final SearchDoctorModule searchDoctorModule;
    private final DaggerAppComponent appComponent;
    private final SearchDoctorComponentImpl searchDoctorComponentImpl = this;
    /**
     * Handed to the fragment by inject.
     */
    private Provider<SearchDoctorPresenter> providesSearchDoctorPresenterProvider;

    /**
     * Fields are stored before initialize, as the provider captures the parent.
     */
    private SearchDoctorComponentImpl(DaggerAppComponent appComponent, SearchDoctorModule searchDoctorModuleParam) {
      this.searchDoctorModule = searchDoctorModuleParam;
      this.appComponent = appComponent;
      initialize(searchDoctorModuleParam);
    }

    /**
     * Creates only the caching wrapper.
     */
    private void initialize(final SearchDoctorModule searchDoctorModuleParam) {
      this.providesSearchDoctorPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SearchDoctorPresenter>(appComponent, searchDoctorComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(SearchDoctorFragmentAbs fragment) {
      injectSearchDoctorFragmentAbs(fragment);
    }

    /**
     * Later injections from the same subcomponent receive the same presenter.
     */
    private SearchDoctorFragmentAbs injectSearchDoctorFragmentAbs(SearchDoctorFragmentAbs instance) {
      instance.mPresenter = providesSearchDoctorPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final SearchDoctorComponentImpl searchDoctorComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, SearchDoctorComponentImpl searchDoctorComponentImpl, int id) {
        this.appComponent = appComponent;
        this.searchDoctorComponentImpl = searchDoctorComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast tied to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // A null from the module throws NullPointerException instead of being cached.
          case 0: return (T) Preconditions.checkNotNullFromProvides(searchDoctorComponentImpl.searchDoctorModule.providesSearchDoctorPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any id other than 0 fails here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Post-conversation graph: dialog manager, then a permission helper built from it and the
   * app-wide preferences, then a presenter built from the helper and the common client. Each is
   * cached once per subcomponent.
   */
  private static final class PostConversationComponentImpl implements PostConversationComponent {
    /**
     * Read by all three switching-provider branches.
     */
    private final PostConversationModule postConversationModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference given to the switching providers.
     */
    private final PostConversationComponentImpl postConversationComponentImpl = this;
    /**
     * Consumed by the permission-helper branch.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Consumed by the presenter branch.
     */
    private Provider<PermissionRequestUtils> providesRxPermissionUtilsProvider;
    /**
     * Handed to the fragment, along with the preferences.
     */
    private Provider<PostConversationPresenter> providesPostConversationPresenterProvider;

    /**
     * Stores the module and parent before initialize.
     */
    private PostConversationComponentImpl(DaggerAppComponent appComponent, PostConversationModule postConversationModuleParam) {
      this.postConversationModule = postConversationModuleParam;
      this.appComponent = appComponent;
      initialize(postConversationModuleParam);
    }

    /**
     * Order here is free, since each branch reads the other fields only inside get().
     */
    private void initialize(final PostConversationModule postConversationModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogManager>(appComponent, postConversationComponentImpl, 0));
      this.providesRxPermissionUtilsProvider = DoubleCheck.provider(new SwitchingProvider<PermissionRequestUtils>(appComponent, postConversationComponentImpl, 1));
      this.providesPostConversationPresenterProvider = DoubleCheck.provider(new SwitchingProvider<PostConversationPresenter>(appComponent, postConversationComponentImpl, 2));
    }

    /**
     * Public entry point; the helper assigns both fields.
     */
    @Override
    public void inject(PostConversationFragmentAbs fragment) {
      injectPostConversationFragmentAbs(fragment);
    }

    /**
     * The first get() on the presenter creates the whole chain (presenter, permission helper,
     * dialog manager).
     */
    private PostConversationFragmentAbs injectPostConversationFragmentAbs(PostConversationFragmentAbs instance) {
      instance.mPresenter = providesPostConversationPresenterProvider.get();
      // Preferences come from the app-level cache, shared with every other reader.
      instance.mPrefs = appComponent.providesSharedPreferencesProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 to 2.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final PostConversationComponentImpl postConversationComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, PostConversationComponentImpl postConversationComponentImpl, int id) {
        this.appComponent = appComponent;
        this.postConversationComponentImpl = postConversationComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; ids and types are paired by hand in initialize.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The dialog manager has no graph inputs.
          case 0: return (T) Preconditions.checkNotNullFromProvides(postConversationComponentImpl.postConversationModule.providesDialogManager());
          // Uses the cached dialog manager, so the helper shares it with anything else in this
          // subcomponent.
          case 1: return (T) Preconditions.checkNotNullFromProvides(postConversationComponentImpl.postConversationModule.providesRxPermissionUtils(appComponent.providesSharedPreferencesProvider.get(), postConversationComponentImpl.providesDialogManagerProvider.get()));
          // Uses the cached permission helper, which links the presenter to the same dialog
          // manager.
          case 2: return (T) Preconditions.checkNotNullFromProvides(postConversationComponentImpl.postConversationModule.providesPostConversationPresenter(appComponent.providesCommonApiClientProvider.get(), postConversationComponentImpl.providesRxPermissionUtilsProvider.get()));
          // Reached only for an id outside 0 to 2.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: a conversation presenter over the common client, cached per subcomponent.
   */
  private static final class ConversationComponentImpl implements ConversationComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final ConversationModule conversationModule;
    private final DaggerAppComponent appComponent;
    private final ConversationComponentImpl conversationComponentImpl = this;
    /**
     * Handed to the fragment by inject.
     */
    private Provider<ConversationPresenter> providesConversationPresenterProvider;

    /**
     * Fields are stored before initialize builds the provider.
     */
    private ConversationComponentImpl(DaggerAppComponent appComponent, ConversationModule conversationModuleParam) {
      this.conversationModule = conversationModuleParam;
      this.appComponent = appComponent;
      initialize(conversationModuleParam);
    }

    /**
     * Creates the wrapper only. The presenter is built on the first inject.
     */
    private void initialize(final ConversationModule conversationModuleParam) {
      this.providesConversationPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ConversationPresenter>(appComponent, conversationComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(ConversationFragmentAbs fragment) {
      injectConversationFragmentAbs(fragment);
    }

    /**
     * Repeated injections from this subcomponent share one presenter.
     */
    private ConversationFragmentAbs injectConversationFragmentAbs(ConversationFragmentAbs instance) {
      instance.mPresenter = providesConversationPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final ConversationComponentImpl conversationComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, ConversationComponentImpl conversationComponentImpl, int id) {
        this.appComponent = appComponent;
        this.conversationComponentImpl = conversationComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Fails with NullPointerException if the module returns null.
          case 0: return (T) Preconditions.checkNotNullFromProvides(conversationComponentImpl.conversationModule.providesConversationPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any other id fails here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Profile-conversation graph: a UserDao over the app-wide database and a presenter built from it
   * and the common client, each cached once per subcomponent.
   */
  private static final class ProfileConversationComponentImpl implements ProfileConversationComponent {
    /**
     * Read by both switching-provider branches.
     */
    private final ProfileConversationModule profileConversationModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference for the switching providers.
     */
    private final ProfileConversationComponentImpl profileConversationComponentImpl = this;
    /**
     * Read by the presenter branch through this field.
     */
    private Provider<UserDao> providesUserDaoProvider;
    /**
     * Handed to the fragment.
     */
    private Provider<ProfileConversationPresenter> providesProfileConversationPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private ProfileConversationComponentImpl(DaggerAppComponent appComponent, ProfileConversationModule profileConversationModuleParam) {
      this.profileConversationModule = profileConversationModuleParam;
      this.appComponent = appComponent;
      initialize(profileConversationModuleParam);
    }

    /**
     * The two lines may swap, since the presenter branch reads the UserDao field only inside
     * get().
     */
    private void initialize(final ProfileConversationModule profileConversationModuleParam) {
      this.providesUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(appComponent, profileConversationComponentImpl, 0));
      this.providesProfileConversationPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ProfileConversationPresenter>(appComponent, profileConversationComponentImpl, 1));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(ProfileConversationFragmentAbs fragment) {
      injectProfileConversationFragmentAbs(fragment);
    }

    /**
     * The first call creates the presenter and its UserDao.
     */
    private ProfileConversationFragmentAbs injectProfileConversationFragmentAbs(ProfileConversationFragmentAbs instance) {
      instance.mPresenter = providesProfileConversationPresenterProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 and 1.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final ProfileConversationComponentImpl profileConversationComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, ProfileConversationComponentImpl profileConversationComponentImpl, int id) {
        this.appComponent = appComponent;
        this.profileConversationComponentImpl = profileConversationComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; ids and types are matched by hand.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // UserDao over the app-wide database and preferences.
          case 0: return (T) Preconditions.checkNotNullFromProvides(profileConversationComponentImpl.profileConversationModule.providesUserDao(appComponent.providesBoxStoreProvider.get(), appComponent.providesSharedPreferencesProvider.get()));
          // The presenter uses the cached UserDao, not a new one.
          case 1: return (T) Preconditions.checkNotNullFromProvides(profileConversationComponentImpl.profileConversationModule.providesProfileConversationPresenter(appComponent.providesCommonApiClientProvider.get(), profileConversationComponentImpl.providesUserDaoProvider.get()));
          // Reached only for an id outside 0 and 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: a report-post presenter over the common client, cached per subcomponent.
   */
  private static final class ReportPostComponentImpl implements ReportPostComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final ReportPostModule reportPostModule;
    private final DaggerAppComponent appComponent;
    private final ReportPostComponentImpl reportPostComponentImpl = this;
    /**
     * Handed to the fragment by inject.
     */
    private Provider<ReportPostPresenter> providesReportPostPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private ReportPostComponentImpl(DaggerAppComponent appComponent, ReportPostModule reportPostModuleParam) {
      this.reportPostModule = reportPostModuleParam;
      this.appComponent = appComponent;
      initialize(reportPostModuleParam);
    }

    /**
     * Creates only the caching wrapper.
     */
    private void initialize(final ReportPostModule reportPostModuleParam) {
      this.providesReportPostPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ReportPostPresenter>(appComponent, reportPostComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(ReportPostFragmentAbs fragment) {
      injectReportPostFragmentAbs(fragment);
    }

    /**
     * The first call builds the presenter; later calls reuse it.
     */
    private ReportPostFragmentAbs injectReportPostFragmentAbs(ReportPostFragmentAbs instance) {
      instance.mPresenter = providesReportPostPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final ReportPostComponentImpl reportPostComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, ReportPostComponentImpl reportPostComponentImpl, int id) {
        this.appComponent = appComponent;
        this.reportPostComponentImpl = reportPostComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // A null from the module throws NullPointerException.
          case 0: return (T) Preconditions.checkNotNullFromProvides(reportPostComponentImpl.reportPostModule.providesReportPostPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any other id is a wiring error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: an invite-doctor presenter over the common client, cached per subcomponent.
   */
  private static final class InviteDoctorComponentImpl implements InviteDoctorComponent {
    /**
     * Read by the switching provider on first request.
     */
    private final InviteDoctorModule inviteDoctorModule;
    private final DaggerAppComponent appComponent;
    private final InviteDoctorComponentImpl inviteDoctorComponentImpl = this;
    /**
     * Handed to the fragment by inject.
     */
    private Provider<InviteDoctorPresenter> providesInviteDoctorPresenterProvider;

    /**
     * Fields are stored before initialize builds the provider.
     */
    private InviteDoctorComponentImpl(DaggerAppComponent appComponent, InviteDoctorModule inviteDoctorModuleParam) {
      this.inviteDoctorModule = inviteDoctorModuleParam;
      this.appComponent = appComponent;
      initialize(inviteDoctorModuleParam);
    }

    /**
     * The presenter is not built here, only its wrapper.
     */
    private void initialize(final InviteDoctorModule inviteDoctorModuleParam) {
      this.providesInviteDoctorPresenterProvider = DoubleCheck.provider(new SwitchingProvider<InviteDoctorPresenter>(appComponent, inviteDoctorComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(InviteDoctorFragmentAbs fragment) {
      injectInviteDoctorFragmentAbs(fragment);
    }

    /**
     * Same presenter for every injection from this subcomponent.
     */
    private InviteDoctorFragmentAbs injectInviteDoctorFragmentAbs(InviteDoctorFragmentAbs instance) {
      instance.mPresenter = providesInviteDoctorPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final InviteDoctorComponentImpl inviteDoctorComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, InviteDoctorComponentImpl inviteDoctorComponentImpl, int id) {
        this.appComponent = appComponent;
        this.inviteDoctorComponentImpl = inviteDoctorComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // A null result fails fast with NullPointerException.
          case 0: return (T) Preconditions.checkNotNullFromProvides(inviteDoctorComponentImpl.inviteDoctorModule.providesInviteDoctorPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Guards against an id with no branch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Avatar graph: a UserDao and an avatars presenter built from it and the common client, both
   * cached per subcomponent.
   */
  private static final class AvatarComponentImpl implements AvatarComponent {
    /**
     * Read by both branches of the switching provider.
     */
    private final AvatarModule avatarModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference for the switching providers.
     */
    private final AvatarComponentImpl avatarComponentImpl = this;
    /**
     * Read by the presenter branch through this field.
     */
    private Provider<UserDao> providesUserDaoProvider;
    /**
     * Handed to the fragment.
     */
    private Provider<AvatarsPresenter> providesAvatarsPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private AvatarComponentImpl(DaggerAppComponent appComponent, AvatarModule avatarModuleParam) {
      this.avatarModule = avatarModuleParam;
      this.appComponent = appComponent;
      initialize(avatarModuleParam);
    }

    /**
     * Order between the two lines is free, since the field is read only inside get().
     */
    private void initialize(final AvatarModule avatarModuleParam) {
      this.providesUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(appComponent, avatarComponentImpl, 0));
      this.providesAvatarsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<AvatarsPresenter>(appComponent, avatarComponentImpl, 1));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(AvatarsFragmentAbs fragment) {
      injectAvatarsFragmentAbs(fragment);
    }

    /**
     * The first call also creates the UserDao the presenter needs.
     */
    private AvatarsFragmentAbs injectAvatarsFragmentAbs(AvatarsFragmentAbs instance) {
      instance.mPresenter = providesAvatarsPresenterProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 and 1.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final AvatarComponentImpl avatarComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, AvatarComponentImpl avatarComponentImpl, int id) {
        this.appComponent = appComponent;
        this.avatarComponentImpl = avatarComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; id and type are paired by hand.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // UserDao over the app-wide database and preferences.
          case 0: return (T) Preconditions.checkNotNullFromProvides(avatarComponentImpl.avatarModule.providesUserDao(appComponent.providesBoxStoreProvider.get(), appComponent.providesSharedPreferencesProvider.get()));
          // Presenter with the common client and the cached UserDao.
          case 1: return (T) Preconditions.checkNotNullFromProvides(avatarComponentImpl.avatarModule.providesAvatarsPresenter(appComponent.providesCommonApiClientProvider.get(), avatarComponentImpl.providesUserDaoProvider.get()));
          // Reached only for an id outside 0 and 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: a restore-password presenter over the common client, cached per subcomponent.
   */
  private static final class RestorePasswordComponentImpl implements RestorePasswordComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final RestorePasswordModule restorePasswordModule;
    private final DaggerAppComponent appComponent;
    private final RestorePasswordComponentImpl restorePasswordComponentImpl = this;
    /**
     * Handed to the fragment by inject.
     */
    private Provider<RestorePasswordPresenter> providesRestorePasswordPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private RestorePasswordComponentImpl(DaggerAppComponent appComponent, RestorePasswordModule restorePasswordModuleParam) {
      this.restorePasswordModule = restorePasswordModuleParam;
      this.appComponent = appComponent;
      initialize(restorePasswordModuleParam);
    }

    /**
     * Builds the wrapper only.
     */
    private void initialize(final RestorePasswordModule restorePasswordModuleParam) {
      this.providesRestorePasswordPresenterProvider = DoubleCheck.provider(new SwitchingProvider<RestorePasswordPresenter>(appComponent, restorePasswordComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(RestorePasswordFragmentAbs fragment) {
      injectRestorePasswordFragmentAbs(fragment);
    }

    /**
     * The first call creates the presenter; later calls reuse it.
     */
    private RestorePasswordFragmentAbs injectRestorePasswordFragmentAbs(RestorePasswordFragmentAbs instance) {
      instance.mPresenter = providesRestorePasswordPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final RestorePasswordComponentImpl restorePasswordComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, RestorePasswordComponentImpl restorePasswordComponentImpl, int id) {
        this.appComponent = appComponent;
        this.restorePasswordComponentImpl = restorePasswordComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Throws NullPointerException if the module returns null.
          case 0: return (T) Preconditions.checkNotNullFromProvides(restorePasswordComponentImpl.restorePasswordModule.providesRestorePasswordPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any other id fails here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: a reply presenter over the common client, cached per subcomponent.
   */
  private static final class ReplyComponentImpl implements ReplyComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final ReplyModule replyModule;
    private final DaggerAppComponent appComponent;
    private final ReplyComponentImpl replyComponentImpl = this;
    /**
     * Handed to the fragment by inject.
     */
    private Provider<ReplyPresenter> providesReplyPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private ReplyComponentImpl(DaggerAppComponent appComponent, ReplyModule replyModuleParam) {
      this.replyModule = replyModuleParam;
      this.appComponent = appComponent;
      initialize(replyModuleParam);
    }

    /**
     * Creates only the caching wrapper.
     */
    private void initialize(final ReplyModule replyModuleParam) {
      this.providesReplyPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ReplyPresenter>(appComponent, replyComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(ReplyFragmentAbs fragment) {
      injectReplyFragmentAbs(fragment);
    }

    /**
     * Repeated injections from this subcomponent get one presenter.
     */
    private ReplyFragmentAbs injectReplyFragmentAbs(ReplyFragmentAbs instance) {
      instance.mPresenter = providesReplyPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final ReplyComponentImpl replyComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, ReplyComponentImpl replyComponentImpl, int id) {
        this.appComponent = appComponent;
        this.replyComponentImpl = replyComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // A null from the module fails with NullPointerException.
          case 0: return (T) Preconditions.checkNotNullFromProvides(replyComponentImpl.replyModule.providesReplyPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any other id is a wiring error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: a reset-password presenter over the common client, cached per subcomponent.
   */
  private static final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final ResetPasswordModule resetPasswordModule;
    private final DaggerAppComponent appComponent;
    private final ResetPasswordComponentImpl resetPasswordComponentImpl = this;
    /**
     * Handed to the fragment by inject.
     */
    private Provider<ResetPasswordPresenter> providesResetPasswordPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private ResetPasswordComponentImpl(DaggerAppComponent appComponent, ResetPasswordModule resetPasswordModuleParam) {
      this.resetPasswordModule = resetPasswordModuleParam;
      this.appComponent = appComponent;
      initialize(resetPasswordModuleParam);
    }

    /**
     * Builds the wrapper; the presenter waits for the first inject.
     */
    private void initialize(final ResetPasswordModule resetPasswordModuleParam) {
      this.providesResetPasswordPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ResetPasswordPresenter>(appComponent, resetPasswordComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(ResetPasswordFragmentAbs fragment) {
      injectResetPasswordFragmentAbs(fragment);
    }

    /**
     * The first call creates the presenter.
     */
    private ResetPasswordFragmentAbs injectResetPasswordFragmentAbs(ResetPasswordFragmentAbs instance) {
      instance.mPresenter = providesResetPasswordPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final ResetPasswordComponentImpl resetPasswordComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, ResetPasswordComponentImpl resetPasswordComponentImpl, int id) {
        this.appComponent = appComponent;
        this.resetPasswordComponentImpl = resetPasswordComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Throws NullPointerException on a null result.
          case 0: return (T) Preconditions.checkNotNullFromProvides(resetPasswordComponentImpl.resetPasswordModule.providesResetPasswordPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Guards against an id with no branch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: a community presenter over the common client, cached per subcomponent.
   */
  private static final class CommunityComponentImpl implements CommunityComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final CommunityModule communityModule;
    private final DaggerAppComponent appComponent;
    private final CommunityComponentImpl communityComponentImpl = this;
    /**
     * Handed to the fragment by inject.
     */
    private Provider<CommunityPresenter> providesCommunityPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private CommunityComponentImpl(DaggerAppComponent appComponent, CommunityModule communityModuleParam) {
      this.communityModule = communityModuleParam;
      this.appComponent = appComponent;
      initialize(communityModuleParam);
    }

    /**
     * Creates only the caching wrapper.
     */
    private void initialize(final CommunityModule communityModuleParam) {
      this.providesCommunityPresenterProvider = DoubleCheck.provider(new SwitchingProvider<CommunityPresenter>(appComponent, communityComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(CommunityFragmentAbs fragment) {
      injectCommunityFragmentAbs(fragment);
    }

    /**
     * The first call creates the presenter; later calls reuse it.
     */
    private CommunityFragmentAbs injectCommunityFragmentAbs(CommunityFragmentAbs instance) {
      instance.mPresenter = providesCommunityPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final CommunityComponentImpl communityComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, CommunityComponentImpl communityComponentImpl, int id) {
        this.appComponent = appComponent;
        this.communityComponentImpl = communityComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // A null from the module fails with NullPointerException.
          case 0: return (T) Preconditions.checkNotNullFromProvides(communityComponentImpl.communityModule.providesCommunityPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any other id fails here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * News graph with one cached presenter serving two fragment types: the news list and the
   * favourites fragment both receive it.
   */
  private static final class NewsComponentImpl implements NewsComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final NewsModule newsModule;
    private final DaggerAppComponent appComponent;
    private final NewsComponentImpl newsComponentImpl = this;
    /**
     * Shared by both inject methods.
     */
    private Provider<NewsPresenter> providesNewsPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private NewsComponentImpl(DaggerAppComponent appComponent, NewsModule newsModuleParam) {
      this.newsModule = newsModuleParam;
      this.appComponent = appComponent;
      initialize(newsModuleParam);
    }

    /**
     * Builds the wrapper; whichever fragment is injected first triggers creation.
     */
    private void initialize(final NewsModule newsModuleParam) {
      this.providesNewsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<NewsPresenter>(appComponent, newsComponentImpl, 0));
    }

    /**
     * News-list entry point.
     */
    @Override
    public void inject(NewsFragmentAbs fragment) {
      injectNewsFragmentAbs(fragment);
    }

    /**
     * Favourites entry point, fed from the same cached presenter.
     */
    @Override
    public void inject(FavoriteNewsFragmentAbs fragment) {
      injectFavoriteNewsFragmentAbs(fragment);
    }

    /**
     * Same presenter instance as injectFavoriteNewsFragmentAbs gives, for one subcomponent.
     */
    private NewsFragmentAbs injectNewsFragmentAbs(NewsFragmentAbs instance) {
      instance.mPresenter = providesNewsPresenterProvider.get();
      return instance;
    }

    /**
     * Both fragments injected from one subcomponent hold the very same presenter object.
     */
    private FavoriteNewsFragmentAbs injectFavoriteNewsFragmentAbs(FavoriteNewsFragmentAbs instance) {
      instance.mPresenter = providesNewsPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final NewsComponentImpl newsComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, NewsComponentImpl newsComponentImpl, int id) {
        this.appComponent = appComponent;
        this.newsComponentImpl = newsComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Presenter over the common client. A null result throws NullPointerException.
          case 0: return (T) Preconditions.checkNotNullFromProvides(newsComponentImpl.newsModule.providesNewsPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any other id is a wiring error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * No members; both constructor arguments are ignored.
   */
  private static final class InspirationComponentImpl implements InspirationComponent {
    private InspirationComponentImpl(DaggerAppComponent appComponent, InspirationModule inspirationModuleParam) {
    }
  }

  /**
   * Single binding: an inspiration-messages presenter over the common client, cached per
   * subcomponent.
   */
  private static final class InspirationMessagesComponentImpl implements InspirationMessagesComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final InspirationMessagesModule inspirationMessagesModule;
    private final DaggerAppComponent appComponent;
    private final InspirationMessagesComponentImpl inspirationMessagesComponentImpl = this;
    /**
     * Handed to the fragment by inject.
     */
    private Provider<InspirationMessagesPresenter> providesInspirationMessagesPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private InspirationMessagesComponentImpl(DaggerAppComponent appComponent, InspirationMessagesModule inspirationMessagesModuleParam) {
      this.inspirationMessagesModule = inspirationMessagesModuleParam;
      this.appComponent = appComponent;
      initialize(inspirationMessagesModuleParam);
    }

    /**
     * Creates only the caching wrapper.
     */
    private void initialize(final InspirationMessagesModule inspirationMessagesModuleParam) {
      this.providesInspirationMessagesPresenterProvider = DoubleCheck.provider(new SwitchingProvider<InspirationMessagesPresenter>(appComponent, inspirationMessagesComponentImpl, 0));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(InspirationMessagesFragmentAbs fragment) {
      injectInspirationMessagesFragmentAbs(fragment);
    }

    /**
     * The first call builds the presenter; later calls reuse it.
     */
    private InspirationMessagesFragmentAbs injectInspirationMessagesFragmentAbs(InspirationMessagesFragmentAbs instance) {
      instance.mPresenter = providesInspirationMessagesPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final InspirationMessagesComponentImpl inspirationMessagesComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, InspirationMessagesComponentImpl inspirationMessagesComponentImpl, int id) {
        this.appComponent = appComponent;
        this.inspirationMessagesComponentImpl = inspirationMessagesComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // A null from the module throws NullPointerException.
          case 0: return (T) Preconditions.checkNotNullFromProvides(inspirationMessagesComponentImpl.inspirationMessagesModule.providesInspirationMessagesPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any other id fails here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Login graph: a UserDao and a login presenter built from the common client, the app-wide
   * preferences and that UserDao, both cached per subcomponent.
   */
  private static final class LoginComponentImpl implements LoginComponent {
    /**
     * Read by both switching-provider branches.
     */
    private final LoginModule loginModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference for the switching providers.
     */
    private final LoginComponentImpl loginComponentImpl = this;
    /**
     * Read by the presenter branch through this field.
     */
    private Provider<UserDao> providesUserDaoProvider;
    /**
     * Handed to the fragment.
     */
    private Provider<LoginPresenter> providesLoginPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private LoginComponentImpl(DaggerAppComponent appComponent, LoginModule loginModuleParam) {
      this.loginModule = loginModuleParam;
      this.appComponent = appComponent;
      initialize(loginModuleParam);
    }

    /**
     * The two lines can swap, since the field is only read inside get().
     */
    private void initialize(final LoginModule loginModuleParam) {
      this.providesUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(appComponent, loginComponentImpl, 0));
      this.providesLoginPresenterProvider = DoubleCheck.provider(new SwitchingProvider<LoginPresenter>(appComponent, loginComponentImpl, 1));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(LoginFragmentAbs fragment) {
      injectLoginFragmentAbs(fragment);
    }

    /**
     * The first call creates the presenter and its UserDao.
     */
    private LoginFragmentAbs injectLoginFragmentAbs(LoginFragmentAbs instance) {
      instance.mPresenter = providesLoginPresenterProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 and 1.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final LoginComponentImpl loginComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, LoginComponentImpl loginComponentImpl, int id) {
        this.appComponent = appComponent;
        this.loginComponentImpl = loginComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; ids and types are paired by hand.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // UserDao over the app-wide database and preferences.
          case 0: return (T) Preconditions.checkNotNullFromProvides(loginComponentImpl.loginModule.providesUserDao(appComponent.providesBoxStoreProvider.get(), appComponent.providesSharedPreferencesProvider.get()));
          // The presenter takes the cached UserDao, so it shares it with anything else in this
          // subcomponent.
          case 1: return (T) Preconditions.checkNotNullFromProvides(loginComponentImpl.loginModule.providesLoginPresenter(appComponent.providesCommonApiClientProvider.get(), appComponent.providesSharedPreferencesProvider.get(), loginComponentImpl.providesUserDaoProvider.get()));
          // Reached only for an id outside 0 and 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Home graph. Unlike the switching-provider graphs above, it wires each binding through its own
   * factory class and keeps no module field; the module lives on only inside those factories. The
   * presenter combines app-wide and per-subcomponent inputs.
   */
  private static final class HomeComponentImpl implements HomeComponent {
    /**
     * The only stored reference besides the providers; used to reach the app-level providers.
     */
    private final DaggerAppComponent appComponent;
    /**
     * Per-subcomponent dialog manager, input to the permission helper.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Per-subcomponent location client, input to the presenter.
     */
    private Provider<FusedLocationProviderClient> providesLocationProviderProvider;
    /**
     * Per-subcomponent permission helper, built from the app-wide preferences and the dialog
     * manager above.
     */
    private Provider<PermissionRequestUtils> providesRxPermissionUtilsProvider;
    /**
     * Per-subcomponent weather client, input to the presenter.
     */
    private Provider<DarkSkyApi> providesDarkSkyApiProvider;
    /**
     * Cached presenter, returned both by presenterHome() and through inject.
     */
    private Provider<HomePresenterCommon> providesHomePresenterProvider;

    /**
     * The parent must be stored before initialize, which reads its provider fields directly.
     */
    private HomeComponentImpl(DaggerAppComponent appComponent, HomeModule homeModuleParam) {
      this.appComponent = appComponent;
      initialize(homeModuleParam);
    }

    /**
     * Order is binding here: each factory call takes the provider fields as they are at that
     * moment. The dialog manager must precede the permission helper, and the presenter must come
     * after location, permissions and the weather client; otherwise a null provider is passed in.
     */
    private void initialize(final HomeModule homeModuleParam) {
      // Needs only the module, so it can come first.
      this.providesDialogManagerProvider = DoubleCheck.provider(HomeModule_ProvidesDialogManagerFactory.create(homeModuleParam));
      this.providesLocationProviderProvider = DoubleCheck.provider(HomeModule_ProvidesLocationProviderFactory.create(homeModuleParam));
      // Reads the dialog-manager field assigned just above.
      this.providesRxPermissionUtilsProvider = DoubleCheck.provider(HomeModule_ProvidesRxPermissionUtilsFactory.create(homeModuleParam, appComponent.providesSharedPreferencesProvider, providesDialogManagerProvider));
      this.providesDarkSkyApiProvider = DoubleCheck.provider(HomeModule_ProvidesDarkSkyApiFactory.create(homeModuleParam));
      // Last line, since it takes nine inputs: the module, four app-wide providers (context,
      // database, preferences, common client), the three per-subcomponent ones above, and the
      // second API client.
      this.providesHomePresenterProvider = DoubleCheck.provider(HomeModule_ProvidesHomePresenterFactory.create(homeModuleParam, appComponent.providesContextProvider, appComponent.providesBoxStoreProvider, appComponent.providesSharedPreferencesProvider, appComponent.providesCommonApiClientProvider, providesDarkSkyApiProvider, providesLocationProviderProvider, providesRxPermissionUtilsProvider, appComponent.providesRmApiClientProvider));
    }

    /**
     * Returns the same cached presenter that inject puts into the fragment, so code holding this
     * subcomponent reaches the fragment's presenter.
     */
    @Override
    public HomePresenterCommon presenterHome() {
      return providesHomePresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(HomeFragmentAbs fragment) {
      injectHomeFragmentAbs(fragment);
    }

    /**
     * The first request, here or from presenterHome(), creates the presenter.
     */
    private HomeFragmentAbs injectHomeFragmentAbs(HomeFragmentAbs instance) {
      instance.mPresenter = providesHomePresenterProvider.get();
      return instance;
    }
  }

  /**
   * Symptom-for-day graph: one cached presenter built from the app-wide context, second API
   * client, database and preferences.
   */
  private static final class SymptomForDayComponentImpl implements SymptomForDayComponent {
    private final DaggerAppComponent appComponent;
    /**
     * The only binding of this subcomponent.
     */
    private Provider<SymptomForDayPresenter> providesSymptomForDayPresenterProvider;

    /**
     * The parent is stored before initialize, which reads its provider fields.
     */
    private SymptomForDayComponentImpl(DaggerAppComponent appComponent, SymptomForDayModule symptomForDayModuleParam) {
      this.appComponent = appComponent;
      initialize(symptomForDayModuleParam);
    }

    /**
     * The factory receives the app-level provider fields directly, which are already set because
     * the parent finished initialize before plus could be called.
     */
    private void initialize(final SymptomForDayModule symptomForDayModuleParam) {
      this.providesSymptomForDayPresenterProvider = DoubleCheck.provider(SymptomForDayModule_ProvidesSymptomForDayPresenterFactory.create(symptomForDayModuleParam, appComponent.providesContextProvider, appComponent.providesRmApiClientProvider, appComponent.providesBoxStoreProvider, appComponent.providesSharedPreferencesProvider));
    }

    /**
     * Same cached presenter that inject hands to the fragment.
     */
    @Override
    public SymptomForDayPresenter presenterSymptomForDay() {
      return providesSymptomForDayPresenterProvider.get();
    }

    /**
     * Public entry point; the helper does the assignment.
     */
    @Override
    public void inject(SymptomForDayFragment fragment) {
      injectSymptomForDayFragment(fragment);
    }

    /**
     * Delegates the assignment to SymptomForDayFragment_MembersInjector, passing this
     * subcomponent's cached presenter.
     */
    private SymptomForDayFragment injectSymptomForDayFragment(SymptomForDayFragment instance) {
      SymptomForDayFragment_MembersInjector.injectMPresenter(instance, providesSymptomForDayPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Mood graph: a cached dialog manager and a cached presenter built from both API clients, the
   * app-wide preferences and that dialog manager.
   */
  private static final class MoodComponentImpl implements MoodComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the presenter factory.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Returned by presenterMood() and injected into the fragment.
     */
    private Provider<MoodPresenterCommon> providesMoodPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private MoodComponentImpl(DaggerAppComponent appComponent, MoodModule moodModuleParam) {
      this.appComponent = appComponent;
      initialize(moodModuleParam);
    }

    /**
     * The dialog-manager line must stay first, because the presenter factory receives that field
     * as it is at call time.
     */
    private void initialize(final MoodModule moodModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(MoodModule_ProvidesDialogManagerFactory.create(moodModuleParam));
      this.providesMoodPresenterProvider = DoubleCheck.provider(MoodModule_ProvidesMoodPresenterFactory.create(moodModuleParam, appComponent.providesCommonApiClientProvider, appComponent.providesRmApiClientProvider, appComponent.providesSharedPreferencesProvider, providesDialogManagerProvider));
    }

    /**
     * Same presenter instance the fragment receives.
     */
    @Override
    public MoodPresenterCommon presenterMood() {
      return providesMoodPresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(MoodFragmentAbs fragment) {
      injectMoodFragmentAbs(fragment);
    }

    /**
     * The first request creates the presenter and its dialog manager.
     */
    private MoodFragmentAbs injectMoodFragmentAbs(MoodFragmentAbs instance) {
      instance.mPresenter = providesMoodPresenterProvider.get();
      return instance;
    }
  }

  /**
   * Reports graph: a cached dialog manager and UserDao feed a cached reports presenter that also
   * uses the second API client.
   */
  private static final class ReportsComponentImpl implements ReportsComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the presenter factory.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Per-subcomponent UserDao over the app-wide database and preferences.
     */
    private Provider<UserDao> providesUserDaoProvider;
    /**
     * Returned by presenterReports() and injected into the fragment.
     */
    private Provider<ReportsPresenter> providesReportsPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private ReportsComponentImpl(DaggerAppComponent appComponent, ReportsModule reportsModuleParam) {
      this.appComponent = appComponent;
      initialize(reportsModuleParam);
    }

    /**
     * The presenter line must stay below both lines it reads; the dialog-manager and UserDao lines
     * can swap with each other.
     */
    private void initialize(final ReportsModule reportsModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(ReportsModule_ProvidesDialogManagerFactory.create(reportsModuleParam));
      this.providesUserDaoProvider = DoubleCheck.provider(ReportsModule_ProvidesUserDaoFactory.create(reportsModuleParam, appComponent.providesBoxStoreProvider, appComponent.providesSharedPreferencesProvider));
      this.providesReportsPresenterProvider = DoubleCheck.provider(ReportsModule_ProvidesReportsPresenterFactory.create(reportsModuleParam, providesUserDaoProvider, appComponent.providesRmApiClientProvider, providesDialogManagerProvider));
    }

    /**
     * Same presenter instance the fragment receives.
     */
    @Override
    public ReportsPresenter presenterReports() {
      return providesReportsPresenterProvider.get();
    }

    /**
     * Public entry point; the helper does the assignment.
     */
    @Override
    public void inject(ReportsFragment fragment) {
      injectReportsFragment(fragment);
    }

    /**
     * Uses ReportsFragment_MembersInjector with the cached presenter.
     */
    private ReportsFragment injectReportsFragment(ReportsFragment instance) {
      ReportsFragment_MembersInjector.injectMPresenter(instance, providesReportsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Survey graph: a cached dialog manager and a cached presenter built from it and the common
   * client, wired through a switching provider.
   */
  private static final class SurveyComponentImpl implements SurveyComponent {
    /**
     * Read by both switching-provider branches.
     */
    private final SurveyModule surveyModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference for the switching providers.
     */
    private final SurveyComponentImpl surveyComponentImpl = this;
    /**
     * Read by the presenter branch through this field.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Handed to the fragment.
     */
    private Provider<SurveyPresenter> providesSurveyPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private SurveyComponentImpl(DaggerAppComponent appComponent, SurveyModule surveyModuleParam) {
      this.surveyModule = surveyModuleParam;
      this.appComponent = appComponent;
      initialize(surveyModuleParam);
    }

    /**
     * Order is free here, since the presenter branch reads the dialog field only inside get().
     */
    private void initialize(final SurveyModule surveyModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogManager>(appComponent, surveyComponentImpl, 0));
      this.providesSurveyPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SurveyPresenter>(appComponent, surveyComponentImpl, 1));
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(SurveyFragmentAbs fragment) {
      injectSurveyFragmentAbs(fragment);
    }

    /**
     * The first call creates the presenter and its dialog manager.
     */
    private SurveyFragmentAbs injectSurveyFragmentAbs(SurveyFragmentAbs instance) {
      instance.mPresenter = providesSurveyPresenterProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 and 1.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final SurveyComponentImpl surveyComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, SurveyComponentImpl surveyComponentImpl, int id) {
        this.appComponent = appComponent;
        this.surveyComponentImpl = surveyComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; ids and types are paired by hand.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The dialog manager needs no graph inputs.
          case 0: return (T) Preconditions.checkNotNullFromProvides(surveyComponentImpl.surveyModule.providesDialogManager());
          // Uses the cached dialog manager, shared within this subcomponent.
          case 1: return (T) Preconditions.checkNotNullFromProvides(surveyComponentImpl.surveyModule.providesSurveyPresenter(appComponent.providesCommonApiClientProvider.get(), surveyComponentImpl.providesDialogManagerProvider.get()));
          // Reached only for an id outside 0 and 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Insights graph: one cached presenter from the app-wide database, preferences and second API
   * client. Injection sets that presenter and the preferences.
   */
  private static final class InsightsComponentImpl implements InsightsComponent {
    private final DaggerAppComponent appComponent;
    /**
     * The presenter field is typed to InsightsPresenterAbs.
     */
    private Provider<InsightsPresenterAbs> providesPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private InsightsComponentImpl(DaggerAppComponent appComponent, InsightsModule insightsModuleParam) {
      this.appComponent = appComponent;
      initialize(insightsModuleParam);
    }

    /**
     * The single factory call reads app-level providers that the parent has already assigned.
     */
    private void initialize(final InsightsModule insightsModuleParam) {
      this.providesPresenterProvider = DoubleCheck.provider(InsightsModule_ProvidesPresenterFactory.create(insightsModuleParam, appComponent.providesBoxStoreProvider, appComponent.providesSharedPreferencesProvider, appComponent.providesRmApiClientProvider));
    }

    /**
     * Same presenter instance the fragment receives.
     */
    @Override
    public InsightsPresenterAbs presenterInsights() {
      return providesPresenterProvider.get();
    }

    /**
     * This interface method is named injectFragment, not inject, so callers must use that name.
     */
    @Override
    public void injectFragment(InsightsFragment fragment) {
      injectInsightsFragment(fragment);
    }

    /**
     * Sets the presenter first and the preferences second, both through
     * InsightsNewFragmentAbs_MembersInjector.
     */
    private InsightsFragment injectInsightsFragment(InsightsFragment instance) {
      InsightsNewFragmentAbs_MembersInjector.injectMPresenter(instance, providesPresenterProvider.get());
      InsightsNewFragmentAbs_MembersInjector.injectPrefs(instance, appComponent.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Notes graph: a cached dialog manager and a notes presenter built from the common client, the
   * app-wide preferences and that manager.
   */
  private static final class NotesPartComponentImpl implements NotesPartComponent {
    /**
     * Read by both switching-provider branches.
     */
    private final NotesPartModule notesPartModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference for the switching providers.
     */
    private final NotesPartComponentImpl notesPartComponentImpl = this;
    /**
     * Read by the presenter branch through this field.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Returned by presenterNotesPart() and injected into the fragment.
     */
    private Provider<NotesPartPresenter> providesNotesPartPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private NotesPartComponentImpl(DaggerAppComponent appComponent, NotesPartModule notesPartModuleParam) {
      this.notesPartModule = notesPartModuleParam;
      this.appComponent = appComponent;
      initialize(notesPartModuleParam);
    }

    /**
     * The two lines may swap, since the field is read only inside get().
     */
    private void initialize(final NotesPartModule notesPartModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogManager>(appComponent, notesPartComponentImpl, 0));
      this.providesNotesPartPresenterProvider = DoubleCheck.provider(new SwitchingProvider<NotesPartPresenter>(appComponent, notesPartComponentImpl, 1));
    }

    /**
     * Same cached presenter that inject hands out.
     */
    @Override
    public NotesPartPresenter presenterNotesPart() {
      return providesNotesPartPresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(NotesPartFragmentAbs fragment) {
      injectNotesPartFragmentAbs(fragment);
    }

    /**
     * The first request, here or via presenterNotesPart(), creates the presenter.
     */
    private NotesPartFragmentAbs injectNotesPartFragmentAbs(NotesPartFragmentAbs instance) {
      instance.mPresenter = providesNotesPartPresenterProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 and 1.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final NotesPartComponentImpl notesPartComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, NotesPartComponentImpl notesPartComponentImpl, int id) {
        this.appComponent = appComponent;
        this.notesPartComponentImpl = notesPartComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; ids and types are paired by hand.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The dialog manager needs no graph inputs.
          case 0: return (T) Preconditions.checkNotNullFromProvides(notesPartComponentImpl.notesPartModule.providesDialogManager());
          // Presenter from the common client, preferences and the cached dialog manager.
          case 1: return (T) Preconditions.checkNotNullFromProvides(notesPartComponentImpl.notesPartModule.providesNotesPartPresenter(appComponent.providesCommonApiClientProvider.get(), appComponent.providesSharedPreferencesProvider.get(), notesPartComponentImpl.providesDialogManagerProvider.get()));
          // Reached only for an id outside 0 and 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single binding: a note-edit presenter over the common client, cached per subcomponent and
   * exposed by both presenterNoteEdit() and inject.
   */
  private static final class NoteEditComponentImpl implements NoteEditComponent {
    /**
     * Read lazily by the switching provider.
     */
    private final NoteEditModule noteEditModule;
    private final DaggerAppComponent appComponent;
    private final NoteEditComponentImpl noteEditComponentImpl = this;
    /**
     * Shared by presenterNoteEdit() and inject.
     */
    private Provider<NoteEditPresenter> providesNoteEditPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private NoteEditComponentImpl(DaggerAppComponent appComponent, NoteEditModule noteEditModuleParam) {
      this.noteEditModule = noteEditModuleParam;
      this.appComponent = appComponent;
      initialize(noteEditModuleParam);
    }

    /**
     * Creates only the caching wrapper.
     */
    private void initialize(final NoteEditModule noteEditModuleParam) {
      this.providesNoteEditPresenterProvider = DoubleCheck.provider(new SwitchingProvider<NoteEditPresenter>(appComponent, noteEditComponentImpl, 0));
    }

    /**
     * Same instance the fragment receives.
     */
    @Override
    public NoteEditPresenter presenterNoteEdit() {
      return providesNoteEditPresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(NoteEditFragmentAbs fragment) {
      injectNoteEditFragmentAbs(fragment);
    }

    /**
     * The first request creates the presenter.
     */
    private NoteEditFragmentAbs injectNoteEditFragmentAbs(NoteEditFragmentAbs instance) {
      instance.mPresenter = providesNoteEditPresenterProvider.get();
      return instance;
    }

    /**
     * One branch, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final NoteEditComponentImpl noteEditComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, NoteEditComponentImpl noteEditComponentImpl, int id) {
        this.appComponent = appComponent;
        this.noteEditComponentImpl = noteEditComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast bound to id 0.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Throws NullPointerException on a null result.
          case 0: return (T) Preconditions.checkNotNullFromProvides(noteEditComponentImpl.noteEditModule.providesNoteEditPresenter(appComponent.providesCommonApiClientProvider.get()));
          // Any other id is a wiring error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Ability-to-functions graph. It builds its own dialog manager, location client, permission
   * helper, weather client and UserDao, and feeds them with the second API client, preferences and
   * context into one cached presenter.
   */
  private static final class AbilityToFunctionsComponentImpl implements AbilityToFunctionsComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the permission-helper factory.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Input to the presenter factory.
     */
    private Provider<FusedLocationProviderClient> providesLocationProviderProvider;
    /**
     * Built from app-wide preferences and the dialog manager above.
     */
    private Provider<PermissionRequestUtils> providesRxPermissionUtilsProvider;
    /**
     * Input to the presenter factory.
     */
    private Provider<DarkSkyApi> providesDarkSkyApiProvider;
    /**
     * Per-subcomponent UserDao over the app-wide database and preferences.
     */
    private Provider<UserDao> providesUserDaoProvider;
    /**
     * Returned by presenterAbilityToFunctions() and injected into the fragment.
     */
    private Provider<AbilityToFunctionsPresenter> providesAbilityToFunctionsPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private AbilityToFunctionsComponentImpl(DaggerAppComponent appComponent, AbilityToFunctionsModule abilityToFunctionsModuleParam) {
      this.appComponent = appComponent;
      initialize(abilityToFunctionsModuleParam);
    }

    /**
     * The dialog manager must come before the permission helper, and all five inputs before the
     * presenter, because each factory call reads the fields as they are at that moment.
     */
    private void initialize(final AbilityToFunctionsModule abilityToFunctionsModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(AbilityToFunctionsModule_ProvidesDialogManagerFactory.create(abilityToFunctionsModuleParam));
      this.providesLocationProviderProvider = DoubleCheck.provider(AbilityToFunctionsModule_ProvidesLocationProviderFactory.create(abilityToFunctionsModuleParam));
      // Needs the dialog-manager field assigned two lines above.
      this.providesRxPermissionUtilsProvider = DoubleCheck.provider(AbilityToFunctionsModule_ProvidesRxPermissionUtilsFactory.create(abilityToFunctionsModuleParam, appComponent.providesSharedPreferencesProvider, providesDialogManagerProvider));
      this.providesDarkSkyApiProvider = DoubleCheck.provider(AbilityToFunctionsModule_ProvidesDarkSkyApiFactory.create(abilityToFunctionsModuleParam));
      this.providesUserDaoProvider = DoubleCheck.provider(AbilityToFunctionsModule_ProvidesUserDaoFactory.create(abilityToFunctionsModuleParam, appComponent.providesBoxStoreProvider, appComponent.providesSharedPreferencesProvider));
      // Last, so that every provider it takes is already assigned.
      this.providesAbilityToFunctionsPresenterProvider = DoubleCheck.provider(AbilityToFunctionsModule_ProvidesAbilityToFunctionsPresenterFactory.create(abilityToFunctionsModuleParam, providesUserDaoProvider, appComponent.providesRmApiClientProvider, providesDarkSkyApiProvider, providesLocationProviderProvider, providesRxPermissionUtilsProvider, appComponent.providesSharedPreferencesProvider, appComponent.providesContextProvider));
    }

    /**
     * Same cached presenter the fragment receives.
     */
    @Override
    public AbilityToFunctionsPresenter presenterAbilityToFunctions() {
      return providesAbilityToFunctionsPresenterProvider.get();
    }

    /**
     * Public entry point; the helper does the assignment.
     */
    @Override
    public void inject(AbilityToFunctionsFragment fragment) {
      injectAbilityToFunctionsFragment(fragment);
    }

    /**
     * Uses AbilityToFunctionsFragment_MembersInjector with the cached presenter.
     */
    private AbilityToFunctionsFragment injectAbilityToFunctionsFragment(AbilityToFunctionsFragment instance) {
      AbilityToFunctionsFragment_MembersInjector.injectMPresenter(instance, providesAbilityToFunctionsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Treatment-entry graph: one cached presenter from the app-wide database, preferences and both
   * API clients.
   */
  private static final class EnterTreatmentsComponentImpl implements EnterTreatmentsComponent {
    private final DaggerAppComponent appComponent;
    /**
     * The only binding here, typed as EnterMedicationsPresenter.
     */
    private Provider<EnterMedicationsPresenter> providesEnterMedicationsPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private EnterTreatmentsComponentImpl(DaggerAppComponent appComponent, EnterTreatmentsModule enterTreatmentsModuleParam) {
      this.appComponent = appComponent;
      initialize(enterTreatmentsModuleParam);
    }

    /**
     * All inputs are app-level providers, already assigned by the parent.
     */
    private void initialize(final EnterTreatmentsModule enterTreatmentsModuleParam) {
      this.providesEnterMedicationsPresenterProvider = DoubleCheck.provider(EnterTreatmentsModule_ProvidesEnterMedicationsPresenterFactory.create(enterTreatmentsModuleParam, appComponent.providesBoxStoreProvider, appComponent.providesSharedPreferencesProvider, appComponent.providesRmApiClientProvider, appComponent.providesCommonApiClientProvider));
    }

    /**
     * Same instance the fragment receives.
     */
    @Override
    public EnterMedicationsPresenter presenterEnterMedications() {
      return providesEnterMedicationsPresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(EnterMedicationsFragmentAbs fragment) {
      injectEnterMedicationsFragmentAbs(fragment);
    }

    /**
     * The first request creates the presenter.
     */
    private EnterMedicationsFragmentAbs injectEnterMedicationsFragmentAbs(EnterMedicationsFragmentAbs instance) {
      instance.mPresenter = providesEnterMedicationsPresenterProvider.get();
      return instance;
    }
  }

  /**
   * Rash-details graph: a cached dialog manager, a permission helper built from it and the
   * preferences, and a presenter built from both API clients plus those two.
   */
  private static final class RashDetailsComponentImpl implements RashDetailsComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the permission helper and the presenter.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Input to the presenter.
     */
    private Provider<PermissionRequestUtils> providesRxPermissionUtilsProvider;
    /**
     * Returned by presenterRashDetails() and injected into the fragment.
     */
    private Provider<RashDetailsPresenter> providesRashDetailsPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private RashDetailsComponentImpl(DaggerAppComponent appComponent, RashDetailsModule rashDetailsModuleParam) {
      this.appComponent = appComponent;
      initialize(rashDetailsModuleParam);
    }

    /**
     * The three lines must keep this order: each factory reads the fields assigned before it.
     */
    private void initialize(final RashDetailsModule rashDetailsModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(RashDetailsModule_ProvidesDialogManagerFactory.create(rashDetailsModuleParam));
      this.providesRxPermissionUtilsProvider = DoubleCheck.provider(RashDetailsModule_ProvidesRxPermissionUtilsFactory.create(rashDetailsModuleParam, appComponent.providesSharedPreferencesProvider, providesDialogManagerProvider));
      this.providesRashDetailsPresenterProvider = DoubleCheck.provider(RashDetailsModule_ProvidesRashDetailsPresenterFactory.create(rashDetailsModuleParam, appComponent.providesRmApiClientProvider, appComponent.providesCommonApiClientProvider, providesDialogManagerProvider, providesRxPermissionUtilsProvider));
    }

    /**
     * Same presenter instance the fragment receives.
     */
    @Override
    public RashDetailsPresenter presenterRashDetails() {
      return providesRashDetailsPresenterProvider.get();
    }

    /**
     * Public entry point; the helper does the assignment.
     */
    @Override
    public void inject(RashDetailsFragment fragment) {
      injectRashDetailsFragment(fragment);
    }

    /**
     * Sets the app-wide preferences before the presenter, both through
     * RashDetailsFragment_MembersInjector.
     */
    private RashDetailsFragment injectRashDetailsFragment(RashDetailsFragment instance) {
      RashDetailsFragment_MembersInjector.injectMPrefs(instance, appComponent.providesSharedPreferencesProvider.get());
      RashDetailsFragment_MembersInjector.injectMPresenter(instance, providesRashDetailsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Rashes graph: its own dialog manager, location client, permission helper, weather client and
   * UserDao feed one cached presenter together with the preferences and context. The second API
   * client is not among its inputs.
   */
  private static final class RashesComponentImpl implements RashesComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the permission-helper factory.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Input to the presenter factory.
     */
    private Provider<FusedLocationProviderClient> providesLocationProviderProvider;
    /**
     * Built from the app-wide preferences and the dialog manager above.
     */
    private Provider<PermissionRequestUtils> providesRxPermissionUtilsProvider;
    /**
     * Input to the presenter factory.
     */
    private Provider<DarkSkyApi> providesDarkSkyApiProvider;
    /**
     * Per-subcomponent UserDao over the app-wide database and preferences.
     */
    private Provider<UserDao> providesUserDaoProvider;
    /**
     * Returned by presenterRashes() and injected into the fragment.
     */
    private Provider<RashesPresenter> providesRashesPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private RashesComponentImpl(DaggerAppComponent appComponent, RashesModule rashesModuleParam) {
      this.appComponent = appComponent;
      initialize(rashesModuleParam);
    }

    /**
     * The dialog manager must precede the permission helper, and every input must precede the
     * presenter line, because the factories take the fields as they are at call time.
     */
    private void initialize(final RashesModule rashesModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(RashesModule_ProvidesDialogManagerFactory.create(rashesModuleParam));
      this.providesLocationProviderProvider = DoubleCheck.provider(RashesModule_ProvidesLocationProviderFactory.create(rashesModuleParam));
      this.providesRxPermissionUtilsProvider = DoubleCheck.provider(RashesModule_ProvidesRxPermissionUtilsFactory.create(rashesModuleParam, appComponent.providesSharedPreferencesProvider, providesDialogManagerProvider));
      this.providesDarkSkyApiProvider = DoubleCheck.provider(RashesModule_ProvidesDarkSkyApiFactory.create(rashesModuleParam));
      this.providesUserDaoProvider = DoubleCheck.provider(RashesModule_ProvidesUserDaoFactory.create(rashesModuleParam, appComponent.providesBoxStoreProvider, appComponent.providesSharedPreferencesProvider));
      // Last, since it reads five per-subcomponent providers and two app-level ones.
      this.providesRashesPresenterProvider = DoubleCheck.provider(RashesModule_ProvidesRashesPresenterFactory.create(rashesModuleParam, providesUserDaoProvider, providesDarkSkyApiProvider, providesLocationProviderProvider, providesRxPermissionUtilsProvider, appComponent.providesSharedPreferencesProvider, appComponent.providesContextProvider));
    }

    /**
     * Same cached presenter the fragment receives.
     */
    @Override
    public RashesPresenter presenterRashes() {
      return providesRashesPresenterProvider.get();
    }

    /**
     * Public entry point; the helper does the assignment.
     */
    @Override
    public void inject(RashesFragment fragment) {
      injectRashesFragment(fragment);
    }

    /**
     * Uses RashesFragment_MembersInjector with the cached presenter.
     */
    private RashesFragment injectRashesFragment(RashesFragment instance) {
      RashesFragment_MembersInjector.injectMPresenter(instance, providesRashesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Medications graph: a cached dialog manager and a presenter built from the common client, the
   * app-wide database and that manager, wired through a switching provider.
   */
  private static final class MedicationsComponentImpl implements MedicationsComponent {
    /**
     * Read by both switching-provider branches.
     */
    private final MedicationsModule medicationsModule;
    private final DaggerAppComponent appComponent;
    /**
     * Self-reference for the switching providers.
     */
    private final MedicationsComponentImpl medicationsComponentImpl = this;
    /**
     * Read by the presenter branch through this field.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Returned by presenterMedications() and injected into the fragment.
     */
    private Provider<MedicationsPresenter> providesMedicationsPresenterProvider;

    /**
     * Fields are stored before initialize.
     */
    private MedicationsComponentImpl(DaggerAppComponent appComponent, MedicationsModule medicationsModuleParam) {
      this.medicationsModule = medicationsModuleParam;
      this.appComponent = appComponent;
      initialize(medicationsModuleParam);
    }

    /**
     * The two lines can swap, since the presenter branch reads the dialog field only inside get().
     */
    private void initialize(final MedicationsModule medicationsModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogManager>(appComponent, medicationsComponentImpl, 0));
      this.providesMedicationsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<MedicationsPresenter>(appComponent, medicationsComponentImpl, 1));
    }

    /**
     * Same cached presenter that inject hands out.
     */
    @Override
    public MedicationsPresenter presenterMedications() {
      return providesMedicationsPresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(MedicationsListFragmentAbs fragment) {
      injectMedicationsListFragmentAbs(fragment);
    }

    /**
     * The first request creates the presenter and its dialog manager.
     */
    private MedicationsListFragmentAbs injectMedicationsListFragmentAbs(MedicationsListFragmentAbs instance) {
      instance.mPresenter = providesMedicationsPresenterProvider.get();
      return instance;
    }

    /**
     * Dispatches ids 0 and 1.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;
      private final MedicationsComponentImpl medicationsComponentImpl;
      private final int id;

      SwitchingProvider(DaggerAppComponent appComponent, MedicationsComponentImpl medicationsComponentImpl, int id) {
        this.appComponent = appComponent;
        this.medicationsComponentImpl = medicationsComponentImpl;
        this.id = id;
      }

      /**
       * Unchecked cast; ids and types are paired by hand.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The dialog manager needs no graph inputs.
          case 0: return (T) Preconditions.checkNotNullFromProvides(medicationsComponentImpl.medicationsModule.providesDialogManager());
          // The presenter reads the common client, the app-wide database and the cached dialog
          // manager.
          case 1: return (T) Preconditions.checkNotNullFromProvides(medicationsComponentImpl.medicationsModule.providesMedicationsPresenter(appComponent.providesCommonApiClientProvider.get(), appComponent.providesBoxStoreProvider.get(), medicationsComponentImpl.providesDialogManagerProvider.get()));
          // Reached only for an id outside 0 and 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Create-medication graph: a cached dialog manager and a presenter built from it and the common
   * client.
   */
  private static final class CreateMedicationComponentImpl implements CreateMedicationComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the presenter factory.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Returned by presenterCreateMedication() and injected into the fragment.
     */
    private Provider<CreateMedicationPresenter> providesCreateMedicationPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private CreateMedicationComponentImpl(DaggerAppComponent appComponent, CreateMedicationModule createMedicationModuleParam) {
      this.appComponent = appComponent;
      initialize(createMedicationModuleParam);
    }

    /**
     * The dialog line must stay first, since the presenter factory takes that field at call time.
     */
    private void initialize(final CreateMedicationModule createMedicationModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(CreateMedicationModule_ProvidesDialogManagerFactory.create(createMedicationModuleParam));
      this.providesCreateMedicationPresenterProvider = DoubleCheck.provider(CreateMedicationModule_ProvidesCreateMedicationPresenterFactory.create(createMedicationModuleParam, providesDialogManagerProvider, appComponent.providesCommonApiClientProvider));
    }

    /**
     * Same cached presenter the fragment receives.
     */
    @Override
    public CreateMedicationPresenter presenterCreateMedication() {
      return providesCreateMedicationPresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(CreateMedicationFragmentAbs fragment) {
      injectCreateMedicationFragmentAbs(fragment);
    }

    /**
     * The first request creates the presenter and its dialog manager.
     */
    private CreateMedicationFragmentAbs injectCreateMedicationFragmentAbs(CreateMedicationFragmentAbs instance) {
      instance.mPresenter = providesCreateMedicationPresenterProvider.get();
      return instance;
    }
  }

  /**
   * Tracker-update graph: its own dialog manager, location client, permission helper and weather
   * client feed one cached presenter together with context, both API clients, the database and
   * preferences.
   */
  private static final class UpdateTrackerComponentImpl implements UpdateTrackerComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the permission helper and the presenter.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Input to the presenter factory.
     */
    private Provider<FusedLocationProviderClient> providesLocationProviderProvider;
    /**
     * Built from app-wide preferences and the dialog manager above.
     */
    private Provider<PermissionRequestUtils> providesRxPermissionUtilsProvider;
    /**
     * Input to the presenter factory.
     */
    private Provider<DarkSkyApi> providesDarkSkyApiProvider;
    /**
     * Returned by presenterUpdateTracker() and injected into the fragment.
     */
    private Provider<UpdateTrackerPresenter> providesUpdateTrackerPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private UpdateTrackerComponentImpl(DaggerAppComponent appComponent, UpdateTrackerModule updateTrackerModuleParam) {
      this.appComponent = appComponent;
      initialize(updateTrackerModuleParam);
    }

    /**
     * The dialog manager must precede the permission helper, and all four must precede the
     * presenter, because each factory reads the fields at call time.
     */
    private void initialize(final UpdateTrackerModule updateTrackerModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(UpdateTrackerModule_ProvidesDialogManagerFactory.create(updateTrackerModuleParam));
      this.providesLocationProviderProvider = DoubleCheck.provider(UpdateTrackerModule_ProvidesLocationProviderFactory.create(updateTrackerModuleParam));
      this.providesRxPermissionUtilsProvider = DoubleCheck.provider(UpdateTrackerModule_ProvidesRxPermissionUtilsFactory.create(updateTrackerModuleParam, appComponent.providesSharedPreferencesProvider, providesDialogManagerProvider));
      this.providesDarkSkyApiProvider = DoubleCheck.provider(UpdateTrackerModule_ProvidesDarkSkyApiFactory.create(updateTrackerModuleParam));
      // Last, since it reads four per-subcomponent providers and five app-level ones.
      this.providesUpdateTrackerPresenterProvider = DoubleCheck.provider(UpdateTrackerModule_ProvidesUpdateTrackerPresenterFactory.create(updateTrackerModuleParam, appComponent.providesContextProvider, appComponent.providesRmApiClientProvider, appComponent.providesCommonApiClientProvider, providesDialogManagerProvider, appComponent.providesBoxStoreProvider, appComponent.providesSharedPreferencesProvider, providesDarkSkyApiProvider, providesLocationProviderProvider, providesRxPermissionUtilsProvider));
    }

    /**
     * Same cached presenter the fragment receives.
     */
    @Override
    public UpdateTrackerPresenter presenterUpdateTracker() {
      return providesUpdateTrackerPresenterProvider.get();
    }

    /**
     * Public entry point; the helper does the assignment.
     */
    @Override
    public void inject(UpdateTrackerFragment fragment) {
      injectUpdateTrackerFragment(fragment);
    }

    /**
     * Uses UpdateTrackerFragment_MembersInjector with the cached presenter.
     */
    private UpdateTrackerFragment injectUpdateTrackerFragment(UpdateTrackerFragment instance) {
      UpdateTrackerFragment_MembersInjector.injectMPresenter(instance, providesUpdateTrackerPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Weather graph: a cached dialog manager and a presenter built from it and the common client.
   */
  private static final class WeatherComponentImpl implements WeatherComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the presenter factory.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Returned by weatherPresenter() and injected into the fragment.
     */
    private Provider<WeatherPresenter> providesWeatherPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private WeatherComponentImpl(DaggerAppComponent appComponent, WeatherModule weatherModuleParam) {
      this.appComponent = appComponent;
      initialize(weatherModuleParam);
    }

    /**
     * The dialog line must stay first for the presenter factory to receive a non-null provider.
     */
    private void initialize(final WeatherModule weatherModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(WeatherModule_ProvidesDialogManagerFactory.create(weatherModuleParam));
      this.providesWeatherPresenterProvider = DoubleCheck.provider(WeatherModule_ProvidesWeatherPresenterFactory.create(weatherModuleParam, appComponent.providesCommonApiClientProvider, providesDialogManagerProvider));
    }

    /**
     * Same cached presenter the fragment receives.
     */
    @Override
    public WeatherPresenter weatherPresenter() {
      return providesWeatherPresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(WeatherFragmentAbs fragment) {
      injectWeatherFragmentAbs(fragment);
    }

    /**
     * The first request creates the presenter and its dialog manager.
     */
    private WeatherFragmentAbs injectWeatherFragmentAbs(WeatherFragmentAbs instance) {
      instance.mPresenter = providesWeatherPresenterProvider.get();
      return instance;
    }
  }

  /**
   * Joint-trouble graph: a cached dialog manager and a presenter built from it and the second API
   * client.
   */
  private static final class JointTroubleComponentImpl implements JointTroubleComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the presenter factory.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Returned by presenterJointTrouble() and injected into the fragment.
     */
    private Provider<JointTroublePresenter> providesJointTroublePresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private JointTroubleComponentImpl(DaggerAppComponent appComponent, JointTroubleModule jointTroubleModuleParam) {
      this.appComponent = appComponent;
      initialize(jointTroubleModuleParam);
    }

    /**
     * The dialog line must stay first, as the presenter factory takes that field at call time.
     */
    private void initialize(final JointTroubleModule jointTroubleModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(JointTroubleModule_ProvidesDialogManagerFactory.create(jointTroubleModuleParam));
      this.providesJointTroublePresenterProvider = DoubleCheck.provider(JointTroubleModule_ProvidesJointTroublePresenterFactory.create(jointTroubleModuleParam, appComponent.providesRmApiClientProvider, providesDialogManagerProvider));
    }

    /**
     * Same cached presenter the fragment receives.
     */
    @Override
    public JointTroublePresenter presenterJointTrouble() {
      return providesJointTroublePresenterProvider.get();
    }

    /**
     * Public entry point; the helper does the assignment.
     */
    @Override
    public void inject(JointTroubleFragment fragment) {
      injectJointTroubleFragment(fragment);
    }

    /**
     * Uses JointTroubleFragment_MembersInjector with the cached presenter.
     */
    private JointTroubleFragment injectJointTroubleFragment(JointTroubleFragment instance) {
      JointTroubleFragment_MembersInjector.injectMPresenter(instance, providesJointTroublePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Share-report graph: a cached dialog manager, an RxPermissions object, a permission helper, a
   * download manager from the app context, and a presenter that takes the second API client plus
   * several of these. The fragment also receives the download manager.
   */
  private static final class ShareReportComponentImpl implements ShareReportComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Input to the permission helper and the presenter.
     */
    private Provider<DialogManager> providesDialogManagerProvider;
    /**
     * Needs only the module. Passed to the presenter factory.
     */
    private Provider<RxPermissions> providesRxPermissionProvider;
    /**
     * Built from app-wide preferences and the dialog manager above. Not passed to the presenter
     * factory on this path.
     */
    private Provider<PermissionRequestUtils> providesRxPermissionUtilsProvider;
    /**
     * Built from the app-wide context and cached once, so the fragment and the presenter factory
     * are given the same provider.
     */
    private Provider<DownloadManager> providesDownloadManagerProvider;
    /**
     * Returned by presenterShareReports() and injected into the fragment.
     */
    private Provider<ShareReportPresenter> providesShareReportsPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private ShareReportComponentImpl(DaggerAppComponent appComponent, ShareReportModule shareReportModuleParam) {
      this.appComponent = appComponent;
      initialize(shareReportModuleParam);
    }

    /**
     * The presenter line must stay last, and the permission-helper line after the dialog line,
     * because each factory takes the fields as they are at call time.
     */
    private void initialize(final ShareReportModule shareReportModuleParam) {
      this.providesDialogManagerProvider = DoubleCheck.provider(ShareReportModule_ProvidesDialogManagerFactory.create(shareReportModuleParam));
      this.providesRxPermissionProvider = DoubleCheck.provider(ShareReportModule_ProvidesRxPermissionFactory.create(shareReportModuleParam));
      this.providesRxPermissionUtilsProvider = DoubleCheck.provider(ShareReportModule_ProvidesRxPermissionUtilsFactory.create(shareReportModuleParam, appComponent.providesSharedPreferencesProvider, providesDialogManagerProvider));
      this.providesDownloadManagerProvider = DoubleCheck.provider(ShareReportModule_ProvidesDownloadManagerFactory.create(shareReportModuleParam, appComponent.providesContextProvider));
      // Takes the second API client, the dialog manager, RxPermissions, the download manager and
      // the preferences.
      this.providesShareReportsPresenterProvider = DoubleCheck.provider(ShareReportModule_ProvidesShareReportsPresenterFactory.create(shareReportModuleParam, appComponent.providesRmApiClientProvider, providesDialogManagerProvider, providesRxPermissionProvider, providesDownloadManagerProvider, appComponent.providesSharedPreferencesProvider));
    }

    /**
     * Same cached presenter the fragment receives.
     */
    @Override
    public ShareReportPresenter presenterShareReports() {
      return providesShareReportsPresenterProvider.get();
    }

    /**
     * Public entry point; the helper does the assignment.
     */
    @Override
    public void inject(ShareReportFragment fragment) {
      injectShareReportFragment(fragment);
    }

    /**
     * Sets the presenter, then the download manager, through ShareReportFragment_MembersInjector.
     * Both values come from this subcomponent's caches.
     */
    private ShareReportFragment injectShareReportFragment(ShareReportFragment instance) {
      ShareReportFragment_MembersInjector.injectMPresenter(instance, providesShareReportsPresenterProvider.get());
      ShareReportFragment_MembersInjector.injectMDownloadManager(instance, providesDownloadManagerProvider.get());
      return instance;
    }
  }

  /**
   * Foot-joints graph: one cached presenter built from the second API client.
   */
  private static final class FootJointsComponentImpl implements FootJointsComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Returned by presenterFootJoints() and injected into the fragment.
     */
    private Provider<FootJointsPresenter> providesFootJointsPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private FootJointsComponentImpl(DaggerAppComponent appComponent, FootJointsModule footJointsModuleParam) {
      this.appComponent = appComponent;
      initialize(footJointsModuleParam);
    }

    /**
     * The only input is the app-level second API client, already assigned by the parent.
     */
    private void initialize(final FootJointsModule footJointsModuleParam) {
      this.providesFootJointsPresenterProvider = DoubleCheck.provider(FootJointsModule_ProvidesFootJointsPresenterFactory.create(footJointsModuleParam, appComponent.providesRmApiClientProvider));
    }

    /**
     * Same cached presenter the fragment receives.
     */
    @Override
    public FootJointsPresenter presenterFootJoints() {
      return providesFootJointsPresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(FootJointsFragment fragment) {
      injectFootJointsFragment(fragment);
    }

    /**
     * Assigns the field directly, unlike the hand-joints-style graphs that use a members injector;
     * the first request creates the presenter.
     */
    private FootJointsFragment injectFootJointsFragment(FootJointsFragment instance) {
      instance.mPresenter = providesFootJointsPresenterProvider.get();
      return instance;
    }
  }

  /**
   * Hand-joints graph: one cached presenter built from the second API client, mirroring the
   * foot-joints graph.
   */
  private static final class HandJointsComponentImpl implements HandJointsComponent {
    private final DaggerAppComponent appComponent;
    /**
     * Returned by presenterHandJoints() and injected into the fragment.
     */
    private Provider<HandJointsPresenter> providesHandJointsPresenterProvider;

    /**
     * The parent is stored before initialize reads it.
     */
    private HandJointsComponentImpl(DaggerAppComponent appComponent, HandJointsModule handJointsModuleParam) {
      this.appComponent = appComponent;
      initialize(handJointsModuleParam);
    }

    /**
     * The only input is the app-level second API client.
     */
    private void initialize(final HandJointsModule handJointsModuleParam) {
      this.providesHandJointsPresenterProvider = DoubleCheck.provider(HandJointsModule_ProvidesHandJointsPresenterFactory.create(handJointsModuleParam, appComponent.providesRmApiClientProvider));
    }

    /**
     * Same cached presenter the fragment receives.
     */
    @Override
    public HandJointsPresenter presenterHandJoints() {
      return providesHandJointsPresenterProvider.get();
    }

    /**
     * Public entry point; the helper assigns the field.
     */
    @Override
    public void inject(HandJointsFragment fragment) {
      injectHandJointsFragment(fragment);
    }

    /**
     * The first request, here or through presenterHandJoints(), creates the presenter. Later
     * requests from this subcomponent return the same one.
     */
    private HandJointsFragment injectHandJointsFragment(HandJointsFragment instance) {
      instance.mPresenter = providesHandJointsPresenterProvider.get();
      return instance;
    }
  }
}
