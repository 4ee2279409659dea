/*
 * Dashboard screen that shows the chosen input and output language names, a card that opens the
 * translation screen, and up to five saved translations. Dagger injection supplies the view model
 * factory, and the view model arrives through setViewModel. onViewCreated registers observers on
 * the two language texts and then starts their subscriptions. The saved list loads once during
 * initViews and again on every onResume. Taps on the five clickable views all go to onClick, and
 * the host activity must implement ToggleListener, which receives the language dropdown taps.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.SettingsListener
import app.listener.ToggleListener
import app.model.TranslationData
import app.translate.adapter.SavedTranslationAdapter
import app.view.ids.ViewIds
import com.galrifen.translator.R
import com.galrifen.translator.base.BaseFragment
import com.galrifen.translator.ui.activity.MainActivity
import com.galrifen.translator.ui.activity.SavedTranslationActivity
import com.galrifen.translator.ui.activity.TranslationActivity
import com.galrifen.translator.viewmodel.DashboardViewModel
import engine.app.adshandler.AdsManager
import engine.app.analytics.logEvent
import javax.inject.Inject

/**
 * The fragment is the click listener for every tappable view and is also handed to the adapter as
 * its SettingsListener, but only onValueChanged reacts to adapter callbacks.
 */
class DashboardFragment : BaseFragment<DashboardViewModel>(), View.OnClickListener, SettingsListener {
    private var topLayout: FrameLayout? = null

    /**
     * This stays null until setViewModel runs; every use goes through ?., so calls made before
     * then do nothing.
     */
    private var viewModel: DashboardViewModel? = null

    private var savedTranslationRecycler: RecyclerView? = null
    private var adapter: SavedTranslationAdapter? = null
    /**
     * The adapter holds this same list instance, which is filled in place and followed by
     * notifyDataSetChanged. Reassigning it after the adapter exists would leave the adapter
     * showing a stale list.
     */
    private var savedTranslations: MutableList<TranslationData> = mutableListOf()

    private var host: ToggleListener? = null

    @Inject
    lateinit var viewModelFactory: DashboardViewModel.Factory

    companion object {
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }

    /**
     * Each call builds a new component. viewModelFactory is lateinit, so reading it in
     * createViewModelFactory before this runs throws UninitializedPropertyAccessException.
     */
    override fun injectDependencies() {
        DaggerDashboardComponent.builder()
            .build()
            .inject(this)
    }

    override fun createViewModelFactory() = viewModelFactory

    override fun getViewModelClass() = DashboardViewModel::class.java

    override fun setViewModel(viewModel: DashboardViewModel?) {
        this.viewModel = viewModel
    }

    override fun initViews(view: View) {
        topLayout = view.findViewById(R.id.fl_top)
        savedTranslationRecycler = view.findViewById(R.id.rv_saved_translation)

        // The list is replaced before setupRecyclerView so that the adapter created there holds
        // the new instance.
        savedTranslations = mutableListOf()
        setupRecyclerView()

        // requireView() throws unless the fragment's view is already set, so the view parameter
        // alone is not enough for these lookups.
        requireView().findViewById<TextView>(ViewIds.txt_view_all).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(ViewIds.rl_secondary_card).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(ViewIds.rl_primary_lang_dropdown)
            .setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(ViewIds.rl_target_lang_dropdown)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(ViewIds.iv_change_lang_icon)
            .setOnClickListener(this)
    }

    override fun observeViewModel() {
    }

    override fun getLayoutId() = R.layout.dashboard_fragment_new

    /**
     * Each update writes the shortened name to the dropdown and the full name to the card.
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed.
     */
    private fun observePrimaryLanguage() {
        val data = viewModel?.getPrimaryText()
        data?.observe(viewLifecycleOwner) { text ->
            setPrimaryLanguageText(text)
            requireView().findViewById<TextView>(ViewIds.tv_card1_sec_lang).text = text
        }
    }

    private fun observeTargetLanguage() {
        val data = viewModel?.getTargetText()
        data?.observe(viewLifecycleOwner) { text ->
            setTargetLanguageText(text)
        }
    }

    /**
     * The label keeps only the text before the first space plus "...". For example, "Chinese
     * Simplified" becomes "Chinese...", "English" is unchanged, and a leading space turns " Hindi"
     * into "...".
     */
    private fun setPrimaryLanguageText(text: String) {
        if (text.contains(" ")) {
            requireView().findViewById<TextView>(ViewIds.tv_primary_lang).text =
                text.split(" ")[0] + "..."
        } else {
            requireView().findViewById<TextView>(ViewIds.tv_primary_lang).text = text
        }
    }

    /**
     * Old observers are removed before a new one is added, because both setupRecyclerView and
     * onResume call this and would otherwise stack duplicate callbacks. The fragment itself, not
     * its view, is the lifecycle owner here.
     */
    private fun loadSavedTranslations(context: Context) {
        viewModel?.loadTranslations(context)
        val data = viewModel?.translations
        data?.removeObservers(this)
        data?.observe(this) { translations ->
            onSavedTranslationsLoaded(translations)
        }
    }

