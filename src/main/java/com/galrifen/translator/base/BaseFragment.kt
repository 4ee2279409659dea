package com.galrifen.translator.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base fragment that injects its dependencies, creates its ViewModel before the view exists, and
 * connects the ViewModel's error and progress LiveData to the hooks that subclasses implement.
 */
abstract class BaseFragment<T : BaseViewModel> : Fragment() {

    private var viewModel: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because createViewModelFactory reads what it sets.
        injectDependencies()

        // A null factory falls back to the default provider factory.
        val factory = createViewModelFactory()
        viewModel = if (factory != null) {
            ViewModelProvider(this, factory).get(getViewModelClass())
        } else {
            ViewModelProvider(this).get(getViewModelClass())
        }
        setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in onCreateView, so requireView() already returns the view.
        initViews(view)

        viewModel?.errorMessage?.observe(viewLifecycleOwner) { message: String? ->
            if (message != null) {
                showError(message)
            }
        }

        viewModel?.progressVisibility?.observe(viewLifecycleOwner) { visibility: Int? ->
            if (visibility == null || visibility != View.VISIBLE) {
                hideLoading()
            } else {
                showLoading()
            }
        }

        observeViewModel()
    }

    protected abstract fun injectDependencies()

    protected abstract fun createViewModelFactory(): ViewModelProvider.Factory?

    protected abstract fun getViewModelClass(): Class<T>

    protected abstract fun setViewModel(viewModel: T?)

    protected abstract fun getLayoutId(): Int

    protected abstract fun initViews(view: View)

    protected abstract fun observeViewModel()

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun showNetworkError()

    abstract fun showError(errorMessage: String)
}
