/*
 * Shows a bottom-sheet dialog where the user picks a source or target translation language from a
 * searchable list, depending on the "boolean" argument. onCreate builds the adapter. onCreateView
 * then inflates the layout, makes the sheet's toolbar the activity's support action bar, observes
 * the view model's language list and selected position, and asks it to load languages. A tap saves
 * the index, name and code through the view model, closes the sheet and notifies the host
 * activity's ActionListener. onDestroyView gives the action bar back to the host's toolbar.
 */
package app.translator.ui.language

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrifen.translator.viewmodel.SelectLanguageViewModel

import app.view.ids.ViewIds
import app.data.language.LanguageSheetLoader
import app.api.translate.Language
import app.translate.adapter.LanguageAdapter
import app.listener.ActionListener
import app.listener.ItemClickListener
import engine.app.adshandler.AdsManager

import java.util.ArrayList
import java.util.Locale

/**
 * Relies on the framework calling onCreate before onCreateView, because the lateinit adapter is
 * used by initViews.
 */
class LanguageSelectFragment : BottomSheetDialogFragment() {
    lateinit var adapter: LanguageAdapter
    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var recyclerView: RecyclerView
    protected lateinit var rootView: View
    lateinit var toolbar: Toolbar
    private lateinit var backButton: ImageView
    private var behavior: BottomSheetBehavior<View>? = null
    private var listener: ActionListener? = null
    private var titleView: TextView? = null
    private var adsContainer: LinearLayout? = null
    /**
     * Starts at 0, is replaced in onCreateView by the loader's stored position (null without a
     * context), and then by each value of the view model's selected-position stream.
     */
    private var selectedPosition: Int? = 0
    /**
     * True edits the source language and false edits the target; it is read from the arguments in
     * onCreateView.
     */
    var selectMode = true
        private set
    /**
     * Scoped to this fragment and created on first use, which happens in onCreateView.
     */
    private val viewModel: SelectLanguageViewModel by lazy {
        ViewModelProvider(this).get(SelectLanguageViewModel::class.java)
    }

    // Opens the sheet fully once the dialog is shown
    private fun expandBottomSheet(dialog: DialogInterface?) {
        // Only reached through the OnShowListener set in onCreateDialog, so the dialog is the
        // BottomSheetDialog created there.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
            com.galrifen.translator.R.id.design_bottom_sheet
        )

        // Needs design_bottom_sheet to exist with a CoordinatorLayout parent, or these casts
        // throw.
        val parentLayout = bottomSheet?.parent as CoordinatorLayout
        this.behavior = (BottomSheetBehavior.from<View>(bottomSheet!!))
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initViews() {
        setItemClickListener()
        setupRecyclerView()
    }

    private fun setItemClickListener() {
        adapter.setItemClickListener(object : ItemClickListener {
            override fun onItemClicked(position: Int, view: View?) {
                val language = adapter.getItem(position)
                // A null item saves null name and code, but the index is still stored.
                if (selectMode) {
                    viewModel.saveSourceIndex(position)
                    viewModel.saveSourceLanguage(
                        language?.name,
                        if (language != null) language.code else null
                    )
                } else {
                    viewModel.saveTargetIndex(position)
                    viewModel.saveTargetLanguage(
                        language?.name,
                        if (language != null) language.code else null
                    )
                }

                // Dismissal happens before the host is notified; a null view skips dismissal but
                // still notifies.
                view?.let { dismissDialog(it) }
                listener?.onTriggered()
            }
        })
    }

    /**
     * Runs for every value of the selected-position LiveData.
     */
    private fun onPositionChanged(position: Int?) {
        selectedPosition = position

        // The adapter is refilled from the current list first, so the index marks an item in that
        // same list.
        if (viewModel.getLanguageListLiveData().value !== null) {
            adapter.setItems(viewModel.getLanguageListLiveData().value as ArrayList<Language>)
        }

        // A null position leaves the selection and scroll as they were; position 5 marks item 5
        // and scrolls it into view.
        selectedPosition?.let {
            adapter.setSelectedPosition(selectedPosition)
            recyclerView.scrollToPosition(it)
        }
    }

    private fun setupRecyclerView() {
        // Looks in rootView because this runs inside onCreateView, before the fragment's view has
        // been returned.
        rootView.findViewById<RecyclerView>(com.galrifen.translator.R.id.rv_recyclerview).also {
            recyclerView = it
        }
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.setAdapter(adapter)
    }

