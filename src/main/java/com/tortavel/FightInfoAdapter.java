/*
 * Feeds a list of WeightedPokemon into an AdapterView, inflating one card per entry with name,
 * image, weight and type colors. Each card gets a FightInfoItemClickListener that forwards taps to
 * the supplied PokemonClickCallback, so the hosting screen decides what a tap does.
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

public class FightInfoAdapter extends BaseAdapter {
    private List<WeightedPokemon> entries;
    private Context context;
    /**
     * Static and reassigned by every constructor, so all instances share the inflater of the most
     * recently built adapter.
     */
    private static LayoutInflater inflater = null;
    private PokemonClickCallback listener;

    public FightInfoAdapter(Context context, List<WeightedPokemon> entries, PokemonClickCallback listener) {
        this.entries = entries;
        this.context = context;
        this.listener = listener;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry, so the entry must be read from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // A fresh holder and view are built on every call and convertView is never reused, so
        // nothing from an earlier row carries over.
        FightInfoViewHolder holder = new FightInfoViewHolder(this);

        View vi = inflater.inflate(R.layout.pokemon_fight_info, null);

        holder.nameView = (TextView) vi.findViewById(R.id.pfNameView);
        holder.imageView = (ImageView) vi.findViewById(R.id.pfImageView);
        TextView attackCountView = (TextView) vi.findViewById(R.id.attackCountView);

        TextView notAvailableTextView = (TextView) vi.findViewById(R.id.notAvailableTextView);

        Pokemon pokemon = entries.get(index).getPokemon();

        holder.nameView.setText(pokemon.getName());
        holder.imageView.setImageResource(pokemon.getImageResource());
        // The weight is printed with two decimals and a trailing " X", e.g. 1.5625 becomes "1.56
        // X"; String.format uses the default locale, so the separator may be a comma.
        attackCountView.setText(String.format("%.2f", entries.get(index).getWeight()) + " X");
        if(!pokemon.isAvailable())
        {
            notAvailableTextView.setVisibility(View.VISIBLE);
        }

        // Without a callback the card is not clickable.
        if(listener != null) {
            vi.setOnClickListener(new FightInfoItemClickListener(this, pokemon, listener));
        }

        View type1View = vi.findViewById(R.id.pfType1Vew);
        View type2View = vi.findViewById(R.id.pfType2View);

        String type1 = pokemon.getPokeTypes().get(0);
        // A single-type Pokemon reuses its first type, so both color bars show the same color.
        String type2 = pokemon.getPokeTypes().size() > 1 ? pokemon.getPokeTypes().get(1) : type1;
        type1View.setBackgroundColor(Color.parseColor(PokemonTypes.colorByType.get(type1)));
        type2View.setBackgroundColor(Color.parseColor(PokemonTypes.colorByType.get(type2)));
        attackCountView.setBackgroundColor(Color.parseColor(PokemonTypes.colorByType.get(type1)));


        return  vi;
    }

}
