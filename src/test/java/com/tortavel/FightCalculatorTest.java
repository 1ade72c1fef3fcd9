/*
 * Plain JUnit tests of FightCalculator against the real PokemonTypes table. They use Pokemon built
 * by hand with only name, attack, availability and types set. Results are flattened to strings,
 * "Name weight" for attackers and type names for type lists, so one assertEquals checks both the
 * contents and the order.
 */
package com.tortavel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FightCalculatorTest {

    /**
     * Attack and availability matter only for attackers, through the ranking in the last test. A
     * target's own values are never read, so targets pass 0 and true.
     */
    private static Pokemon pokemon(String name, int attack, boolean available, String... types) {
        Pokemon pokemon = new Pokemon();
        pokemon.setName(name);
        pokemon.setAttack(attack);
        pokemon.setAvailable(available);
        pokemon.setPokeTypes(List.of(types));
        return pokemon;
    }

    private static List<String> ranked(Pokemon target, Pokemon... all) {
        List<String> ranked = new ArrayList<>();
        for (WeightedPokemon attacker : FightCalculator.getBestAttackers(target, List.of(all)))
            ranked.add(attacker.getPokemon().getName() + " " + attacker.getWeight());
        return ranked;
    }

    @Test
    public void dualTypesMultiplyAndTheBetterAttackingTypeCounts() {
        Pokemon rockGround = pokemon("target", 0, true, "ROCK", "GROUND");
        // Water scores 1.25 × 1.25 = 1.5625 against rock and ground. FireWater keeps its water
        // score of 1.5625 because only its better type counts. The weights tie, so Water's higher
        // attack of 20 puts it ahead of FireWater's 10.
        assertEquals(List.of("Water 1.5625", "FireWater 1.5625"),
                ranked(rockGround, pokemon("Water", 20, true, "WATER"), pokemon("FireWater", 10, true, "FIRE", "WATER")));
        // Bug against grass is 1.25 and against poison 0.8: the product is 1, which is not kept.
        assertEquals(List.of(), ranked(pokemon("target", 0, true, "GRASS", "POISON"), pokemon("Bug", 10, true, "BUG")));
    }

    private static List<String> names(List<TypeMultiplier> multipliers) {
        List<String> names = new ArrayList<>();
        for (TypeMultiplier multiplier : multipliers)
            names.add(multiplier.getType());
        return names;
    }

    @Test
    public void typeChartColumnsForDragonIceAndPsychic() {
        // Expected lists are in PokemonTypes.types order, not ordered by factor, so reordering
        // that list changes these expectations.
        assertEquals(List.of("DRAGON"), names(FightCalculator.getGoodAgainstTypes(List.of("DRAGON"))));
        assertEquals(List.of("GHOST", "PSYCHIC"), names(FightCalculator.getGoodAgainstTypes(List.of("DARK"))));
        // Electric is 1.25 against flying and neutral against ice, so a flying ice target is weak to it.
        assertEquals(List.of("ROCK", "STEEL", "FIRE", "ELECTRIC"),
                names(FightCalculator.getWeakAgainstTypes(List.of("FLYING", "ICE"))));
    }

    @Test
    public void rankingPutsUnavailableLastThenHigherAttackFirst() {
        Pokemon grass = pokemon("target", 0, true, "GRASS");
        // Fire and flying both score 1.25 against grass, so only the ranking rules separate the
        // three. Strong (attack 50) comes before Weak (attack 10), and Gone comes last despite its
        // 90 because it is unavailable.
        assertEquals(List.of("Strong 1.25", "Weak 1.25", "Gone 1.25"), ranked(grass,
                pokemon("Gone", 90, false, "FIRE"), pokemon("Weak", 10, true, "FIRE"), pokemon("Strong", 50, true, "FLYING")));
    }
}
