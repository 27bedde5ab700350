/*
 * Lists earlier promise-to-pay entries, putting each entry's last date and comment into its row's
 * two text views; rows only display data and get no click handlers.
 */
package com.zalmeno.isfc_collection_v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeno.isfc_collection_v2.databinding.ItemPreviousPtpLayBinding;
import com.zalmeno.isfc_collection_v2.model.PreviousPtpModel;

import java.util.ArrayList;

public class PreviousPtpAdapter extends RecyclerView.Adapter<PreviousPtpAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemPreviousPtpLayBinding binding;

        public ViewHolder(ItemPreviousPtpLayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final ArrayList<PreviousPtpModel> data;
    private final Context context;

    public PreviousPtpAdapter(ArrayList<PreviousPtpModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPreviousPtpLayBinding binding = ItemPreviousPtpLayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null entry skips binding, so a reused row keeps the date and comment of whatever entry
        // it showed before.
        if (data.get(position) != null) {
            PreviousPtpModel current = data.get(position);
            holder.binding.textDate.setText(current.getLastDate());
            holder.binding.textComment.setText(current.getComment());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which keeps onBindViewHolder from reading from it.
        if (data != null) {
            return data.size();
        }
        return 0;
    }
}
