/*
 * Forwards a tap on a My Cards grid cell to MyCreation.showZoomDialog, passing the cell position
 * in the adapter's order.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;
import android.widget.AdapterView;

class CreationItemClickListener implements AdapterView.OnItemClickListener {
    final MyCreation activity;

    CreationItemClickListener(MyCreation myCreation) {
        this.activity = myCreation;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.showZoomDialog(position);
    }
}
