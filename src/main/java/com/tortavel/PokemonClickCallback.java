/*
 * Receives a tap on a Pokemon together with the view that was tapped.
 */
package com.tortavel;

import android.view.View;

public interface PokemonClickCallback {
    void onPokemonClick(View v, Pokemon pokemon);
}
