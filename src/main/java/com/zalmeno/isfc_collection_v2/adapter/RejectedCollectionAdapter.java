/*
 * Binds a list of rejected collection records to RecyclerView rows, writing each record's amount,
 * comment, collection date and customer name into an inflated row layout. A tap on a row's delete
 * icon opens a confirmation dialog, and only its Yes button hands the record and the position it
 * was bound at to the UnApprovedInterface callback. Nothing in this class removes the record from
 * the list, so updating the list and notifying the adapter are left to the callback's owner.
 */
package com.zalmeno.isfc_collection_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeno.isfc_collection_v2.R;
import com.zalmeno.isfc_collection_v2.databinding.ItemRejectedLayBinding;
import com.zalmeno.isfc_collection_v2.model.RejectedCollectionModel;
import com.zalmeno.isfc_collection_v2.model.UnApprovedInterface;

import java.util.ArrayList;

public class RejectedCollectionAdapter extends RecyclerView.Adapter<RejectedCollectionAdapter.ViewHolder> {
    private final ArrayList<RejectedCollectionModel> data;
    private final Context context;
    private final UnApprovedInterface unApprovedInterface;
    public RejectedCollectionAdapter(ArrayList<RejectedCollectionModel> data, Context context, UnApprovedInterface unApprovedInterface) {
        this.data = data;
        this.context = context;
        this.unApprovedInterface = unApprovedInterface;
    }

    @NonNull
    @Override
    public RejectedCollectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ItemRejectedLayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RejectedCollectionAdapter.ViewHolder holder, int position) {
        // A null entry is skipped, so the row keeps whatever text and delete listener it last
        // held.
        if (data.get(position) != null) {
            RejectedCollectionModel current = data.get(position);
            holder.binding.tvAmount.setText(current.getAmount());
            holder.binding.tvComment.setText(current.getComment());
            holder.binding.tvDate.setText(current.getCollectionDate());
            holder.binding.tvName.setText(current.getCustomerName());
            // The listener captures this record and position at bind time, and the position passed
            // on later is the one from this bind.
            holder.binding.imageDelete.setOnClickListener(v->{
                showDialog(current,position);
            });
        }
    }

    /**
     * No is given a null listener, so No, like dismissing the dialog any other way, calls nothing;
     * only Yes reaches deleteData.
     */
    private void showDialog(RejectedCollectionModel current, int position) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_warning).setTitle("Delete Permanently")
                .setMessage("Are you sure you want to delete this collection permanently?")
                .setPositiveButton("Yes", (dialog, which) -> unApprovedInterface.deleteData(current,position))
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    /**
     * Static, so it holds only the row binding and no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemRejectedLayBinding binding;

        public ViewHolder(ItemRejectedLayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
