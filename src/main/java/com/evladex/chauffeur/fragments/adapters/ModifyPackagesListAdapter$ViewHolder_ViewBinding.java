/*
 * Binds the package-row holder's title, count and divider views from the inflated row, and nulls
 * them again on unbind.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class ModifyPackagesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ModifyPackagesListAdapter.ViewHolder target;

    public ModifyPackagesListAdapter$ViewHolder_ViewBinding(ModifyPackagesListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.modify_package_title, "field 'txtTitle'", TextView.class);
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.modify_package_count, "field 'txtCount'", TextView.class);
        // The divider is used only as a plain View, so findRequiredView checks that it exists but
        // not its class; a missing id still throws.
        target.divider = Utils.findRequiredView(source, R.id.modify_package_list_item_divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        ModifyPackagesListAdapter.ViewHolder target = this.target;
        // As with the other bindings, calling unbind a second time throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtCount = null;
        target.divider = null;
    }
}
