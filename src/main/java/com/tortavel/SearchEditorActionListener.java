/*
 * Handles the search box's keyboard action: Done clears search focus and returns true to consume
 * the event, while any other action returns false and keeps the default handling.
 */
package com.tortavel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MainActivity activity;

    SearchEditorActionListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.clearSearchFocus();
            return true;
        }
        return false;
    }
}
