/*
 * Re-runs the search on every edit of MainActivity's search box: it picks a mode from the text,
 * asks PokemonRepository for matches and pushes them into the activity's adapter. Only
 * onTextChanged does any work.
 */
package com.tortavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SearchTextWatcher implements TextWatcher {

    final MainActivity activity;

    /**
     * Returns true for the empty string, so the caller checks the length first.
     */
    private boolean isNumeric(String str)
    {
        for (char c : str.toCharArray())
        {
            if (!Character.isDigit(c)) return false;
        }
        return true;
    }
    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s != null && s.length() > 0) {
            activity.searchIconView.setVisibility(View.INVISIBLE);
        }
        else {
            // Null is treated as empty, so the checks below never see null.
            s = "";
            activity.searchIconView.setVisibility(View.VISIBLE);
        }
        SearchMode searchMode = SearchMode.NAME;
        // One to three digits select NUMBER, which also keeps parseInt in range; "25" looks up dex
        // 25, while "1234" falls through to a name search.
        if(s.length() > 0 && s.length() < 4 && isNumeric(s.toString()))
        {
            searchMode = SearchMode.NUMBER;
        }
        else {
            // Only an exact type name, ignoring case, selects TYPE: "fire" filters by "FIRE", but
            // "fir" stays a name search.
            for (String type : PokemonTypes.types) {
                if (type.equalsIgnoreCase(s.toString())) {
                    searchMode = SearchMode.TYPE;
                    break;
                }
            }
        }
        List<Pokemon> dataSet;
        if(searchMode == SearchMode.TYPE) {
            dataSet = PokemonRepository.getInstance().filterByType(s.toString().toUpperCase());
        }
        else if (searchMode == SearchMode.NUMBER) {
            Pokemon singular = PokemonRepository.getInstance().getPokemonByIndex(Integer.parseInt(s.toString()));
            dataSet = new ArrayList<>();
            if(singular != null)
                dataSet.add(singular);
        } else {
            dataSet = PokemonRepository.getInstance().searchByName(s.toString());
        }

        activity.pokemonAdapter.setPokemons(dataSet);
        activity.pokemonAdapter.notifyDataSetChanged();
        // Any edit also closes the type picker.
        activity.setPokeTypeViewVisible(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
