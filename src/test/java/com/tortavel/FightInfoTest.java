/*
 * Robolectric tests of the fight screen reached from the main grid. Setup starts MainActivity,
 * clicks the first card and builds PokemonFightInfoActivity from the intent that click started.
 * Tests check the screen's title, attacker grid and type lists, and that clicking an attacker
 * refills the same screen. They also open the detail screen from the image and pick Exit on all
 * three screens. Every expected name, count and number comes from the bundled data, so editing
 * that data means editing these values.
 */
package com.tortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FightInfoTest {
    MainActivity main;
    PokemonFightInfoActivity fight;

    /** Starts the app and clicks Bulbasaur's card. */
    @Before
    public void openFightScreen() {
        main = Robolectric.setupActivity(MainActivity.class);
        ((GridView) main.findViewById(R.id.gridView1)).getChildAt(0).performClick();
        fight = follow(main, PokemonFightInfoActivity.class);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // This takes the most recent intent the activity started. If nothing was started, it is
        // null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A click that opens the wrong screen fails here, instead of producing confusing view
        // lookups later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, so it reads the same extras a real start
        // would give it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Running queued main-looper work ensures anything the new screen posted during setup has
        // finished before views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every child is cast to TextView, so the container must hold only TextViews. The list follows
     * child order.
     */
    private List<String> texts(int id) {
        ViewGroup group = fight.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++)
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    private View attacker(int position) {
        // Only cells the grid has laid out are returned, so the position must be one of them.
        return ((GridView) fight.findViewById(R.id.bestAttackGridView)).getChildAt(position);
    }

    @Test
    public void cardClickOpensTheFightScreen() {
        assertEquals("Bulbasaur #001", fight.getTitle());
        assertEquals("Bulbasaur", text(fight, R.id.pokemonNameTextVeiw));
        assertEquals("These Pokemons are good against Bulbasaur", text(fight, R.id.subTitleGoodAgainstTextView));
        // The adapter count is checked rather than the child count, so attackers that are not laid
        // out still count.
        assertEquals(9, ((GridView) fight.findViewById(R.id.bestAttackGridView)).getAdapter().getCount());
        assertEquals("Charizard", ((TextView) attacker(0).findViewById(R.id.pfNameView)).getText().toString());
        // The weight is shown with a trailing " X". Charizard ranks first at 1.25.
        assertEquals("1.25 X", ((TextView) attacker(0).findViewById(R.id.attackCountView)).getText().toString());
        assertEquals("Pidgeot", ((TextView) attacker(1).findViewById(R.id.pfNameView)).getText().toString());
        assertEquals(List.of("GRASS", "POISON"), texts(R.id.poke_type_gridView));
        assertEquals(List.of("GROUND", "ROCK", "WATER", "GRASS", "FAIRY"), texts(R.id.good_against_view));
        assertEquals(List.of("FLYING", "FIRE", "PSYCHIC", "ICE"), texts(R.id.weak_against_view));
    }

    @Test
    public void attackerClickRefillsTheScreen() {
        // The click changes this same activity: no new intent is followed, and fight is read again
        // afterwards.
        attacker(0).performClick();
        // The refill happens through posted work, so the looper must run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Charizard #006", fight.getTitle());
        assertEquals(List.of("FIRE", "FLYING"), texts(R.id.poke_type_gridView));
        // The attacker list now ranks attackers against Charizard, so Blastoise ranks first.
        assertEquals("Blastoise", ((TextView) attacker(0).findViewById(R.id.pfNameView)).getText().toString());
        assertEquals("1.25 X", ((TextView) attacker(0).findViewById(R.id.attackCountView)).getText().toString());
    }

    @Test
    public void imageClickOpensTheDetailScreen() {
        fight.findViewById(R.id.pokemonImageView).performClick();
        PokemonInfoActivity info = follow(fight, PokemonInfoActivity.class);
        assertEquals("#001 Bulbasaur", text(info, R.id.info_tvPokName));
        assertEquals("GRASS", text(info, R.id.info_tvPokType1));
        assertEquals("POISON", text(info, R.id.info_tvPokType2));
        // These values are exact strings, including the "% " suffix with a trailing space, so any
        // change to formatting breaks these checks.
        assertEquals("1071", text(info, R.id.info_tvMaxCP));
        assertEquals("90", text(info, R.id.info_tvHP));
        assertEquals("126", text(info, R.id.info_tvAttack));
        assertEquals("126", text(info, R.id.info_tvDefense));
        assertEquals("16 % ", text(info, R.id.info_tvCatchRange));
        assertEquals("10 % ", text(info, R.id.info_tvFleeRate));
        assertEquals("Ivysaur (25 candies)", text(info, R.id.info_tvEvolution));
        assertEquals("2 km", text(info, R.id.info_tvEggDistance));
        TableLayout fast = info.findViewById(R.id.info_fastAttacksTable);
        // Bulbasaur has one fast attack, shown as a single row with two cells.
        assertEquals(1, fast.getChildCount());
        assertEquals(2, ((TableRow) fast.getChildAt(0)).getChildCount());
        TableLayout special = info.findViewById(R.id.info_specialAttacksTable);
        assertEquals(1, special.getChildCount());
        // In the special attacks table, the attack name sits in the third cell, index 2.
        assertEquals("Sludge Bomb", ((TextView) ((TableRow) special.getChildAt(0)).getChildAt(2)).getText().toString());
    }

    @Test
    public void detailScreenHidesTheSecondTypeOfASingleType() {
        // The detail screen is started directly with dex number 25 in the extra, without going
        // through the other screens.
        Intent intent = new Intent(fight, PokemonInfoActivity.class).putExtra("SELECTED_POKEMON", 25);
        PokemonInfoActivity info = Robolectric.buildActivity(PokemonInfoActivity.class, intent).setup().get();
        assertEquals("ELECTRIC", text(info, R.id.info_tvPokType1));
        // For a single-typed entry, the whole second-type container is hidden, not just its text.
        assertEquals(View.GONE, info.findViewById(R.id.info_tvPokType2Container).getVisibility());
    }

    @Test
    public void exitFinishesEachScreen() {
        fight.findViewById(R.id.pokemonImageView).performClick();
        PokemonInfoActivity info = follow(fight, PokemonInfoActivity.class);
        for (Activity screen : new Activity[] {main, fight, info}) {
            // The options menu as the window builds it, then the Exit item picked from it.
            Menu menu = new PopupMenu(screen, null).getMenu();
            screen.onCreateOptionsMenu(menu);
            MenuItem exit = menu.findItem(R.id.action_exit);
            assertEquals("Exit", exit.getTitle().toString());
            screen.onOptionsItemSelected(exit);
            // isFinishing only becomes true once finish() has been called on the screen.
            assertTrue(screen.isFinishing());
        }
    }
}
