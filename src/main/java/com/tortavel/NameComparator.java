/*
 * Orders Pokemon by name for PokemonRepository.sortByName, ascending or descending per isAsc.
 * String.compareTo is case-sensitive, so uppercase initials sort before lowercase, e.g. "Zubat"
 * before "abra".
 */
package com.tortavel;

import java.util.Comparator;

class NameComparator implements Comparator {

    final PokemonRepository repository;

    final boolean isAsc;

    NameComparator(PokemonRepository repository, boolean isAsc) {
        this.repository = repository;
        this.isAsc = isAsc;
    }

    public int compareName(Pokemon p1, Pokemon p2) {
        if (isAsc)
            return p1.getName().compareTo(p2.getName());
        else
            return p2.getName().compareTo(p1.getName());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareName((Pokemon) lhs, (Pokemon) rhs);
    }

}
