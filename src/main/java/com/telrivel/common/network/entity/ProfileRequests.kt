package com.telrivel.common.network.entity

import com.telrivel.common.model.Doctor
import com.telrivel.common.model.SurveyAnswer

/** The profile fields to change; the ones left null are not sent and keep their value. */
class ProfileRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val dateOfBirth: String? = null,
    val email: String? = null,
    val allowEmails: Int? = null,
    val notificationTime: String? = null,
    val avatarBaseUrl: String? = null,
    val avatarPath: String? = null,
    val defaultImageUrl: String? = null,
    val defaultImagePath: String? = null
)

class ChangePasswordRequest(val oldPassword: String, val newPassword: String)

/** code: the one the server sent with the restore-password instructions. */
class ResetPasswordRequest(val code: String, val password: String)

/** The user's provider: the linked one, and the one whose answer to a link request is awaited. */
class DoctorStatus(val doctor: Doctor?, val pendingDoctor: Doctor?)

class DoctorRequest(val doctorId: Long)

class DoctorInvitation(val email: String, val name: String)

class MessageAnswerRequest(val text: String)

class SurveyAnswersRequest(val answers: List<SurveyAnswer>)
