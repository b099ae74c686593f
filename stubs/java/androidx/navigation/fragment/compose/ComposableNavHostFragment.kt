// Stand-in for AndroidX Navigation's fragment-compose artifact (androidx.navigation:navigation-fragment-compose,
// not served by the registry): a NavHostFragment whose graph may hold <composable> destinations.
package androidx.navigation.fragment.compose

import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

open class ComposableNavHostFragment : NavHostFragment() {
    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        val provider = navHostController.navigatorProvider
        provider.addNavigator(ComposableFragmentNavigator(provider.getNavigator(FragmentNavigator::class.java)))
    }
}
