/*
 * Supplies the pokemon grid's cells. For each position it inflates a new cell showing the name,
 * the formatted dex number, the image, a not-available label when needed, and two color bars taken
 * from the types. A click listener carrying the pokemon and the callback is attached only when a
 * callback was given. `setPokemons` swaps the list reference, and the grid redraws only after
 * `notifyDataSetChanged`.
 */
package com.tortavel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PokemonGridAdapter extends BaseAdapter
{
  /**
   * Static and shared by every instance; each constructor call overwrites it.
   */
  private static LayoutInflater inflater = null;
  private Context context;
  private PokemonClickCallback listener;
  private List<Pokemon> pokemons;

  public PokemonGridAdapter(Context context, List<Pokemon> pokemons, PokemonClickCallback listener)
  {
    this.pokemons = pokemons;
    this.context = context;
    this.listener = listener;
    inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setPokemons(List<Pokemon> pokemons)
  {
    this.pokemons = pokemons;
  }

  @Override
  public int getCount()
  {
    return this.pokemons.size();
  }

  @Override
  public Object getItem(int position)
  {
    // Returns the position itself rather than the pokemon at that position.
    return position;
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    PokemonViewHolder viewHolder = new PokemonViewHolder(this);
    // A new cell is inflated on every call and `convertView` is ignored, so no state carries over
    // between cells.
    View view = inflater.inflate(R.layout.pokemon_item, null);
    viewHolder.nameView = (TextView)view.findViewById(R.id.textView1);
    viewHolder.imageView = (ImageView)view.findViewById(R.id.imageView1);
    TextView notAvailableView = (TextView)view.findViewById(R.id.notAvailableTextView);
    Pokemon pokemon = this.pokemons.get(position);
    viewHolder.nameView.setText(pokemon.getName());
    ((TextView)view.findViewById(R.id.poke_dexNoVeiew)).setText(pokemon.getFormattedNo());
    viewHolder.imageView.setImageResource(pokemon.getImageResource());
    // The label is only ever switched on here. Because cells are never reused, available pokemon
    // keep the layout's default visibility.
    if (!pokemon.isAvailable())
      notAvailableView.setVisibility(View.VISIBLE);
    if (this.listener != null)
      view.setOnClickListener(new PokemonClickListener(this, pokemon, this.listener));
    View type1View = view.findViewById(R.id.pType1Vew);
    View type2View = view.findViewById(R.id.pType2View);
    // Requires at least one type in the list.
    String type1 = pokemon.getPokeTypes().get(0);
    // a single-type pokemon shows its type in both bars
    String type2 = pokemon.getPokeTypes().size() > 1 ? pokemon.getPokeTypes().get(1) : type1;
    // Each type name is mapped to a color string through `PokemonTypes.colorByType` and then
    // parsed into a color.
    type1View.setBackgroundColor(Color.parseColor(PokemonTypes.colorByType.get(type1)));
    type2View.setBackgroundColor(Color.parseColor(PokemonTypes.colorByType.get(type2)));
    return view;
  }
}
