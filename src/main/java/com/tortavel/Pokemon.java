/*
 * Mutable data holder for one pokemon: combat stats, catch and flee rates, types, fast and special
 * attacks, evolution and egg distance text, an image resource id and an availability flag. Setters
 * store values as given, and getters return them unchanged, including the list references
 * themselves. Until a setter runs, each field keeps its Java default.
 */
package com.tortavel;

import java.util.List;

public class Pokemon
{
  private int attack;
  /**
   * Unavailable pokemon sort after available ones in `FightRankComparator` and get a not-available
   * label in the grid.
   */
  private boolean available;
  private int catchRate;
  private int defence;
  private int dexIndex;
  private String eggDistance;
  private String evolution;
  private List<String> fastAttack;
  private int fleeRate;
  private int hitpoint;
  /**
   * A drawable resource id, passed to `ImageView.setImageResource`.
   */
  private int imageResource;
  private int maxCp;
  private String name;
  /**
   * The grid and info screens read index 0 without checking, so this list needs at least one
   * entry; only the first two entries are displayed.
   */
  private List<String> pokeTypes;
  private List<String> specialAttacks;

  public int getAttack()
  {
    return this.attack;
  }

  public int getCatchRate()
  {
    return this.catchRate;
  }

  public int getDefence()
  {
    return this.defence;
  }

  public int getDexIndex()
  {
    return this.dexIndex;
  }

  public String getEggDistance()
  {
    return this.eggDistance;
  }

  public String getEvolution()
  {
    return this.evolution;
  }

  public List<String> getFastAttack()
  {
    return this.fastAttack;
  }

  public int getFleeRate()
  {
    return this.fleeRate;
  }

  public String getFormattedNo()
  {
    // The dex number is zero-padded to at least three digits, for example 7 becomes "#007" and 151
    // becomes "#151". Wider numbers are not cut, so 1000 becomes "#1000".
    return String.format("#%03d", getDexIndex());
  }

  public int getHitpoint()
  {
    return this.hitpoint;
  }

  public int getImageResource()
  {
    return this.imageResource;
  }

  public int getMaxCp()
  {
    return this.maxCp;
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * Returns the stored list itself, so changes made through it are seen by every holder of this
   * pokemon.
   */
  public List<String> getPokeTypes()
  {
    return this.pokeTypes;
  }

  public List<String> getSpecialAttacks()
  {
    return this.specialAttacks;
  }

  public boolean isAvailable()
  {
    return this.available;
  }

  public void setAttack(int attack)
  {
    this.attack = attack;
  }

  public void setAvailable(boolean available)
  {
    this.available = available;
  }

  public void setCatchRate(int catchRate)
  {
    this.catchRate = catchRate;
  }

  public void setDefence(int defence)
  {
    this.defence = defence;
  }

  public void setDexIndex(int dexIndex)
  {
    this.dexIndex = dexIndex;
  }

  public void setEggDistance(String eggDistance)
  {
    this.eggDistance = eggDistance;
  }

  public void setEvolution(String evolution)
  {
    this.evolution = evolution;
  }

  public void setFastAttack(List<String> fastAttack)
  {
    this.fastAttack = fastAttack;
  }

  public void setFleeRate(int fleeRate)
  {
    this.fleeRate = fleeRate;
  }

  public void setHitpoint(int hitpoint)
  {
    this.hitpoint = hitpoint;
  }

  public void setImageResource(int imageResource)
  {
    this.imageResource = imageResource;
  }

  public void setMaxCp(int maxCp)
  {
    this.maxCp = maxCp;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setPokeTypes(List<String> pokeTypes)
  {
    this.pokeTypes = pokeTypes;
  }

  public void setSpecialAttacks(List<String> specialAttacks)
  {
    this.specialAttacks = specialAttacks;
  }
}
