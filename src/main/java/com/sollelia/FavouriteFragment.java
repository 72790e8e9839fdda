package com.sollelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.myAdapter.AdapterFavouriteList;
import com.sollelia.mybean.BeanFavQuotes;
import com.sollelia.realm.RealmController;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite tab: a two-column grid of the favourites stored in Realm, bound through
 * AdapterFavouriteList.
 */
public class FavouriteFragment extends Fragment {
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    AdapterFavouriteList adapter;

    public FavouriteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewFavourite);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // Realm is initialised before RealmController asks it for an instance.
        Realm.init(getActivity());
        List<BeanFavQuotes> list = RealmController.with(getActivity()).getFavQuotes();
        // The adapter publishes its list as Cont.favoriteList, which the preview and the editor
        // index by position, so it gets a list of its own.
        adapter = new AdapterFavouriteList(getActivity(), R.layout.raw_category_list, new ArrayList<>(list));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