    private fun observeLanguages() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.getLanguageListLiveData().observe(
            viewLifecycleOwner,
            Observer(::onLanguagesLoaded)
        )
    }

    private fun onLanguagesLoaded(languages: List<Language>?) {
        updateEmptyState(languages)
    }

    private fun updateEmptyState(languages: List<Language>?) {
        // A null or empty list hides the list and shows the connection message in its place.
        if (languages == null || languages.size <= 0) {
            recyclerView.visibility = View.GONE
            // requireView is safe to call here because the view-lifecycle observer only fires
            // while the view exists.
            requireView().findViewById<RelativeLayout>(ViewIds.tv_check_connection).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.tv_check_connection).visibility =
                View.GONE
            recyclerView.visibility = View.VISIBLE

            // Only a non-empty list triggers onLanguageSelected, which receives the current mode.
            context?.let { viewModel.onLanguageSelected(it, selectMode) }
        }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The host activity must implement ActionListener, or this cast throws ClassCastException.
        listener = context as ActionListener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Lets the search item appear in the toolbar that onCreateView installs as the action bar.
        setHasOptionsMenu(true)
        initAdapter()
    }

    private fun initAdapter() {
        adapter = LanguageAdapter()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(bundle) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface? ->
            expandBottomSheet(
                dialog
            )
        }
        return bottomSheetDialog
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(com.galrifen.translator.R.menu.search_menu, menu)
        val searchItem = menu.findItem(com.galrifen.translator.R.id.action_search)
        // Requires the support action bar set in onCreateView; if it is missing, the !! throws.
        val searchView = SearchView(((activity as AppCompatActivity?)?.supportActionBar?.themedContext!!))
        searchItem?.actionView = searchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                // Filters on every keystroke; returning false on submit leaves submit handling to
                // the SearchView.
                filterLanguages(query)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
    }

    /**
     * Case-insensitive substring match on the name using Locale.ROOT, so "ger" matches "German".
     * An empty query matches every item that has a name, and items with a null name never match.
     */
    private fun filterLanguages(query: String) {
        val matches = ArrayList<Language>()
        val filterItems = adapter.getAllItems()
        if (filterItems != null) {
            for (language in filterItems) {
                if (language.name?.lowercase(Locale.ROOT)?.contains(
                        query.lowercase(
                            Locale.ROOT
                        )
                    ) == true
                ) {
                    matches.add(language)
                }
            }
        }
        // When nothing matches, the adapter keeps its previous items and only a toast is shown.
        if (matches.isEmpty()) {
            android.widget.Toast.makeText(activity, "No Data Found..", android.widget.Toast.LENGTH_SHORT).show()
        } else {
            adapter.setFilteredItems(matches)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false because the dialog attaches the returned
        // view.
        rootView =
            layoutInflater.inflate(com.galrifen.translator.R.layout.bottom_sheet_layout, viewGroup, false)
        toolbar = rootView.findViewById(com.galrifen.translator.R.id.mToolbar)
        (activity as AppCompatActivity?)?.setSupportActionBar(toolbar)

        backButton = rootView.findViewById(com.galrifen.translator.R.id.iv_bottomsheet_back)
        titleView = rootView.findViewById(com.galrifen.translator.R.id.tv_bottomsheet_title)
        adsContainer = rootView.findViewById(com.galrifen.translator.R.id.adsdashboard)

        // The stored position is read first and is overwritten by any later value from the view
        // model.
        selectedPosition = context?.let { LanguageSheetLoader().getSelectedPosition(it) }
        context?.let { LanguageSheetLoader().load(it) }
        // Both observers are registered before loadLanguages is called.
        viewModel.getSelectedPositionLiveData().observe(
            viewLifecycleOwner,
            Observer(::onPositionChanged)
        )
        observeLanguages()
        viewModel.loadLanguages()

        // A missing "boolean" argument makes the !! throw, so callers must always supply it.
        selectMode = arguments?.getBoolean("boolean")!!
        if (selectMode) {
            titleView?.text = context?.resources?.getString(com.galrifen.translator.R.string.select_language)
        } else {
            titleView?.text = context?.resources?.getString(com.galrifen.translator.R.string.select_language)
        }

        // Must come after rootView is assigned, because setupRecyclerView looks up the list inside
        // it.
        initViews()
        backButton.setOnClickListener { onBackClicked(it) }

        // The banner view from AdsManager is added only when the layout has the ads container.
        adsContainer?.addView(AdsManager.getInstance().getBannerView(activity))
        return rootView
    }

    private fun onBackClicked(view: View) {
        dismissDialog(view)
    }

    /**
     * Closes the dialog kept from onCreateDialog.
     */
    fun dismissDialog(view: View) {
        bottomSheetDialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hands the action bar back to the host's own toolbar (the dashboard's; other hosts have none).
        (activity as AppCompatActivity?)?.setSupportActionBar(activity?.findViewById(com.galrifen.translator.R.id.main_toolbar))
    }
}
