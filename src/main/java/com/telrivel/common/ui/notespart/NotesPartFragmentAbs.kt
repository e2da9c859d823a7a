/*
 * Lists PointNote entries from NotesPartPresenter for the period picked in the spinner. Picking a
 * period makes the presenter load notes, and each result replaces the adapter through showNotes.
 * The edit icon pushes a NoteEditFragmentAbs with that note. Delete goes through the presenter
 * with deleteNoteUrl, and export opens a URL built from the presenter's current period. The
 * subclass supplies the URLs, the edit screen class and the icon for each point.
 */
package com.telrivel.common.ui.notespart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.PointNote
import com.telrivel.common.ui.noteedit.NoteEditFragmentAbs
import javax.inject.Inject

/** The notes of the body points for the chosen period, each with its point's icon: edit, delete, or export them all as a PDF. */
abstract class NotesPartFragmentAbs : BaseMvpFragment<NotesPartView, NotesPartPresenter>(), NotesPartView {

    @Inject
    lateinit var mPresenter: NotesPartPresenter

    /**
     * Passed with the note to the presenter's onDeleteClicked.
     */
    abstract val deleteNoteUrl: String

    abstract fun getNotesEditFragmentClass(): Class<NoteEditFragmentAbs>

    /**
     * Returning null means no icon: binding then sets resource 0, so the row shows no image.
     */
    abstract fun getIconOfDescription(point: String?): Int?

    abstract fun getPdfURL(): String

    /**
     * Looked up on every access through requireView, so it is valid only while the view exists.
     */
    private val rvNotes: RecyclerView get() = requireView().findViewById(R.id.rv_notes)

    override fun createPresenter(): NotesPartPresenter = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_notes_part, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAppActivity.setTitle(R.string.notes_title)
        rvNotes.layoutManager = LinearLayoutManager(context)
        view.findViewById<Spinner>(R.id.sp_notes_period).apply {
            // Spinner positions follow the order of R.array.chart_periods; the presenter turns the
            // index into a day range.
            adapter = ArrayAdapter.createFromResource(context, R.array.chart_periods, android.R.layout.simple_spinner_item)
            // fires once on the first layout too: that loads the default period
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) =
                    mPresenter.periodSelected(position)

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
        view.findViewById<View>(R.id.btn_export_pdf).setOnClickListener {
            // The presenter appends the access token and the current from and to dates to the
            // subclass's URL. The result is opened with ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mPresenter.getPdfUrl(getPdfURL()))))
        }
    }

    override fun showNotes(notes: List<PointNote>) {
        // A new adapter is set for every result instead of the old one being updated.
        rvNotes.adapter = NotesAdapter(notes)
        requireView().findViewById<View>(R.id.tv_no_notes).visibility = if (notes.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * An inner class, so binding can reach the fragment's abstract getters, mPresenter and
     * mAppActivity.
     */
    private inner class NotesAdapter(private val notes: List<PointNote>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * A bare ViewHolder; child views are looked up again on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_point_note, parent, false)) {}

        override fun getItemCount() = notes.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val note = notes[position]
            // The icon comes from the note's point string through the subclass mapping.
            holder.itemView.findViewById<ImageView>(R.id.iv_point_icon).setImageResource(getIconOfDescription(note.point) ?: 0)
            holder.itemView.findViewById<TextView>(R.id.tv_note_date).text = note.date
            holder.itemView.findViewById<TextView>(R.id.tv_note_text).text = note.note
            holder.itemView.findViewById<View>(R.id.iv_note_edit).setOnClickListener {
                // The listener captures this row's note, so the edit screen receives it through
                // its arguments.
                mAppActivity.mBackstack?.push(NoteEditFragmentAbs.newInstance(getNotesEditFragmentClass(), note))
            }
            holder.itemView.findViewById<View>(R.id.iv_note_delete).setOnClickListener {
                // The presenter asks for confirmation before sending anything.
                mPresenter.onDeleteClicked(deleteNoteUrl, note)
            }
        }
    }

    companion object {
        /**
         * Creates the subclass by reflection, so it needs a no-argument constructor.
         */
        @JvmStatic
        fun newInstance(cls: Class<out NotesPartFragmentAbs>): NotesPartFragmentAbs = cls.newInstance()
    }
}
