/*
 * Set the manager, the list and the container id, then call build, which shows the fragment at
 * showIndex (0 if unset); later calls to show switch the visible fragment. Each show walks the
 * whole list in one transaction.
 */
package com.selvivia.mydkfqhnew.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one fragment of a list in a container, adding it the first time, and hides the others.
 */
public class FragmentHelper {
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;
    private int replaceId;
    private int showIndex;

    public static FragmentHelper builder() {
        return new FragmentHelper();
    }

    public FragmentHelper setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public FragmentHelper setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public FragmentHelper setReplace(int replaceId) {
        this.replaceId = replaceId;
        return this;
    }

    public FragmentHelper setShowIndex(int showIndex) {
        this.showIndex = showIndex;
        return this;
    }

    public FragmentHelper build() {
        show(showIndex);
        return this;
    }

    public void show(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (i != position) {
                // Fragments never added are left alone rather than added hidden.
                if (fragment.isAdded()) transaction.hide(fragment);
            } else if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                // For a list of three and show(1) on first use, fragment 1 is added into replaceId
                // and the others, not yet added, stay untouched.
                transaction.add(replaceId, fragment);
            }
        }
        // commitNow applies the changes before show returns.
        transaction.commitNow();
    }
}
