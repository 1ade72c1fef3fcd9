/*
 * Pairs a Pokemon with a weight, which FightInfoAdapter shows as a two-decimal multiplier such as
 * "1.56 X".
 */
package com.tortavel;

public class WeightedPokemon {
    private Pokemon pokemon;
    private double weight;

    public WeightedPokemon(Pokemon pokemon, double weight)
    {
        this.pokemon = pokemon;
        this.weight = weight;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public double getWeight() {
        return weight;
    }
}
