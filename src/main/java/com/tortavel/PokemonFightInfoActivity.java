/*
 * Fight screen for one pokemon, chosen by the `SELECTED_POKEMON` intent extra. It shows the image,
 * the name, a three-column grid of the best attackers from `FightCalculator`, and three type
 * strips: the pokemon's own types, the types it is good against, and the types it is weak against.
 * `populateFightInfo` sets the layout before running the populate methods, which look up views in
 * it. Each strip builds item views from a `TypeListAdapter` and adds them one by one to a
 * `PredicateLayout`.
 */
package com.tortavel;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PokemonFightInfoActivity extends android.support.v7.app.AppCompatActivity
{
  final void populateFightInfo(Pokemon pokemon)
  {
    // Sets the layout here, replacing the one from `onCreate`, so every lookup below works on a
    // freshly inflated view tree.
    setContentView(R.layout.activity_pokemon_attack_info);
    PokemonRepository repository = PokemonRepository.getInstance();
    setTitle(pokemon.getName() + " " + pokemon.getFormattedNo());
    ImageView imageView = (ImageView)findViewById(R.id.pokemonImageView);
    imageView.setImageResource(pokemon.getImageResource());
    // Tapping the image opens a navigation listener bound to this pokemon.
    bindImageClick(pokemon, imageView);
    ((TextView)findViewById(R.id.pokemonNameTextVeiw)).setText(pokemon.getName());
    ((TextView)findViewById(R.id.subTitleGoodAgainstTextView)).setText("These Pokemons are good against " + pokemon.getName());
    GridView gridView = (GridView)findViewById(R.id.bestAttackGridView);
    // The attackers are ranked against the whole repository list, and the grid shows them in the
    // order returned.
    List<WeightedPokemon> attackers = FightCalculator.getBestAttackers(pokemon, repository.getPokemons());
    FightInfoAdapter fightInfoAdapter = new FightInfoAdapter(this, attackers, new FightInfoPokemonClickListener(this, this));
    // The grid is fixed at three columns.
    gridView.setNumColumns(3);
    gridView.setAdapter(fightInfoAdapter);
    populatePokeTypes(pokemon);
    populateGoodAgainst(pokemon);
    populateWeakAgainst(pokemon);
  }

  public void populatePokeTypes(Pokemon pokemon)
  {
    PredicateLayout predicateLayout = (PredicateLayout)findViewById(R.id.poke_type_gridView);
    TypeListAdapter typeListAdapter = new TypeListAdapter(pokemon.getPokeTypes(), this);
    // The adapter is used only as a view factory. Each view is built with no convert view or
    // parent and appended to the layout, so repeated calls add to the children already there.
    for (int i = 0; i < typeListAdapter.getCount(); i++)
      predicateLayout.addView(typeListAdapter.getView(i, null, null));
  }

  public void bindImageClick(Pokemon pokemon, ImageView imageView)
  {
    imageView.setOnClickListener(new FightInfoNavigationListener(this, pokemon));
  }

  public void populateGoodAgainst(Pokemon pokemon)
  {
    PredicateLayout predicateLayout = (PredicateLayout)findViewById(R.id.good_against_view);
    List<TypeMultiplier> matchups = FightCalculator.getGoodAgainstTypes(pokemon.getPokeTypes());
    // Unlike the own-types strip, this one receives type multipliers computed from the pokemon's
    // types.
    TypeListAdapter typeListAdapter = new TypeListAdapter(matchups, this, false);
    for (int i = 0; i < typeListAdapter.getCount(); i++)
      predicateLayout.addView(typeListAdapter.getView(i, null, null));
  }

  public void populateWeakAgainst(Pokemon pokemon)
  {
    PredicateLayout predicateLayout = (PredicateLayout)findViewById(R.id.weak_against_view);
    List<TypeMultiplier> matchups = FightCalculator.getWeakAgainstTypes(pokemon.getPokeTypes());
    TypeListAdapter typeListAdapter = new TypeListAdapter(matchups, this, false);
    for (int i = 0; i < typeListAdapter.getCount(); i++)
      predicateLayout.addView(typeListAdapter.getView(i, null, null));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pokemon_attack_info);
    // If the extra is missing, index 1 is used.
    int i = getIntent().getIntExtra("SELECTED_POKEMON", 1);
    populateFightInfo(PokemonRepository.getInstance().getPokemonByIndex(i));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.menu_pokemon_attack_info, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == R.id.action_exit)
    {
      // Closes this activity together with those beneath it in the task that share its affinity.
      finishAffinity();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
