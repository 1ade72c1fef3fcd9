/*
 * Holds the Pokemon list for the whole process, parsed from a JSON raw resource with Gson and then
 * queried by the search and sort handlers. load must run first, since it sets both the list and
 * the context that image lookups and preferences read. Queries return the loaded list itself,
 * filtered copies, or sorted copies that leave the loaded order intact.
 */
package com.tortavel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PokemonRepository {

    /**
     * Returns -1 only when the lookup throws; a name with no matching drawable yields 0 from
     * getIdentifier.
     */
    private int findDrawableId(String resName, Context context) {
        int resourceId = -1;
        try {
            resourceId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceId;
    }

    private List<Pokemon> pokemons;
    private Context context;

    //region Singleton
    private static PokemonRepository instance;
    private static final Object lock = new Object();

    private PokemonRepository()
    {

    }

    /**
     * Lazily creates the single instance with double-checked locking; it holds no data until load
     * is called.
     */
    public static PokemonRepository getInstance()
    {
        if (instance == null)
        {
            synchronized (lock)
            {
                if (instance == null)
                {
                    instance = new PokemonRepository();
                }
            }
        }
        return instance;
    }

    //endregion

    private void assignImageResources(Context context)
    {
        for(Pokemon item : pokemons)
        {
            // The drawable name is the prefix plus the zero-padded dex number, e.g. prefix "i_"
            // and dex 7 give "i_007".
            item.setImageResource(findDrawableId(getImagePrefix() + String.format("%03d", item.getDexIndex()), context));
        }
    }

    private String getImagePrefix() {
        SharedPreferences preferences = context.getSharedPreferences("pokepref", Context.MODE_PRIVATE);
        // Falls back to "i_" when nothing is stored.
        return preferences.getString("IMG_RES_PREFIX", "i_");
    }

    private void setImagePrefix(boolean alt)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pokepref", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sharedPreferences.edit();
        // Stores "j_" when alt is true, otherwise "i_"; images only pick this up the next time
        // load resolves them.
        spEditor.putString("IMG_RES_PREFIX", alt ? "j_" : "i_");
        spEditor.commit();
    }

    public Pokemon getPokemonByIndex(int idx)
    {
        // Treats the list as ordered by dex number from 1, so dex 25 is read at position 24; 0 or
        // anything past the size gives null.
        return idx < 1 || idx > pokemons.size() ? null : pokemons.get(idx - 1);
    }

    public List<Pokemon> searchByName(String searchTerm)
    {
        List<Pokemon> filtered;
        if(searchTerm != null && searchTerm != "")
        {
            filtered = new ArrayList<>();
            for(Pokemon pokemon : pokemons)
            {
                // Case-insensitive prefix match: "pi" matches "Pikachu" but not "Caterpie".
                if(pokemon.getName().toUpperCase().startsWith(searchTerm.toUpperCase()))
                {
                    filtered.add(pokemon);
                }
            }
            // A term equal, ignoring case, to today's month and day as MMdd followed by "poke" or
            // "nopoke" switches the stored image prefix; the filtered list is still returned.
            if(searchTerm.length() > 4)
            {
                DateFormat dateFormat = new SimpleDateFormat("MMdd");
                String pr1 = dateFormat.format(new Date()) + "poke";
                String pr2 = dateFormat.format(new Date()) + "nopoke";
                if(pr1.equalsIgnoreCase(searchTerm))
                {
                    setImagePrefix(true);
                }
                else if(pr2.equalsIgnoreCase(searchTerm))
                {
                    setImagePrefix(false);
                }

            }
        }
        else
        {
            // Returns the loaded list itself, so changes made to it by a caller change the
            // repository's data.
            filtered = pokemons;
        }
        return filtered;
    }

    public List<Pokemon> sortByDex(boolean val)
    {
        // Sorting a copy keeps the loaded order that getPokemonByIndex depends on.
        ArrayList<Pokemon> newList = new ArrayList<>(pokemons);
        DexIndexComparator comparator = new DexIndexComparator(this,val);
        Collections.sort(newList, comparator);
        return newList;
    }

    public void load(Context context)
    {
        // Must be set before assignImageResources, because getImagePrefix reads preferences
        // through this field.
        this.context = context;
        Resources resources = context.getResources();
        InputStream resourceStream = resources.openRawResource(R.raw.pokemons);
        // If parsing throws, this empty list remains, so queries find no Pokemon instead of
        // hitting null.
        pokemons = new ArrayList<Pokemon>();
        final PokemonListType pkmListType = new PokemonListType(this);
        Type listType = pkmListType.getType();
        com.google.gson.Gson gson = new com.google.gson.Gson();

        try {
            Reader reader = new InputStreamReader(resourceStream);
            pokemons = gson.fromJson(reader, listType);
            assignImageResources(context);
            reader.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public List<Pokemon> getPokemons() {
        return pokemons;
    }

    public List<Pokemon> filterByType(String pokeType)
    {
        List<Pokemon> filtered = new ArrayList<>();
        // Matching ignores case, and the break adds each Pokemon at most once even when both its
        // types match.
        for(Pokemon pokemon : pokemons) {
            for(String type : pokemon.getPokeTypes()) {
                if(pokeType.equalsIgnoreCase(type))
                {
                    filtered.add(pokemon);
                    break;
                }
            }
        }
        return filtered;
    }

    public List<Pokemon> sortByName(boolean val)
    {
        ArrayList<Pokemon> newList = new ArrayList<>(pokemons);
        NameComparator comparator = new NameComparator(this,val);
        Collections.sort(newList, comparator);
        return newList;
    }

}
