/*
 * Shows the category list in a vertical RecyclerView, built in onCreateView from the
 * fragment_category layout. adapterCategories draws each row with raw_category from the shared
 * Cont.categoryModels list, and it is handed the hosting activity twice.
 */
package com.sollelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.Utils.Cont;
import com.sollelia.myAdapter.adapterCategories;
import com.sollelia.mybean.beanCategories;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    adapterCategories adapter;
    ArrayList<beanCategories> alist = new ArrayList<>();
    public CategoryFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // The id matches the one used in AuthorFragment, but here it is looked up inside
        // fragment_category's own inflated view, so the two lists never collide.
        recyclerView = view.findViewById(R.id.recyclerViewHome);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        alist.add(new beanCategories("Inspiration",R.drawable.inspir));
        alist.add(new beanCategories("Success",R.drawable.success));
        alist.add(new beanCategories("Love",R.drawable.love));
        alist.add(new beanCategories("Friendship",R.drawable.friendship));
        alist.add(new beanCategories("Nature",R.drawable.nature));
        alist.add(new beanCategories("Good Morning",R.drawable.goodmorning));
        // The activity goes in as the first constructor argument, the context used for rows, and
        // again as the last argument. The list comes from Cont, so every screen built from
        // Cont.categoryModels shows the same entries.
        adapter = new adapterCategories(getActivity(), R.layout.raw_category, Cont.categoryModels,getActivity());
        recyclerView.setAdapter(adapter);
        return view;
    }
}
