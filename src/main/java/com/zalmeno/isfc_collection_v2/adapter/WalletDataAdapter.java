/*
 * Binds wallet records to RecyclerView rows with a checkbox each, showing lan, customer name, an
 * amount prefixed with "Rs. " and the collection date. Each record's selected flag is the source
 * of the tick: binding reads it, and a user tick writes it back. The record, its bound position
 * and the new state are then reported to the WalletDataInterface callback, so selection survives
 * rows being recycled and rebound.
 */
package com.zalmeno.isfc_collection_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeno.isfc_collection_v2.databinding.ItemWalletDataLayBinding;
import com.zalmeno.isfc_collection_v2.model.WalletDataInterface;
import com.zalmeno.isfc_collection_v2.model.WalletDataModel;

import java.util.ArrayList;

public class WalletDataAdapter extends RecyclerView.Adapter<WalletDataAdapter.ViewHolder> {

    private final WalletDataInterface walletDataInterface;
    private final ArrayList<WalletDataModel> data;
    private final Context context;

    public WalletDataAdapter(ArrayList<WalletDataModel> data, Context context, WalletDataInterface walletDataInterface) {
        this.walletDataInterface = walletDataInterface;
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public WalletDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ItemWalletDataLayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WalletDataAdapter.ViewHolder holder, int position) {
        // A null entry leaves the row, its tick and its listener as last bound.
        if (data.get(position) != null) {
            WalletDataModel current = data.get(position);

            holder.binding.textLan.setText(current.getLan());
            holder.binding.textName.setText(current.getCustomerName());
            // For example an amount of "500" shows as "Rs. 500"; a null amount shows as "Rs.
            // null".
            holder.binding.textAmount.setText(String.format("Rs. %s", current.getAmount()));
            holder.binding.textDate.setText(current.getColDate());

            // The listener goes first, so that showing a recycled row's tick reports no change.
            holder.binding.checkbox.setOnCheckedChangeListener(null);
            holder.binding.checkbox.setChecked(current.isSelected());
            holder.binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The flag is stored before the callback runs, so the callback sees the record
                // already updated.
                current.setSelected(isChecked);
                // The position is the one captured at bind time.
                walletDataInterface.onCheckChange(current,position,isChecked);
            });

        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemWalletDataLayBinding binding;

        public ViewHolder(ItemWalletDataLayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
