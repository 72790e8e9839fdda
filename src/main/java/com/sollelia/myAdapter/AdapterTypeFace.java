/*
 * Lists fonts from the app's assets, each row showing "AAA" in one font, and applies a tapped font
 * to the quote editor. The font list lives in a static field that every construction replaces.
 * quoteType picks the target: "quote" targets the quote text field, any other value the author
 * field. A tap highlights the target field, clears the other's background, and then either warns
 * with a toast when the target is empty or stores the font in EditQuotesActivity.font and applies
 * it.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.EditQuotesActivity;
import com.sollelia.R;

import java.util.ArrayList;

public class AdapterTypeFace extends RecyclerView.Adapter<AdapterTypeFace.MyViewHolder> {

    private final Context context;
    private final int res;
    /**
     * Static, so getItemCount and binds of every instance read the list passed to the latest
     * constructor.
     */
    public static ArrayList<String> alist;
    LayoutInflater inflater;

    String quoteType;

    public AdapterTypeFace(Context context, int res, ArrayList<String> alist, String quoteType) {
        this.context = context;
        this.res = res;
        AdapterTypeFace.alist = alist;
        this.quoteType = quoteType;
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(res, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Each entry is a path inside the assets folder; the typeface is created anew on every
        // bind.
        final Typeface tf = Typeface.createFromAsset(context.getAssets(), alist.get(position));
        Log.d("djfdsjfijfjiksj", "dfjsk" + alist.size());
        holder.txtTypeFace.setText("AAA");
        holder.txtTypeFace.setTypeface(tf);
        holder.txtTypeFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "quote" selects the quote field.
                if (quoteType.equals("quote")) {
                    EditQuotesActivity.edtWriteQuotes.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                    EditQuotesActivity.et_edit_author.setBackground(null);

                    // An empty field gets a toast and keeps its current font, though its highlight
                    // has already moved.
                    if (TextUtils.isEmpty(EditQuotesActivity.edtWriteQuotes.getText().toString())) {
                        Toast.makeText(context, "Please enter some text", Toast.LENGTH_LONG).show();
                    } else {
                        // The row's TextView holds tf from bind, so this saves the same typeface
                        // applied on the next line.
                        EditQuotesActivity.font = holder.txtTypeFace.getTypeface();
                        EditQuotesActivity.edtWriteQuotes.setTypeface(tf);
                    }

                } else {
                    EditQuotesActivity.et_edit_author.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                    EditQuotesActivity.edtWriteQuotes.setBackground(null);


                    if (TextUtils.isEmpty(EditQuotesActivity.et_edit_author.getText().toString())) {
                        Toast.makeText(context, "Please enter some text", Toast.LENGTH_LONG).show();
                    } else {
                        EditQuotesActivity.font = holder.txtTypeFace.getTypeface();
                        EditQuotesActivity.et_edit_author.setTypeface(tf);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTypeFace;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTypeFace = itemView.findViewById(R.id.txtTextTypeface);
        }
    }
}
