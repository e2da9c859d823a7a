/*
 * Fills in the app-specific parts of the shared notes-part screen: the delete and PDF endpoints,
 * the note-edit fragment class, dependency injection and a body-point icon lookup. Both URLs come
 * from build configuration, so they change per build variant with no code change. The icon lookup
 * turns a point label into a red body-part drawable by exact string comparison with resource
 * strings. Injection goes through the application component, extended with a module built from the
 * host activity, so the fragment must be attached before the base class calls it.
 */
package com.telrivel.psmonitor.ui.notespart

import com.telrivel.common.di.notespart.NotesPartModule
import com.telrivel.common.ui.noteedit.NoteEditFragmentAbs
import com.telrivel.common.ui.notespart.NotesPartFragmentAbs
import com.telrivel.psmonitor.BuildConfig
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.noteedit.NoteEditFragment

class NotesPartFragment : NotesPartFragmentAbs() {

    /**
     * The getter rebuilds the string on every read and appends the path directly to the endpoint
     * with no separator added, so the endpoint value has to supply any separator.
     */
    override val deleteNoteUrl: String
        get() = BuildConfig.API_ENDPOINT + "psoriasis-trackers/delete/note-for-point"

    @Suppress("UNCHECKED_CAST")
    override fun getNotesEditFragmentClass(): Class<NoteEditFragmentAbs> = NoteEditFragment::class.java as Class<NoteEditFragmentAbs>

    /**
     * Returns null for a null point or for one that matches no label. Otherwise the first branch
     * whose resource text equals the point, exactly and case-sensitively, decides the icon. Each
     * getString call needs the fragment attached to a context, or it throws.
     */
    override fun getIconOfDescription(point: String?): Int? {
        return when {
            point == null -> null
            point == getString(R.string.head_back_end) -> R.drawable.sm_front_c_7_head_red
            point == getString(R.string.neck_back_end) -> R.drawable.sm_front_c_8_neck_red
            point == getString(R.string.chest_back_end) -> R.drawable.sm_front_c_9_torax_red
            point == getString(R.string.waist_back_end) -> R.drawable.sm_front_c_10_abdomen_red
            point == getString(R.string.shoulder_left_back_end) -> R.drawable.sm_front_l_6_arm_red
            point == getString(R.string.shoulder_right_back_end) -> R.drawable.sm_front_r_6_arm_red
            point == getString(R.string.arm_left_back_end) -> R.drawable.sm_front_l_5_forearm_red
            point == getString(R.string.arm_right_back_end) -> R.drawable.sm_front_r_5_forearm_red
            point == getString(R.string.arm_right_back_end) -> R.drawable.sm_front_r_5_forearm_red
            point == getString(R.string.wrist_left_back_end) -> R.drawable.sm_front_l_4_hand_red
            point == getString(R.string.wrist_right_back_end) -> R.drawable.sm_front_r_4_hand_red
            point == getString(R.string.pelvis_back_end) -> R.drawable.sm_front_c_11_inguinal_red
            point == getString(R.string.hip_left_back_end) -> R.drawable.sm_front_l_3_thigh_red
            point == getString(R.string.hip_right_back_end) -> R.drawable.sm_front_r_3_thigh_red
            point == getString(R.string.shin_left_back_end) -> R.drawable.sm_front_l_2_leg_red
            point == getString(R.string.shin_right_back_end) -> R.drawable.sm_front_r_2_leg_red
            point == getString(R.string.ankle_left_back_end) -> R.drawable.sm_front_l_1_foot_red
            point == getString(R.string.ankle_right_back_end) -> R.drawable.sm_front_r_1_foot_red

            // The "_b_" labels reuse the same front-view drawables as the labels above, so two
            // labels can share one icon. For example, a point equal to the spine_back_end text
            // gets sm_front_c_9_torax_red, the same icon as chest_back_end.
            point == getString(R.string.head_b_back_end) -> R.drawable.sm_front_c_7_head_red
            point == getString(R.string.neck_b_back_end) -> R.drawable.sm_front_c_8_neck_red
            point == getString(R.string.spine_back_end) -> R.drawable.sm_front_c_9_torax_red
            point == getString(R.string.waist_b_back_end) -> R.drawable.sm_front_c_10_abdomen_red
            point == getString(R.string.shoulder_left_b_back_end) -> R.drawable.sm_front_l_6_arm_red
            point == getString(R.string.shoulder_right_b_back_end) -> R.drawable.sm_front_r_6_arm_red
            point == getString(R.string.arm_left_b_back_end) -> R.drawable.sm_front_l_5_forearm_red
            point == getString(R.string.arm_right_b_back_end) -> R.drawable.sm_front_r_5_forearm_red
            point == getString(R.string.arm_right_b_back_end) -> R.drawable.sm_front_r_5_forearm_red
            point == getString(R.string.wrist_left_b_back_end) -> R.drawable.sm_front_l_4_hand_red
            point == getString(R.string.wrist_right_b_back_end) -> R.drawable.sm_front_r_4_hand_red
            // buttocks_back_end shares the inguinal icon with pelvis_back_end.
            point == getString(R.string.buttocks_back_end) -> R.drawable.sm_front_c_11_inguinal_red
            point == getString(R.string.hip_left_b_back_end) -> R.drawable.sm_front_l_3_thigh_red
            point == getString(R.string.hip_right_b_back_end) -> R.drawable.sm_front_r_3_thigh_red
            point == getString(R.string.shin_left_b_back_end) -> R.drawable.sm_front_l_2_leg_red
            point == getString(R.string.shin_right_b_back_end) -> R.drawable.sm_front_r_2_leg_red
            point == getString(R.string.ankle_left_b_back_end) -> R.drawable.sm_front_l_1_foot_red
            point == getString(R.string.ankle_right_b_back_end) -> R.drawable.sm_front_r_1_foot_red

            else -> null
        }
    }

    /**
     * activity!! throws if the fragment is not attached, so this call only works after attachment.
     */
    override fun injectPresenter() {
        PmApplication.appComponent.plus(NotesPartModule(activity!!)).inject(this)
    }

    override fun getPdfURL(): String {
        return BuildConfig.PDF_NOTES_ENDPOINT
    }

}
