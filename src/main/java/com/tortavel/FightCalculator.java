/*
 * Computes type-effectiveness results from the shared PokemonTypes table. multiplier reads one
 * cell by mapping both type names through indexByType, and factor multiplies cells across a
 * defender's types. The public methods keep only results above 1. getBestAttackers scores each
 * candidate by its strongest own type against the target's combined types. getGoodAgainstTypes
 * takes the best single given type for each defending type, while getWeakAgainstTypes multiplies
 * across all given types for each attacking type. Only the attacker list is sorted; the type lists
 * keep the order of PokemonTypes.types.
 */
package com.tortavel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fight factors read from PokemonTypes.multipliers, where the row is the attacking type and the
 * column the defending type. A factor above 1 means the attack is good.
 */
public class FightCalculator {

    /**
     * Both names must be known to indexByType. The row index comes from the attacker and the
     * column index from the defender, so swapping the arguments reads a different cell.
     */
    private static double multiplier(String attackingType, String defendingType) {
        return PokemonTypes.multipliers[PokemonTypes.indexByType.get(attackingType)][PokemonTypes.indexByType.get(defendingType)];
    }

    /**
     * The product of the attacking type's multipliers against each defending type.
     */
    private static double factor(String attackingType, List<String> defendingTypes) {
        // The factor starts at 1, so an empty defending list gives a neutral 1, which every
        // caller's strict "> 1" test then drops.
        double factor = 1;
        for (String defendingType : defendingTypes)
            factor *= multiplier(attackingType, defendingType);
        return factor;
    }

    /**
     * Each pokemon whose best type is good against the target, with that type's factor, in
     * FightRankComparator order.
     */
    public static List<WeightedPokemon> getBestAttackers(Pokemon target, List<Pokemon> all) {
        List<WeightedPokemon> attackers = new ArrayList<>();
        for (Pokemon attacker : all) {
            // Starting at 0 means a pokemon with no types never passes the test below. A
            // dual-typed pokemon is scored by its better type only, never by a sum of both types.
            double best = 0;
            for (String attackingType : attacker.getPokeTypes())
                best = Math.max(best, factor(attackingType, target.getPokeTypes()));
            // The test is strict, so a product of exactly 1, such as 1.25 × 0.8, leaves the
            // pokemon out.
            if (best > 1)
                attackers.add(new WeightedPokemon(attacker, best));
        }
        // Equal weights are common (many attackers score 1.25), so the comparator's tie rules
        // decide most of the order.
        Collections.sort(attackers, new FightRankComparator());
        return attackers;
    }

    /**
     * The defending types that the best of the given types hits for more than 1.
     */
    public static List<TypeMultiplier> getGoodAgainstTypes(List<String> types) {
        List<TypeMultiplier> goodAgainst = new ArrayList<>();
        for (String defendingType : PokemonTypes.types) {
            double best = 0;
            for (String type : types)
                best = Math.max(best, multiplier(type, defendingType));
            if (best > 1)
                goodAgainst.add(new TypeMultiplier(defendingType, best));
        }
        return goodAgainst;
    }

    /**
     * The attacking types that hit all the given types together for more than 1.
     */
    public static List<TypeMultiplier> getWeakAgainstTypes(List<String> types) {
        List<TypeMultiplier> weakAgainst = new ArrayList<>();
        for (String attackingType : PokemonTypes.types) {
            // A dual-typed defender takes both factors at once, so they multiply. For example,
            // 1.25 against flying times 1 against ice gives 1.25.
            double factor = factor(attackingType, types);
            if (factor > 1)
                weakAgainst.add(new TypeMultiplier(attackingType, factor));
        }
        return weakAgainst;
    }
}
