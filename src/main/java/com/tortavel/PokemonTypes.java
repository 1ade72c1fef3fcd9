/*
 * Static tables describing Pokemon types: the ordered types array, a multiplier matrix indexed by
 * that order, a name-to-index map for reaching the matrix, and a hex color per type for the views.
 * All of them are filled during class initialization, so the maps are ready on first access.
 */
package com.tortavel;

import java.util.HashMap;
import java.util.Map;

public class PokemonTypes
{
    //region type constants
    public static final String NORMAL = "NORMAL";
    /**
     * Values are the upper-case names, and the maps below are keyed by exactly these strings, so
     * lookups with other casing return null.
     */
    public static final String FIGHTING = "FIGHTING";
    public static final String FLYING = "FLYING";
    public static final String POISON = "POISON";
    public static final String GROUND = "GROUND";
    public static final String ROCK = "ROCK";
    public static final String BUG = "BUG";
    public static final String GHOST = "GHOST";
    public static final String STEEL = "STEEL";
    public static final String FIRE = "FIRE";
    public static final String WATER = "WATER";
    public static final String GRASS = "GRASS";
    public static final String ELECTRIC = "ELECTRIC";
    public static final String PSYCHIC = "PSYCHIC";
    public static final String ICE = "ICE";
    public static final String DRAGON = "DRAGON";
    public static final String DARK = "DARK";
    public static final String FAIRY = "FAIRY";
    //endregion

    public static final String[] types = {
            NORMAL,
            FIGHTING,
            FLYING,
            POISON,
            GROUND,
            ROCK,
            BUG,
            GHOST,
            STEEL,
            FIRE,
            WATER,
            GRASS,
            ELECTRIC,
            PSYCHIC,
            ICE,
            DRAGON,
            DARK,
            FAIRY
    };

    // Look-up table for super-effectiveness, time(ex: x1.25 not 125%) is 1.25 for super-effective, 0.8 for not effective
    public static final double[][] multipliers = {
            {1,1,1,1,1,0.8,1,0.8,0.8,1,1,1,1,1,1,1,1,1},//Normal vs other types
            {1.25,1,0.8,0.8,1,1.25,0.8,0.8,1.25,1,1,1,1,0.8,1.25,1,1.25,0.8},//Fighting
            {1,1.25,1,1,1,0.8,1.25,1,0.8,1,1,1.25,0.8,1,1,1,1,1},//Flying
            {1,1,1,0.8,0.8,0.8,1,0.8,0.8,1,1,1.25,1,1,1,1,1,1.25},//Poison
            {1,1,0.8,1.25,1,1.25,0.8,1,1.25,1.25,1,0.8,1.25,1,1,1,1,1},//Ground
            {1,0.8,1.25,1,0.8,1,1.25,1,0.8,1.25,1,1,1,1,1.25,1,1,1},//Rock
            {1,0.8,0.8,0.8,1,1,1,0.8,0.8,0.8,1,1.25,1,1.25,1,1,1.25,0.8},//Bug
            {0.8,1,1,1,1,1,1,1.25,1,1,1,1,1,1.25,1,1,0.8,1},//Ghost
            {1,1,1,1,1,1.25,1,1,0.8,0.8,0.8,1,0.8,1,1.25,1,1,1.25},//Steel
            {1,1,1,1,1,0.8,1.25,1,1.25,0.8,0.8,1.25,1,1,1.25,0.8,1,1},//Fire
            {1,1,1,1,1.25,1.25,1,1,1,1.25,0.8,0.8,1,1,1,0.8,1,1},//Water
            {1,1,0.8,0.8,1.25,1.25,0.8,1,0.8,0.8,1.25,0.8,1,1,1,0.8,1,1},//Grass
            {1,1,1.25,1,0.8,1,1,1,1,1,1.25,0.8,0.8,1,1,0.8,1,1},//Electric
            {1,1.25,1,1.25,1,1,1,1,0.8,1,1,1,1,0.8,1,1,0.8,1},//Psychic
            {1,1,1.25,1,1.25,1,1,1,0.8,0.8,0.8,1.25,1,1,0.8,1.25,1,1},//Ice
            {1,1,1,1,1,1,1,1,0.8,1,1,1,1,1,1,1.25,1,0.8},//Dragon
            {1,0.8,1,1,1,1,1,1.25,1,1,1,1,1,1.25,1,1,0.8,0.8},//Dark
            {1,1.25,1,0.8,1,1,1,1,0.8,0.8,1,1,1,1,1,1.25,1.25,1},//Fairy
    };


    /**
     * Maps each name to its position in types, which is also its row and column in multipliers;
     * e.g. FIGHTING against NORMAL is row 1, column 0, giving 1.25, while NORMAL against ROCK is
     * row 0, column 5, giving 0.8.
     */
    public static final Map<String, Integer> indexByType;
    /**
     * Holds "#RRGGBB" strings that the adapters pass to Color.parseColor, so every type they
     * display must be a key here.
     */
    public static final Map<String, String> colorByType;

    static {
        indexByType = new HashMap<>();
        // Built from the types array, so a new name added there is indexed automatically, while
        // multipliers and colorByType need matching entries by hand.
        for(int i = 0; i < types.length; i++)
        {
            indexByType.put(types[i], i);
        }

        colorByType = new HashMap<>();
        colorByType.put(NORMAL,"#A9A77A");
        colorByType.put(FIGHTING,"#BE322E");
        colorByType.put(FLYING,"#A893ED");
        colorByType.put(POISON,"#9F449F");
        colorByType.put(GROUND,"#DFBF6F");
        colorByType.put(ROCK,"#B69F41");
        colorByType.put(BUG,"#A8B732");
        colorByType.put(GHOST,"#705996");
        colorByType.put(STEEL,"#B8B8CF");
        colorByType.put(FIRE,"#EE7F3A");
        colorByType.put(WATER,"#33adff");
        colorByType.put(GRASS,"#7AC656");
        colorByType.put(ELECTRIC,"#F7CF43");
        colorByType.put(PSYCHIC,"#F4608E");
        colorByType.put(ICE,"#9AD8D7");
        colorByType.put(DRAGON,"#7043F5");
        colorByType.put(DARK,"#6E5849");
        colorByType.put(FAIRY,"#F6CAE3");
    }

}
