/*
 * Shows the saved translations in a list and lets the user speak an entry, enter selection mode,
 * select or clear all entries, and delete the selected ones through a dialog. Loading starts in
 * loadSavedTranslations, which shows the progress bar and asks the view model to load. The
 * observer set up in observeTranslations then receives the list and passes it to
 * updateTranslationList, which hides the loader again. The adapter reports selection changes
 * through onSelected and onStateChanged. A back press first leaves selection mode, and only a
 * second one finishes the activity.
 */
package com.galrifen.translator.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.language.TranslationDeleteDialog
import app.listener.SettingsListener
import app.model.TranslationData
import app.translate.adapter.SavedTranslationAdapter
import app.ui.base.BaseViewModelActivity
import app.view.ids.ViewIds
import com.galrifen.translator.R
import com.galrifen.translator.viewmodel.SavedActivityViewModel
import engine.app.adshandler.AdsManager

class SavedTranslationActivity : BaseViewModelActivity<SavedActivityViewModel>(),
    SettingsListener, View.OnClickListener {
    /**
     * Set only in bindViewModel; every use goes through a safe call, so any call made while it is
     * still null does nothing.
     */
    private var viewModel: SavedActivityViewModel? = null
    /**
     * Created on the first non-empty list update, so until then deleteSelected treats the selected
     * count as 0.
     */
    private var adapter: SavedTranslationAdapter? = null
    private var recyclerView: RecyclerView? = null

    override fun getLayoutId(): Int = R.layout.activity_saved_translation


    override fun getViewModelClass(): Class<SavedActivityViewModel> {
        return SavedActivityViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory? {
        return null
    }

    override fun bindViewModel(viewModel: SavedActivityViewModel) {
        this.viewModel = viewModel
    }

    private fun initExtras() {


    }


    override fun initUi() {

    }


    /**
     * The load request comes before the observer is registered, so the progress bar is already
     * visible when the first update arrives to hide it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        loadSavedTranslations()
        observeTranslations()
        initExtras()
        recyclerView=findViewById(R.id.rv_saved_recyclerview)


        // The banner view from AdsManager is appended to the layout's ad container.
        findViewById<LinearLayout>(ViewIds.ads_savedtrans_activity).addView(
            AdsManager.getInstance().getBannerView(this)
        )

        findViewById<AppCompatImageView>(ViewIds.iv_saved_translation_back).setOnClickListener(this)

        findViewById<AppCompatImageView>(ViewIds.iv_save_activity_delete).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.iv_save_activity_selection).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.iv_save_activity_unselection).setOnClickListener(this)



    }

    override fun initData() {


    }

    /**
     * Builds the label by plain concatenation, so a count of 3 shows the selected string followed
     * by " 3", and a null count shows " null".
     */
    override fun onSelected(selectedCount: Int?, selected: Boolean) {
        findViewById<TextView>(ViewIds.tv_selected).text =
            getString(R.string.selected) + " " + selectedCount


        updateSelectAllUi(selected)


    }

    override fun onValueChanged(value: String?) {
        // Null values are ignored; other text is handed to the view model together with this
        // activity as context.
        value?.let {
            viewModel?.speakText(this, it)
        }
    }

    private fun observeTranslations() {

        viewModel?.getSavedList()?.observe(this) { list ->
            updateTranslationList(this, list)
        }


    }

    // Shows the list or the empty state; the adapter is created on the first non-empty update
    private fun updateTranslationList(activity: SavedTranslationActivity, list: List<TranslationData>) {
        // An empty list hides the recycler view and shows the no_translation text instead.
        if (list.size > 0) {
            activity.findViewById<TextView>(ViewIds.no_translation).visibility = View.GONE
            activity.recyclerView?.visibility = View.VISIBLE
                        if (activity.adapter == null) {
                // The adapter is built from the LiveData's current value, which is the same list
                // the observer has just received, and this activity is passed in twice.
                activity.adapter = SavedTranslationAdapter(false, activity, activity.viewModel?.getSavedList()?.value, activity)

                activity.recyclerView?.layoutManager = LinearLayoutManager(activity)
                activity.recyclerView?.adapter = activity.adapter

            } else {
                // Later updates reuse the existing adapter instead of replacing it.
                activity.adapter?.setSavedTranslations(list)
            }
        } else {
            activity.findViewById<TextView>(ViewIds.no_translation).visibility = View.VISIBLE
            activity.recyclerView?.visibility = View.GONE
        }
        // The loader is hidden in both branches, so it never stays visible once an update has
        // arrived.
        activity.findViewById<ProgressBar>(ViewIds.pb_saved_activity_loader).visibility = View.GONE
    }

    private fun loadSavedTranslations() {
        findViewById<ProgressBar>(ViewIds.pb_saved_activity_loader).visibility = View.VISIBLE

        viewModel?.loadSavedList(this)


    }

    /**
     * The visible icon performs the opposite action: when selected is true, the selection icon is
     * shown and its click runs deselectAll; when false, the unselection icon is shown and its
     * click runs selectAll.
     */
    private fun updateSelectAllUi(selected: Boolean) {
        if (selected) {
            findViewById<AppCompatImageView>(ViewIds.iv_save_activity_unselection).visibility =
                View.GONE
            findViewById<AppCompatImageView>(ViewIds.iv_save_activity_selection).visibility =
                View.VISIBLE

            findViewById<TextView>(ViewIds.tv_all_selction).text =
                getString(R.string.unselect_all)
        } else {
            findViewById<AppCompatImageView>(ViewIds.iv_save_activity_unselection).visibility =
                View.VISIBLE
            findViewById<AppCompatImageView>(ViewIds.iv_save_activity_selection).visibility =
                View.GONE
            findViewById<TextView>(ViewIds.tv_all_selction).text = getString(R.string.select_all)


        }
    }

    /**
     * The view model marks every entry first, so the refresh and adapter.selectAll that follow
     * work on state that is already updated.
     */
    private fun selectAll() {
        updateSelectAllUi(true)
        viewModel?.selectAll()
        adapter?.notifyDataSetChanged()
        adapter?.selectAll()
    }

    private fun deleteSelected() {
        val selectedItems = adapter?.selectedCount ?: 0
        // The dialog opens only when the adapter reports at least one selected item, and it
        // receives the adapter's whole list; after the rewrite, the dialog calls refreshList.
        if (selectedItems > 0) {

            val dialog = TranslationDeleteDialog(this)
            dialog.show(
                false,
                0,adapter?.getSavedTranslations()
            )

        } else {
            Toast.makeText(
                this,
                getString(R.string.please_select_item),
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    /**
     * Clears only the view model's selection; the callers refresh the adapter and the icons
     * themselves.
     */
    private fun clearSelection() {

        viewModel?.deselectAll()
    }

    private fun deselectAll() {
        updateSelectAllUi(false)
        clearSelection()
        adapter?.notifyDataSetChanged()
        adapter?.notifySelectionChanged()
    }


    /**
     * Only entering selection mode is handled here; leaving it, with the bottom bar and icons
     * hidden again, happens in handleBackPress.
     */
    override fun onStateChanged(isSelectionMode: Boolean) {
        if (isSelectionMode) {

            findViewById<RelativeLayout>(ViewIds.rl_bottom_layout).visibility = View.VISIBLE

            findViewById<AppCompatImageView>(ViewIds.iv_save_activity_unselection).visibility =
                View.VISIBLE
            findViewById<TextView>(ViewIds.tv_all_selction).text =
                getString(R.string.select_all)

        }

    }

    fun handleBackPress() {
        // In selection mode, a back press resets the selection, hides the bottom bar and both
        // toggle icons, and reloads the list instead of closing the activity.
        if (adapter?.isSelectionMode == true) {
            clearSelection()

            adapter?.setSelectionMode(false)
            findViewById<RelativeLayout>(ViewIds.rl_bottom_layout).visibility = View.GONE
            findViewById<AppCompatImageView>(ViewIds.iv_save_activity_selection).visibility =
                View.GONE
            findViewById<AppCompatImageView>(ViewIds.iv_save_activity_unselection).visibility =
                View.GONE
            // This goes to the view model directly, so the progress bar is not shown for this
            // reload.
            viewModel?.loadSavedList(this)

        } else {
            // Handle default back press behavior
            finish()
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Identifies the clicked view by comparing it with each view looked up by ID; a view that
     * matches none of them is ignored.
     */
    override fun onClick(view: View?) {
        if (view == findViewById<AppCompatImageView>(ViewIds.iv_saved_translation_back)) {
            handleBackPress()
        } else if (view == findViewById<AppCompatImageView>(ViewIds.iv_save_activity_delete)) {

            deleteSelected()
        } else if (view == findViewById<AppCompatImageView>(ViewIds.iv_save_activity_selection)) {
            deselectAll()
        } else if (view == findViewById<AppCompatImageView>(ViewIds.iv_save_activity_unselection)) {
            selectAll()
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The list is requested again on every resume, so changes made while the activity was in
        // the background appear.
        loadSavedTranslations()
    }


    override fun hideError() {

    }

    /**
     * Called by TranslationDeleteDialog once the stored list has been rewritten: leaves selection
     * mode through handleBackPress, which reloads the list.
     */
    fun refreshList() {
        if (adapter?.isSelectionMode == true) handleBackPress() else loadSavedTranslations()
    }

    /**
     * Loading is shown through pb_saved_activity_loader in loadSavedTranslations and
     * updateTranslationList, not through this callback.
     */
    override fun showLoading() {

    }

    override fun showError(message: String) {

    }

    override fun hideLoading() {

    }

}
