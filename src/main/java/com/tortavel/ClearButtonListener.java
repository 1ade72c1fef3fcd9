package com.tortavel;

import android.view.View;

class ClearButtonListener implements View.OnClickListener {
    final MainActivity activity;

    ClearButtonListener(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Setting empty text fires the text watcher, which restores the unfiltered list.
     */
    @Override //Clears the query, or the search focus when the query is already empty
    public void onClick(View v) {
        if (activity.searchEditText.getText() == null || activity.searchEditText.getText().length() <= 0)
            activity.clearSearchFocus();
        else {
            activity.searchEditText.setText("");

        }
    }
}
