/*
 * Detail screen for one pokemon, chosen by the `SELECTED_POKEMON` intent extra. `populateDetails`
 * fills the image, the number and name, colored type labels, the stats, catch and flee
 * percentages, the evolution and egg distance, and two tables of attack views. It does nothing
 * when the repository returns null. Fast attacks all go into a single table row, while special
 * attacks are split into rows of up to three.
 */
package com.tortavel;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Iterator;

public class PokemonInfoActivity extends android.support.v7.app.AppCompatActivity
{
  private static final int SDK_VERSION = Build.VERSION.SDK_INT;

  private void populateTypeViews(Pokemon pokemon)
  {
    LinearLayout type2Container = (LinearLayout)findViewById(R.id.info_tvPokType2Container);
    TextView type1View = (TextView)findViewById(R.id.info_tvPokType1);
    TextView type2View = (TextView)findViewById(R.id.info_tvPokType2);
    // Requires at least one type in the list; its label gets the color mapped from the type name.
    String type1 = pokemon.getPokeTypes().get(0);
    type1View.setText(type1);
    type1View.setBackgroundColor(Color.parseColor(PokemonTypes.colorByType.get(type1)));
    // Only the first two types are shown.
    if (pokemon.getPokeTypes().size() > 1)
    {
      String type2 = pokemon.getPokeTypes().get(1);
      type2View.setText(type2);
      type2View.setBackgroundColor(Color.parseColor(PokemonTypes.colorByType.get(type2)));
    }
    else
    {
      // With only one type, the second slot and its container are removed from layout.
      type2Container.setVisibility(View.GONE);
      // With a single type, both the second label and its container are removed from the layout
      // rather than just hidden.
      type2View.setVisibility(View.GONE);
    }
  }

  private void populateFastAttacks(Pokemon pokemon)
  {
    LayoutInflater layoutInflater = LayoutInflater.from(this);
    TableLayout tableLayout = (TableLayout)findViewById(R.id.info_fastAttacksTable);
    // Every fast attack is added to this one row, however many there are.
    TableRow tableRow = new TableRow(this);
    Iterator<String> iterator = pokemon.getFastAttack().iterator();
    while (iterator.hasNext())
    {
      String attack = iterator.next();
      View view = layoutInflater.inflate(R.layout.attack_type, null);
      ((TextView)view.findViewById(R.id.tv_attackType)).setText(attack);
      // Each attack view is tagged with its attack name.
      view.setTag(attack);
      tableRow.addView(view);
    }
    tableLayout.addView(tableRow);
  }

  private void populateSpecialAttacks(Pokemon pokemon)
  {
    LayoutInflater layoutInflater = LayoutInflater.from(this);
    TableLayout tableLayout = (TableLayout)findViewById(R.id.info_specialAttacksTable);
    // Rows hold up to three attacks; for example, 7 attacks give rows of 3, 3 and 1, and 0 attacks
    // add no rows.
    int count = pokemon.getSpecialAttacks().size();
    // up to three attacks per row; the inner loop advances the index
    for (int i = 0; i < count; )
    {
      TableRow tableRow = new TableRow(this);
      // Both `column` and `i` advance here, so this inner loop moves the outer loop's index and
      // starts a new row after every third attack.
      for (int column = 0; (column < 3) && (i < count); column++, i++)
      {
        String attack = pokemon.getSpecialAttacks().get(i);
        View view = layoutInflater.inflate(R.layout.attack_type, null);
        ((TextView)view.findViewById(R.id.tv_attackType)).setText(attack);
        view.setTag(attack);
        tableRow.addView(view);
      }
      tableLayout.addView(tableRow);
    }
  }

  public void populateDetails(Pokemon pokemon)
  {
    // A null pokemon leaves every view as the layout defines it.
    if (pokemon != null)
    {
      ImageView imageView = (ImageView)findViewById(R.id.info_ivPok);
      TextView nameView = (TextView)findViewById(R.id.info_tvPokName);
      TextView maxCpView = (TextView)findViewById(R.id.info_tvMaxCP);
      TextView hpView = (TextView)findViewById(R.id.info_tvHP);
      TextView attackView = (TextView)findViewById(R.id.info_tvAttack);
      TextView defenseView = (TextView)findViewById(R.id.info_tvDefense);
      TextView catchRateView = (TextView)findViewById(R.id.info_tvCatchRange);
      TextView fleeRateView = (TextView)findViewById(R.id.info_tvFleeRate);
      TextView evolutionView = (TextView)findViewById(R.id.info_tvEvolution);
      TextView eggDistanceView = (TextView)findViewById(R.id.info_tvEggDistance);
      imageView.setImageResource(pokemon.getImageResource());
      // The formatted number comes first, for example "#025" followed by the name.
      nameView.setText(pokemon.getFormattedNo() + " " + pokemon.getName());
      populateTypeViews(pokemon);
      maxCpView.setText(String.valueOf(pokemon.getMaxCp()));
      hpView.setText(String.valueOf(pokemon.getHitpoint()));
      attackView.setText(String.valueOf(pokemon.getAttack()));
      defenseView.setText(String.valueOf(pokemon.getDefence()));
      // The rate is shown with a percent suffix, for example 45 becomes "45 % ".
      catchRateView.setText(pokemon.getCatchRate() + " % ");
      fleeRateView.setText(pokemon.getFleeRate() + " % ");
      evolutionView.setText(pokemon.getEvolution());
      eggDistanceView.setText(pokemon.getEggDistance());
      populateFastAttacks(pokemon);
      populateSpecialAttacks(pokemon);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pokemon_info);
    // If the extra is missing, index 1 is used.
    int i = getIntent().getIntExtra("SELECTED_POKEMON", 1);
    populateDetails(PokemonRepository.getInstance().getPokemonByIndex(i));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // Uses the same menu resource as the fight info screen.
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
