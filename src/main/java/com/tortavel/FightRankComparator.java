/*
 * Orders weighted pokemon so that available ones come before unavailable ones, then by descending
 * weight, then by descending attack.
 */
package com.tortavel;

import java.util.Comparator;

final class FightRankComparator
  implements Comparator<WeightedPokemon>
{
  public int compare(WeightedPokemon first, WeightedPokemon second)
  {
    if ((!first.getPokemon().isAvailable()) && (second.getPokemon().isAvailable()))
      return 1;
    if ((first.getPokemon().isAvailable()) && (!second.getPokemon().isAvailable()))
      return -1;
    // Weights are tested for exact equality. For example, with weights 2.0 and 2.0 and attacks 150
    // and 200, the one with 200 sorts first.
    if (second.getWeight() == first.getWeight())
      return Integer.compare(second.getPokemon().getAttack(), first.getPokemon().getAttack());
    return Double.compare(second.getWeight(), first.getWeight());
  }
}
