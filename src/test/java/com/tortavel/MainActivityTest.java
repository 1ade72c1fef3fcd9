/*
 * Robolectric tests of the main list screen. They cover cards built from the raw pokemons file,
 * and the search box's name, number and type matching. They also cover the clear button, the
 * four-step sort button, the type picker, and a date code that changes the image set on the next
 * start. Cards are read by asking the adapter for fresh views, so they show its current filtered
 * list rather than what happens to be on screen. start is also called in the middle of a test to
 * create a new activity.
 */
package com.tortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    EditText search;
    GridView grid;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        search = activity.findViewById(R.id.searchEditText);
        grid = activity.findViewById(R.id.gridView1);
        // This runs any work posted during setup before a test reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View card(int position) {
        // Passing a null convertView builds a new view on each call. The position must be below
        // the adapter's count.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Each card's text as "#NNN Name", in grid order. */
    private List<String> cards() {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            cards.add(((TextView) card(i).findViewById(R.id.poke_dexNoVeiew)).getText() + " "
                    + ((TextView) card(i).findViewById(R.id.textView1)).getText());
        return cards;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View typePicker() {
        return activity.findViewById(R.id.pokeTypeSelectMainView);
    }

    @Test
    public void startShowsEveryEntryOfTheFile() throws Exception {
        assertEquals("Best Pokemons to Fight", activity.getTitle());
        // The \A delimiter makes the Scanner return the whole stream as one token. File order is
        // the expected grid order, and %03d pads the number, so dexIndex 1 becomes "#001".
        JSONArray file = new JSONArray(new Scanner(activity.getResources().openRawResource(R.raw.pokemons)).useDelimiter("\\A").next());
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < file.length(); i++) {
            JSONObject entry = file.getJSONObject(i);
            expected.add(String.format("#%03d %s", entry.getInt("dexIndex"), entry.getString("name")));
        }
        assertEquals(expected, cards());
        assertEquals(View.GONE, card(0).findViewById(R.id.notAvailableTextView).getVisibility());
        // This changes the shared repository object itself. Because card builds a fresh view, the
        // next call shows the label without any refresh.
        PokemonRepository.getInstance().getPokemons().get(0).setAvailable(false);
        assertEquals(View.VISIBLE, card(0).findViewById(R.id.notAvailableTextView).getVisibility());
    }

    @Test
    public void nameSearchNarrowsAndHidesTheIcon() {
        // Name matching ignores case and matches any part of the name, so "cHaR" finds all three
        // Char entries.
        search.setText("cHaR");
        assertEquals(List.of("#004 Charmander", "#005 Charmeleon", "#006 Charizard"), cards());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.searchIconTextview).getVisibility());
        search.setText("");
        // 25 is the number of entries in the bundled file. Clearing the text brings them all back.
        assertEquals(25, cards().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchIconTextview).getVisibility());
    }

    @Test
    public void numberSearchShowsThatEntryOnly() {
        // A number matches only the entry with that exact dex number, so 25 gives one card and 999
        // gives none.
        search.setText("25");
        assertEquals(List.of("#025 Pikachu"), cards());
        search.setText("999");
        assertEquals(List.of(), cards());
    }

    @Test
    public void typeSearchShowsDualTypedEntriesOnce() {
        // Entries match on either of their two types, and each is listed once, in file order.
        search.setText("poison");
        assertEquals(List.of("#001 Bulbasaur", "#002 Ivysaur", "#003 Venusaur", "#013 Weedle", "#014 Kakuna",
                "#015 Beedrill", "#023 Ekans", "#024 Arbok"), cards());
    }

    @Test
    public void searchModeRules() {
        // Four digits are a name, not a number.
        search.setText("0001");
        assertEquals(List.of(), cards());
        search.setText("000");
        assertEquals(List.of(), cards());
        // Only a whole type name counts as a type.
        search.setText("Fir");
        assertEquals(List.of(), cards());
    }

    @Test
    public void clearButtonClearsTextThenDropsFocus() {
        // Focus must be set first. The first click clears the text but keeps focus, and only a
        // second click on an already empty box drops focus.
        search.requestFocus();
        search.setText("pid");
        click(R.id.seachClearBtn);
        assertEquals("", search.getText().toString());
        assertEquals(25, cards().size());
        assertTrue(search.isFocused());
        click(R.id.seachClearBtn);
        assertFalse(search.isFocused());
    }

    @Test
    public void keyboardDoneDropsFocus() {
        search.requestFocus();
        // This acts as if the keyboard's Done key were pressed.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(search.isFocused());
    }

    @Test
    public void sortButtonCyclesFourOrders() {
        TextView sort = activity.findViewById(R.id.sortByNoBtn);
        // The search text is set before sorting to show that each sort click clears it and
        // restores all 25 entries.
        search.setText("char");
        String[][] steps = {
            {"#025 Pikachu", "#001 Bulbasaur", "A↑"},
            {"#024 Arbok", "#013 Weedle", "A↓"},
            {"#013 Weedle", "#024 Arbok", "#↑"},
            {"#001 Bulbasaur", "#025 Pikachu", "#↓"},
        };
        for (String[] step : steps) {
            click(R.id.sortByNoBtn);
            List<String> cards = cards();
            assertEquals(25, cards.size());
            assertEquals(step[0], cards.get(0));
            assertEquals(step[1], cards.get(24));
            // The button's label shows the order now in effect. Each step checks only the first
            // and last card and that label.
            assertEquals(step[2], sort.getText().toString());
        }
        assertEquals("", search.getText().toString());
    }

    @Test
    public void typePickerButtonTogglesTheTypeGrid() {
        click(R.id.recentPokeBtn);
        assertEquals(View.VISIBLE, typePicker().getVisibility());
        // All 18 type cells must be laid out once the picker is shown.
        assertEquals(18, ((GridView) activity.findViewById(R.id.pokeTypeSelectGrid)).getChildCount());
        click(R.id.recentPokeBtn);
        assertEquals(View.GONE, typePicker().getVisibility());
        click(R.id.recentPokeBtn);
        // Typing in the search box or pressing the sort button closes an open picker.
        search.setText("a");
        assertEquals(View.GONE, typePicker().getVisibility());
        click(R.id.recentPokeBtn);
        click(R.id.sortByNoBtn);
        assertEquals(View.GONE, typePicker().getVisibility());
    }

    @Test
    public void typeCellFillsTheSearchAndFilters() {
        click(R.id.recentPokeBtn);
        GridView types = activity.findViewById(R.id.pokeTypeSelectGrid);
        // Cell 9 fills the search with the whole type name "Fire", so the type filter applies and
        // the picker closes.
        types.getChildAt(9).performClick();
        assertEquals("Fire", search.getText().toString());
        assertEquals(List.of("#004 Charmander", "#005 Charmeleon", "#006 Charizard"), cards());
        assertEquals(View.GONE, typePicker().getVisibility());
    }

    @Test
    public void dateCodeSwitchesTheImageSetOnNextStart() {
        // Today's date as MMdd followed by "poke" selects the j_ images, and the same date
        // followed by "NOPOKE" goes back to the i_ images. Calling start again shows that the
        // choice lasts into a new activity.
        String today = new SimpleDateFormat("MMdd").format(new Date());
        search.setText(today + "poke");
        start();
        // The Robolectric shadow reports which drawable resource created the image, so the test
        // can tell the two image sets apart.
        assertEquals(R.drawable.j_001, shadowOf(((ImageView) card(0).findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        search.setText(today + "NOPOKE");
        start();
        assertEquals(R.drawable.i_001, shadowOf(((ImageView) card(0).findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
    }
}
