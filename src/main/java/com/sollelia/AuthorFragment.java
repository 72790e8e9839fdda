/*
 * Shows a vertically scrolling list in a RecyclerView, drawn by adapterAuthor with the
 * raw_category row layout and the shared Cont.categoryModels list as its data. All of the setup
 * happens in onCreateView, each time the fragment's view is inflated.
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
import com.sollelia.myAdapter.adapterAuthor;
import com.sollelia.mybean.beanCategories;

import java.util.ArrayList;

public class AuthorFragment extends Fragment {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    adapterAuthor adapter;
    ArrayList<beanCategories> alist = new ArrayList<>();

    public AuthorFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_author, container, false);

        // The list is the recyclerViewHome view inside fragment_author. setHasFixedSize tells
        // RecyclerView that changes to its items won't change its own size, so it can skip
        // measuring itself again.
        recyclerView = view.findViewById(R.id.recyclerViewHome);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        alist.add(new beanCategories("abc",R.mipmap.ic_launcher));
        alist.add(new beanCategories("ddd",R.mipmap.ic_launcher));
        alist.add(new beanCategories("sss",R.mipmap.ic_launcher));
        alist.add(new beanCategories("aaa",R.mipmap.ic_launcher));
        alist.add(new beanCategories("ggg",R.mipmap.ic_launcher));


        // getActivity() supplies the context for inflating rows. It is available here because
        // onCreateView only runs while the fragment is attached to an activity.
        adapter = new adapterAuthor(getActivity(), R.layout.raw_category, Cont.categoryModels );
        recyclerView.setAdapter(adapter);
        return view;
    }
}
