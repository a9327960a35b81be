/*
 * navController, findNavController and setupNavigation all return the fragment's NavController
 * from NavHostFragment. navigateBack returns popBackStack's result, which is false when nothing
 * was popped.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavigationHelper {
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
    fun findNavController(fragment: Fragment): NavController = navController(fragment)
    fun setupNavigation(fragment: Fragment): NavController = navController(fragment)
}

fun NavController.navigateBack(): Boolean = popBackStack()
