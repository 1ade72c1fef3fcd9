/*
 * Shows a grid of type names, each on its type color, and routes taps through
 * TypeOptionClickListener to the TypeClickCallback held in listener.
 */
package com.tortavel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TypeGridAdapter extends BaseAdapter {
    private String[] types;
    private Context context;
    /**
     * Static and replaced by each constructor, so all adapters share one inflater.
     */
    private static LayoutInflater inflater = null;
    TypeClickCallback listener;

    public TypeGridAdapter(String[] types, Context context, TypeClickCallback listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String type = types[position];
        // Inflates a new view on each call and ignores convertView.
        View vi = inflater.inflate(R.layout.poke_type_fixed_large, null);
        TextView pokeTypeTextView = (TextView) vi.findViewById(R.id.poke_type_large_textView);
        pokeTypeTextView.setText(type);
        View parentView = vi.findViewById(R.id.poke_type_large_ParentView);
        // Every name in types must be a key of colorByType for this color lookup.
        parentView.setBackgroundColor(Color.parseColor(PokemonTypes.colorByType.get(type)));
        if(listener != null) {
            // The click listener reads adapter.listener at click time, so replacing the field
            // later redirects taps; with a null callback the cells are not clickable.
            parentView.setOnClickListener(new TypeOptionClickListener(this, type));
        }
        return  vi;
    }


}
