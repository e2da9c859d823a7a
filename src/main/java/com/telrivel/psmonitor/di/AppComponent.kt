/*
 * Declares the app-wide singleton Dagger graph, built from AppModule and held by PmApplication.
 * Its provision methods give code that reads the graph directly the shared ObjectBox store, the
 * two Retrofit API clients, the event bus, the preferences and the context. Its plus operators
 * each derive a child graph for one screen or feature from a module the caller supplies, and that
 * child graph can use every binding here. A member-injection method fills the messaging service,
 * which the platform creates outside Dagger.
 */
package com.telrivel.psmonitor.di

import android.content.Context

import com.telrivel.common.di.avatar.AvatarComponent
import com.telrivel.common.di.avatar.AvatarModule
import com.telrivel.common.di.changepassword.ChangePasswordComponent
import com.telrivel.common.di.changepassword.ChangePasswordModule
import com.telrivel.common.di.choosetutorial.ChooseTutorialComponent
import com.telrivel.common.di.choosetutorial.ChooseTutorialModule
import com.telrivel.common.di.community.CommunityComponent
import com.telrivel.common.di.community.CommunityModule
import com.telrivel.common.di.conversation.ConversationComponent
import com.telrivel.common.di.conversation.ConversationModule
import com.telrivel.common.di.doctor.DoctorComponent
import com.telrivel.common.di.doctor.DoctorModule
import com.telrivel.common.di.doctormessage.DoctorMessageComponent
import com.telrivel.common.di.doctormessage.DoctorMessageModule
import com.telrivel.common.di.feedback.FeedbackComponent
import com.telrivel.common.di.feedback.FeedbackModule
import com.telrivel.common.di.inspiration.InspirationComponent
import com.telrivel.common.di.inspiration.InspirationMessagesComponent
import com.telrivel.common.di.inspiration.InspirationMessagesModule
import com.telrivel.common.di.inspiration.InspirationModule
import com.telrivel.common.di.invitedoctor.InviteDoctorComponent
import com.telrivel.common.di.invitedoctor.InviteDoctorModule
import com.telrivel.common.di.login.LoginComponent
import com.telrivel.common.di.login.LoginModule
import com.telrivel.common.di.main.MainComponent
import com.telrivel.common.di.main.MainModule
import com.telrivel.common.di.medications.MedicationsComponent
import com.telrivel.common.di.medications.MedicationsModule
import com.telrivel.common.di.news.NewsComponent
import com.telrivel.common.di.news.NewsModule
import com.telrivel.common.di.noteedit.NoteEditComponent
import com.telrivel.common.di.noteedit.NoteEditModule
import com.telrivel.common.di.notespart.NotesPartComponent
import com.telrivel.common.di.notespart.NotesPartModule
import com.telrivel.common.di.postconversation.PostConversationComponent
import com.telrivel.common.di.postconversation.PostConversationModule
import com.telrivel.common.di.profile.ProfileComponent
import com.telrivel.common.di.profile.ProfileModule
import com.telrivel.common.di.profileconversation.ProfileConversationComponent
import com.telrivel.common.di.profileconversation.ProfileConversationModule
import com.telrivel.common.di.registration.RegistrationComponent
import com.telrivel.common.di.registration.RegistrationModule
import com.telrivel.common.di.reply.ReplyComponent
import com.telrivel.common.di.reply.ReplyModule
import com.telrivel.common.di.reportpost.ReportPostComponent
import com.telrivel.common.di.reportpost.ReportPostModule
import com.telrivel.common.di.resetpassword.ResetPasswordComponent
import com.telrivel.common.di.resetpassword.ResetPasswordModule
import com.telrivel.common.di.restorepassword.RestorePasswordComponent
import com.telrivel.common.di.restorepassword.RestorePasswordModule
import com.telrivel.common.di.searchdoctor.SearchDoctorComponent
import com.telrivel.common.di.searchdoctor.SearchDoctorModule
import com.telrivel.common.di.splash.SplashComponent
import com.telrivel.common.di.splash.SplashModule
import com.telrivel.common.di.survey.SurveyComponent
import com.telrivel.common.di.survey.SurveyModule
import com.telrivel.common.di.terms.TermsComponent
import com.telrivel.common.di.terms.TermsModule
import com.telrivel.common.di.tutorial.TutorialComponent
import com.telrivel.common.di.tutorial.TutorialModule
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.RxBus
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsComponent
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsModule
import com.telrivel.psmonitor.di.createmedicaiton.CreateMedicationComponent
import com.telrivel.psmonitor.di.createmedicaiton.CreateMedicationModule
import com.telrivel.psmonitor.di.entertreatments.EnterTreatmentsComponent
import com.telrivel.psmonitor.di.entertreatments.EnterTreatmentsModule
import com.telrivel.psmonitor.di.footjoints.FootJointsComponent
import com.telrivel.psmonitor.di.footjoints.FootJointsModule
import com.telrivel.psmonitor.di.handjoints.HandJointsComponent
import com.telrivel.psmonitor.di.handjoints.HandJointsModule
import com.telrivel.psmonitor.di.home.HomeComponent
import com.telrivel.psmonitor.di.home.HomeModule
import com.telrivel.psmonitor.di.insights.InsightsComponent
import com.telrivel.psmonitor.di.insights.InsightsModule
import com.telrivel.psmonitor.di.jointtrouble.JointTroubleComponent
import com.telrivel.psmonitor.di.jointtrouble.JointTroubleModule
import com.telrivel.psmonitor.di.mood.MoodComponent
import com.telrivel.psmonitor.di.mood.MoodModule
import com.telrivel.psmonitor.di.rashdetails.RashDetailsComponent
import com.telrivel.psmonitor.di.rashdetails.RashDetailsModule
import com.telrivel.psmonitor.di.rashes.RashesComponent
import com.telrivel.psmonitor.di.rashes.RashesModule
import com.telrivel.psmonitor.di.reports.ReportsComponent
import com.telrivel.psmonitor.di.reports.ReportsModule
import com.telrivel.psmonitor.di.sharereport.ShareReportComponent
import com.telrivel.psmonitor.di.sharereport.ShareReportModule
import com.telrivel.psmonitor.di.symptomforday.SymptomForDayComponent
import com.telrivel.psmonitor.di.symptomforday.SymptomForDayModule
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerComponent
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerModule
import com.telrivel.psmonitor.di.weather.WeatherComponent
import com.telrivel.psmonitor.di.weather.WeatherModule
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.service.PMFirebaseMessagingService

