package com.tortavel;

import android.view.View;
import android.widget.Button;

import java.util.List;

/**
 * Cycles the grid through four orders: dex ascending, dex descending, name ascending, name
 * descending. The flags must start consistent for this order to hold.
 */
class SortButtonListener implements View.OnClickListener {
    final MainActivity activity;
    final Button button;

    SortButtonListener(MainActivity activity, Button button)
    {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {

        // Clearing the text first fires the text watcher, so the sort below replaces a full,
        // unfiltered list.
        if (activity.searchEditText.getText().length() > 0)
            activity.searchEditText.setText("");
        activity.clearSearchFocus();
        List<Pokemon> newDataSet;
        if (activity.sortEnabled) {
            // In dex mode, hasActiveFilter is the ascending flag for this click.
            newDataSet = PokemonRepository.getInstance().sortByDex(activity.hasActiveFilter);
            activity.hasActiveFilter = !activity.hasActiveFilter;
            button.setText(activity.hasActiveFilter ? R.string.icon_sort_number_up : R.string.icon_sort_number_down);
            // After a descending dex sort, the next click switches to name mode, and the button
            // shows the name icon instead.
            if (activity.hasActiveFilter) {
                activity.sortEnabled = !activity.sortEnabled;
                button.setText(activity.recentEnabled ? R.string.icon_sort_name_up : R.string.icon_sort_name_down);
            }
        } else {
            // In name mode, recentEnabled is the ascending flag for this click.
            newDataSet = PokemonRepository.getInstance().sortByName(activity.recentEnabled);
            activity.recentEnabled = !activity.recentEnabled;
            button.setText(activity.recentEnabled ? R.string.icon_sort_name_up : R.string.icon_sort_name_down);
            if (activity.recentEnabled) {
                // sortEnabled is false in this branch, so this sets it to true and returns to dex
                // mode.
                activity.sortEnabled = !activity.sortEnabled ? true : !activity.sortEnabled;
                button.setText(activity.hasActiveFilter ? R.string.icon_sort_number_up : R.string.icon_sort_number_down);
            }
        }

        activity.pokemonAdapter.setPokemons(newDataSet);
        activity.pokemonAdapter.notifyDataSetChanged();
        activity.setPokeTypeViewVisible(false);
    }
}
