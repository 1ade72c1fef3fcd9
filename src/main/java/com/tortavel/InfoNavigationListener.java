package com.tortavel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * PokemonClickCallback for the main list: a tap starts PokemonFightInfoActivity through the stored
 * context, passing the dex index under "SELECTED_POKEMON", the key FightInfoNavigationListener
 * also uses.
 */
public class InfoNavigationListener implements PokemonClickCallback {

    private Context context;
    final MainActivity activity;

    public InfoNavigationListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onPokemonClick(View v, Pokemon pokemon) {
        Intent intent = new Intent(context, PokemonFightInfoActivity.class);
        intent.putExtra("SELECTED_POKEMON", pokemon.getDexIndex());
        context.startActivity(intent);
    }



}
