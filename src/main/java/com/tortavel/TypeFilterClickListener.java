/*
 * Turns a tapped type into search text, e.g. "FIRE" becomes "Fire", then closes the type picker.
 */
package com.tortavel;

import android.view.View;

class TypeFilterClickListener implements TypeClickCallback {
    final MainActivity activity;

    TypeFilterClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTypeClick(View v, String type) {
        // Only the first character keeps its case, and an empty name would make charAt throw.
        String pType = type.charAt(0) + type.toLowerCase().substring(1);
        activity.searchEditText.setText(pType);
        activity.setPokeTypeViewVisible(false);
    }
}
