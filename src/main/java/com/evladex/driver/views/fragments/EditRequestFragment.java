/*
 * Loads the request chosen in attachListener and keeps every job after the pick-up in jobItems,
 * shown in a list that can be reordered by dragging. A tap on an item opens the address search,
 * and confirmStops turns the adapter's list into an UpdateAddressesDto, with the last item as the
 * end and the rest as stops. The server's quote goes to QuotationConfirmationDialog, and only its
 * success reaches onConfirm. If the fragment is destroyed before that, onDestroy reports onCancel
 * instead.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.dialogs.RideActivityDialogs;
import com.evladex.driver.api.UpdateAddressesCallback;
import com.evladex.driver.api.dto.AddressDto;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.JobStopInfoDto;
import com.evladex.driver.api.dto.UpdateAddressesDto;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.mappers.AddressMapper;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.helpers.JobUtils;
import com.evladex.driver.helpers.SimpleItemTouchHelperCallback;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.views.adapters.EditRideAdapter;
import com.evladex.driver.views.base.DialogBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Edits where a request goes after its pick-up: the stops and the drop-off can be moved, removed,
 * added (as far as the vehicle allows) and given another address. The last one is sent as the
 * drop-off and the others as stops; the server answers with a new quote, which the driver confirms.
 */
public class EditRequestFragment extends DialogBase implements EditRideAdapter.IViewHolderClicks {

    public static final String TAG = EditRequestFragment.class.getSimpleName();

    @Inject
    IActionService actionService;
    @Inject
    IRequestRepository requestRepository;

    /**
     * Set only in attachListener and held in this field, not in the fragment arguments, so
     * attachListener has to be called before onCreate reads it.
     */
    private long requestId;
    private Request request;
    /**
     * Cleared as soon as a result is reported, so onConfirm and onCancel are each heard at most
     * once and never both for the same fragment.
     */
    private OnStopsEdited stopsListener;
    /**
     * Handed to the adapter when it is built; addStop and onItemClick change this list and then
     * notify the adapter, while confirmStops reads adapter.getJobList instead.
     */
    private List<JobItem> jobItems = new ArrayList<>();
    private EditRideAdapter adapter;

    public interface OnStopsEdited {
        void onConfirm(long requestId);

        void onCancel();
    }

    public EditRequestFragment attachListener(long requestId, OnStopsEdited listener) {
        this.requestId = requestId;
        this.stopsListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before the repository read below, which needs
        // requestRepository to be set.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The request is looked up once, and every job whose type is PICK_UP_JOB is left out of
        // the editable list.
        request = requestRepository.getById(requestId);
        for (JobItem jobItem : JobUtils.getJobItems(request)) {
            if (jobItem.getJob().getType() != JobType.PICK_UP_JOB) {
                jobItems.add(jobItem);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_edit_request, container, false);
        unbinder = ButterKnife.bind(this, view);
        setTitle(R.string.edit_ride_title);

        RecyclerView recyclerView = view.findViewById(R.id.stops_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The drag lambda needs the ItemTouchHelper, but the helper can only be built after the
        // adapter it wraps. A one-slot array breaks that cycle, and it is filled before any drag
        // can start.
        final ItemTouchHelper[] touchHelper = new ItemTouchHelper[1];
        adapter = new EditRideAdapter(viewHolder -> touchHelper[0].startDrag(viewHolder), jobItems, this);
        touchHelper[0] = new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter));
        touchHelper[0].attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        View addStopButton = view.findViewById(R.id.add_stop_button);
        // The button shows only while a request is loaded and JobUtils.canAddNewStop allows one
        // more stop for its vehicle type.
        addStopButton.setVisibility(request != null && JobUtils.canAddNewStop(request.getVehicleType(), jobItems) ? View.VISIBLE : View.GONE);
        addStopButton.setOnClickListener(v -> addStop(v));
        view.findViewById(R.id.validate_button).setOnClickListener(v -> confirmStops());
        return view;
    }