    /**
     * With 8 results, indices 0 to 4 are copied and the loop still visits all 8. With an empty
     * result, the list container is hidden and the no_translation message is shown, and the
     * adapter is not notified in that branch.
     */
    private fun onSavedTranslationsLoaded(translations: List<TranslationData>) {
        savedTranslations.clear()
        // Keep only the first five saved translations
        var index = 0
        for (translation in translations) {
            if (index < 5) {
                savedTranslations.add(translation)
            }
            index++
        }

        if (savedTranslations.isNotEmpty()) {
            adapter?.notifyDataSetChanged()
            requireView().findViewById<RelativeLayout>(ViewIds.rl_saved_translation)
                .visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.no_translation).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.rl_saved_translation)
                .visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.no_translation).visibility = View.VISIBLE
        }
    }

    /**
     * Shortens the name the same way as the primary label, but updates only the target dropdown
     * and leaves the card alone.
     */
    private fun setTargetLanguageText(text: String) {
        if (text.contains(" ")) {
            requireView().findViewById<TextView>(ViewIds.tv_target_lang).text =
                text.split(" ")[0] + "..."

        } else {
            requireView().findViewById<TextView>(ViewIds.tv_target_lang).text = text
        }
    }

    private fun openSavedTranslations() {
        startActivity(Intent(activity, SavedTranslationActivity::class.java))
        // The interstitial is requested right after the saved-translations activity starts.
        AdsManager.getInstance().showInterstitialAd(activity, false)
    }

    private fun openTranslation() {
        // The as cast throws if the fragment is hosted by another activity or has already lost its
        // activity.
        val activity = activity as MainActivity
        // The secondary card is the shared element under the name "input_text", so the destination
        // needs a view with that transition name for the card to animate across.
        val pairs = ActivityOptionsCompat
            .makeSceneTransitionAnimation(
                activity,
                requireView().findViewById<RelativeLayout>(ViewIds.rl_secondary_card),
                "input_text"
            )
        if (getActivity() != null) {
            getActivity()?.startActivity(
                Intent(
                    getActivity(),
                    TranslationActivity::class.java
                ), pairs.toBundle()
            )
        }
        // Setting the window's exit transition to null means no exit transition is applied to the
        // dashboard's other views.
        getActivity()?.let { it ->
            it.window?.let { window ->
                window.exitTransition = null
            }
        }
    }

    /**
     * isInput is true for the primary dropdown and false for the target dropdown. The event is
     * logged first, then the choice is passed to the host.
     */
    private fun openLanguageSelector(isInput: Boolean) {
        if (isInput) {
            logEvent("Home_Dropdown_Input_Lang")
        } else {
            logEvent("Home_Dropdown_Output_Lang")
        }
        if (host != null) {
            host!!.onToggled(isInput)
        }
    }

    /**
     * Order of steps: rotate the icon, swap the names and positions in the view model, then start
     * the overlay animation. After that, if the primary label is "Chinese..." and the card reads
     * "Chinese Simplified", the word "Chinese" matches, so the codes are swapped and the card
     * takes the target label's text.
     */
    private fun shuffleLanguages() {
        logEvent("Home_Shuffle")
        requireView().findViewById<AppCompatImageView>(ViewIds.iv_change_lang_icon).animate()
            .rotationBy(180.0f).start()
        viewModel?.swapLanguageNamesAndPositions()
        startLanguageSwapAnimation()

        // Only when the primary label contains the first word of the card's text (the label may be
        // shortened to it) is the translation reset and the card switched to the target label.
        if (requireView().findViewById<TextView>(ViewIds.tv_primary_lang).text
                .toString().contains(
                    requireView().findViewById<TextView>(ViewIds.tv_card1_sec_lang)
                        .text.toString().split(" ")[0]
                )
        ) {
            viewModel?.swapLanguageCodes()
            requireView().findViewById<TextView>(ViewIds.tv_card1_sec_lang).text =
                requireView().findViewById<TextView>(ViewIds.tv_target_lang).text
        }
    }

    /**
     * Returns the top of the window's visible frame. With no activity or window, the Rect stays at
     * zero and the result is 0.
     */
    private fun getStatusBarHeight(): Int {
        val frame = Rect()
        getActivity()?.window?.decorView?.getWindowVisibleDisplayFrame(frame)
        return frame.top
    }

    /**
     * Builds two overlays that carry copies of the current labels and sit over the real dropdowns.
     * Their on-screen coordinates are turned into content coordinates by subtracting the status
     * bar and toolbar heights; for example, screen y 300 minus 63 minus 168 gives 69. The view
     * model's animateLayouts then moves them.
     */
    private fun startLanguageSwapAnimation() {
        val primaryLocation = IntArray(2)
        val targetLocation = IntArray(2)
        requireView().findViewById<RelativeLayout>(ViewIds.rl_primary_lang_dropdown)
            .getLocationOnScreen(primaryLocation)
        requireView().findViewById<RelativeLayout>(ViewIds.rl_target_lang_dropdown)
            .getLocationOnScreen(targetLocation)
        requireView().findViewById<TextView>(ViewIds.tv_primary_animationview).text =
            requireView().findViewById<TextView>(ViewIds.tv_primary_lang).text
        requireView().findViewById<TextView>(ViewIds.tv_target_animationview).text =
            requireView().findViewById<TextView>(ViewIds.tv_target_lang).text
        requireView().findViewById<RelativeLayout>(ViewIds.rl_primary_anim_layout)
            .setX(primaryLocation[0].toFloat())
        requireView().findViewById<RelativeLayout>(ViewIds.rl_primary_anim_layout)
            .setY(
                (primaryLocation[1].toFloat() - getStatusBarHeight().toFloat()) - resources.getDimensionPixelSize(
                    R.dimen.toolbar_height
                ).toFloat()
            )
        requireView().findViewById<RelativeLayout>(ViewIds.rl_target_anim_layout)
            .setX(targetLocation[0].toFloat())
        // Both overlays share the vertical position of the primary dropdown
        requireView().findViewById<RelativeLayout>(ViewIds.rl_target_anim_layout)
            .setY(
                (primaryLocation[1].toFloat() - getStatusBarHeight().toFloat()) - resources.getDimensionPixelSize(
                    R.dimen.toolbar_height
                ).toFloat()
            )
        requireView().findViewById<RelativeLayout>(ViewIds.rl_primary_anim_layout).visibility =
            View.VISIBLE
        requireView().findViewById<RelativeLayout>(ViewIds.rl_target_anim_layout).visibility =
            View.VISIBLE
        // INVISIBLE rather than GONE keeps the dropdowns' space, so the row does not reflow while
        // the overlays cover it.
        requireView().findViewById<RelativeLayout>(ViewIds.rl_primary_lang_dropdown).visibility =
            View.INVISIBLE
        requireView().findViewById<RelativeLayout>(ViewIds.rl_target_lang_dropdown).visibility =
            View.INVISIBLE

        viewModel?.apply {
            animateLayouts(
                requireContext(),
                requireView().findViewById(ViewIds.tv_primary_lang),
                requireView().findViewById(ViewIds.tv_target_lang),
                requireView().findViewById(ViewIds.rl_primary_lang_dropdown),
                requireView().findViewById(ViewIds.rl_target_lang_dropdown),
                requireView().findViewById(ViewIds.rl_primary_anim_layout),
                requireView().findViewById(ViewIds.rl_target_anim_layout)
            )
        }
    }

    /**
     * Without a context this returns early, so the adapter stays null and nothing loads until
     * onResume.
     */
    private fun setupRecyclerView() {
        val context = context ?: return
        adapter = SavedTranslationAdapter(true,context,savedTranslations,this)
        val llm = LinearLayoutManager(context)
        savedTranslationRecycler?.layoutManager = llm
        savedTranslationRecycler?.adapter = adapter
        loadSavedTranslations(context)
    }


    /**
     * Starts the same two subscriptions as onViewCreated but registers no observers, so labels
     * update only if the observers from onViewCreated are already in place.
     */
    fun refreshDashboard() {
        viewModel?.subscribePrimaryText()
        viewModel?.subscribeTargetText()
    }


    /**
     * The cast throws ClassCastException if the host does not implement ToggleListener, so host is
     * never null after a successful attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        host =
            context as ToggleListener
    }

    /**
     * The tapped view is compared with each looked-up view, and a view that matches none of them
     * does nothing. requireView() throws if this runs after the view is destroyed.
     */
    override fun onClick(view: View?) {
        if (view == requireView().findViewById<View>(ViewIds.iv_change_lang_icon)) {
            shuffleLanguages()
        } else if (view == requireView().findViewById<View>(ViewIds.rl_primary_lang_dropdown)) {
            openLanguageSelector(true)
        } else if (view == requireView().findViewById<View>(ViewIds.rl_target_lang_dropdown)) {
            openLanguageSelector(false)
        } else if (view == requireView().findViewById<View>(ViewIds.rl_secondary_card)) {
            openTranslation()
        } else if (view == requireView().findViewById<View>(ViewIds.txt_view_all)) {
            openSavedTranslations()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Reloading here picks up translations saved in other screens. loadSavedTranslations removes
     * its old observer first, so observers do not pile up.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            loadSavedTranslations(it)
        }
    }

    /**
     * Both observers are registered on the view lifecycle before the view model subscriptions
     * start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePrimaryLanguage()
        observeTargetLanguage()
        viewModel?.subscribePrimaryText()
        viewModel?.subscribeTargetText()
    }

    override fun onStateChanged(isSelectionMode: Boolean) {

    }

    override fun onSelected(selectedCount: Int?, selected: Boolean) {

    }

    /**
     * Speech needs both a non-null value and an attached context; if either is missing, nothing
     * happens.
     */
    override fun onValueChanged(value: String?) {
        value?.let {
            context?.let {
                viewModel?.speakText(it, value)
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The loading, network error and error hooks from the base class have no effect on this
     * screen.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showNetworkError() {
    }

    override fun showError(errorMessage: String) {
    }
}
