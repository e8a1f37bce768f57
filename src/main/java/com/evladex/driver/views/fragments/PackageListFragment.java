/*
 * Shows the package types of one request in a scrolling list inside a dialog. newInstance stores
 * the request id in the arguments. onCreate injects the dependencies and loads the request from
 * the repository. It dismisses the dialog when the id is 0, the request is missing or the request
 * has no package types. onCreateView then binds the views and, when a context and a loaded request
 * are both at hand, fills the list with a PackageAdapter over those package types.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.helpers.FragmentUtils;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.views.adapters.PackageAdapter;
import com.evladex.driver.views.base.DialogBase;

import javax.inject.Inject;

public class PackageListFragment extends DialogBase {
    @BindView(R.id.items)
    RecyclerView packagesView;

    @Inject
    IActivityService     activityService;
    @Inject
    IRequestRepository   requestRepository;

    /**
     * Loaded in onCreate; stays null when the id is 0 or the repository returns nothing, and
     * onCreateView checks this before building the list.
     */
    private Request request;

    public static PackageListFragment newInstance (long requestId) {
        return FragmentUtils.addRequestIdToArgs(new PackageListFragment(), requestId);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the repository lookup below, because requestRepository is
        // null until then.
        Injector.getAppComponent().inject(this);
        long requestId = FragmentUtils.getRequestIdFromArgs(this);
        // An id of 0 is treated as no request and falls through to dismiss.
        if (requestId != 0) {
            request = requestRepository.getById(requestId);
            if (request!=null && request.getPackageTypes() != null && !request.getPackageTypes().isEmpty()) {
                // Returning here is the only path that keeps the dialog open.
                return;
            }
        }
        dismiss();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_popup_items, container, false);
        unbinder = ButterKnife.bind(this, view);
        Context context = getContext();
        // Without a context or a request the list is left empty and the bare view is returned.
        if (context == null || request == null){
            return view;
        }

        packagesView.setLayoutManager(new LinearLayoutManager(context));
        packagesView.setAdapter(new PackageAdapter(getContext(), request.getPackageTypes()));
        return view;
    }

    @OnClick(R.id.close)
    public void onCloseClicked() {
        dismiss();
    }
}
