/*
 * Main screen: a searchable, sortable grid of pokemon with a type filter panel. `onCreate` loads
 * the repository, then hooks listener objects to the search field, clear button, sort button,
 * recent button, type grid and pokemon grid. Each listener receives this activity and acts on it
 * through package-visible fields such as the adapter, the search widgets and the sort flags, or
 * through methods such as `clearSearchFocus`, `setPokeTypeViewVisible` and `initPokemonGrid`. The
 * repository must be loaded before `initPokemonGrid` reads its list.
 */
package com.tortavel;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tortavel.util.FontLoader;

public class MainActivity extends android.support.v7.app.AppCompatActivity
{
  /**
   * Replaced by a new adapter each time `initPokemonGrid` runs.
   */
  PokemonGridAdapter pokemonAdapter;
  EditText searchEditText;
  TextView searchIconView;
  /**
   * Starts as false, so `setPokeTypeViewVisible(false)` leaves the view untouched until the panel
   * has been shown once.
   */
  boolean pokeTypeSelectVisible = false;
  /**
   * Initial sort state: dex order is active, with `dexAscending` false and `nameAscending` true.
   */
  boolean dexAscending = false;
  boolean nameAscending = true;
  boolean sortingByDex = true;

  /**
   * Hiding removes the view from layout; the view is only touched when the state changes.
   */
  void setPokeTypeViewVisible(boolean visible)
  {
    if (visible != this.pokeTypeSelectVisible)
    {
      View view = findViewById(R.id.pokeTypeSelectMainView);
      this.pokeTypeSelectVisible = visible;
      if (visible)
        view.setVisibility(View.VISIBLE);
      else
        view.setVisibility(View.GONE);
    }
  }

  private void initSortByButton()
  {
    Button button = (Button)findViewById(R.id.sortByNoBtn);
    // All icon buttons on this screen use the same icon font asset.
    button.setTypeface(FontLoader.getTypeface(this, "fonts/fontello.ttf"));
    button.setOnClickListener(new SortButtonListener(this, button));
  }

  private void initRecentButton()
  {
    Button button = (Button)findViewById(R.id.recentPokeBtn);
    button.setTypeface(FontLoader.getTypeface(this, "fonts/fontello.ttf"));
    button.setOnClickListener(new FilterToggleListener(this));
  }

  private void initPokeTypeGrid()
  {
    GridView gridView = (GridView)findViewById(R.id.pokeTypeSelectGrid);
    // The type grid lists `PokemonTypes.types`, and taps are routed to a filter listener that
    // holds this activity.
    gridView.setAdapter(new TypeGridAdapter(PokemonTypes.types, this, new TypeFilterClickListener(this)));
  }

  private void initSearchClearButton()
  {
    ((TextView)findViewById(R.id.seachClearBtnIcon)).setTypeface(FontLoader.getTypeface(this, "fonts/fontello.ttf"));
    findViewById(R.id.seachClearBtn).setOnClickListener(new ClearButtonListener(this));
  }

  final void clearSearchFocus()
  {
    // Nothing happens unless the search field currently has focus.
    if (this.searchEditText.isFocused())
    {
      this.searchEditText.clearFocus();
      // Focus may move elsewhere or disappear after `clearFocus`. When nothing holds focus, the
      // keyboard is left alone because no window token is available.
      View currentFocus = getCurrentFocus();
      if (currentFocus != null)
      {
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
      }
    }
  }

  public void initPokemonGrid()
  {
    PokemonRepository repository = PokemonRepository.getInstance();
    GridView gridView = (GridView)findViewById(R.id.gridView1);
    // The adapter receives the repository's list directly.
    this.pokemonAdapter = new PokemonGridAdapter(this, repository.getPokemons(), new InfoNavigationListener(this, this));
    gridView.setAdapter(this.pokemonAdapter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    setTitle("Best Pokemons to Fight");
    // Loading must finish before `initPokemonGrid` below reads `getPokemons`.
    PokemonRepository.getInstance().load(this);
    this.searchEditText = (EditText)findViewById(R.id.searchEditText);
    // Each edit to the search text is handed to a watcher that holds this activity.
    this.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    this.searchIconView = (TextView)findViewById(R.id.searchIconTextview);
    this.searchIconView.setTypeface(FontLoader.getTypeface(this, "fonts/fontello.ttf"));
    this.searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    initSearchClearButton();
    initSortByButton();
    initRecentButton();
    initPokeTypeGrid();
    initPokemonGrid();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    // Returning true makes the inflated menu appear.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == R.id.action_exit)
    {
      // Finishes this activity along with the activities beneath it in the task that share its
      // affinity.
      finishAffinity();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
