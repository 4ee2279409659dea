package app.dashboard

import app.translate.repository.TranslateRepository
import com.galrifen.translator.viewmodel.DashboardViewModel

class DashboardModule {
    /**
     * Each call builds a new repository; nothing here keeps one.
     */
    fun provideTranslateRepository(): TranslateRepository {
        return TranslateRepository()
    }

    /**
     * The factory is built around whichever repository is passed in.
     */
    fun provideViewModelFactory(translateRepository: TranslateRepository): DashboardViewModel.Factory {
        return DashboardViewModel.Factory(translateRepository)
    }
}
