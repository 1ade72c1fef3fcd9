/*
 * Cycles the main list through sort orders on each click. It reads and updates the sort flags kept
 * on MainActivity and sets the button label to the order the next click will apply.
 */
package com.tortavel;

import android.view.View;
import android.widget.Button;

import java.util.List;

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

        // Runs before sorting, so that any list update caused by clearing the text is overwritten
        // by the sorted list set below.
        if (activity.searchEditText.getText().length() > 0)
            activity.searchEditText.setText("");
        activity.clearSearchFocus();
        List<Pokemon> newDataSet;
        // If both ascending flags start true, clicks go dex ascending, dex descending, name
        // ascending, name descending, then repeat; a direction flag flipping back to true switches
        // the mode.
        if (activity.sortingByDex) {
            newDataSet = PokemonRepository.getInstance().sortByDex(activity.dexAscending);
            activity.dexAscending = !activity.dexAscending;
            button.setText(activity.dexAscending ? R.string.icon_sort_number_up : R.string.icon_sort_number_down);
            if (activity.dexAscending) {
                activity.sortingByDex = !activity.sortingByDex;
                button.setText(activity.nameAscending ? R.string.icon_sort_name_up : R.string.icon_sort_name_down);
            }
        } else {
            newDataSet = PokemonRepository.getInstance().sortByName(activity.nameAscending);
            activity.nameAscending = !activity.nameAscending;
            button.setText(activity.nameAscending ? R.string.icon_sort_name_up : R.string.icon_sort_name_down);
            if (activity.nameAscending) {
                // Back to dex mode.
                activity.sortingByDex = !activity.sortingByDex;
                button.setText(activity.dexAscending ? R.string.icon_sort_number_up : R.string.icon_sort_number_down);
            }
        }

        activity.pokemonAdapter.setPokemons(newDataSet);
        activity.pokemonAdapter.notifyDataSetChanged();
        activity.setPokeTypeViewVisible(false);
    }
}
