/*
 * Binds a list of Custom_Item objects to grid cells. onCreateViewHolder inflates R.layout.item,
 * and each ViewHolder looks up its R.id.image ImageView once. onBindViewHolder then has Picasso
 * load that item's getImages() URL into the cell, and getItemCount follows the size of the held
 * list.
 */
package com.ralviza.ikhodalmatanaphoto.newphota;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One grid cell per Custom_Item, in list order, showing the image loaded from its URL.
 */
public class AdapterCustom extends RecyclerView.Adapter<AdapterCustom.ViewHolder> {
    /**
     * The constructor stores this reference as given and never copies it, so the item count and
     * bound images always reflect the list's current contents.
     */
    private List<Custom_Item> list;
    private Context context;

    public AdapterCustom(List<Custom_Item> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the grid's layout params, and
        // it leaves RecyclerView to attach the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loading is asynchronous. A recycled holder gets a new request for the same ImageView,
        // which replaces the earlier one.
        Picasso.with(context).load(list.get(position).getImages()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
