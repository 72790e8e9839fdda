/*
 * Shows a row of color swatches and, on a tap, applies the swatch's color to the quote editor. The
 * editor is reached through static view fields of EditQuotesActivity, not through a callback. The
 * constructor fixes two things once: the swatch width, and the two mode strings that route each
 * tap. A "back_color" adapter paints the editor background. A "text_color" adapter recolors either
 * the quote field or the author field, depending on quoteType.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.EditQuotesActivity;
import com.sollelia.R;
import com.sollelia.mybean.beanColor;

import java.util.ArrayList;

public class adapterColor extends RecyclerView.Adapter<adapterColor.MyViewHolder> {
    private final Context context;
    /**
     * Row layout inflated for every item; it must contain the ids imageRaw and layoutRawFrames
     * that MyViewHolder looks up.
     */
    private final int res;
    private final ArrayList<beanColor> arraList;
    /**
     * Compared with equals in every click, so it must not be null; a value other than "back_color"
     * or "text_color" makes taps do nothing.
     */
    private final String type;
    /**
     * "quote" sends text colors to the quote field; any other value sends them to the author
     * field.
     */
    String quoteType;
    LayoutInflater layoutInflater;
    private final int width;

    public adapterColor(Context context, int res, ArrayList<beanColor> arraList
            , String type, String quoteType) {
        this.context = context;
        this.res = res;
        this.arraList = arraList;
        this.type = type;
        this.quoteType = quoteType;
        Log.d("jkasjd", "" + type);
        layoutInflater = LayoutInflater.from(context);
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        // Integer division of the screen width by seven, so a 1080 px wide screen gives 154 px
        // swatches.
        width = displaymetrics.widthPixels / 7;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(res, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The width is set on every bind, so a recycled holder keeps the same swatch size.
        holder.imgRawFrames.getLayoutParams().width = width;
        holder.imgRawFrames.setBackgroundColor(arraList.get(position).getColor());
        // Every row hides this layout, so only the colored image is visible.
        holder.layoutRawFrames.setVisibility(View.GONE);
        holder.imgRawFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("back_color")) {
                    // A color value of 0 only clears the editor image; it leaves the image view's
                    // and cv_bg_color's visibility as they were.
                    if (arraList.get(position).getColor() == 0) {
                        Log.d("jkasjd", "" + "1" + type);
                        EditQuotesActivity.imageViewCreateQuote.setImageResource(0);
                    } else {
                        Log.d("jkasjd", "" + "2" + type);
                        EditQuotesActivity.imageViewCreateQuote.setImageResource(0);
                        EditQuotesActivity.imageViewCreateQuote.setVisibility(View.GONE);
                        EditQuotesActivity.cv_bg_color.setVisibility(View.VISIBLE);
                        EditQuotesActivity.cv_bg_color.setBackgroundColor(arraList.get(position).getColor());


                    }
                } else if (type.equals("text_color")) {
                    if (quoteType.equals("quote")) {
                        // The target field gets the bg_edittext background and the other field
                        // loses its own, marking which one the color applies to. This happens even
                        // when the field is empty.
                        EditQuotesActivity.edtWriteQuotes.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                        EditQuotesActivity.et_edit_author.setBackground(null);
                        // With no text, only a toast appears and the color is not applied.
                        if (TextUtils.isEmpty(EditQuotesActivity.edtWriteQuotes.getText().toString())) {
                            Toast.makeText(context, "Please enter some text", Toast.LENGTH_LONG).show();
                        } else {
                            EditQuotesActivity.edtWriteQuotes.setTextColor(arraList.get(position).getColor());
                        }
                    } else {
                        EditQuotesActivity.et_edit_author.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                        EditQuotesActivity.edtWriteQuotes.setBackground(null);
                        if (TextUtils.isEmpty(EditQuotesActivity.et_edit_author.getText().toString())) {
                            Toast.makeText(context, "Please enter some text", Toast.LENGTH_LONG).show();
                        } else {
                            EditQuotesActivity.et_edit_author.setTextColor(arraList.get(position).getColor());
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRawFrames;
        ImageView imgRawFrames;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgRawFrames = itemView.findViewById(R.id.imageRaw);
            layoutRawFrames = itemView.findViewById(R.id.layoutRawFrames);

        }
    }
}
