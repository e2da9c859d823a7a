package com.telrivel.common.network

import com.telrivel.common.model.PointNote
import com.telrivel.common.model.Medication
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.UserProfile
import com.telrivel.common.model.WeatherResponse
import com.telrivel.common.network.entity.LoginRequest
import com.telrivel.common.network.entity.LoginResponse
import com.telrivel.common.network.entity.PhotoUploadResponse
import com.telrivel.common.network.entity.RestorePasswordRequest
import com.telrivel.common.network.entity.SignUpRequest
import com.telrivel.common.network.entity.StressLevelRequest
import com.telrivel.common.model.Doctor
import com.telrivel.common.model.DoctorMessage
import com.telrivel.common.model.File
import com.telrivel.common.model.InspirationMessage
import com.telrivel.common.model.Survey
import com.telrivel.common.model.News
import com.telrivel.common.model.Post
import com.telrivel.common.model.Reply
import com.telrivel.common.network.entity.PostRequest
import com.telrivel.common.network.entity.ReplyRequest
import com.telrivel.common.network.entity.ReportRequest
import com.telrivel.common.network.entity.ChangePasswordRequest
import com.telrivel.common.network.entity.DoctorInvitation
import com.telrivel.common.network.entity.DoctorRequest
import com.telrivel.common.network.entity.DoctorStatus
import com.telrivel.common.network.entity.MessageAnswerRequest
import com.telrivel.common.network.entity.ProfileRequest
import com.telrivel.common.network.entity.ResetPasswordRequest
import com.telrivel.common.network.entity.SurveyAnswersRequest
import com.telrivel.common.utils.Constants
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The server calls shared by the screens (Retrofit, on BuildConfig.API_ENDPOINT through PmRestClient).
 * Paths are plain REST, named after the data.
 */
interface CommonApi {

    @POST("users")
    fun signUp(@Body request: SignUpRequest): Observable<LoginResponse>

    @POST("users/login")
    fun logIn(@Body request: LoginRequest): Observable<LoginResponse>

    /** The server mails the instructions; a 422 means no account has that e-mail. */
    @POST("users/restore-password")
    fun restorePassword(@Body request: RestorePasswordRequest): Observable<ResponseBody>

    /** The signed-in user's profile. */
    @GET("users/me")
    fun getProfile(): Observable<UserProfile>

    /** Sets the stress level of a day; the reply is that day's stress. */
    @POST("stress-levels")
    fun sendStressLevel(@Body request: StressLevelRequest): Observable<StressLevel>

    /** Stores an image (the file part) with what it is for (description); the reply says where it lies. */
    @Multipart
    @POST("files")
    fun uploadPhoto(@Part("description") description: RequestBody, @Part file: MultipartBody.Part): Observable<PhotoUploadResponse>

    /** Affected zones, painful joints and weather of each day with an entry (url: the app's chart path). */
    @GET
    fun getAllWeatherStats(@Url url: String, @Query("from") dateFrom: String?, @Query("to") dateTo: String?): Observable<WeatherResponse>

    /** The notes of the body points of the trackers from..to. */
    @GET("psoriasis-trackers/notes-for-points")
    fun getPointNotes(@Query("from") dateFrom: String, @Query("to") dateTo: String): Observable<List<PointNote>>

    /** Sets (url: the app's update path) or clears (its delete path) the note of a point. */
    @POST
    fun sendPointNote(@Url url: String, @Body note: PointNote): Observable<PointNote>

    /** Changes the fields set in [request]; the reply is the whole profile. */
    @PUT("users/me")
    fun updateProfile(@Body request: ProfileRequest): Observable<UserProfile>

    /** A 422 means the old password is wrong. */
    @PUT("users/me/password")
    fun changePassword(@Body request: ChangePasswordRequest): Observable<ResponseBody>

    @POST("users/reset-password")
    fun resetPassword(@Body request: ResetPasswordRequest): Observable<ResponseBody>

    /** The pictures a user can take as avatar. */
    @GET("avatars")
    fun getAvatars(): Observable<List<File>>

    @GET("users/me/doctor")
    fun getDoctorStatus(): Observable<DoctorStatus>

    /** Asks the provider to link to the user; the request waits as the pending provider. */
    @POST("users/me/doctor")
    fun requestDoctor(@Body request: DoctorRequest): Observable<DoctorStatus>

    @DELETE("users/me/doctor")
    fun deleteDoctor(): Observable<DoctorStatus>

    @GET("doctors")
    fun searchDoctors(@Query("name") name: String): Observable<List<Doctor>>

    @POST("doctors/invitations")
    fun inviteDoctor(@Body invitation: DoctorInvitation): Observable<DoctorInvitation>

