/*
 * Shows a two-column grid of images fetched through Retrofit from ApiInterface.getImage, called
 * with the values nature and photo. onResume starts a load when the grid is still empty and
 * Constants.IS_INTERNET is set, and pull-to-refresh does the same. Every response or failure ends
 * in onItemLoadComplete, which clears the spinners and then fills or hides the grid. onStop
 * cancels any request still running through stopApi.
 */
package com.sollelia;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollelia.custom.EndlessRecyclerOnScrollListener;
import com.sollelia.myAdapter.AdapterStore;
import com.sollelia.myAdapter.adapterImageList;
import com.sollelia.mybean.BeanBackgroundImages;
import com.sollelia.mybean.beanRecentImages;
import com.sollelia.parsing.ApiClient;
import com.sollelia.parsing.ApiInterface;
import com.sollelia.parsing.Constants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagesActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private GridLayoutManager layoutManager;
    adapterImageList adapter;
    ArrayList<beanRecentImages> alist = new ArrayList<>();
    private RecyclerView recyclerView;
    private int current_page = 1;
    private int mypage=1;
    private String type;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private AdapterStore adapterBackground;
    private ApiInterface apiInterface;
    /**
     * The request currently in flight, kept so that stopApi can cancel it.
     */
    private Call<BeanBackgroundImages> call;
    /**
     * arrayImages backs the grid adapter. arrayImagesResult holds only the latest later page until
     * it is appended.
     */
    ArrayList<BeanBackgroundImages.Hit> arrayImages = new ArrayList<>();
    ArrayList<BeanBackgroundImages.Hit> arrayImagesResult = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        toolbar = findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar was just called. The
        // built-in title is hidden, and the toolbar's own text view shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Setting a TextView as selected is what lets marquee ellipsizing scroll its text.
        mTitle.setSelected(true);
        mTitle.setText("Images");
        recyclerView = findViewById(R.id.recyclerViewBgImage);
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        progressBar = findViewById(R.id.progress);
        recyclerView.setOnScrollListener(endlessRecyclerOnScrollListener);
        // A pull only reloads while the grid is empty. When images are already shown, or the
        // internet flag is off, the spinner started by the gesture is stopped at once.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (arrayImages.size() == 0) {
                    if (Constants.IS_INTERNET) {
                        loadImages(mypage);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Page 1 shows the pull-to-refresh spinner, and later pages show the progress bar. The page
     * number isn't sent with the request; it only decides which spinner appears and whether the
     * response replaces arrayImages or is added to it.
     */
    private void loadImages(final int current_page) {
        call = apiInterface.getImage("nature", "photo");

        if (call != null) {
            if (current_page == 1) {
                // The call is posted to the view's queue instead of made inline, so the spinner is
                // switched on after the current UI-thread work finishes.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            call.enqueue(new Callback<BeanBackgroundImages>() {
                @Override
                public void onResponse(Call<BeanBackgroundImages> call, Response<BeanBackgroundImages> response) {
                    if (response.code() == 200) {
                        if (current_page == 1) {
                            arrayImages = response.body().hits;
                        } else {
                            arrayImagesResult = response.body().hits;
                            arrayImages.addAll(arrayImagesResult);
                        }
                    } else {
                        // Any status other than 200 keeps the current list and shows a toast, and
                        // the grid is still refreshed below.
                        Toast.makeText(getApplicationContext(), "Can't Connect to server.Please try again later", Toast.LENGTH_SHORT).show();
                    }
                    onItemLoadComplete(current_page);
                }
                @Override
                public void onFailure(Call<BeanBackgroundImages> call, Throwable t) {
                    // Failures, including a call cancelled by stopApi, end the same way as
                    // responses, so the spinners are cleared on every path.
                    t.printStackTrace();
                   onItemLoadComplete(current_page);
                }
            });
        }
    }

    /**
     * Hides whichever spinner is showing, then shows the grid when arrayImages has items and hides
     * it otherwise.
     */
    private void onItemLoadComplete(int current_page) {
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (arrayImages.size() > 0) {
            if (this.current_page == 1) {
                // Page 1 replaces the arrayImages object itself, so a new adapter is built over
                // the new list. Later pages add to that same list, so notifying the existing
                // adapter is enough.
                adapterBackground = new AdapterStore(this,R.layout.raw_back_images_2, arrayImages);
                recyclerView.setAdapter(adapterBackground);
                adapterBackground.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                adapterBackground.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
    private void stopApi() {
        if (call != null) {
            // A cancelled call is reported through onFailure, so onItemLoadComplete may still run
            // after this method returns.
            call.cancel();
        }
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopApi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is shown yet, so returning to this screen keeps the current grid
        // instead of fetching it again.
        if (arrayImages.size() == 0) {
            if (Constants.IS_INTERNET) {
                loadImages(mypage);
            }

        }
    }
}
