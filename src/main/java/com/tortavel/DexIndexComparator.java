/*
 * Orders Pokemon by dex number for PokemonRepository.sortByDex, ascending or descending per isAsc;
 * compare casts raw Objects, so any non-Pokemon element throws ClassCastException.
 */
package com.tortavel;

import java.util.Comparator;

class DexIndexComparator implements Comparator {

    final PokemonRepository repository;

    final boolean isAsc;

    DexIndexComparator(PokemonRepository repository, boolean isAsc) {
        this.repository = repository;
        this.isAsc = isAsc;
    }

    public int compareDexIndex(Pokemon p1, Pokemon p2) {
        // Descending order swaps the arguments instead of negating the result.
        if (isAsc)
            return Integer.compare(p1.getDexIndex(), p2.getDexIndex());
        else
            return Integer.compare(p2.getDexIndex(), p1.getDexIndex());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDexIndex((Pokemon) lhs, (Pokemon) rhs);
    }

}
