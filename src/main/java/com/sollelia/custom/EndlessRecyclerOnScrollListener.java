package com.sollelia.custom;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for paged lists. ImagesActivity holds one but loads a single page.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
}
