/*
 * Turns an array of titles into list rows: each getView call inflates a fresh row, picks its
 * layout by the exact title text, and gives the row at the current page's index the page highlight
 * shape.
 */
package com.jalmenix.oc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows one row per page title. Chapter titles get their own row layout, and the row of the
 * current page is marked.
 */
public class CustomArrayAdapter extends ArrayAdapter<String> {
    private final Context context;
    /**
     * Row texts by position; entries must not be null, since getView calls equals on them.
     */
    private final String[] values;
    /**
     * Current page, 1-based, so its row is currentpage-1.
     */
    private final int currentpage;

    public CustomArrayAdapter(Context context, String[] values, int currentpage) {
        super(context, R.layout.pagesrow_layout, values);
        this.context = context;
        this.values = values;
        this.currentpage = currentpage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = R.layout.pagesrow_layout;
        // Only exact, case-sensitive matches count; any other title keeps pagesrow_layout.
        if (values[position].equals("Alkanes"))
            layout = R.layout.pagesrow_alkan;
        else if (values[position].equals("Alkenes"))
            layout = R.layout.pagesrow_alken;
        else if (values[position].equals("Alkynes"))
            layout = R.layout.pagesrow_alkin;
        View rowView = inflater.inflate(layout, parent, false);
        TextView topics = rowView.findViewById(R.id.label);
        topics.setText(values[position]);
        // With currentpage 1 this marks row 0; the new background replaces whatever the inflated
        // layout set.
        if (position == currentpage - 1)
            rowView.setBackgroundResource(R.drawable.customshape_pages);
        return rowView;
    }
}
