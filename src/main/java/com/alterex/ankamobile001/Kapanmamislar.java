/*
 * Sets up a vertically scrolling RecyclerView backed by KapanmamisAdapter, which shows each
 * Kapanmamis entry's getPazarlamaci text in one row. The list handed to it here is created empty,
 * and nothing in this class adds to it.
 */
package com.alterex.ankamobile001;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alterex.ankamobile001.tablolar.Kapanmamis;

import java.util.ArrayList;

public class Kapanmamislar extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kapanmamislar);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Tells RecyclerView that adapter changes do not alter its own size, letting it skip
        // relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        ArrayList values = new ArrayList<Kapanmamis>();

        mAdapter = new KapanmamisAdapter(values);
        recyclerView.setAdapter(mAdapter);
        }
    }
