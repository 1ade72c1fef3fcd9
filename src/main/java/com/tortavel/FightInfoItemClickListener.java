package com.tortavel;

import android.view.View;

/**
 * Binds one Pokemon to a fight-info card and forwards it, with the clicked view, to the
 * PokemonClickCallback; onClick does not use the stored adapter.
 */
public class FightInfoItemClickListener implements View.OnClickListener {

    final FightInfoAdapter adapter;
    private Pokemon pokemon;
    private PokemonClickCallback listener;

    public FightInfoItemClickListener(FightInfoAdapter adapter, Pokemon pokemon, PokemonClickCallback listener) {
        this.adapter = adapter;
        this.pokemon = pokemon;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.onPokemonClick(v, pokemon);
    }
}
