package util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.alvilio.horse.rungroup.ui.main.fragment.main.MainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's open fragments (the base fragment registers each one) and takes the user back
 * to a screen by its fragment class: it pops the navigation back stack to that screen, or
 * navigates to it when it is not on the stack.
 */
public final class FragmentStackManager {

    public static final FragmentStackManager instance = new FragmentStackManager();

    private final List<Fragment> fragments = new ArrayList<>();
    private Activity activity;

    private FragmentStackManager() {
    }

    public static FragmentStackManager getInstance() {
        return instance;
    }

    public static FragmentStackManager getCurrentJumper() {
        return instance;
    }

    /** Sets the activity hosting the navigation, used while no fragment is registered. */
    public static void setup(Activity activity) {
        instance.activity = activity;
    }

    public void register(Fragment fragment) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
    }

    public void unregister(Fragment fragment) {
        fragments.remove(fragment);
    }

    /** The registered fragments, oldest first. */
    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    /**
     * Returns to the screen of this fragment class; false when no navigation or no such screen is
     * found.
     */
    public boolean popTo(Class<? extends Fragment> target) {
        NavController controller = findNavController();
        if (controller == null) {
            return false;
        }
        List<Integer> ids = new ArrayList<>();
        collect(controller.getGraph(), target.getName(), ids);
        for (int id : ids) {
            try {
                controller.getBackStackEntry(id);
            } catch (IllegalArgumentException notOnStack) {
                continue;
            }
            return controller.popBackStack(id, false);
        }
        // A page open inside another destination (the login form in its container) is returned to.
        boolean held = popToHolder(controller, target);
        if (held || ids.isEmpty()) {
            return held;
        }
        controller.navigate(ids.get(0));
        return true;
    }

    /**
     * A screen that is no destination (a tab page of the main screen, made or not yet): pops back to
     * the destination holding it and shows it in place of the pages beside it.
     */
    private boolean popToHolder(NavController controller, Class<? extends Fragment> target) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment page = fragments.get(i);
            // The main screen holds its tab pages, the ones not made yet too.
            boolean tab = page instanceof MainFragment && MainFragment.tabPages.contains(target);
            if (!(tab || target.isInstance(page)) || !page.isAdded()) {
                continue;
            }
            Fragment holder = page;
            while (holder.getParentFragment() != null && !(holder.getParentFragment() instanceof NavHostFragment)) {
                holder = holder.getParentFragment();
            }
            List<Integer> ids = new ArrayList<>();
            collect(controller.getGraph(), holder.getClass().getName(), ids);
            if (ids.isEmpty() || !controller.popBackStack(ids.get(0), false)) {
                return false;
            }
            if (holder instanceof MainFragment) {
                // The main screen's tab switch, so its bottom bar follows.
                ((MainFragment) holder).showPage(target);
                return true;
            }
            FragmentTransaction transaction = page.getParentFragmentManager().beginTransaction();
            for (Fragment other : page.getParentFragmentManager().getFragments()) {
                if (other != page && other.getId() == page.getId()) {
                    transaction.hide(other);
                }
            }
            transaction.show(page).commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    public boolean popBackTo(Class<? extends Fragment> target) {
        return popTo(target);
    }

    public boolean navigateTo(Class<? extends Fragment> target) {
        return popTo(target);
    }

    public boolean navigate(Class<? extends Fragment> target) {
        return popTo(target);
    }

    public boolean openPage(Class<? extends Fragment> target) {
        return popTo(target);
    }

    public boolean jump(Class<? extends Fragment> target) {
        return popTo(target);
    }

    private static void collect(NavGraph graph, String className, List<Integer> ids) {
        for (NavDestination destination : graph) {
            if (destination instanceof NavGraph) {
                collect((NavGraph) destination, className, ids);
            } else if (destination instanceof FragmentNavigator.Destination
                    && className.equals(((FragmentNavigator.Destination) destination).getClassName())) {
                ids.add(destination.getId());
            }
        }
    }

    private NavController findNavController() {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {
                try {
                    return NavHostFragment.findNavController(fragment);
                } catch (IllegalStateException notInNavigation) {
                    // A fragment outside the navigation host; try an older one.
                }
            }
        }
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NavHostFragment) {
                    return ((NavHostFragment) fragment).getNavController();
                }
            }
        }
        return null;
    }
}
