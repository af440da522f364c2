/*
 * Backs a GridView with a list of Majidmatanmorepojo records. getCount and getItem read the list
 * by position, and getView fills a reused or newly inflated cell with the record's name and with
 * its icon, which Glide fetches from the icon URL.
 */
package com.bririlix.quranmajidhinditranslation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bririlix.quranmajidhinditranslation.R;

import java.util.ArrayList;

/**
 * The "more apps" grid: one cell per app, with its icon and its name.
 */
public class MajidmatanMoreAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Majidmatanmorepojo> items;

    /**
     * Keeps a reference to the caller's list rather than a copy, so the grid shows later changes
     * to it only when it asks the adapter again.
     */
    public MajidmatanMoreAdapter(Context context, ArrayList<Majidmatanmorepojo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent to get layout params but not attached, because the
            // GridView attaches the returned cell itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.majidmatanitem_more, parent, false);
        }
        Majidmatanmorepojo item = items.get(position);
        ((TextView) convertView.findViewById(R.id.morename)).setText(item.getName());
        // On a reused cell, Glide replaces whatever request was bound to the same ImageView, so an
        // earlier icon load does not land on the new position.
        Glide.with(context).load(item.getIcon()).into((ImageView) convertView.findViewById(R.id.moreicon));
        return convertView;
    }
}
