/*
 * Click handler that opens PokemonInfoActivity for one Pokemon, passing its dex index as the
 * "SELECTED_POKEMON" int extra and launching from the fight-info activity.
 */
package com.tortavel;

import android.content.Intent;
import android.view.View;

class FightInfoNavigationListener implements  View.OnClickListener {
    final PokemonFightInfoActivity activity;
    final Pokemon pokemon;

    FightInfoNavigationListener(PokemonFightInfoActivity activity, Pokemon pokemon)
    {
        this.activity = activity;
        this.pokemon = pokemon;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PokemonInfoActivity.class);
        intent.putExtra("SELECTED_POKEMON", pokemon.getDexIndex());
        activity.startActivity(intent);
    }
}
