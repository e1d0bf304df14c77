/*
 * Turns a list of categories into RecyclerView rows. Each holder inflates one row_item view and
 * looks up its image and text views once. Each bind writes a category's name into the text and has
 * Picasso fetch the category's image into the image view. The list is kept by reference, so later
 * changes to it appear only after the adapter is notified.
 */
package com.example.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.item.ItemCategory;
import com.mivitec.tv.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemRowHolder> {
    private final Context mContext;
    private final ArrayList<ItemCategory> dataList;

    public CategoryAdapter(Context context, ArrayList<ItemCategory> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        ItemCategory singleItem = dataList.get(position);
        holder.text.setText(singleItem.getCategoryName());
        // Picasso loads asynchronously and replaces any earlier request aimed at the same
        // ImageView, so a recycled row does not end up showing a previous category's picture.
        Picasso.with(mContext).load(singleItem.getCategoryImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Public and static, so ChannelAdapter and the tests can create and bind it without an
     * instance of this adapter.
     */
    public static class ItemRowHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        public ItemRowHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent only
            // supplies the layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false));
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
