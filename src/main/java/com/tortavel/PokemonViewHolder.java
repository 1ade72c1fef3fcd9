/*
 * Holds the name and image views of one Pokemon grid cell, with a reference back to its
 * PokemonGridAdapter.
 */
package com.tortavel;

import android.widget.ImageView;
import android.widget.TextView;

public class PokemonViewHolder {
    final PokemonGridAdapter adapter;

    public PokemonViewHolder(PokemonGridAdapter adapter)
    {
        this.adapter = adapter;
    }

    TextView nameView;
    ImageView imageView;
}
