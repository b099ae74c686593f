// Stand-in for AndroidX Navigation's fragment-compose artifact (androidx.navigation:navigation-fragment-compose,
// not served by the registry): reads a graph's <composable android:name="pkg.FileKt$Function"/> destinations as
// fragment destinations of a ComposableFragment that shows that function; the fragment navigator navigates to them.
package androidx.navigation.fragment.compose

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("composable")
class ComposableFragmentNavigator(private val fragmentNavigator: FragmentNavigator) : Navigator<FragmentNavigator.Destination>() {

    override fun createDestination(): FragmentNavigator.Destination = Destination(fragmentNavigator)

    class Destination(navigator: FragmentNavigator) : FragmentNavigator.Destination(navigator) {
        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            addArgument(
                ComposableFragment.COMPOSABLE_NAME,
                NavArgument.Builder().setType(NavType.StringType).setDefaultValue(className).build()
            )
            setClassName(ComposableFragment::class.java.name)
        }
    }
}