    /**
     * A new stop has no address yet; it goes before the drop-off.
     */
    private void addStop(View addStopButton) {
        Job job = new Job();
        job.setType(JobType.ADDITIONAL_STOP_JOB);
        job.setRequestId(requestId);
        JobUtils.addNewJob(request, jobItems, new JobItem(job, request));
        // notifyDataSetChanged is used because the insert position is chosen inside
        // JobUtils.addNewJob. The button is then checked again so it hides once no more stops fit.
        adapter.notifyDataSetChanged();
        addStopButton.setVisibility(JobUtils.canAddNewStop(request.getVehicleType(), jobItems) ? View.VISIBLE : View.GONE);
    }

    /**
     * A tap on a stop searches another address for it.
     */
    @Override
    public void onItemClick(View callerView, int position) {
        // The tapped position is passed to the search and comes back as itemPosition. A null
        // address, or a position with no item, leaves the list as it is.
        AutocompleteAddressFragment.newInstance(position, false, (address, itemPosition) -> {
            JobItem jobItem = adapter.getJobItemAtPosition(itemPosition);
            if (address == null || jobItem == null) {
                return;
            }
            // The stored job stays as it is until the server accepts the change.
            Job job = new Job();
            // The copy keeps the job's id and type, so confirmStops sends the same job id with the
            // new address.
            job.setId(jobItem.getJob().getId());
            job.setType(jobItem.getJob().getType());
            job.setRequestId(requestId);
            job.setAddress(address);
            JobUtils.replaceJobItemInList(jobItems, new JobItem(job, request), itemPosition);
            adapter.notifyItemChanged(itemPosition);
        }).show(getChildFragmentManager(), AutocompleteAddressFragment.TAG);
    }

    private void confirmStops() {
        List<JobItem> items = adapter.getJobList();
        // An empty list sends nothing, since there would be no item to use as the end.
        if (items.isEmpty()) {
            return;
        }
        // Every item needs an address before anything is sent, because stops made by addStop start
        // without one.
        for (JobItem jobItem : items) {
            if (jobItem.getJob().getAddress() == null) {
                new RideActivityDialogs(getActivity()).showEditRideErrorDialog();
                return;
            }
        }
        AddressMapper mapper = new AddressMapper();
        // With items A, B, C the DTO gets C as the end and A, B as stops, in that order. With a
        // single item, the subList below is empty and no stops are sent.
        AddressDto end = mapper.back(items.get(items.size() - 1).getJob().getAddress());
        List<JobStopInfoDto> stops = new ArrayList<>();
        for (JobItem jobItem : items.subList(0, items.size() - 1)) {
            Job job = jobItem.getJob();
            Address address = job.getAddress();
            // The job id is narrowed to int here, and the last argument is always 0.
            stops.add(new JobStopInfoDto((int) job.getId(), address.getName(), address.getLatitude(), address.getLongitude(), 0));
        }

        // Both callbacks below call hideLoading, so the loader is closed on success and on error
        // alike.
        showLoading(false);
        actionService.updateAddresses(requestId, new UpdateAddressesDto(end, stops), new UpdateAddressesCallback() {
            @Override
            public void onActionSent(int quoteId, String price) {
                hideLoading();
                // The answer may arrive after this dialog is gone. hideLoading still runs, but no
                // quote dialog is shown then.
                if (!isAdded()) {
                    return;
                }
                // The new price must be confirmed before the change holds.
                QuotationConfirmationDialog.newInstance(quoteId, price).attachListener(new QuotationConfirmationDialog.OnDialogListener() {
                    @Override
                    public void onSuccessful(long newRequestId) {
                        // The listener is taken and cleared before the call, so onDestroy, which
                        // follows dismiss, does not also report onCancel.
                        OnStopsEdited listener = stopsListener;
                        stopsListener = null;
                        if (listener != null) {
                            listener.onConfirm(newRequestId);
                        }
                        dismiss();
                    }

                    // A refused quote leaves this dialog open with the edited list, so the driver
                    // can change the stops and confirm again.
                    @Override
                    public void onCancel() {
                    }
                }).show(getChildFragmentManager(), QuotationConfirmationDialog.TAG);
            }

            @Override
            public void onActionError(ErrorDto error) {
                // On error the stops stay as edited, and the driver can retry with the validate
                // button.
                hideLoading();
                ViewUtils.displayErrorInDialog(getActivity(), error);
            }
        });
    }

    @Override
    public void onDestroy() {
        // closed without a confirmed change
        if (stopsListener != null) {
            stopsListener.onCancel();
            stopsListener = null;
        }
        super.onDestroy();
    }
}
