/*
 * Click handler made per grid cell that remembers its Pokemon and passes it, with the tapped view,
 * to the callback; onClick does not use owner.
 */
package com.tortavel;

import android.view.View;

public class PokemonClickListener implements View.OnClickListener {

    final PokemonGridAdapter owner;
    private Pokemon pokemon;
    private PokemonClickCallback callback;

    public PokemonClickListener(PokemonGridAdapter owner, Pokemon pokemon, PokemonClickCallback callback) {
        this.owner = owner;
        this.pokemon = pokemon;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.onPokemonClick(v, pokemon);
    }

}
