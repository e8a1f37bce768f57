/*
 * Binds PackageListFragment's list view and close button through ButterKnife and sends close
 * clicks to onCloseClicked. unbind undoes both and then releases the DialogBase binding.
 */
package com.evladex.driver.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class PackageListFragment_ViewBinding extends DialogBase_ViewBinding {
    private PackageListFragment target;

    /**
     * Kept only so unbind can detach the click listener; the fragment has no field for the close
     * button.
     */
    private View closeView;

    public PackageListFragment_ViewBinding(final PackageListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.packagesView = Utils.findRequiredViewAsType(source, R.id.items, "field 'packagesView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PackageListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind call throw instead of clearing twice.
        this.target = null;

        target.packagesView = null;

        this.closeView.setOnClickListener(null);
        this.closeView = null;

        super.unbind();
    }
}
