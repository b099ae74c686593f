// Stand-in for AndroidX Navigation's fragment-compose artifact (androidx.navigation:navigation-fragment-compose,
// not served by the registry): a fragment whose view shows the no-argument @Composable function named by its
// arguments ("pkg.FileKt$Function"), called by reflection.
package androidx.navigation.fragment.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.reflect.getDeclaredComposableMethod
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class ComposableFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val name = requireArguments().getString(COMPOSABLE_NAME)!!
        val function = Class.forName(name.substringBeforeLast('$')).getDeclaredComposableMethod(name.substringAfterLast('$'))
        return ComposeView(requireContext()).apply {
            // Kept until the fragment's view is destroyed, so the state it saves then (on the back stack) holds the screen's
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { function.invoke(currentComposer, null) }
        }
    }

    companion object {
        internal const val COMPOSABLE_NAME = "androidx.navigation.fragment.compose.composableName"
    }
}
