package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The pages of a pager, one fragment each, in the order of the list it is given, with no titles.
 */
public class PageAdapter extends TabPagerAdapter {

    public PageAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        for (Fragment fragment : fragments) {
            addFragment(fragment, null);
        }
    }
}
