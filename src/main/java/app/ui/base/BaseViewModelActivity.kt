/*
 * Base activity that reads the stored theme, creates a typed ViewModel, applies the theme and
 * forwards the ViewModel's error and progress LiveData to abstract show and hide hooks. Subclasses
 * supply the layout, factory, ViewModel class and init steps, which onCreate calls in a fixed
 * order. It also has helpers for the record-audio permission, dp conversion and keyboard
 * detection.
 */
package app.ui.base

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.prefs.PreferenceStore
import com.galrifen.translator.R
import com.galrifen.translator.base.BaseViewModel

abstract class BaseViewModelActivity<T : BaseViewModel> : AppCompatActivity() {

    private var viewModel: T? = null

    private var themeMode: Int = 0

    private lateinit var languagePrefs: PreferenceStore

    /**
     * Both observers use the activity as lifecycle owner, so they stop at destroy. Nothing is
     * observed when viewModel is null.
     */
    private fun observeViewModel() {

        viewModel?.errorMessage?.observe(this) { message: String? ->
            handleErrorMessage(this, message)
        }

        viewModel?.progressVisibility?.observe(this) { visibility: Int? ->
            handleLoadingState(this, visibility)
        }
    }

    private fun handleErrorMessage(
        activity: BaseViewModelActivity<*>,
        message: String?
    )
    {
        if (message != null) {
            activity.showError(message)
        } else {
            activity.hideError()
        }
    }

    private fun handleLoadingState(
        activity: BaseViewModelActivity<*>,
        visibility: Int?
    )
    {
        // 0 means the progress indicator is visible
        if (visibility == null || visibility != 0) {
            activity.hideLoading()
        } else {
            activity.showLoading()
        }
    }

    abstract fun showError(message: String)

    abstract fun showLoading()

    abstract fun hideError()

    abstract fun hideLoading()

    fun hasRecordAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Scales by the screen density, e.g. 50 dp at density 3.0 gives 150 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    fun getContentView(): View {
        return findViewById(android.R.id.content)
    }

    fun getThemeMode(): Int {
        return themeMode
    }

    protected abstract fun getViewModelFactory(): ViewModelProvider.Factory?

    protected abstract fun getViewModelClass(): Class<T>?

    protected abstract fun bindViewModel(viewModel: T)

    /**
     * A null class gives a null ViewModel, and a null factory falls back to the default provider.
     * Repeated calls for one class return the same instance held by this activity.
     */
    fun <VM : BaseViewModel> createViewModel(
        factory: ViewModelProvider.Factory?,
        vmClass: Class<VM>?
    ): VM?
    {
        return if (vmClass == null) {
            null
        } else if (factory != null) {
            ViewModelProvider(this, factory).get(vmClass)
        } else {
            ViewModelProvider(this).get(vmClass)
        }
    }

    /**
     * The visible frame shrinks when the soft keyboard covers the window. At density 3 the
     * threshold is 150 px, so a 2000 px content view with a 1200 px frame differs by 800 and
     * counts as visible.
     */
    fun isKeyboardVisible(): Boolean {
        val rect = Rect()
        getContentView().getWindowVisibleDisplayFrame(rect)

        val heightDiff = getContentView().height - rect.height()
        return heightDiff > Math.round(dpToPx(50f))
    }

    fun requestRecordAudioPermission() {
        // Request code 100 is what a subclass's onRequestPermissionsResult must match.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            100
        )
    }

    /**
     * 0 gives BlackTheme, 1 BlueTheme and any other value WhiteTheme. It must run before
     * setContentView so the inflated views take the theme.
     */
    fun applyTheme() {

        when (themeMode) {

            0 -> setTheme(R.style.BlackTheme)

            1 -> setTheme(R.style.BlueTheme)

            else -> setTheme(R.style.WhiteTheme)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        languagePrefs = PreferenceStore(this)

        // appTheme must be non-null here, since !! throws otherwise. The mode is read before
        // super.onCreate so it is known before any theming.
        themeMode = languagePrefs.appTheme!!

        super.onCreate(savedInstanceState)

        viewModel = createViewModel(getViewModelFactory(), getViewModelClass())

        applyTheme()

        // initUi and bindViewModel run before setContentView, so views from getLayoutId are not
        // yet inflated there. View lookups belong in initViews.
        initUi()

        viewModel?.let { bindViewModel(it) }

        observeViewModel()

        setContentView(getLayoutId())

        initViews(savedInstanceState)

        initData()

    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initUi()

    protected abstract fun initViews(savedInstanceState: Bundle?)

    protected abstract fun initData()

}