    /** The provider's messages, newest first. */
    @GET("doctor-messages")
    fun getDoctorMessages(@Query("expand") expand: String = Constants.MESSAGE_EXPAND): Observable<List<DoctorMessage>>

    @PUT("doctor-messages/{id}/read")
    fun readDoctorMessage(@Path("id") id: Long): Observable<DoctorMessage>

    @POST("doctor-messages/{id}/answer")
    fun answerDoctorMessage(@Path("id") id: Long, @Body answer: MessageAnswerRequest): Observable<DoctorMessage>

    /** The surveys the user has not answered yet. */
    @GET("surveys")
    fun getSurveys(): Observable<List<Survey>>

    @POST("surveys/{id}/answers")
    fun sendSurveyAnswers(@Path("id") id: Long, @Body request: SurveyAnswersRequest): Observable<ResponseBody>

    /** Newest first. */
    @GET("inspiration-messages")
    fun getInspirationMessages(): Observable<List<InspirationMessage>>

    /** The medications the user can pick (the shared ones and the user's own), marked "mine" when taken by the user. */
    @GET("medications")
    fun getMedications(@Query("expand") expand: String = Constants.EXPAND_MEDICATIONS): Observable<List<Medication>>

    /** A new medication of the user's own, marked "mine"; a 422 when the name is blank or taken. */
    @POST("medications")
    fun createMedication(@Body medication: Medication): Observable<Medication>

    @PUT("medications/{id}/mine")
    fun addMyMedication(@Path("id") id: Long): Observable<Medication>

    @DELETE("medications/{id}/mine")
    fun removeMyMedication(@Path("id") id: Long): Observable<Medication>

    /** The medications taken on the tracker's day (medicationId, count); the reply is the day's list. */
    @PUT("psoriasis-trackers/{id}/medications")
    fun sendMedicationBatch(@Path("id") trackerId: Long, @Body medications: List<Medication>): Observable<List<Medication>>

    /** The community's conversations, in [sort] order, with what [expand] names. */
    @GET("posts")
    fun getPosts(@Query("expand") expand: String = Constants.COMMUNITY_EXPAND, @Query("sort") sort: String = Constants.COMMUNITY_SORT): Observable<List<Post>>

    @GET("posts/{id}")
    fun getPost(@Path("id") id: Long, @Query("expand") expand: String = Constants.COMMUNITY_EXPAND): Observable<Post>

    /** A 422 when the text is blank. */
    @POST("posts")
    fun createPost(@Body request: PostRequest): Observable<Post>

    /** The reply is the post with its new count and mark. */
    @PUT("posts/{id}/like")
    fun likePost(@Path("id") id: Long, @Query("expand") expand: String = Constants.COMMUNITY_EXPAND): Observable<Post>

    @DELETE("posts/{id}/like")
    fun unlikePost(@Path("id") id: Long, @Query("expand") expand: String = Constants.COMMUNITY_EXPAND): Observable<Post>

    /** Oldest first, each with its author. */
    @GET("posts/{id}/replies")
    fun getReplies(@Path("id") postId: Long): Observable<List<Reply>>

    @POST("posts/{id}/replies")
    fun replyToPost(@Path("id") postId: Long, @Body request: ReplyRequest): Observable<Reply>

    /** A 422 when the user has reported this post already. */
    @POST("posts/{id}/reports")
    fun reportPost(@Path("id") postId: Long, @Body request: ReportRequest): Observable<ResponseBody>

    /** A member as the community sees them: name, picture, and the likes and replies their conversations got. */
    @GET("patients/{id}")
    fun getPatient(@Path("id") id: Long): Observable<UserProfile>

    @GET("patients/{id}/posts")
    fun getPatientPosts(
        @Path("id") id: Long,
        @Query("expand") expand: String = Constants.COMMUNITY_MY_CONVERSATIONS_EXPAND,
        @Query("sort") sort: String = Constants.COMMUNITY_SORT
    ): Observable<List<Post>>

    /** Newest first. */
    @GET("news")
    fun getNews(@Query("expand") expand: String = Constants.NEWS_EXPAND): Observable<List<News>>

    /** The news the user liked, newest first. */
    @GET("news/favorites")
    fun getFavoriteNews(@Query("expand") expand: String = Constants.NEWS_EXPAND): Observable<List<News>>

    @PUT("news/{id}/read")
    fun readNews(@Path("id") id: Long, @Query("expand") expand: String = Constants.NEWS_EXPAND): Observable<News>

    @PUT("news/{id}/like")
    fun likeNews(@Path("id") id: Long, @Query("expand") expand: String = Constants.NEWS_EXPAND): Observable<News>

    @DELETE("news/{id}/like")
    fun unlikeNews(@Path("id") id: Long, @Query("expand") expand: String = Constants.NEWS_EXPAND): Observable<News>
}
