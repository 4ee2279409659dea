package app.dashboard

import k.a.b

@b
interface DashboardComponent {
    fun inject(fragment: DashboardFragment)

    interface Builder {
        fun build(): DashboardComponent
    }
}
