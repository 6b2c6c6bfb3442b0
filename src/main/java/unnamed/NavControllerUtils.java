package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.R;

public final class NavControllerUtils {

    /**
     * Re-inflates the auth navigation graph with a new start destination and pops the back stack
     * up to and including that destination.
     */
    public static final void resetNavGraph(@NotNull NavController $this$resetNavGraph) {
        NavGraph graph = $this$resetNavGraph.getNavInflater().inflate(R.navigation.auth_nav_graph);
        graph.setStartDestination(R.id.loginChoseEnvironmentBottomSheetDialog);
        $this$resetNavGraph.setGraph(graph);
        $this$resetNavGraph.popBackStack(R.id.loginChoseEnvironmentBottomSheetDialog, true);
    }

}
