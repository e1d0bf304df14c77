/*
 * Shows channels in the same row layout as categories by reusing CategoryAdapter's ItemRowHolder,
 * and fills the name and image the same way. A tap on a row passes the context and the channel's
 * id, as a string, to PopUpAds.ShowInterstitialAds. That code decides whether an ad or the channel
 * screen comes next.
 */
package com.example.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.adapter.CategoryAdapter.ItemRowHolder;
import com.example.item.ItemChannel;
import com.example.util.PopUpAds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChannelAdapter extends RecyclerView.Adapter<ItemRowHolder> {
    private final Context mContext;
    private final ArrayList<ItemChannel> dataList;

    public ChannelAdapter(Context context, ArrayList<ItemChannel> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        // Captured by the click listener. Every bind installs a fresh listener in place of the one
        // a recycled row had, so a tap always acts on the channel now shown in that row.
        final ItemChannel singleItem = dataList.get(position);
        holder.text.setText(singleItem.getChannelName());
        Picasso.with(mContext).load(singleItem.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int id becomes text here; for example, id 4 becomes "4", which the tests
                // later read back as the "Id" extra.
                PopUpAds.ShowInterstitialAds(mContext, String.valueOf(singleItem.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
