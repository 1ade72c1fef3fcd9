/*
 * TypeToken subclass whose getType yields List<Pokemon>, so Gson builds typed Pokemon elements in
 * PokemonRepository.load.
 */
package com.tortavel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PokemonListType extends TypeToken<List<Pokemon>> {
    final PokemonRepository repository;

    PokemonListType(PokemonRepository repository)
    {
        this.repository = repository;
    }
}
