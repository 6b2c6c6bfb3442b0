package ru.quadenex.videocomfort.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Keeps one NavHostFragment per graph in one container: the main graph, whose root is chosen at
 * run time (start, welcome, loading ...), and one graph per bottom tab, whose id is the tab's menu
 * item id. Only the shown host is attached; the others are detached and keep their back stacks.
 */
class MultiNavigationHelper private constructor(
    private val containerId: Int,
    private val fragmentManager: FragmentManager,
    @Suppress("unused") private val mainGraphId: Int,
    private val mainGraphRes: Int,
    private val tabGraphs: IntArray
) {
    private val currentController = MutableLiveData<NavController>()
    private val selectedTab = MutableLiveData<BarAction>()
    private val tabIds = HashMap<Int, Int>()
    private var onExitListener: Runnable? = null

    fun setOnExitListener(listener: Runnable) {
        onExitListener = listener
    }

    fun getCurrentController(): LiveData<NavController> = currentController

    fun getSelectedTab(): LiveData<BarAction> = selectedTab

    fun setRootDestination(destinationId: Int) = setRootDestinationWithArgs(destinationId, null)

    /**
     * Shows the main graph with the given destination as its only screen.
     */
    fun setRootDestinationWithArgs(destinationId: Int, args: Bundle?) {
        val controller = showHost(mainGraphRes)
        val graph = controller.navInflater.inflate(mainGraphRes)
        graph.startDestination = destinationId
        controller.setGraph(graph, args)
        currentController.value = controller
    }

    fun selectTab(itemId: Int) = switchTab(itemId, false)

    /**
     * Shows the tab whose graph has the given id; an id that is no tab is opened as a destination.
     */
    fun switchTab(itemId: Int, selectFromUser: Boolean) {
        val graphRes = tabGraphs.firstOrNull { tabId(it) == itemId }
        if (graphRes == null) {
            navigateTo(itemId, null)
            return
        }
        currentController.value = showHost(graphRes)
        selectedTab.value = BarAction(itemId, selectFromUser)
    }

    fun reselectTab() = popToRoot()

    fun openDestination(destinationId: Int, args: Bundle?) {
        if (tabGraphs.any { tabId(it) == destinationId }) switchTab(destinationId, false) else navigateTo(destinationId, args)
    }

    fun navigateTo(destinationId: Int, args: Bundle?) {
        currentController.value?.navigate(destinationId, args)
    }

    fun navigateByDirections(directions: NavDirections) {
        currentController.value?.navigate(directions)
    }

    fun navigateUp(): Boolean = currentController.value?.navigateUp() ?: false

    /**
     * Goes back one screen; with nothing left to go back to, the exit listener runs.
     */
    fun popBackStack() {
        if (currentController.value?.popBackStack() != true) onExitListener?.run()
    }

    fun popBackStack(destinationId: Int, inclusive: Boolean) {
        currentController.value?.popBackStack(destinationId, inclusive)
    }

    fun popToRoot() {
        val controller = currentController.value ?: return
        controller.popBackStack(controller.graph.startDestination, false)
    }

    private fun tabId(graphRes: Int): Int = tabIds.getOrPut(graphRes) {
        showHost(mainGraphRes, false).navInflater.inflate(graphRes).id
    }

    /**
     * The main graph's host is made empty, its graph is set by setRootDestination.
     */
    private fun showHost(graphRes: Int, attach: Boolean = true): NavController {
        val tag = "navigation$graphRes"
        var host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        val transaction = fragmentManager.beginTransaction()
        if (host == null) {
            host = if (graphRes == mainGraphRes) NavHostFragment() else NavHostFragment.create(graphRes)
            transaction.add(containerId, host, tag)
            if (!attach) transaction.detach(host)
        }
        if (attach) {
            fragmentManager.fragments
                .filter { it is NavHostFragment && it !== host && !it.isDetached }
                .forEach { transaction.detach(it) }
            if (host.isDetached) transaction.attach(host)
            transaction.setPrimaryNavigationFragment(host)
        }
        transaction.commitNow()
        return host.navController
    }

    companion object {
        @JvmStatic
        fun create(
            containerId: Int,
            fragmentManager: FragmentManager,
            mainGraphId: Int,
            mainGraphRes: Int,
            tabGraphs: IntArray
        ) = MultiNavigationHelper(containerId, fragmentManager, mainGraphId, mainGraphRes, tabGraphs)
    }
}
