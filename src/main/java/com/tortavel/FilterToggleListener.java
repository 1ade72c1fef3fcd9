/*
 * Click handler that shows or hides MainActivity's type picker, choosing the opposite of its
 * current pokeTypeSelectVisible flag.
 */
package com.tortavel;

import android.view.View;

class FilterToggleListener implements View.OnClickListener {
    final MainActivity activity;

    FilterToggleListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setPokeTypeViewVisible(!activity.pokeTypeSelectVisible);
    }
}
