/*
 * Reacts to a Pokemon tap by having the current PokemonFightInfoActivity repopulate itself for
 * that Pokemon, instead of starting a new activity.
 */
package com.tortavel;

import android.content.Context;
import android.view.View;

public class FightInfoPokemonClickListener implements PokemonClickCallback {

    private Context context;
    final PokemonFightInfoActivity activity;

    public FightInfoPokemonClickListener(PokemonFightInfoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    @Override
    public void onPokemonClick(View v, Pokemon pokemon) {
        activity.populateFightInfo(pokemon);
    }
}