import dagger.Component

import io.objectbox.BoxStore

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {

    /**
     * Returns the single scoped BoxStore from AppModule; calling this on every access does not
     * open a new store.
     */
    fun boxStore(): BoxStore

    /**
     * Scoped, so repeated calls return the same proxy created by Retrofit.
     */
    fun api(): CommonApi

    /**
     * Backed by providesRmApiClient, which builds PmApi from its own PmRestClient rather than
     * reusing the one behind CommonApi.
     */
    fun rmApi(): PmApi

    /**
     * Every caller gets the same RxBus object, because the binding is scoped to this graph.
     */
    fun rxBus(): RxBus

    /**
     * Singleton preferences wrapper; AppModule passes this same instance to both API client
     * providers.
     */
    fun prefs(): SharedPrefersUtils

    /**
     * Returns the PmApplication itself, so holding this reference does not keep any Activity
     * alive.
     */
    fun context(): Context


    /**
     * Each plus is a Dagger subcomponent factory: given a module instance, it returns a child
     * graph that adds that module's bindings to all the bindings here. The operator keyword lets
     * callers write appComponent + TutorialModule(...). Every call creates a new child graph, so
     * anything scoped inside it lives only as long as the caller keeps that graph.
     */
    operator fun plus(tutorialModule: TutorialModule): TutorialComponent
    operator fun plus(splashModule: SplashModule): SplashComponent
    operator fun plus(chooseTutorialModule: ChooseTutorialModule): ChooseTutorialComponent
    operator fun plus(registrationModule: RegistrationModule): RegistrationComponent
    operator fun plus(termsModule: TermsModule): TermsComponent
    /**
     * None of the child graphs is cached by this interface; a caller that wants the same child
     * graph twice must keep the returned object.
     */
    operator fun plus(mainModule: MainModule): MainComponent
    operator fun plus(doctorMessageModule: DoctorMessageModule): DoctorMessageComponent
    operator fun plus(changePasswordModule: ChangePasswordModule): ChangePasswordComponent
    operator fun plus(profileModule: ProfileModule): ProfileComponent
    operator fun plus(feedbackModule: FeedbackModule): FeedbackComponent
    operator fun plus(doctorModule: DoctorModule): DoctorComponent
    operator fun plus(searchDoctorModule: SearchDoctorModule): SearchDoctorComponent
    operator fun plus(postConversationModule: PostConversationModule): PostConversationComponent
    operator fun plus(conversationModule: ConversationModule): ConversationComponent
    operator fun plus(profileConversationModule: ProfileConversationModule): ProfileConversationComponent
    operator fun plus(reportPostModule: ReportPostModule): ReportPostComponent
    operator fun plus(inviteDoctorModule: InviteDoctorModule): InviteDoctorComponent
    operator fun plus(avatarModule: AvatarModule): AvatarComponent
    operator fun plus(restorePasswordModule: RestorePasswordModule): RestorePasswordComponent
    operator fun plus(replyModule: ReplyModule): ReplyComponent
    operator fun plus(resetPasswordModule: ResetPasswordModule): ResetPasswordComponent
    operator fun plus(communityModule: CommunityModule): CommunityComponent
    operator fun plus(newsModule: NewsModule): NewsComponent
    operator fun plus(inspirationModule: InspirationModule): InspirationComponent
    operator fun plus(inspirationMessagesModule: InspirationMessagesModule): InspirationMessagesComponent
    operator fun plus(loginModule: LoginModule): LoginComponent


    /**
     * Overloads are told apart only by parameter type, so each module type may appear just once,
     * and adding a screen means adding one overload with its own module type. Modules from
     * com.telrivel.common.di and com.telrivel.psmonitor.di are mixed in this list. All of them get
     * the same parent bindings, so shared screens and app-only screens see one BoxStore, one pair
     * of API clients and one RxBus.
     */
    operator fun plus(homeModule: HomeModule): HomeComponent
    operator fun plus(symptomForDayModule: SymptomForDayModule): SymptomForDayComponent
    operator fun plus(moodModule: MoodModule): MoodComponent
    operator fun plus(reportsModule: ReportsModule): ReportsComponent
    operator fun plus(surveyModule: SurveyModule): SurveyComponent
    operator fun plus(insightsModule: InsightsModule): InsightsComponent
    operator fun plus(notesPartModule: NotesPartModule): NotesPartComponent
    operator fun plus(noteEditModule: NoteEditModule): NoteEditComponent


    operator fun plus(abilityToFunctionsModule: AbilityToFunctionsModule): AbilityToFunctionsComponent
    operator fun plus(enterTreatmentsModule: EnterTreatmentsModule): EnterTreatmentsComponent
    operator fun plus(rashDetailsModule: RashDetailsModule): RashDetailsComponent
    operator fun plus(rashesModule: RashesModule): RashesComponent
    operator fun plus(medicationsModule: MedicationsModule): MedicationsComponent
    operator fun plus(createMedicationModule: CreateMedicationModule): CreateMedicationComponent
    operator fun plus(updateTrackerModule: UpdateTrackerModule): UpdateTrackerComponent
    operator fun plus(weatherModule: WeatherModule): WeatherComponent
    operator fun plus(jointTroubleModule: JointTroubleModule): JointTroubleComponent
    operator fun plus(shareReportModule: ShareReportModule): ShareReportComponent
    operator fun plus(footJointsModule: FootJointsModule): FootJointsComponent
    operator fun plus(handJointsModule: HandJointsModule): HandJointsComponent


    fun inject(firebaseMessageService: PMFirebaseMessagingService)


}
