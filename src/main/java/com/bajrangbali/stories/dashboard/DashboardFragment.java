/*
 * Inflates the dashboard list and fills it with one row per category read from the stories file.
 * Each row uses the dashboard_item layout, with a CategoryItem as its model.
 */
package com.bajrangbali.stories.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bajrangbali.stories.R;

import app.binding.RecyclerBaseBinding;
import app.stories.StoriesData;
import app.ui.RowAdapter;

/**
 * The dashboard's list: one row per category of the stories data file.
 */
public class DashboardFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        // Parses the stories file on the main thread, each time this view is created. If the file
        // is unreadable, categoryRows throws an IllegalStateException, so the screen cannot be
        // built.
        binding.list.setAdapter(new RowAdapter(R.layout.dashboard_item, StoriesData.categoryRows(requireActivity())));
        return binding.getRoot();
    }
}
