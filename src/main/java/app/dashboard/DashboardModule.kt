/*
 * Dagger module that builds a TranslateRepository and wraps it in the DashboardViewModel factory
 * injected into the fragment; neither provider is scoped, so each request creates new instances.
 */
package app.dashboard

import app.translate.repository.TranslateRepository
import com.galrifen.translator.viewmodel.DashboardViewModel
import dagger.Module
import dagger.Provides

@Module
class DashboardModule {
    @Provides
    fun provideTranslateRepository(): TranslateRepository {
        return TranslateRepository()
    }

    @Provides
    fun provideViewModelFactory(translateRepository: TranslateRepository): DashboardViewModel.Factory {
        return DashboardViewModel.Factory(translateRepository)
    }
}
