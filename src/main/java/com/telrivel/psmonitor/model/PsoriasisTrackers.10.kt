package com.telrivel.psmonitor.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent
import java.io.Serializable

class PsoriasisTrackers : Cloneable, IEvent, Tracker {


    class Points : Serializable {
        data class Point(
            @SerializedName("image1_base_url") var image1BaseUrl: String? = "",
            @SerializedName("image1_path") var image1Path: String? = "",
            @SerializedName("image2_base_url") var image2BaseUrl: String? = "",
            @SerializedName("image2_path") var image2Path: String? = "",
            @SerializedName("image1_time") var image1Time: String? = "",
            @SerializedName("image2_time") var image2Time: String? = "",
            var note: String? = "",

            var symptoms: PointSymptoms? = PointSymptoms()
        ) : Serializable,
            Cloneable {

            /**
             * Declared in the body, not the constructor, so these two fields are left out of the
             * data class equals, hashCode, toString and copy.
             */
            var imageRashArea: Int = 0
            var rashArea: Int = 0

            data class PointSymptoms(
                var pain: Int? = 0,
                var hot: Int? = 0,
                var itch: Int? = 0,
                var weep: Int? = 0,
                var swell: Int? = 0,
                var redness: Int? = 0,
                var induration: Int? = 0,
                var scale: Int? = 0
            ) : Serializable, Cloneable {
                @Throws(CloneNotSupportedException::class)
                public override fun clone(): PointSymptoms {
                    // A shallow copy is enough here because every field is an immutable Int?.
                    return super.clone() as PointSymptoms
                }
            }

            /**
             * A photo counts only when both base URL and path are non-empty. TextUtils.isEmpty
             * treats null and "" alike.
             */
            val hasFirstImage: Boolean
                get() = !TextUtils.isEmpty(image1BaseUrl) && !TextUtils.isEmpty(image1Path)

            val hasSecondPhoto: Boolean
                get() = !TextUtils.isEmpty(image2BaseUrl) && !TextUtils.isEmpty(image2Path)

            // True when the point has a photo, a note or any rated symptom except swell.
            val hasSymptoms: Boolean
                get() = !(TextUtils.isEmpty(image1BaseUrl) || TextUtils.isEmpty(image1Path)) || !(TextUtils.isEmpty(
                    image2BaseUrl
                ) || TextUtils.isEmpty(image2Path)) || !TextUtils.isEmpty(note) || symptoms?.pain ?: 0 > 0 || symptoms?.hot ?: 0 > 0 || symptoms?.itch ?: 0 > 0 || symptoms?.weep ?: 0 > 0 || symptoms?.redness ?: 0 > 0 || symptoms?.induration ?: 0 > 0 || symptoms?.scale ?: 0 > 0

            /**
             * super.clone() copies fields shallowly, so symptoms is cloned again to keep the copy
             * from sharing the same mutable PointSymptoms. Strings are immutable and can be
             * shared.
             */
            public override fun clone(): Point {
                val pain = super.clone() as Point
                pain.symptoms = symptoms?.clone()
                return pain
            }
        }
    }

    private var symptoms: Symptom? = null


    private var note: Note? = null

    companion object
}
