/*
 * Binds list_agenda to AbstractAgendaFragment.listView and forwards item-selection events to
 * onListItemClick. This runs after the base binding has done its part. unbind clears the field,
 * removes the listener and then unbinds the base; a second call throws.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

public class AbstractAgendaFragment_ViewBinding extends FragmentBase_ViewBinding {
  private AbstractAgendaFragment target;
  private View listAgendaView;

  public AbstractAgendaFragment_ViewBinding(AbstractAgendaFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list_agenda, "field 'listView' and method 'onListItemClick'");
    target.listView = Utils.castView(view, R.id.list_agenda, "field 'listView'", ListView.class);
    // The view is kept apart from the field so unbind can still remove the listener after
    // target.listView is nulled.
    listAgendaView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onListItemClick(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @Override
  public void unbind() {
    AbstractAgendaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>) listAgendaView).setOnItemSelectedListener(null);
    listAgendaView = null;

    super.unbind();
  }
}
