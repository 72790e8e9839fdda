/*
 * Shows the activity_modify_quotes layout and nothing more: no views are wired and no data is
 * loaded.
 */
package com.sollelia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ModifyQuotesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_quotes);
    }
}
