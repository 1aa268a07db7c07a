/*
 * One tag-editing tab. It copies its tab's saved tags, lets the adapter edit that copy in place,
 * and writes the tags back only when setIndex is called. The copy ends with an empty string that
 * stands for the add chip, and isModified and setIndex both drop it.
 */
package notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import heartrate.heartratemonitor.heartrateapp.heartratetracker.tag.EditAddNotesAdapter
import util.LocaleTextHelper

/** One tab of EditNotesActivity: a tag list as chips to delete, and a last "+new" chip that adds one. */
class EditFragment : Fragment() {
    /** The tab's position: 0 heart rate, 1 blood pressure, 2 blood sugar. */
    val index get() = requireArguments().getString(KEY_TAB)!!.toInt() - 1

    /**
     * index + 1 turns the position back into a tab number, so the argument "2" gives index 1 and
     * the blood-pressure tags.
     */
    private val saved by lazy { NoteTags.of(index + 1).toList() }

    /** The tags as edited; the last entry stands for the "+new" chip. */
    private val edited by lazy { (saved + "").toMutableList() }

    /**
     * The comparison keeps order, so the same tags in another order also count as a change.
     */
    fun isModified() = edited.dropLast(1) != saved

    /** Stores the edited tags as the list of tab number [tab]. */
    fun setIndex(tab: Int) {
        NoteTags.of(tab).run {
            // Clearing and then adding replaces the stored set with the edited tags; since it is a
            // set, duplicates collapse into one.
            clear()
            addAll(edited.dropLast(1))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).apply {
            layoutManager = FlexboxLayoutManager(context)
            // The adapter edits the same edited list, and its callback redraws the whole list
            // after each change.
            adapter = EditAddNotesAdapter(context, edited, { LocaleTextHelper.getNoteText(it, context) }) {
                adapter?.notifyDataSetChanged()
            }
        }

    companion object {
        private const val KEY_TAB = "tab"

        /** [name] and [key] come from hidden strings and are not used; [tab] is the tab number, "1".."3". */
        @JvmStatic
        fun newInstance(name: String, key: String, tab: String) =
            EditFragment().apply { arguments = Bundle().apply { putString(KEY_TAB, tab) } }
    }
}
