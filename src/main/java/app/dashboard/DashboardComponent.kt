/*
 * Dagger component that uses DashboardModule and an argument-free builder to fill
 * DashboardFragment's injected fields.
 */
package app.dashboard

import dagger.Component

@Component(modules = [DashboardModule::class])
interface DashboardComponent {
    fun inject(fragment: DashboardFragment)

    @Component.Builder
    interface Builder {
        fun build(): DashboardComponent
    }
}
