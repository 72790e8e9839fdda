/*
 * Reads the title and a category index from the starting intent. Shows the title in the toolbar's
 * own text view, with the default title hidden and an up arrow added. Fills a two-column grid with
 * that category's quotes from the shared Cont.categoryModels, so the categories must be loaded
 * before this screen starts. Up acts as back.
 */
package com.sollelia;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.Utils.Cont;
import com.sollelia.myAdapter.CategoryListAdepter;


/**
 * The quotes of one category (or one author) as a two-column grid. Started with the extras
 * "categoryName" (the title) and "categoryPosition" (the index into Cont.categoryModels).
 */
public class CategoryListActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    CategoryListAdepter adapter;
    String categoryName;
    int categoryPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        categoryName = getIntent().getStringExtra("categoryName");
        // A missing index gives 0, the first category; an index past the end of
        // Cont.categoryModels makes the adapter setup below throw.
        categoryPosition = getIntent().getIntExtra("categoryPosition", 0);

        toolbar = findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A TextView runs a marquee only while it is selected, so this lets a long name scroll if
        // the layout asks for a marquee.
        mTitle.setSelected(true);
        mTitle.setText(categoryName);

        recyclerView = findViewById(R.id.recyclerViewCategoryList);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter publishes this list as Cont.quoteSubCats, which the preview indexes.
        adapter = new CategoryListAdepter(this, R.layout.raw_category_list,
                Cont.categoryModels.get(categoryPosition).getQuoteSubCat());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
