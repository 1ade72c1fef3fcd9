/*
 * Lists type names as colored labels with no click handling, built either from plain names or from
 * TypeMultiplier entries.
 */
package com.tortavel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TypeListAdapter extends BaseAdapter {
    private List<String> types;
    private Context context;
    /**
     * Shared by all instances and reset by each constructor.
     */
    private static LayoutInflater inflater = null;

    public TypeListAdapter(List<String> types, Context context) {
        this.types = types;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * List<String> and List<TypeMultiplier> erase to the same type, so the unused boolean is what
     * keeps the two constructors distinct overloads.
     */
    public TypeListAdapter(List<TypeMultiplier> pokeTypes, Context context, boolean dummyVariable) {
        this.types = new ArrayList<>();

        // Keeps only the type names, in list order, and drops the multiplier values.
        for(TypeMultiplier multiplier : pokeTypes)
        {
            types.add(multiplier.getType());
        }

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return types.size();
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
        // Inflates a new view on each call and does not reuse convertView.
        View vi = inflater.inflate(R.layout.poke_type, null);

        TextView pokeTypeTextView = (TextView) vi.findViewById(R.id.poke_type_textView);

        String type = types.get(position);

        pokeTypeTextView.setText(type);

        // The type must be a key of colorByType.
        pokeTypeTextView.setBackgroundColor(Color.parseColor(PokemonTypes.colorByType.get(type)));

        return  vi;
    }

}
