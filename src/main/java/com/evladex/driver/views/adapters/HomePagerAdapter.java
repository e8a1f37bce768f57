/*
 * Supplies the two home pages to a pager, map at index 0 and jobs at index 1, and keeps references
 * to the live fragments so callers can reach them. Fragments are created up front, but
 * instantiateItem replaces those references with the instance the fragment manager actually
 * returns. That instance may be one it already holds or restored from saved state, rather than the
 * one created here.
 */
package com.evladex.driver.views.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evladex.driver.views.fragments.HomeMapFragment;
import com.evladex.driver.views.fragments.JobsFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public final static int MAP_POSITION = 0;
    public final static int JOBS_POSITION = 1;

    private final static int NUM_PAGES = 2;
    /**
     * instantiateItem may overwrite these fields, so the getters return the attached instance once
     * the pages are instantiated.
     */
    private JobsFragment jobsFragment;
    private HomeMapFragment homeMapFragment;

    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        homeMapFragment = new HomeMapFragment();
        jobsFragment = new JobsFragment();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case MAP_POSITION:
                if (homeMapFragment == null) {
                    homeMapFragment = new HomeMapFragment();
                }
                return homeMapFragment;

            case JOBS_POSITION:
                if (jobsFragment == null) {
                    jobsFragment = new JobsFragment();
                }
                return jobsFragment;

            default:
                // Positions beyond the two pages get no fragment.
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment the manager already holds for this position and calls
        // getItem only when there is none.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case MAP_POSITION:
                homeMapFragment = (HomeMapFragment) fragment;
                break;
            case JOBS_POSITION:
                jobsFragment = (JobsFragment) fragment;
                break;
        }
        return fragment;
    }

    public JobsFragment getJobsFragment() {
        return jobsFragment;
    }

    public HomeMapFragment getHomeMapFragment() {
        return homeMapFragment;
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }

}
